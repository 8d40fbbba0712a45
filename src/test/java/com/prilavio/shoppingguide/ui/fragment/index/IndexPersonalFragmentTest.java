/*
 * Robolectric tests of the personal tab and the footprint page it opens. openTab serves a
 * catalogue with goods 1 and 3, a latest version built from its argument, and share and order
 * links, then shows the tab. openFootprint fills BrowseHistoryStore with goods 1 to 3, follows the
 * footprint row's intent into a BrowseGoodsActivity, and waits until goods 2, absent from the
 * catalogue, is marked invalid. shown reads the footprint's titles and status labels in list
 * order. Other tests check the cache size and its clearing, the update check, the orders link and
 * the share popup.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.ShopBackendStub;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.Screens;
import com.prilavio.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.ui.activity.BrowseGoodsActivity;
import com.prilavio.shoppingguide.ui.activity.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal tab and the footprint page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class IndexPersonalFragmentTest {

    /**
     * Indexed from the newest goods: openFootprint gives goods i the title at 3 - i, so goods 3 is
     * New mug and goods 1 is Old kettle.
     */
    private static final List<String> TITLES = Arrays.asList("New mug", "Lost lamp", "Old kettle");

    private ShopBackendStub backend;
    private IndexActivity activity;

    @After
    public void tearDown() {
        Screens.stopBackends();
    }

    /** Starts the app on a catalogue of goods 1 and 3 and a latest version of the code; shows the personal tab. */
    private void openTab(int latestCode) throws Exception {
        // latestCode 2, for example, gives version_name "1.2.0" with version_code 2. The {base}
        // placeholders in links are expected to become the stub's base URL.
        backend = Screens.backend("{\"goods\":[{\"id\":\"1\"},{\"id\":\"3\"}],"
                + "\"version\":{\"version_name\":\"1." + latestCode + ".0\",\"version_code\":" + latestCode
                + "},\"links\":{\"share\":\"{base}download\",\"order_all\":\"{base}orders/all\"}}");
        activity = Screens.start().get();
        activity.findViewById(R.id.index_tab_personal).performClick();
        Screens.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the footprint from the tab, on goods 1..3 opened in that order; waits till 2 (unknown) is invalid. */
    private BrowseGoodsActivity openFootprint() {
        BrowseHistoryStore store = new BrowseHistoryStore();
        for (int i = 1; i <= 3; i++) {
            Foot_Goods_Local goods = new Foot_Goods_Local();
            goods.setId(String.valueOf(i));
            goods.setTitle(TITLES.get(3 - i));
            goods.setSell_num("5");
            goods.setLink("http://shop.example/goods/" + i);
            // Later goods get later times, i * 1000, so goods 3 is the newest.
            store.add(goods, i * 1000L);
        }
        activity.findViewById(R.id.linear_personal_foot).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The footprint page is built from the intent the tab click started, since Robolectric
        // only records started activities.
        BrowseGoodsActivity page = Robolectric.buildActivity(BrowseGoodsActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> shown(page).contains(page.getString(R.string.browse_clear_failure))));
        return page;
    }

    private static List<String> shown(BrowseGoodsActivity page) {
        Screens.settle();
        // Keeps the goods titles, the invalid-goods label and the clear button's label, and drops
        // other texts.
        return Screens.texts(page.findViewById(R.id.recycler_browse_goods)).stream()
                .filter(text -> TITLES.contains(text) || text.equals(page.getString(R.string.browse_clear_failure))
                        || text.equals(page.getString(R.string.goods_status_failure)))
                .collect(Collectors.toList());
    }

    @Test
    public void showsCacheSizeAndVersion_clearCacheEmptiesIt() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        // 1536 * 1024 bytes is 1.5 * 1024 * 1024, so the tab shows 1.5MB.
        Files.write(new File(cacheDir, "pic").toPath(), new byte[1536 * 1024]);
        openTab(1);
        assertEquals("1.5MB", text(R.id.tv_personal_cache_size));
        // The tab shows 1.0.0, not the catalogue's 1.1.0, so this line gives the installed
        // version.
        assertEquals("1.0.0", text(R.id.tv_personal_version_name));
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        // Clearing empties the cache folder, and the size drops to 0.0KB.
        assertEquals("0.0KB", text(R.id.tv_personal_cache_size));
        assertEquals(0, cacheDir.list().length);
    }

    @Test
    public void checkUpdateSaysWhenANewerVersionExists() throws Exception {
        // The latest version is 1.2.0 with code 2, newer than the installed one, so the notice
        // names 1.2.0.
        openTab(2);
        activity.findViewById(R.id.linear_personal_update).performClick();
        // The notice fills in after the check, so the test waits for any text first.
        assertTrue(Screens.waitFor(() -> text(R.id.tv_personal_version_name_notification).length() > 0));
        assertEquals(activity.getString(R.string.personal_update_new, "1.2.0"),
                text(R.id.tv_personal_version_name_notification));
    }

    @Test
    public void checkUpdateSaysLatestForTheSameVersion() throws Exception {
        // Latest code 1 matches the installed version, so the notice says the app is up to date.
        openTab(1);
        activity.findViewById(R.id.linear_personal_update).performClick();
        assertTrue(Screens.waitFor(() -> text(R.id.tv_personal_version_name_notification).length() > 0));
        assertEquals(activity.getString(R.string.personal_update_latest), text(R.id.tv_personal_version_name_notification));
    }

    @Test
    public void footprintMarksGoodsTheBackendLacksInvalid_clearRemovesOnlyThem() throws Exception {
        openTab(1);
        BrowseGoodsActivity page = openFootprint();
        String clear = page.getString(R.string.browse_clear_failure);
        String failure = page.getString(R.string.goods_status_failure);
        // Newest first: New mug (goods 3), then the invalid label and Lost lamp for goods 2, then
        // Old kettle and the clear button's label.
        assertEquals(Arrays.asList("New mug", failure, "Lost lamp", "Old kettle", clear), shown(page));
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_browse_goods);
        // Position 1, goods 2, uses the invalid goods' row holder.
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof BrowseGoodsListFailureVH);

        page.findViewById(R.id.item_browse_btn_clear_failure).performClick();
        // Only goods 2 goes; goods 1 and 3 stay in their order.
        assertEquals(Arrays.asList("New mug", "Old kettle"), shown(page));
    }

    @Test
    public void eachFootprintRowOpensItsLink() throws Exception {
        openTab(1);
        BrowseGoodsActivity page = openFootprint();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_browse_goods);
        for (int position = 0; position < 3; position++) {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            // Rows go newest first, so position 0 opens goods 3 and position 2 opens goods 1.
            // Goods 2 still opens although it is marked invalid.
            assertEquals("http://shop.example/goods/" + (3 - position),
                    shadowOf(page).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void myOrdersOpensItsLink_aSharePickSendsTheAppLink() throws Exception {
        openTab(1);
        activity.findViewById(R.id.linear_to_myorder).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        assertTrue(Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(backend.baseUrl() + "orders/all", shadowOf(activity).getNextStartedActivity().getDataString());

        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        // A chat app registered in the shadow package manager as the only handler of plain-text
        // ACTION_SEND.
        chat.activityInfo.packageName = "org.example.chat";
        chat.activityInfo.name = "org.example.chat.Send";
        chat.nonLocalizedLabel = "Chat";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
        activity.findViewById(R.id.linear_personal_share).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) popup.getContentView().findViewById(R.id.grid_share_pop);
        // The popup grid lists exactly the registered app, by its label.
        assertEquals(Arrays.asList("Chat"), Screens.texts(grid));
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.chat", sent.getComponent().getPackageName());
        // Picking the app sends the share link to its package and closes the popup.
        assertEquals(backend.baseUrl() + "download", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(popup.isShowing());
    }
}
