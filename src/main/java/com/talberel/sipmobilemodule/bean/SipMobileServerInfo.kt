/*
 * Login settings that initialize fills and Gson serializes to JSON for
 * SipComponent.setSipProxyInfo; unset fields keep defaults.
 */
package com.talberel.sipmobilemodule.bean

class SipMobileServerInfo {
    var account: String = ""
    var password: String = ""
    var primarySipServer: String = ""
    var serverSipPort: Int = 0
    var localSipPort: Int = 0
    var localIp : String = ""
    var expireTime: Int = 0
    var keepAliveTime: Int = 0
    var userAgent: String = ""
}
