package com.prilavio.shoppingguide.model.response;

/**
 * The backend's answer envelope: status 0 on success, a message, and the data.
 *
 * @param <T> the type of the data
 */
public class ResponseData<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
