/*
 * Activity that hosts a WebView, attaches a WebViewBridge to it and loads the URL from the
 * launching intent's "url" extra. It destroys the bridge when the activity is destroyed and relays
 * every activity result to each plugin the bridge holds.
 */
package com.seltevel.dhbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import webview.bridge.BridgePlugin;
import webview.bridge.WebViewBridge;

import com.talberel.dhbridge.R;

public class DHBridgeWebViewActivity extends Activity {

    public WebView webView;
    public WebViewBridge bridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dhbridge_web_view);

        webView = findViewById(R.id.webview);

        bridge = new WebViewBridge(webView, this);
        webView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bridge.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copies the field to a local so the same object is both locked and iterated; any code
        // that also synchronizes on this bridge is held off while results are delivered.
        WebViewBridge bridge = this.bridge;
        synchronized (bridge) {
            // forward the result to every registered plugin
            for (BridgePlugin plugin : bridge.pluginManager.pluginInstances.values()) {
                plugin.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
