/*
 * Configuration for a SIP call service: callers fill the Builder's public serverInfo and context,
 * mode starts at 1, and build() copies all three into a new SipCallConfig.
 */
package sip.config;

import android.content.Context;

import com.mm.dahua.sipbaseadaptermodule.info.SipServerInfo;

public class SipCallConfig {
    public SipServerInfo serverInfo;
    public int mode;
    public Context context;

    private SipCallConfig(Builder builder) {
        serverInfo = builder.serverInfo;
        mode = builder.mode;
        context = builder.context;
    }

    public static class Builder {
        public SipServerInfo serverInfo;
        public int mode = 1;
        public Context context;

        public SipCallConfig build() {
            return new SipCallConfig(this);
        }

    }
}
