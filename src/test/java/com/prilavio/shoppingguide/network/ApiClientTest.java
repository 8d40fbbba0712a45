/*
 * Calls the every-rush list through ApiClient against a fresh backend stub for each test, and
 * checks the answer: a zero status, a non-empty list, and goods that each have a title, a server
 * time near this machine's clock and a start after that server time.
 */
package com.prilavio.shoppingguide.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import backend.ShopBackendStub;

import com.prilavio.shoppingguide.model.EveryRushGoodsBean;
import com.prilavio.shoppingguide.model.response.ResponseEveryRush;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * ApiClient against the running backend stand-in, pointed at it through the shoppingguide.api property.
 */
public class ApiClientTest {

    private ShopBackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own stub, and the property set next points the client at it; tearDown
        // clears the property, so no later test reaches a stopped stub.
        backend = ShopBackendStub.start();
        System.setProperty("shoppingguide.api", backend.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("shoppingguide.api");
        backend.stop();
    }

    @Test
    public void everyRushListTakesItsTypeUnderTheEmptyKey() {
        // The only request parameter is the list type "2", the ready goods in the every-rush tab's
        // terms; toParam wraps it before buildRequest gets the map with no second argument.
        Map<String, String> map = new HashMap<>();
        map.put("", RequestParamUtil.toParam("2"));
        // toBlocking().first() waits for the first emitted response, so the asserts below run only
        // after the call has returned.
        ResponseEveryRush response = ApiClient.create("http://mapi.shop.example/")
                .getEveryRushList(RequestParamUtil.buildRequest(map, null)).toBlocking().first();

        assertEquals(0, response.getStatus());
        assertFalse(response.getData().isEmpty());
        long now = System.currentTimeMillis() / 1000L;
        for (EveryRushGoodsBean goods : response.getData()) {
            assertNotNull(goods.getTitle());
            // Server time is in epoch seconds, like now, so a gap under 60 means the stub's clock
            // and this machine's agree within a minute.
            assertTrue(Math.abs(goods.getServer_time() - now) < 60);
            // The start time is a local "yyyy-MM-dd HH:mm:ss" string read in the system zone; its
            // epoch seconds above server time show that every type "2" goods is still to start.
            long start = LocalDateTime.parse(goods.getStart_time(),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .atZone(ZoneId.systemDefault()).toEpochSecond();
            assertTrue(start > goods.getServer_time());
        }
    }
}
