/*
 * Connects a WebView page to native handlers and plugins. The constructor configures the WebView,
 * exposes this object to page script and injects an asset script. Calls to dhBridge are accepted
 * only while the current page origin equals the first page's origin. Accepted calls are parsed
 * into a BridgeMessage, and handleRequest routes each one to a plugin, a named handler or a 400
 * reply. Replies return through evaluate as window.DhBridge.handleMessage calls carrying escaped
 * JSON, and destroy tears everything down.
 */
package webview.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewBridge implements JsBridge {

    public WebView webView;
    /**
     * Set to null by destroy, which is how handleRequest detects a torn-down bridge.
     */
    public HashMap<String, BridgeHandler> handlers;
    public PluginManager pluginManager;
    /**
     * Cached asset script; stays null after a failed read, so the next injectJs call tries again.
     */
    public String injectedScript;
    /**
     * Origins of the first page loaded and of the page shown now; only calls from the first
     * origin are handled.
     */
    public volatile String startOrigin;
    /**
     * Volatile because BridgeWebViewClient writes them on the UI thread while dhBridge reads them
     * on the thread that serves JavaScript interface calls.
     */
    public volatile String pageOrigin;

    @SuppressLint({"JavascriptInterface"})
    public WebViewBridge(WebView webView, Activity lifecycleOwner) {
        this.webView = webView;
        // Page script sees this object as dh_android_Bridge; dhBridge is its only annotated
        // method, so it is the only entry point.
        this.webView.addJavascriptInterface(this, "dh_android_Bridge");
        this.handlers = new HashMap<>();
        this.pluginManager = new PluginManager(this.webView, this);
        WebSettings ws = this.webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccessFromFileURLs(true);
        ws.setAllowUniversalAccessFromFileURLs(true);
        ws.setDomStorageEnabled(true);
        WebView.setWebContentsDebuggingEnabled((this.webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        this.webView.setWebViewClient(new BridgeWebViewClient(this));
        // Reads and caches the script before any page loads; onPageFinished injects it again for
        // each page.
        this.injectJs();
    }

    public void destroy() {
        // Shares the lock with handleRequest, so a request being routed finishes first, and any
        // later request sees the null map and returns.
        synchronized (this) {
            this.webView.removeJavascriptInterface("dh_android_Bridge");
            this.webView.stopLoading();
            this.webView.destroy();
            this.webView = null;
            this.handlers.clear();
            this.handlers = null;
        }
    }

    public final void handleRequest(BridgeMessage request) {
        synchronized (this) {
            if (this.handlers == null) {
                return;
            }
            BridgeCallback callback = new CallbackCapture(this, request);
            if (request.isPlugin) {
                this.pluginManager.callPlugin(request.pluginName, request.pluginMethod, request.args, callback);
            } else if (!request.handlerName.isEmpty() && this.handlers.containsKey(request.handlerName)) {
                this.handlers.get(request.handlerName).handle(request.args, callback);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", 400);
                    jsonObject.put("data", "bad request");
                    jsonObject.put("callbackId", request.callbackId);
                    String json = jsonObject.toString();
                    // The JSON goes inside a single-quoted JS string literal, hence escapeJs.
                    String script = String.format("window.DhBridge.handleMessage('%s')", escapeJs(this, json));
                    this.evaluate(script, new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            String result = (String) value;
                        }
                    });
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * A null result reaches the callback as an empty string; once the WebView is destroyed the
     * script is dropped and the callback never runs.
     */
    public final void evaluate(final String script, final ValueCallback<String> callback) {
        Log.d("DHBridgeWebView", "evaluateJavaScript request:" + script);
        if (this.webView == null) {
            return;
        }
        ValueCallback<String> valueCallback = new ValueCallback() {
            @Override
            public void onReceiveValue(Object value) {
                String string = (String) value;
                if (string != null) {
                    Log.d("DHBridgeWebView", "evaluateJavaScript response:" + string);
                    callback.onReceiveValue(string);
                } else {
                    callback.onReceiveValue("");
                }
            }
        };
        // WebView must be driven from the main thread, so calls from other threads, such as
        // JavaScript interface calls, are posted there.
        if (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()) {
            this.webView.evaluateJavascript(script, valueCallback);
        } else {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                @Override
                public void run() {
                    // Rechecked because destroy may run before the post executes.
                    if (WebViewBridge.this.webView != null) {
                        WebViewBridge.this.webView.evaluateJavascript(script, valueCallback);
                    }
                }
            });
        }

    }

    @JavascriptInterface
    public void dhBridge(String requestJson) {
        if (this.pageOrigin == null || !this.pageOrigin.equals(this.startOrigin)) {
            return;
        }
        try {
            BridgeMessage request = new BridgeMessage();
            JSONObject req = new JSONObject(requestJson);
            String handler = req.getString("handlerName");

            // A handlerName that parses as a JSON object with pluginName and pluginMethod marks a
            // plugin call; anything else, including an object missing either key, is taken as a
            // plain handler name.
            try {
                JSONObject pluginJson = new JSONObject(handler);
                request.isPlugin = true;
                request.pluginName = pluginJson.getString("pluginName");
                request.pluginMethod = pluginJson.getString("pluginMethod");
            } catch (JSONException e) {
                request.isPlugin = false;
            }

            // A request without args throws here and is dropped by the outer catch with no reply.
            String args = req.getString("args");
            if (req.has("callbackId")) {
                request.callbackId = req.getString("callbackId");
            } else {
                request.callbackId = "";
            }

            request.handlerName = handler;
            request.args = args;
            this.handleRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void injectJs() {
        Log.d("DHBridgeWebView", "injectJS");
        if (this.injectedScript == null) {
            try {
                InputStream inp = this.webView.getContext().getAssets().open("dhwebviewbridge.js");
                BufferedReader r = new BufferedReader(new InputStreamReader(inp));
                StringBuilder total = new StringBuilder();

                String line;
                while ((line = r.readLine()) != null) {
                    // Line endings are stripped and not re-added, so the asset must stay valid
                    // JavaScript with its lines joined end to end.
                    total.append(line);
                }

                r.close();
                inp.close();
                this.injectedScript = total.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (this.injectedScript != null) {
            this.evaluate(this.injectedScript, new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {
                    String s = (String) value;
                }
            });
            this.evaluate("window.DhBridge;", new NoOpCallback(this));
        }
    }

    /**
     * Fits JSON into a single-quoted JavaScript literal. A backslash not followed by u, t, r or n
     * becomes three backslashes, so the JSON escape \" turns into \\\" and reads back as \". A
     * quote or apostrophe not already after a backslash gets one. Finally, %7B, %7D and %22 have
     * their percent sign encoded, so %7B becomes %257B.
     */
    public static String escapeJs(WebViewBridge bridge, String jsonMsg) throws UnsupportedEncodingException {
        String result = jsonMsg.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        result = result.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        result = result.replaceAll("(?<=[^\\\\])(')", "\\\\'");
        result = result.replaceAll("%7B", URLEncoder.encode("%7B", "UTF-8"));
        result = result.replaceAll("%7D", URLEncoder.encode("%7D", "UTF-8"));
        result = result.replaceAll("%22", URLEncoder.encode("%22", "UTF-8"));
        return result;
    }

    /** Callback handed to handlers and plugins; remembers the bridge and the request it answers. */
    static class CallbackCapture implements BridgeCallback {
        final WebViewBridge bridge;
        final BridgeMessage request;

        CallbackCapture(WebViewBridge bridge, BridgeMessage request) {
            this.bridge = bridge;
            this.request = request;
        }

        /**
         * Wraps the handler's data with code 200 and the request's callbackId, delivered the same
         * way as the 400 reply in handleRequest.
         */
        @Override
        public void onReceiveValue(String data) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", 200);
                jsonObject.put("data", data);
                jsonObject.put("callbackId", request.callbackId);
                String script = String.format("window.DhBridge.handleMessage('%s')", escapeJs(bridge, jsonObject.toString()));
                bridge.evaluate(script, new ResponseCallback(this));
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
