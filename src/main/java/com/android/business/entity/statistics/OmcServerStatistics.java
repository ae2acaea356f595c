/*
 * Holds one server's status, identity, usage rates, network speeds, service counts and update time
 * as strings, with a nested Empty subclass as a preset for a server without data.
 */
package com.android.business.entity.statistics;

public class OmcServerStatistics {
    // 服务器在线状态
    public String status;
    public String statusName;
    // 服务器编号
    public String serverCode;
    // 服务器名称
    public String serverName;
    // 服务器Ip地址
    public String serverIp;
    // 网络占有率
    public String networkUsageRate;
    // cpu占有率
    public String cpuUsageRate;
    // 磁盘占有率
    public String diskUsageRate;
    // 内存占有率
    public String ramUsageRate;
    // 网络下行速度
    public String networkDownlinkSpeed;
    // 网络上行速度
    public String networkUplinkSpeed;
    // 服务数
    public String serviceCount;
    // 在线网元数
    public String onlineServiceCount;
    // 离线网元数
    public String offlineServiceCount;

    // 更新时间
    public String updateTime;

    /**
     * Preset values: "--" for IP and name, "0" for rates, speeds and counts, and an empty status;
     * statusName, serverCode and updateTime stay null.
     */
    public static class Empty extends OmcServerStatistics {
        {
            serverIp = "--";
            serverName = "--";
            networkUsageRate = "0";
            cpuUsageRate = "0";
            diskUsageRate = "0";
            ramUsageRate = "0";
            networkDownlinkSpeed = "0";
            networkUplinkSpeed = "0";
            serviceCount = "0";
            onlineServiceCount = "0";
            offlineServiceCount = "0";
            status = "";
        }
    }
}
