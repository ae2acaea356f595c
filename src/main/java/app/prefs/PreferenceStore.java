/*
 * Singleton over the "dh_data" SharedPreferences in which each value is written as an encrypted
 * string. init() must run first: getInstance() throws without a context, and the constructor reads
 * preferences through it. Construction sets DHEncryptUtil.keyPrefix from a stored or new UUID,
 * then records version 1.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.talberel.encrypt.DHEncryptUtil;
import com.google.gson.Gson;

import java.util.UUID;

public class PreferenceStore {

    public static volatile Context appContext = null;
    public SharedPreferences prefs = null;
    public Gson gson;

    private PreferenceStore() {
        gson = new Gson();
        //数据加密
        SharedPreferences pre = getPreferences();
        // Reuses the stored value if present, else a new random UUID, so the prefix stays the same
        // across launches.
        String phoneIMEI = pre.getString("Phone_IMEI", UUID.randomUUID().toString());
        pre.edit().putString("Phone_IMEI", phoneIMEI).commit();
        DHEncryptUtil.keyPrefix = phoneIMEI;

        // 0 when the key is absent, so a first run writes 1.
        int preVer = getInt("Preferences_Version");
        int lastPreVer = 1;
        if (lastPreVer > preVer) {
            putValue("Preferences_Version", lastPreVer);
        }
    }

    public static class SingletonHolder {
        public static PreferenceStore INSTANCE = new PreferenceStore();
    }

    public static PreferenceStore getInstance() {
        if (appContext == null) {
            throw new RuntimeException("context cannot be null");
        }
        return SingletonHolder.INSTANCE;
    }

    public static PreferenceStore init(Context applicationContext) {
        // Only the first context is kept, as its application context, so later calls do not change
        // it.
        if (appContext == null) {
            appContext = applicationContext.getApplicationContext();
        }
        return SingletonHolder.INSTANCE;
    }

    public final SharedPreferences getPreferences() {
        if (prefs == null) {
            prefs = appContext.getSharedPreferences("dh_data", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public int getInt(String key) {
        SharedPreferences pre = getPreferences();
        int result = 0;
        // Absent keys and values that fail to decrypt or parse all give 0.
        if (pre.contains(key)) {
            String putValue = pre.getString(key, "");
            try {
                result = Integer.valueOf(DHEncryptUtil.decrypt(putValue));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String getString(String key) {
        String result = "";
        SharedPreferences pre = getPreferences();
        if (pre.contains(key)) {
            String putValue = pre.getString(key, "");
            result = String.valueOf(DHEncryptUtil.decrypt(putValue));
        }
        return result;
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        if (value == null) {
            // On Android a null string value removes the key, so later reads treat it as absent.
            editor.putString(key, null);
        } else if (value instanceof String || value.getClass().isPrimitive()) {
            editor.putString(key, DHEncryptUtil.encrypt(value));
        } else {
            editor.putString(key, DHEncryptUtil.encrypt(gson.toJson(value)));
        }
        // commit() writes synchronously before returning.
        editor.commit();
    }
}
