/*
 * Reads and writes two face snapshot timings, the optimal time and the recognize timeout, through
 * FaceSnapshotCfgHelper, and validates a value before any write. A setter first checks the range
 * with isValidTime and then compares the value with the other stored timing. As a result, the
 * optimal time may never exceed the recognize timeout. A failed check logs an error and returns
 * false without writing.
 */
package com.garvirio.support.v2.config;

import android.content.ContentResolver;
import android.lamy.datasetting.helper.FaceSnapshotCfgHelper;

import com.garvirio.support.v2.utils.LogUtils;

public class FaceSnapshotCfgSupporter {

    private static final String TAG = "FaceSnapshotCfgSupporter";

    /**
     * Exclusive upper bound for isValidTime, which accepts only 1 through 59.
     */
    private static final int VALID_TIME_THRESHOLD = 60;

    private FaceSnapshotCfgSupporter() {
    }

    public static int getOptimalTime() {
        return FaceSnapshotCfgHelper.getOptimalTime();
    }

    public static int getRecognizeTimeout() {
        return FaceSnapshotCfgHelper.getRecognizeTimeout();
    }

    private static boolean isValidOptimalTime(int time) {
        if (!isValidTime(time)) {
            LogUtils.e(TAG, "不符合有效阈值，推荐[0,60]");
            return false;
        }

        // This compares with the stored timeout, so raising both values means setting the timeout
        // first. For example, with a stored timeout of 10, an optimal time of 20 is refused until
        // the timeout is at least 20.
        if (time > getRecognizeTimeout()) {
            LogUtils.e(TAG, "人脸识别超时时间不能小于同一人脸识别间隔时间");
            return false;
        }

        return true;
    }

    private static boolean isValidRecognizeTimeout(int time) {
        if (!isValidTime(time)) {
            LogUtils.e(TAG, "不符合有效阈值，推荐[0,60]");
            return false;
        }

        // This is the mirror check, so lowering both values means setting the optimal time first.
        // A timeout below the stored optimal time is refused.
        if (time < getOptimalTime()) {
            LogUtils.e(TAG, "人脸识别超时时间不能小于同一人脸识别间隔时间");
            return false;
        }

        return true;
    }

    /**
     * The ContentResolver and no-resolver setters run the same validation and differ only in which
     * helper overload stores the value.
     */
    public static boolean setOptimalTime(ContentResolver resolver, int time) {
        if (!isValidOptimalTime(time))
            return false;

        return FaceSnapshotCfgHelper.setOptimalTime(resolver, time);
    }

    public static boolean setRecognizeTimeout(ContentResolver resolver, int time) {
        if (!isValidRecognizeTimeout(time))
            return false;

        return FaceSnapshotCfgHelper.setRecognizeTimeout(resolver, time);
    }

    public static boolean setOptimalTime(int time) {
        if (!isValidOptimalTime(time))
            return false;

        return FaceSnapshotCfgHelper.setOptimalTime(time);
    }

    public static boolean setRecognizeTimeout(int time) {
        if (!isValidRecognizeTimeout(time))
            return false;

        return FaceSnapshotCfgHelper.setRecognizeTimeout(time);
    }

    /**
     * Both ends are strict, so 0 and 60 are rejected along with anything outside them.
     */
    private static boolean isValidTime(int time) {
        return time > 0 && time < VALID_TIME_THRESHOLD;
    }

}
