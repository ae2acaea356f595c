package com.lorreno.opensdk.login;

/**
 * The server set that BusinessManager.getServerInfo answers: code "OK" when found, then the P2P
 * and the PSS (reporter) host and port.
 */
public class ServerInfo {
    /**
     * Fields start as "" and 0 until an answer fills them.
     */
    public String code = "";
    public String p2pHost = "";
    public int p2pPort;
    public String pssHost = "";
    public int pssPort;
}
