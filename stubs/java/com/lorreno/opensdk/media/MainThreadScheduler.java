// Stand-in for the player SDK's main-thread helper (com.lorreno.opensdk.media, not served
// anywhere): runs a callback on the main looper.
package com.lorreno.opensdk.media;

import android.os.Handler;
import android.os.Looper;

public class MainThreadScheduler {
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
