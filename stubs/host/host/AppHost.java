// The host's part of running the app under Robolectric (what a device and its user would do): start
// the app's stand-in servers on this machine's loopback (the platform and its MQTT broker), run the
// app's services when it starts or binds them, start the launcher activity, answer the
// app's permission requests, start the activities the app asks for, and run the main looper until
// the app settles. Everything the app does on the way is its own classes.
package host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.content.pm.PackageManager;

import android.app.AlertDialog;
import android.widget.EditText;

import com.android.dahua.verifycomponent.GestureSettingActivity;
import com.talberel.mpt.MainActivity;
import com.talberel.mpt.R;
import com.velvara.permission.core.PermissionActivity;

import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import platform.MqttBroker;
import platform.PlatformServer;

public class AppHost {
    /** The activities on screen, the front one first. */
    private static final Deque<Activity> stack = new ArrayDeque<>();

    /** The platform stand-in, started once per JVM. */
    public static PlatformServer platform;

    /** The platform's MQTT broker, started with the platform. */
    public static MqttBroker broker;

    public static synchronized PlatformServer platform() throws Exception {
        if (platform == null) {
            platform = new PlatformServer(PlatformServer.DATA_FILE, 0);
            broker = new MqttBroker(platform.data.getAsJsonObject("mq"));
        }
        return platform;
    }

    /** Starts the app from its launcher activity and follows it until it settles. */
    public static Activity start(boolean allowPermissions) {
        stack.clear();
        // Paho's MqttService, run as Android runs a started and bound service
        Application app = RuntimeEnvironment.getApplication();
        Intent mqtt = new Intent(app, MqttService.class);
        MqttService service = Robolectric.buildService(MqttService.class, mqtt).create().startCommand(0, 1).get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class), service.onBind(mqtt));
        onWifi(app);
        return follow(Robolectric.buildActivity(MainActivity.class).setup().get(), allowPermissions);
    }

    /** The device is on Wi-Fi with this machine's loopback address (the app's local IP for talk). */
    private static void onWifi(Application app) {
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        try {
            WifiInfo.class.getMethod("setInetAddress", InetAddress.class).invoke(wifi, InetAddress.getLoopbackAddress());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Shadows.shadowOf((WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    /**
     * Runs the app from current: activities it starts are started (a permission request is answered
     * as a user would: allow or deny), until nothing more happens for a while. Returns the activity
     * in front.
     */
    public static Activity follow(Activity current, boolean allowPermissions) {
        Application app = RuntimeEnvironment.getApplication();
        if (stack.peek() != current) {
            stack.push(current);
        }
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 1500) {
            ShadowLooper.idleMainLooper();
            if (stack.size() > 1 && stack.peek().isFinishing()) {
                // back to the screen below, with the finished one's result
                Activity done = stack.pop();
                try {
                    Shadows.shadowOf(stack.peek()).receiveResult(done.getIntent(),
                            Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without asking for a result
                }
                quietSince = System.currentTimeMillis();
                continue;
            }
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(stack.peek()).getNextStartedActivity();
            }
            if (next == null) {
                sleep(20);
                continue;
            }
            quietSince = System.currentTimeMillis();
            if (next.getComponent() == null) {
                continue; // a system screen (the permission dialog is answered below)
            }
            Activity started = Robolectric.buildActivity(activityClass(next), next).setup().get();
            if (started instanceof PermissionActivity) {
                answerPermissions(started, allowPermissions);
            } else {
                stack.push(started);
            }
        }
        while (stack.size() > 1 && stack.peek().isFinishing()) {
            stack.pop();
        }
        return stack.peek();
    }

    /**
     * Types account and password into the login screen (the platform stand-in as server), taps log
     * in and follows the app; a first login's gesture-lock offer is given up. Returns the front
     * activity.
     */
    public static Activity login(Activity loginScreen, String account, String password) throws Exception {
        ((EditText) loginScreen.findViewById(R.id.edtAccount)).setText(account);
        ((EditText) loginScreen.findViewById(R.id.edtPwd)).setText(password);
        ((EditText) loginScreen.findViewById(R.id.edtHost)).setText("127.0.0.1");
        ((EditText) loginScreen.findViewById(R.id.edtPort)).setText(String.valueOf(platform().getPort()));
        loginScreen.findViewById(R.id.loginBtn).performClick();
        Activity front = follow(loginScreen, true);
        if (front instanceof GestureSettingActivity) {
            front.onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            front = follow(front, true);
        }
        return front;
    }

    /** Runs the main looper until condition holds (or fails after timeoutMs). */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            sleep(20);
        }
    }

    private static void answerPermissions(Activity request, boolean allow) {
        String[] permissions = request.getIntent().getStringArrayExtra("permissions");
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        request.onRequestPermissionsResult(request.getIntent().getIntExtra("requestCode", 0), permissions, results);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
