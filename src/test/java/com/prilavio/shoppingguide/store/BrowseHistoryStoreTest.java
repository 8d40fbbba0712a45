/*
 * Adds goods to the browse history store with rising browse times, then checks the order that
 * list() returns and the fields kept for a goods added again.
 */
package com.prilavio.shoppingguide.store;

import static org.junit.Assert.assertEquals;

import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The footprint keeps the goods newest first, and a re-opened goods moves to the top.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryStoreTest {

    private BrowseHistoryStore store;

    @Before
    public void setUp() {
        BrowseHistoryStore.init(RuntimeEnvironment.getApplication());
        store = new BrowseHistoryStore();
    }

    /**
     * Title and link are built from the id, so the ids alone tell the rows apart; the price is
     * always 9.9.
     */
    private static Foot_Goods_Local goods(String id) {
        Foot_Goods_Local goods = new Foot_Goods_Local();
        goods.setId(id);
        goods.setTitle("title " + id);
        goods.setPrice(9.9);
        goods.setLink("https://shop.example/goods/" + id);
        return goods;
    }

    private List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Foot_Goods_Local goods : store.list()) {
            ids.add(goods.getId());
        }
        return ids;
    }

    @Test
    public void listsNewestFirstAndReopenedGoodsMovesToTop() {
        // The browse times rise with each add, so newest first gives c, b, a.
        store.add(goods("a"), 1000L);
        store.add(goods("b"), 2000L);
        store.add(goods("c"), 3000L);
        assertEquals(Arrays.asList("c", "b", "a"), ids());

        // Adding a again with a later time leaves three entries with a first, so its old row is
        // replaced rather than kept as a duplicate.
        store.add(goods("a"), 4000L);
        assertEquals(Arrays.asList("a", "c", "b"), ids());
        // The top row carries the new browse time and still the link and price of the goods that
        // was passed in.
        Foot_Goods_Local top = store.list().get(0);
        assertEquals(4000L, top.getBrowsing_time());
        assertEquals("https://shop.example/goods/a", top.getLink());
        assertEquals(9.9, top.getPrice(), 0.0);
    }
}
