package com.prilavio.shoppingguide.model.response;

/**
 * The backend's answer envelope: status 0 on success, and the data.
 *
 * @param <T> the type of the data
 */
public class ResponseData<T> {

    /**
     * Read data only when this is 0.
     */
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
