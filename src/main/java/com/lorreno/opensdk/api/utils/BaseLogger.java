package com.lorreno.opensdk.api.utils;

/**
 * Log of the OpenAPI client. Lines at or above the level go to standard output (logcat's
 * System.out on a device); the level starts at INFO, so d() is quiet until DEBUG is set.
 */
public class BaseLogger {

	public enum LOGLEVEL {
		/**
		 * Keep this order, because print compares ordinals: ERROR 0, INFO 1, DEBUG 2.
		 */
		ERROR, INFO, DEBUG
	}

	private static final String TAG = "LCOpenSDK_Api";
	private static volatile LOGLEVEL level = LOGLEVEL.INFO;

	public static void setLogLevel(LOGLEVEL next) {
		level = next;
	}

	public static void d(String msg) {
		print(LOGLEVEL.DEBUG, msg);
	}

	public static void i(String msg) {
		print(LOGLEVEL.INFO, msg);
	}

	public static void e(String msg) {
		print(LOGLEVEL.ERROR, msg);
	}

	private static void print(LOGLEVEL at, String msg) {
		// A line shows when its level's ordinal is no higher than the set level's, so ERROR always
		// shows.
		if (at.ordinal() <= level.ordinal()) {
			// Output looks like "E/LCOpenSDK_Api: text".
			System.out.println(at.name().charAt(0) + "/" + TAG + ": " + msg);
		}
	}
}
