/*
 * Holds one platform power manager created from the given context. It forwards the scheduled power
 * time, reboot and system clock calls to that manager.
 */
package com.garvirio.support.v2.power;

import android.content.Context;
import android.lamy.power.LamyPowerManager;
import android.lamy.utils.LamyLog;

public class PowerManagerProxy {

    private static final String TAG = "PowerManagerProxy";

    private Context mContext;
    private LamyPowerManager mLamyPowerManager;

    public PowerManagerProxy(Context context) {
        mContext = context;
        mLamyPowerManager = new LamyPowerManager(context);
    }

    /**
     * 设置定时开关机时间。
     *
     * @return boolean 设置结果
     */
    public boolean setRebootTime(String timeInfo) {
        // Returns false instead of calling through when no manager is held; getRebootTime returns
        // null in the same case.
        if (null == mLamyPowerManager) {
            LamyLog.d(TAG, "power is null");
            return false;
        }
        return mLamyPowerManager.setRebootTime(timeInfo);
    }

    /**
     * 获取定时开关机时间。
     */
    public String getRebootTime() {
        if (null == mLamyPowerManager) {
            LamyLog.d(TAG, "power is null");
            return null;
        }
        return mLamyPowerManager.getRebootTime();
    }

    /**
     * 重启设备
     *
     * @return true=成功,false=失败
     */
    public boolean reboot(boolean confirm) {
        // confirm is passed through unchanged; what it does is decided by the platform manager.
        return mLamyPowerManager.reboot(confirm);
    }

    /**
     * 设置系统时间。
     *
     * @param when 时间（ms）
     * @return true=成功,false=失败
     */
    public boolean setTime(long when) {
        return mLamyPowerManager.setTime(when);
    }
}
