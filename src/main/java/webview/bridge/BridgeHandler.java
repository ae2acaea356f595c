/*
 * One bridge handler: takes the raw argument string and answers through the given callback.
 */
package webview.bridge;

public interface BridgeHandler {
    void handle(String args, BridgeCallback callback);
}
