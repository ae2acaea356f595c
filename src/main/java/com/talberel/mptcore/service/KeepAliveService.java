/*
 * Runs as a foreground service that promotes itself in onCreate with a persistent, silent
 * notification titled with the app's label. The title-and-content createNotification fills a
 * NotificationInfo with fixed channel and flag values. It copies only the fields that are set into
 * a NotificationCompat.Builder and, on Android O and later, registers the channel before building.
 * Finally it forces the notification's flags. The notification manager is cached on a shared
 * NotificationHelper singleton the first time it is needed.
 */
package com.talberel.mptcore.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.core.AppGlobals;
import app.notify.NotificationHelper;

import com.talberel.mptcore.R;
import com.talberel.mptcore.entity.NotificationInfo;

/**
 * 前台服务。
 *
 */
public class KeepAliveService extends Service {
    /**
     * Id given to startForeground; the notificationId of 1000 set below is not read when posting.
     */
    public static final int SERVICE_ID = 100000;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public Notification createNotification(Context context) {
        // labelRes is the resource id of the application label; the title is then looked up
        // through the app-wide context.
        int id = context.getApplicationInfo().labelRes;
        String name = AppGlobals.mAppContext.getString(id);
        return createNotification(context, name, "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // startForeground runs in onCreate, so it happens once per service instance; later start
        // requests reach onStartCommand without reposting.
        startForeground(SERVICE_ID, createNotification(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public Notification createNotification(Context context,
                                           String title, String content) {
        // setSound(null) drops the default sound seeded by the Builder, and setFlags replaces
        // FLAG_AUTO_CANCEL with FLAG_FOREGROUND_SERVICE.
        NotificationInfo info = new NotificationInfo.Builder(context)
                .setNotificationId(1000)
                .setChannelId("keep_alive")
                .setChannelName("keep_alive")
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.icon_mpt_notify)
                .setTicker(title)
                .setContentText(content)
                .setAutoCancel(false)
                .setSound(null)
                .setFlags(Notification.FLAG_FOREGROUND_SERVICE)
                .build();
        NotificationHelper notificationHelper = NotificationHelper.SingletonHolder.INSTANCE;
        // Filled lazily on first use and then shared through the singleton.
        if (notificationHelper.notificationManager == null) {
            notificationHelper.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, info.channelId);
        // Priority only matters before Android O; from O on, the channel importance decides.
        builder.setWhen(info.when)
                .setAutoCancel(info.autoCancel)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (!TextUtils.isEmpty(info.ticker)) {
            builder.setTicker(info.ticker);
        }
        if (!TextUtils.isEmpty(info.contentTitle)) {
            builder.setContentTitle(info.contentTitle);
        }
        if (!TextUtils.isEmpty(info.contentText)) {
            builder.setContentText(info.contentText);
        }
        // Each optional field is applied only when set: non-empty text, a positive id or colour,
        // or a non-null object.
        if (info.smallIcon > 0) {
            builder.setSmallIcon(info.smallIcon);
        }
        if (info.largeIcon != null) {
            builder.setLargeIcon(info.largeIcon);
        }
        if (info.sound != null) {
            builder.setSound(info.sound);
        }
        if (info.argb > 0) {
            builder.setLights(info.argb, info.onMs, info.offMs);
        }

        if (info.pendingIntent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT: a later call with an equal Intent reuses
            // the same PendingIntent and updates its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, info.pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        // On O and later a notification without a registered channel is not shown, so the channel
        // is created here before build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(info.channelId,
                    info.channelName,
                    info.importance);
            channel.enableLights(info.argb > 0);
            if (info.argb > 0) {
                channel.setLightColor(info.argb);
            }
            if (info.vibrate != null) {
                channel.enableVibration(true);
                channel.setVibrationPattern(info.vibrate);
            }
            if (info.sound != null) {
                channel.setSound(info.sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                // With no sound the channel is silenced explicitly; once a channel exists, the
                // system keeps its sound and vibration even if this runs again with other values.
                channel.setSound(null, null);
            }
            notificationHelper.notificationManager.createNotificationChannel(channel);
        } else {
            // Before O, vibration is set on the notification itself; null leaves no pattern.
            builder.setVibrate(info.vibrate);
        }
        Notification notification = builder.build();
        // Replaces every flag the builder computed, so the result carries exactly info.flags, here
        // FLAG_FOREGROUND_SERVICE.
        notification.flags = info.flags;
        return notification;
    }


}
