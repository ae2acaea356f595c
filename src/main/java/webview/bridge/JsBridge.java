package webview.bridge;

/** The bridge that a PluginManager serves. */
public interface JsBridge {
}
