package com.prilavio.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import backend.ShopBackendStub;

import com.prilavio.shoppingguide.model.EveryRushGoodsBean;
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.model.response.ResponseData;
import com.prilavio.shoppingguide.model.response.ResponseEveryRush;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ApiClient against the running backend stand-in, pointed at it through the shoppingguide.api property.
 */
public class ApiClientTest {

    private ShopBackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = ShopBackendStub.start();
        System.setProperty("shoppingguide.api", backend.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("shoppingguide.api");
        backend.stop();
    }

    @Test
    public void categoryGoodsComeFilteredAndSorted() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", RequestParamUtil.toParam(" 3 "));
        map.put("sort", "price_asc");
        map.put("page", "1");
        ResponseData<List<GoodsNormalBean>> response = ApiClient.create("http://mapi.shop.example/")
                .getCategoryGoods(RequestParamUtil.buildRequest(map, null)).toBlocking().first();

        assertEquals(0, response.getStatus());
        List<GoodsNormalBean> goods = response.getData();
        assertFalse(goods.isEmpty());
        for (int i = 0; i < goods.size(); i++) {
            assertEquals("3", goods.get(i).getCid());
            assertTrue(goods.get(i).getLink().startsWith(backend.baseUrl() + "goods/"));
            if (i > 0) {
                assertTrue(goods.get(i - 1).getPrice() <= goods.get(i).getPrice());
            }
        }
    }

    @Test
    public void everyRushListTakesItsTypeUnderTheEmptyKey() {
        Map<String, String> map = new HashMap<>();
        map.put("", RequestParamUtil.toParam("2"));
        ResponseEveryRush response = ApiClient.create("http://mapi.shop.example/")
                .getEveryRushList(RequestParamUtil.buildRequest(map, null)).toBlocking().first();

        assertEquals(0, response.getStatus());
        assertFalse(response.getData().isEmpty());
        long now = System.currentTimeMillis() / 1000L;
        for (EveryRushGoodsBean goods : response.getData()) {
            assertNotNull(goods.getTitle());
            assertTrue(Math.abs(goods.getServer_time() - now) < 60);
            long start = LocalDateTime.parse(goods.getStart_time(),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
            assertTrue(start > goods.getServer_time());
        }
    }

    @Test
    public void failingBackendEndsInAnError() {
        backend.setFailing(true);
        try {
            ApiClient.create("http://mapi.shop.example/")
                    .getTodayClassify(new HashMap<String, String>()).toBlocking().first();
            fail("expected an error");
        } catch (RuntimeException expected) {
            assertTrue(String.valueOf(expected), expected.getMessage().contains("500"));
        }
    }
}
