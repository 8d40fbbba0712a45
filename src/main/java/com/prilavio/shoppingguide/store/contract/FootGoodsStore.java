package com.prilavio.shoppingguide.store.contract;

import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * The footprint: the goods the user opened, newest first.
 */
public interface FootGoodsStore {

    /**
     * Records that the goods was opened at browsingTimeMillis. A goods already in the footprint
     * (same id) is replaced, so it moves to the top.
     *
     * @param goods              the goods; its id identifies it
     * @param browsingTimeMillis the time it was opened, in epoch milliseconds
     */
    void add(Foot_Goods_Local goods, long browsingTimeMillis);

    /**
     * @return the stored goods, the most recently opened first
     */
    List<Foot_Goods_Local> list();

    /**
     * Marks the goods with this id as no longer valid (overdue = 1).
     *
     * @param goodsId the goods id
     */
    void markInvalid(String goodsId);

    /**
     * Deletes the goods that are marked invalid (overdue = 1) and keeps the others.
     */
    void clearInvalid();
}
