/*
 * Fields of one bridge request: target handler or plugin names, callback id and raw arguments.
 */
package webview.bridge;

public class BridgeMessage {
    public boolean isPlugin;
    public String handlerName;
    public String pluginName;
    public String pluginMethod;
    public String callbackId;
    public String args;
}
