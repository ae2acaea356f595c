/*
 * Loads a local asset page in DHBridgeWebViewActivity, calls its JavaScript interface as the page
 * would, and reads the answer from the last script the WebView evaluated. Requests are JSON with
 * handlerName, args and callbackId, and answers carry code, data and the same callbackId. A
 * configured plugin answers 200 and an unknown handler or plugin 400. Once the client learns of a
 * page from another origin, a plugin call made after that gets no answer.
 */
package com.seltevel.dhbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import webview.bridge.WebViewBridge;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DHBridgeWebViewActivityTest {
    private DHBridgeWebViewActivity activity;
    private ShadowWebView webView;
    private WebViewBridge pageSide;

    @Before
    public void startWithPage() {
        Intent intent = new Intent().putExtra("url", "file:///android_asset/page.html");
        activity =
                Robolectric.buildActivity(DHBridgeWebViewActivity.class, intent).setup().get();
        webView = shadowOf(activity.webView);
        assertEquals("file:///android_asset/page.html", webView.getLastLoadedUrl());
        // The object the activity registered under the name the page uses to reach Java.
        pageSide = (WebViewBridge) webView.getJavascriptInterface("dh_android_Bridge");
        // Robolectric's WebView starts no page; its client is told, as a WebView tells it
        webView.getWebViewClient().onPageStarted(activity.webView, "file:///android_asset/page.html", null);
    }

    /** What the page's window.DhBridge.handleMessage receives, as the JavaScript string reads. */
    private JSONObject answer() throws Exception {
        // The answer is expected as a single call to window.DhBridge.handleMessage with one
        // single-quoted string argument.
        String script = webView.getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("window.DhBridge.handleMessage('") && script.endsWith("')"));
        // Strips the call wrapper, dropping 2 characters at the end for the closing quote and
        // parenthesis.
        String literal = script.substring("window.DhBridge.handleMessage('".length(), script.length() - 2);
        // Removes one backslash before any character, undoing the escaping that kept the JSON
        // inside a single-quoted JavaScript string, so it\'s becomes it's.
        return new JSONObject(literal.replaceAll("\\\\(.)", "$1"));
    }

    @Test
    public void configuredPluginAnswersThePageCallback() throws Exception {
        // The text holds an apostrophe and double quotes, so the answer must survive both JSON and
        // JavaScript escaping.
        pageSide.dhBridge("{\"handlerName\":{\"pluginName\":\"echo\",\"pluginMethod\":\"echo\"},"
                + "\"args\":{\"text\":\"it's \\\"here\\\"\"},\"callbackId\":\"cb0\"}");
        JSONObject answer = answer();
        assertEquals(200, answer.getInt("code"));
        assertEquals("cb0", answer.getString("callbackId"));
        // data is itself a JSON string, with the echoed args object inside it.
        assertEquals("it's \"here\"", new JSONObject(answer.getString("data")).getString("text"));
    }

    @Test
    public void unknownHandlerOrPluginGetsBadRequest() throws Exception {
        // A plain string handlerName is not a plugin reference and gets a fixed "bad request".
        pageSide.dhBridge("{\"handlerName\":\"nosuch\",\"args\":\"\",\"callbackId\":\"cb1\"}");
        JSONObject answer = answer();
        assertEquals(400, answer.getInt("code"));
        assertEquals("bad request", answer.getString("data"));
        assertEquals("cb1", answer.getString("callbackId"));

        pageSide.dhBridge("{\"handlerName\":{\"pluginName\":\"nosuch\",\"pluginMethod\":\"x\"},"
                + "\"args\":\"\",\"callbackId\":\"cb2\"}");
        answer = answer();
        assertEquals(400, answer.getInt("code"));
        // Here data is the text of a thrown exception, with its class name in front.
        assertEquals("java.lang.Exception: bad request", answer.getString("data"));
        assertEquals("cb2", answer.getString("callbackId"));
    }

    @Test
    public void aPageFromAnotherOriginReachesNoPlugin() throws Exception {
        // The client is told that a page from another origin has started, so later bridge calls
        // count as coming from it.
        webView.getWebViewClient().onPageStarted(activity.webView, "https://elsewhere.example/page.html", null);
        pageSide.dhBridge("{\"handlerName\":{\"pluginName\":\"echo\",\"pluginMethod\":\"echo\"},"
                + "\"args\":{\"text\":\"hi\"},\"callbackId\":\"cb3\"}");
        // The last evaluated script must not carry cb3, so no answer to this call was evaluated
        // after it.
        assertFalse(webView.getLastEvaluatedJavascript().contains("cb3"));
    }
}
