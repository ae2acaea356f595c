/*
 * String constants used as Intent actions and extra keys for system upgrade and core-server
 * broadcasts. Sender and receiver must use the same text, so renaming a constant is harmless but
 * changing its string value breaks the match with the other side.
 */
package com.garvirio.support.v2;

/**
 * 各种常量 Intent
 */
public class LamyIntent {

    public static final String ACTION_UPGRADE = "android.lamy.action.system.upgrade";
    public static final String EXTRA_UPGRADE_URL = "android.lamy.extra.upgrade.url";
    public static final String EXTRA_UPGRADE_PATH = "android.lamy.extra.upgrade.path";
    public static final String EXTRA_UPGRADE_RECOVERY_PATH = "android.lamy.extra.upgrade.recovery_path";
    public static final String EXTRA_UPGRADE_VERITY = "android.lamy.extra.upgrade.verity";
    public static final String EXTRA_UPGRADE_TYPE = "android.lamy.extra.upgrade.type";
    public static final String EXTRA_UPGRADE_VERSION = "android.lamy.extra.upgrade.version";
    public static final String EXTRA_UPGRADE_MODEL = "android.lamy.extra.upgrade.model";
    // ***** 静默安装 *******
    public static final String EXTRA_UPGRADE_SILENT_INSTALL = "android.lamy.extra.upgrade.silent.install";

    // 核心 server 初始化信息
    public static final String ACTION_CORE_SERVER_INIT = "android.lamy.action.core_server_init";
    public static final String EXTRA_CORE_SERVICE_INFO = "android.lamy.extra.core_server_info";

    // 核心 server 变化
    public static final String ACTION_CORE_SERVICE_CHANGE = "android.lamy.action.core_server_change";
}
