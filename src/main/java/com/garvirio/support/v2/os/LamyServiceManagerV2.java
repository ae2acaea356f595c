/*
 * Singleton front end that registers a named service, with its intent and binder, through the
 * platform LamyServiceManager and returns that call's result.
 */
package com.garvirio.support.v2.os;

import android.content.Intent;
import android.lamy.os.LamyServiceManager;
import android.os.IBinder;

public class LamyServiceManagerV2 {

    private static LamyServiceManagerV2 lamyServiceManagerV2 = null;

    private LamyServiceManagerV2() {

    }

    public static LamyServiceManagerV2 getInstance() {
        // Created lazily on the first call; later calls return the same object.
        if (lamyServiceManagerV2 == null) {
            lamyServiceManagerV2 = new LamyServiceManagerV2();
        }
        return lamyServiceManagerV2;
    }

    public boolean addService(String name, Intent intent, IBinder binder) {

        return LamyServiceManager.getInstance().addService(name, intent, binder);
    }
}
