/*
 * Receives a script evaluation result, casts it to String and does nothing more with it.
 */
package webview.bridge;

import android.webkit.ValueCallback;

public class NoOpCallback implements ValueCallback {
    public NoOpCallback(WebViewBridge bridge) {
    }

    @Override
    public void onReceiveValue(Object value) {
        String s = (String) value;
    }
}
