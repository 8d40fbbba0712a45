package com.prilavio.shoppingguide.model.response;

/**
 * Answer of the every-rush link request: status 0 when it holds the goods' address.
 */
public class ResponseEveryRushIntentData {

    private int status;
    /**
     * Read only when status is 0.
     */
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * The address to open for the goods.
     */
    public static class Data {

        /**
         * The address to open for the goods.
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
