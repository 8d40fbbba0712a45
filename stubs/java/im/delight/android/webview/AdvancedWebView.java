// Stand-in for the Android-AdvancedWebView library (im.delight.android:android-advancedwebview),
// which no registry here serves: a plain WebView subclass; its callers use only WebView's own
// methods (onPause, onResume, loading, history).
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that layouts can name by this class.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        // JavaScript stays off, unlike library.
        super(context, attrs);
    }
}
