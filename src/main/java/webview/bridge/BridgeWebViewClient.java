/*
 * Feeds page-lifecycle events from a WebView into the bridge it was built with. Each page start
 * records the page's scheme-plus-authority origin and keeps the first one as the bridge's start
 * origin. Each page finish injects the bridge script again. Client-certificate requests are
 * declined, SSL errors cancel the load, and URL overrides fall through to the default behaviour.
 */
package webview.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    public final WebViewBridge bridge;

    public BridgeWebViewClient(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.d("DHBridgeWebView", "onPageFinished");
        // Runs on every finished load, so each new document gets the bridge script.
        this.bridge.injectJs();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Uri uri = Uri.parse(url);
        String origin = uri.getScheme() + "://" + uri.getAuthority();
        // Only the first page start sets this, so later navigations cannot move it.
        if (this.bridge.startOrigin == null) {
            this.bridge.startOrigin = origin;
        }
        this.bridge.pageOrigin = origin;
        Log.d("DHBridgeWebView", "onPageStarted");
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        Log.d("DHBridgeWebView", "onReceivedClientCertRequest");
        request.ignore();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.d("DHBridgeWebView", "onReceivedSslError");
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("DHBridgeWebView", "shouldOverrideUrlLoading");
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Log.d("DHBridgeWebView", "shouldOverrideUrlLoading");
        return super.shouldOverrideUrlLoading(view, request);
    }

}
