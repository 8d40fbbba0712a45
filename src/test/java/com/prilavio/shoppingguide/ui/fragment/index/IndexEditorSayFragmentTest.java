/*
 * Robolectric tests of the editor tab. openEditorTab serves a catalogue whose editor link uses a
 * {base} placeholder, starts IndexActivity, switches to the tab and returns the shadow of its web
 * view, which carries the id swipe_target. Robolectric's web view renders nothing, so the tests
 * call the chrome and web view clients directly to feed in progress and load errors. They check
 * loads through the last loaded URL. The activity controller is kept so a test can drive the
 * activity to destroy.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import backend.ShopBackendStub;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.Screens;
import com.prilavio.shoppingguide.ui.activity.IndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor tab: the editor page in the web view, its error layout and back.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {

    /**
     * The tests expect {base} in the editor link to become the stub's base URL.
     */
    private static final String CATALOGUE = "{\"links\":{\"editor\":\"{base}editor\"},"
            + "\"pages\":{\"editor\":\"<html><body>Picks</body></html>\"}}";

    private ShopBackendStub backend;
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    /** The editor tab's view. */
    private View page;

    @After
    public void tearDown() {
        Screens.stopBackends();
    }

    /** Starts the app on the catalogue and switches to the editor tab. */
    private ShadowWebView openEditorTab(boolean failing) throws Exception {
        backend = Screens.backend(CATALOGUE);
        // Set before the start, so the failing case already hits the first request for links.
        backend.setFailing(failing);
        controller = Screens.start();
        activity = controller.get();
        activity.findViewById(R.id.index_tab_editor).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexEditorSayFragment) {
                page = fragment.getView();
            }
        }
        return shadowOf((WebView) page.findViewById(R.id.swipe_target));
    }

    private boolean loadedEditorPage(ShadowWebView webView) {
        // True once the web view's last loaded URL is the stub's base URL plus "editor".
        return Screens.waitFor(() -> (backend.baseUrl() + "editor").equals(webView.getLastLoadedUrl()));
    }

    @Test
    public void tabLoadsTheEditorPageAndShowsItsProgress() throws Exception {
        ShadowWebView webView = openEditorTab(false);
        assertTrue(loadedEditorPage(webView));
        WebView view = (WebView) page.findViewById(R.id.swipe_target);
        assertTrue(view.getSettings().getJavaScriptEnabled());
        ProgressBar progress = (ProgressBar) page.findViewById(R.id.progress_webview_editor_say);
        // Fed straight to the chrome client: at 40 the bar shows 40 and stays visible, and at 100
        // it hides.
        webView.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        webView.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void closingTheAppDestroysTheWebView() throws Exception {
        ShadowWebView webView = openEditorTab(false);
        // Runs the full lifecycle up to destroy, as on leaving the app.
        controller.pause().stop().destroy();
        assertTrue(webView.wasDestroyCalled());
        // Besides destroying the web view, the fragment clears its static reference.
        assertNull(IndexEditorSayFragment.webView);
    }

    @Test
    public void failedPageShowsTheErrorLayoutWhoseButtonReloads() throws Exception {
        ShadowWebView webView = openEditorTab(false);
        assertTrue(loadedEditorPage(webView));
        View error = page.findViewById(R.id.linear_error_reload);
        assertEquals(View.GONE, error.getVisibility());
        // A simulated load error for the page last loaded.
        webView.getWebViewClient().onReceivedError((WebView) page.findViewById(R.id.swipe_target),
                -2, "", webView.getLastLoadedUrl());
        assertEquals(View.VISIBLE, error.getVisibility());

        page.findViewById(R.id.btn_error_reload).performClick();
        assertEquals(View.GONE, error.getVisibility());
        // The retry hides the error layout and calls reload exactly once.
        assertEquals(1, webView.getReloadInvocations());
    }

    @Test
    public void failedLinksRequestShowsTheErrorLayoutWhoseButtonAsksAgain() throws Exception {
        ShadowWebView webView = openEditorTab(true);
        View error = page.findViewById(R.id.linear_error_reload);
        assertTrue(Screens.waitFor(() -> error.getVisibility() == View.VISIBLE));
        // With the links request failing, the web view never got a URL.
        assertEquals(null, webView.getLastLoadedUrl());

        backend.setFailing(false);
        // After the stub recovers, the button asks for the links again and the page loads.
        page.findViewById(R.id.btn_error_reload).performClick();
        assertTrue(loadedEditorPage(webView));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void backStepsBackInTheHistoryElseLeavesItToTheActivity() throws Exception {
        ShadowWebView webView = openEditorTab(false);
        assertTrue(loadedEditorPage(webView));
        // While the web view can go back, back steps back there and the activity stays.
        webView.setCanGoBack(true);
        Screens.pressBack(activity);
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        webView.setCanGoBack(false);
        Screens.pressBack(activity);
        // The count stays at 1: with no history left, back reaches the activity, which finishes.
        assertEquals(1, webView.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
