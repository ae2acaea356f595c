/*
 * Holds every setting for one notification and its channel as public mutable fields, filled in
 * through the nested Builder. The Builder writes straight into a single NotificationInfo it
 * creates up front. It seeds a timestamp, auto-cancel, high importance and the system default
 * sound. Overloads that take a string resource id resolve the text through the stored Context when
 * they are called. build hands back that same instance rather than a copy, so setters called
 * afterwards still change it, and KeepAliveService turns these fields into a platform notification
 * and channel.
 */
package com.talberel.mptcore.entity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public class NotificationInfo {
    /**
     * Drawable resource id of the small icon; it stays 0 until setSmallIcon is called.
     */
    public int smallIcon;
    public Bitmap largeIcon;
    public Uri sound;
    public long[] vibrate;
    /**
     * Raw Notification flag bits; the Builder seeds FLAG_AUTO_CANCEL, and setFlags replaces the
     * whole mask.
     */
    public int flags;
    public String ticker;
    public long when;
    public boolean autoCancel;

    /**
     * {@link androidx.core.app.NotificationCompat.Builder#setContentTitle(CharSequence)}
     */
    public String contentTitle;

    /**
     * {@link androidx.core.app.NotificationCompat.Builder#setContentText(CharSequence)}
     */
    public String contentText;

    //channelId
    public String channelId;
    //channel name
    public String channelName;
    //notification id
    public int notificationId;
    /**
     * One of the NotificationManager IMPORTANCE_ constants, used when a channel is created; the
     * Builder defaults it to IMPORTANCE_HIGH.
     */
    public int importance;

    //led argb
    public @ColorInt int argb;
    //led on ， 毫秒
    public int onMs;
    //led off , 毫秒
    public int offMs;

    /**
     * A plain Intent, not a PendingIntent; the consumer wraps it when the notification is built.
     */
    public Intent pendingIntent;

    public static class Builder {
        /**
         * The object under construction, kept public and returned as is by build.
         */
        public NotificationInfo info;
        /**
         * Kept so the setters can resolve resource ids into strings and bitmaps.
         */
        private Context context;

        public Builder(@NonNull Context context) {
            info = new NotificationInfo();
            this.context = context;
            // The timestamp is taken when the Builder is made, not when the notification is shown;
            // call setWhen to override it.
            info.when = System.currentTimeMillis();
            info.autoCancel = true;
            info.flags = Notification.FLAG_AUTO_CANCEL;
            info.importance = NotificationManager.IMPORTANCE_HIGH;
            info.sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        }

        public NotificationInfo build() {
            return info;
        }


        public Builder setAutoCancel(boolean autoCancel) {
            info.autoCancel = autoCancel;
            return this;
        }

        public Builder setChannelId(String channelId) {
            info.channelId = channelId;
            return this;
        }

        public Builder setChannelName(String channelName) {
            info.channelName = channelName;
            return this;
        }

        public Builder setContentText(String contentText) {
            info.contentText = contentText;
            return this;
        }

        public Builder setContentTitle(String contentTitle) {
            info.contentTitle = contentTitle;
            return this;
        }

        /**
         * Overwrites all flags, including the default FLAG_AUTO_CANCEL; it does not follow
         * setAutoCancel, and setAutoCancel does not touch this mask.
         */
        public Builder setFlags(int flags) {
            info.flags = flags;
            return this;
        }


        public Builder setImportance(int importance) {
            info.importance = importance;
            return this;
        }


        /**
         * Decodes the drawable into a Bitmap right away; BitmapFactory returns null if the
         * resource can't be decoded, which leaves largeIcon null.
         */
        public Builder setLargeIcon(@DrawableRes int largeIcon) {
            info.largeIcon = BitmapFactory.decodeResource(context.getResources(), largeIcon);
            return this;
        }

        /**
         * Stores the LED colour and the on/off durations in milliseconds, e.g. 1000 and 500 for
         * one second lit and half a second dark.
         */
        public Builder setLights(@ColorInt int argb, int onMs, int offMs) {
            info.argb = argb;
            info.onMs = onMs;
            info.offMs = offMs;
            return this;
        }

        public Builder setNotificationId(int notificationId) {
            info.notificationId = notificationId;
            return this;
        }

        public Builder setPendingIntent(Intent pendingIntent) {
            info.pendingIntent = pendingIntent;
            return this;
        }

        public Builder setSmallIcon(@DrawableRes int smallIcon) {
            info.smallIcon = smallIcon;
            return this;
        }


        /**
         * Passing null clears the default notification sound set in the constructor.
         */
        public Builder setSound(Uri sound) {
            info.sound = sound;
            return this;
        }

        public Builder setTicker(String ticker) {
            info.ticker = ticker;
            return this;
        }

        public Builder setVibrate(long[] vibrate) {
            info.vibrate = vibrate;
            return this;
        }

        public Builder setWhen(long when) {
            info.when = when;
            return this;
        }

        /**
         * Resolves the string now, so the text follows the resources in effect at this call; an
         * unknown id makes getString throw.
         */
        public Builder setChannelId(@StringRes int id) {
            info.channelId = context.getResources().getString(id);
            return this;
        }


        public Builder setChannelName(@StringRes int id) {
            info.channelName = context.getResources().getString(id);
            return this;
        }

        public Builder setContentText(@StringRes int id) {
            info.contentText = context.getResources().getString(id);
            return this;
        }

        public Builder setContentTitle(@StringRes int id) {
            info.contentTitle = context.getResources().getString(id);
            return this;
        }

        public Builder setTicker(@StringRes int id) {
            info.ticker = context.getResources().getString(id);
            return this;
        }

    }
}
