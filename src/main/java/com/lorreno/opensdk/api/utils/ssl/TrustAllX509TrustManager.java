package com.lorreno.opensdk.api.utils.ssl;

/**
 * Keeps the host that Client.setHost was given, for the TLS set-up of that host. Client's HTTPS
 * connections use the platform's default trust (Client.SingletonHolder), so nothing is trusted
 * here beyond it.
 */
public class TrustAllX509TrustManager {

	/**
	 * Volatile, so a host set on one thread is seen on the others.
	 */
	private static volatile String host;

	public static void setHost(String next) {
		host = next;
	}
}
