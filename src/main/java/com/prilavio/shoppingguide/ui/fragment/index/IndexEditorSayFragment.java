/*
 * Shows the editor's picks page as a web view inside a pull-to-refresh container, with a progress
 * bar and an error and retry panel. These views reach an EditorSayPresenterImpl through the
 * WebViewHost getters. createPresenter must run before initView, which sets the title, wires the
 * refresh listener and calls the presenter's init and then load; pulling to refresh calls refresh.
 * Visibility changes pause and resume the web view, and back keys reach the presenter through a
 * static method. onDestroyView destroys the web view and clears both statics.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.presenter.fpresenter.EditorSayPresenterImpl;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.fragment.view.WebViewHost;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, WebViewHost {
    /**
     * Static, so handleBackKey reaches the presenter of the most recently created instance; it is
     * null until createPresenter has run and again after onDestroyView.
     */
    private static EditorSayPresenter presenter;
    /**
     * Static web view, replaced by each new call to inflateView; destroyed and reset to null with the
     * view.
     */
    static AdvancedWebView webView;
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Delegates to the static presenter. It throws a NullPointerException if called while that
     * field is null, that is before createPresenter or after onDestroyView.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        return presenter.handleKeyEvent(keyCode, event);
    }

    /**
     * 创建 Fragment 实例，同时传递参数到 Fragment
     *
     * @param tag
     * @return
     */
    public static IndexEditorSayFragment newInstance(String tag) {
        // Stores the tag under "tag" in the arguments bundle before returning the new instance.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The null check covers tab changes that happen before inflateView has assigned the web
        // view.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || isPrepared) {
            return;
        }
    }

    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // init is called before load, and both rely on the presenter set in createPresenter.
        presenter.init();
        presenter.load();
    }

    @Override
    public void createPresenter() {
        presenter = new EditorSayPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // The web view is the child with the swipe_target ID inside the inflated root, the view
        // that the swipe container wraps.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // The flag is set before lazyLoad, so the guard in lazyLoad sees the prepared state.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onRefresh() {
        // Called by SwipeToLoadLayout when the user pulls down; the reload itself is left to the
        // presenter.
        presenter.refresh();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Resumes the web view when the page becomes visible, pairing with the pause in
        // onInvisible; the null check covers calls made before inflateView.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Destroys the web view and then drops both statics, so the static fields no longer hold
        // the finished view or presenter.
        webView.destroy();
        webView = null;
        presenter = null;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }
}
