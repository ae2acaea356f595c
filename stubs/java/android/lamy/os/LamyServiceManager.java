// Stand-in for the device's service registry (android.lamy.os): binders registered by name, in
// memory; a name already taken is refused.
package android.lamy.os;

import android.content.Intent;
import android.os.IBinder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LamyServiceManager {
    private static final LamyServiceManager INSTANCE = new LamyServiceManager();
    private final Map<String, IBinder> mServices = new ConcurrentHashMap<>();

    public static LamyServiceManager getInstance() {
        return INSTANCE;
    }

    public boolean addService(String name, Intent intent, IBinder binder) {
        return binder != null && mServices.putIfAbsent(name, binder) == null;
    }
}
