// Stand-in for the SDK's native stream reporter (it reports to the platform's PSS server; not to
// be had here): init and reports are taken and go nowhere.
package com.lorreno.common.login;

public class ReportManager {
    private static final ReportManager sInstance = new ReportManager();

    public static ReportManager getInstance() {
        return sInstance;
    }

    public void init(String host, char port, int ipFamily, int timeout) {
        jniInit(host, port, ipFamily, timeout);
    }

    public void jniInit(String host, char port, int ipFamily, int timeout) {
    }

    public void jniUnInit() {
    }

    public void jniAddDeviceInfo(String devices) {
    }

    public boolean jniReportPullStream(String deviceId, String startTime, int chn, int streamId, Integer errNo) {
        return true;
    }

    public boolean jniReportStopPullStream(String deviceId, String endTime, int chn, int streamId) {
        return true;
    }

    /** No stream mode is known here: the Integer handed in keeps its value. */
    public void jniGetStreamMode(String deviceId, int chn, int streamId, Integer mode) {
    }
}
