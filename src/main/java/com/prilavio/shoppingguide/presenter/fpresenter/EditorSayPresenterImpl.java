/*
 * Shows a web page whose address comes from the backend's links map, with a progress bar, an error
 * layout and a retry button. init must run before load, since it sets the clients that report
 * progress and failures; load then asks for the links and opens the "editor" address. Every
 * failure, whether from the links request or from the page itself, only shows the error layout,
 * and retry hides it and either asks for the link again or reloads. The back key walks the page
 * history before the host gets it.
 */
package com.prilavio.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.prilavio.shoppingguide.ui.fragment.view.WebViewHost;

import java.util.HashMap;

import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.endRefresh;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setVisible;

/**
 * Shows the editor page (the backend's link "editor") in the host's web view; the error layout's
 * retry button loads it again.
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private WebViewHost view;

    public EditorSayPresenterImpl(WebViewHost view) {
        this.view = view;
    }

    @Override
    public void init() {
        final WebView webView = view.getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Looked up on each change; a null bar is skipped.
                ProgressBar progressBar = view.getProgressBar();
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    // The bar hides once progress reaches 100 and shows again when the next page
                    // starts below that.
                    setVisible(progressBar, newProgress < 100);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            /** Called for the main frame only (also from the newer overload). */
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                setVisible(view.getErrorReloadLayout(), true);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
                // A failed sub-resource, such as a single image, is ignored; only the page itself
                // turns on the error layout.
                if (request.isForMainFrame()) {
                    setVisible(view.getErrorReloadLayout(), true);
                }
            }
        });
        Button retry = view.getRetryButton();
        if (retry != null) {
            retry.setOnClickListener(v -> {
                // Hidden first; the error callbacks show it again if the new attempt fails.
                setVisible(view.getErrorReloadLayout(), false);
                // Without a page (the links request failed) the link is asked for again.
                if (webView.getUrl() == null) {
                    load();
                } else {
                    webView.reload();
                }
            });
        }
    }

    @Override
    public void load() {
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getLinks(RequestParamUtil.buildRequest(new HashMap<String, String>(), view.getHostActivity())),
                links -> {
                    String link = links.get("editor");
                    // A links map without "editor" counts as a failure.
                    if (link != null) {
                        view.getWebView().loadUrl(link);
                    } else {
                        setVisible(view.getErrorReloadLayout(), true);
                    }
                }, () -> setVisible(view.getErrorReloadLayout(), true));
    }

    @Override
    public void refresh() {
        view.getWebView().reload();
        // The spinner stops as soon as the reload starts, not when the page finishes.
        endRefresh(view.getSwipeToLoadLayout());
    }

    @Override
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        WebView webView = view.getWebView();
        // The key is consumed only when there is history to go back to; false lets the caller
        // handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
