/*
 * Holds a NotificationManager field and one shared instance, created when SingletonHolder is first
 * used.
 */
package app.notify;

import android.app.NotificationManager;

public class NotificationHelper {

    public NotificationManager notificationManager;

    public static class SingletonHolder {
        public static NotificationHelper INSTANCE = new NotificationHelper();
    }


}
