package com.prilavio.shoppingguide.model.response;

import com.prilavio.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * Answer of the every-rush list: status 0 when it holds the goods.
 */
public class ResponseEveryRush {

    private int status;
    /**
     * Read only when status is 0.
     */
    private List<EveryRushGoodsBean> data;

    public int getStatus() {
        return status;
    }

    public List<EveryRushGoodsBean> getData() {
        return data;
    }
}
