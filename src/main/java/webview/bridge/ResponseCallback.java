/*
 * Result callback for the 400 reply script: casts the returned value to String and keeps nothing.
 */
package webview.bridge;

import android.webkit.ValueCallback;

public class ResponseCallback implements ValueCallback {
    public ResponseCallback(WebViewBridge.CallbackCapture capture) {
    }

    @Override
    public void onReceiveValue(Object value) {
        String s = (String) value;
    }
}
