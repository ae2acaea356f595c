/*
 * Routes plugin calls from a WebView bridge. The constructor reads a JSON asset listing pluginName
 * and pluginClass pairs; callPlugin creates a plugin by reflection on first use, calls init()
 * once, caches it and calls execute(). Any failure on that path is answered to the page as a code
 * 400 JSON message through window.DhBridge.handleMessage with the request's callbackId.
 */
package webview.bridge;

import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginManager {
    public JsBridge bridge;
    public WebView webView;
    public HashMap<String, PluginInfo> pluginInfos;
    public HashMap<String, BridgePlugin> pluginInstances;

    public PluginManager(WebView webView, JsBridge bridge) {
        this.webView = webView;
        this.bridge = bridge;
        this.pluginInfos = new HashMap<>();
        this.pluginInstances = new HashMap<>();
        try {
            // Read once here; if the file is missing or malformed the map stays empty or partial,
            // and unlisted names fail with "bad request".
            InputStream inp = this.webView.getContext().getAssets().open("dhbridge_config.json");
            BufferedReader r = new BufferedReader(new InputStreamReader(inp));
            StringBuilder total = new StringBuilder();
            String line;

            while ((line = r.readLine()) != null) {
                total.append(line);
            }

            r.close();
            inp.close();
            JSONObject json = new JSONObject(total.toString());
            JSONArray plugins = json.getJSONArray("plugins");

            // A repeated pluginName replaces the earlier entry.
            for(int i = 0; i < plugins.length(); ++i) {
                JSONObject plugin = plugins.getJSONObject(i);
                String pluginName = plugin.getString("pluginName");
                String className = plugin.getString("pluginClass");
                PluginInfo info = new PluginInfo(pluginName, className);
                this.pluginInfos.put(pluginName, info);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

    }

    public void callPlugin(String name, String action, String args, BridgeCallback callback) {
        try {
            if (!this.pluginInfos.containsKey(name)) {
                throw new Exception("bad request");
            }

            BridgePlugin plugin;
            if (this.pluginInstances.containsKey(name)) {
                plugin = this.pluginInstances.get(name);
            } else {
                // The class needs a public no-argument constructor and must extend BridgePlugin;
                // otherwise the exception takes the 400 path.
                plugin = (BridgePlugin) Class.forName(this.pluginInfos.get(name).className).newInstance();
                // init() runs before caching, so if it throws the instance is not kept and the
                // next call creates a new one.
                Objects.requireNonNull(plugin).init();
                this.pluginInstances.put(name, plugin);
            }

            plugin.execute(action, args, callback);
        } catch (Exception e) {
            String desc = e.toString();
            // This path requires callback to be a WebViewBridge.CallbackCapture, since its request
            // and bridge supply the callbackId and the evaluator.
            WebViewBridge.CallbackCapture capture = (WebViewBridge.CallbackCapture) callback;

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", 400);
                // e.toString() includes the class, e.g. "java.lang.Exception: bad request" for an
                // unlisted plugin name.
                jsonObject.put("data", desc);
                jsonObject.put("callbackId", capture.request.callbackId);
                String json = jsonObject.toString();
                // The JSON is escaped by WebViewBridge.escapeJs before being placed inside single
                // quotes in the script.
                String script = String.format("window.DhBridge.handleMessage('%s')", WebViewBridge.escapeJs(capture.bridge, json));
                capture.bridge.evaluate(script, new ResponseCallback(capture));
            } catch (JSONException | UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }

    }
}
