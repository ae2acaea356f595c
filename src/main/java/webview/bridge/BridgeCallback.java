package webview.bridge;

/** Handed to a handler or plugin: it answers the page's request through it. */
public interface BridgeCallback {
    /**
     * EchoPlugin passes its args string straight through here.
     */
    void onReceiveValue(String data);
}
