/*
 * Holds the settings for reaching a SIP server as a plain mutable bean: the server address and
 * port, the local address and port, a heartbeat interval, a number to dial and login credentials.
 * Getters and setters pass values straight through, except setHeartBeatDuration, which clamps its
 * input.
 */
package com.mm.dahua.sipbaseadaptermodule.info;

/**
* 描述: sip服务器于本地信息<br>
*/
public class SipServerInfo{
	private String sipIP;//sip服务器ip地址
	private int sipPort;//sip服务器端口号
	private String localIP = "";//本地ip地址
	/**
	 * Defaults to 37070 until setLocalPort is called; it is not checked against any port range.
	 */
	private int localPort = 37070;//本地端口号
	private int heartBeatDuration = 60;//心跳时长
	private String callNumber;//拨号号码
	private String userId = "";//用户id
	private String password = "";//密码
	
	public String getCallNumber() {
		return callNumber;
	}
	
	public int getHeartBeatDuration() {
		return heartBeatDuration;
	}
	
	public String getLocalIP() {
		return localIP;
	}
	
	public int getLocalPort() {
		return localPort;
	}
	
	public String getPassword() {
		return password;
	}
	
	public String getSipIP() {
		return sipIP;
	}
	
	public int getSipPort() {
		return sipPort;
	}
	
	public String getUserId() {
		return userId;
	}
	
	public void setCallNumber(String callNumber) {
		this.callNumber = callNumber;
	}
	
	/**
	 * Clamps the interval so that it is either 0 or at least 30: for example, -5 becomes 0, 10
	 * becomes 30, 30 stays 30 and 45 stays 45. Any nonzero value below 30 is raised, never
	 * rejected.
	 */
	public void setHeartBeatDuration(int heartBeatDuration) {
		if(heartBeatDuration <= 0){
			this.heartBeatDuration = 0;
		}else if(heartBeatDuration <= 30){
			this.heartBeatDuration = 30;
		}else{
			this.heartBeatDuration = heartBeatDuration;
		}
	}
	
	public void setLocalIP(String localIP) {
		this.localIP = localIP;
	}
	
	public void setLocalPort(int localPort) {
		this.localPort = localPort;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public void setSipIP(String sipIP) {
		this.sipIP = sipIP;
	}
	
	public void setSipPort(int sipPort) {
		this.sipPort = sipPort;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	@Override
	public String toString() {
		// The text leaves out localPort and password, so neither appears when this object is
		// logged.
		return new StringBuilder("sipIP: ").append(sipIP)
			.append(", sipPort = ").append(sipPort)
			.append(", localIP = ").append(localIP)
			.append(", heartBeatDuration = ").append(heartBeatDuration)
			.append(", callNumber = ").append(callNumber)
			.append(", userId = ").append(userId)
			.toString();
	}
}
