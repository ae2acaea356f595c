package com.lorreno.opensdk.login;

/**
 * Keeps the client id that the platform gave back after a connection (LCOpenSDK_LoginManager
 * setClientId).
 */
public class ReportService {
    /**
     * Volatile, so the last setClientId is seen on every thread.
     */
    private static volatile String sClientId = "";

    public static void setClientId(String clientId) {
        sClientId = clientId;
    }
}
