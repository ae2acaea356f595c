package webview.bridge;

import android.content.Intent;

/** The plugin "echo" of dhbridge_config.json: answers the page with the args it was called with. */
public class EchoPlugin extends BridgePlugin {
    @Override
    public void execute(String action, String args, BridgeCallback callback) {
        // The action is not read; every action echoes args.
        callback.onReceiveValue(args);
    }

    /**
     * No state to set up and no activity results to handle.
     */
    @Override
    public void init() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
