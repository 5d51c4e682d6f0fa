/*
 * Exposes a test method to WebView JavaScript that logs each message it receives.
 */
package app.jsbridge;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsTestBridge {
    @JavascriptInterface
    public void test(String msg) {
        Log.i("test", "test: " + msg);
    }
}
