/*
 * Base for plugins PluginManager creates by class name; init() runs once after creation, then
 * execute() runs per call.
 */
package webview.bridge;

import android.content.Intent;

public abstract class BridgePlugin {
    public abstract void execute(String action, String args, BridgeCallback callback);

    public abstract void init();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
