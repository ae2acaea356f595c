/*
 * Keeps only a plugin's class name; PluginManager stores it under the plugin name.
 */
package webview.bridge;

public class PluginInfo {
    public String className;

    public PluginInfo(String pluginName, String className) {
        this.className = className;
    }
}
