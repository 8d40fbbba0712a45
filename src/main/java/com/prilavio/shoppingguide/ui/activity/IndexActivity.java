package com.prilavio.shoppingguide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.storage.push.PushIdStore;
import com.prilavio.shoppingguide.store.BrowseHistoryStore;
import com.prilavio.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.prilavio.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.prilavio.shoppingguide.ui.fragment.every.EveryRushingFragment;
import com.prilavio.shoppingguide.ui.widget.toast.ToastUtil;

/**
 * The start: a bottom tab bar over a container. Each tab's fragment is made once, added, and then
 * shown or hidden on a switch, so the fragments learn of it through onHiddenChanged.
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Intent extra with the category id of a push; a start carrying it lands on that category.
     */
    public static final String EXTRA_PUSH_ID = "push_id";
    /**
     * Set by a start from a push; the home tab reads and clears it once its categories are loaded.
     */
    public static boolean isFromPush;

    private static final int[] TAB_IDS = {R.id.index_tab_home, R.id.index_tab_ddq, R.id.index_tab_nine, R.id.index_tab_every, R.id.index_tab_editor, R.id.index_tab_personal};
    private final Fragment[] tabFragments = new Fragment[TAB_IDS.length];
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are made anew on every start, so the tab fragments of a saved state (a
        // rotation) are not restored beside them.
        super.onCreate(null);
        ToastUtil.init(this);
        BrowseHistoryStore.init(this);
        setContentView(R.layout.activity_index);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        readPush(getIntent());
        selectTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (readPush(intent)) {
            selectTab(0);
            IndexTodayNewsFragment.onPushReceived();
        }
    }

    /**
     * Stores a pushed category id and marks the start as one from a push.
     */
    private boolean readPush(Intent intent) {
        String pushId = intent == null ? null : intent.getStringExtra(EXTRA_PUSH_ID);
        if (TextUtils.isEmpty(pushId)) {
            return false;
        }
        PushIdStore.setPushId(getApplicationContext(), pushId);
        isFromPush = true;
        return true;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    /**
     * Shows the tab at the index, making and adding its fragment the first time, and hides the
     * one shown before.
     */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabFragments[currentTab]);
            findViewById(TAB_IDS[currentTab]).setSelected(false);
        }
        if (tabFragments[index] == null) {
            tabFragments[index] = createTab(index);
            transaction.add(R.id.index_container, tabFragments[index]);
        } else {
            transaction.show(tabFragments[index]);
        }
        transaction.commitNow();
        findViewById(TAB_IDS[index]).setSelected(true);
        currentTab = index;
    }

    private Fragment createTab(int index) {
        switch (TAB_IDS[index]) {
            case R.id.index_tab_ddq:
                return IndexDdqFragment.newInstance("ddq");
            case R.id.index_tab_nine:
                return new IndexNineNineFragment();
            case R.id.index_tab_every:
                return EveryRushingFragment.newInstance("every",
                        ApiClient.baseUrl("http://mapi.shop.example/") + "img/every_banner.png");
            case R.id.index_tab_editor:
                return IndexEditorSayFragment.newInstance("editor");
            case R.id.index_tab_personal:
                return IndexPersonalFragment.newInstance("personal");
            default:
                return IndexTodayNewsFragment.newInstance("home");
        }
    }

    /**
     * Back goes first to the shown tab's handler; when it does not take the key, the activity
     * handles it (and leaves).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && tabHandlesBack(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean tabHandlesBack(int keyCode, KeyEvent event) {
        switch (TAB_IDS[currentTab]) {
            case R.id.index_tab_home:
                return IndexTodayNewsFragment.handleBackKey(keyCode, event);
            case R.id.index_tab_ddq:
                return IndexDdqFragment.handleBackKey(keyCode, event);
            case R.id.index_tab_editor:
                return IndexEditorSayFragment.handleBackKey(keyCode, event);
            case R.id.index_tab_personal:
                return IndexPersonalFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }
}
