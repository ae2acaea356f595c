// Stand-in for the device's data settings store (android.lamy.datasetting), a device service that
// no registry serves. Common values live in memory for the life of the process and a value put is
// read back; System is the device's own configuration, which nothing here sets, so its getters
// give the caller's default. Sonia holds the encode config that setEncodeConfig stores.
package android.lamy.datasetting;

import android.lamy.datasetting.bean.EncodeCfg;
import android.lamy.datasetting.bean.RecordCfg;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LamyDataSettings {

    public static class Common {
        private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

        public static boolean putString(String name, String value) {
            if (value == null) {
                VALUES.remove(name);
            } else {
                VALUES.put(name, value);
            }
            return true;
        }

        public static String getStringValue(String name) {
            return VALUES.get(name);
        }

        public static int getIntValue(String name, int defaultVal) {
            return toInt(VALUES.get(name), defaultVal);
        }

        public static boolean getBooleanValue(String name, boolean defaultVal) {
            String value = VALUES.get(name);
            return value == null ? defaultVal : Boolean.parseBoolean(value);
        }
    }

    public static class System {
        public static String getStringValue(String name) {
            return null;
        }

        public static int getIntValue(String name, int defaultVal) {
            return defaultVal;
        }

        public static boolean getBooleanValue(String name, boolean defaultVal) {
            return defaultVal;
        }
    }

    public static class Sonia {
        private static EncodeCfg sEncodeCfg = new EncodeCfg();
        private static final RecordCfg RECORD_CFG = new RecordCfg("mp4");

        /** A copy: changes count once given to setEncodeConfig. */
        public static synchronized EncodeCfg getEncodeConfig() {
            return new EncodeCfg(sEncodeCfg);
        }

        public static synchronized boolean setEncodeConfig(EncodeCfg cfg) {
            sEncodeCfg = new EncodeCfg(cfg);
            return true;
        }

        public static RecordCfg getRecordCfg() {
            return RECORD_CFG;
        }
    }

    private static int toInt(String value, int defaultVal) {
        try {
            return value == null ? defaultVal : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }
}
