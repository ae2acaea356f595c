/*
 * Call-status codes that onCallingOutcallback compares against its type argument to choose which
 * callback to fire.
 */
package com.talberel.sipmobilemodule.bean

class SipMessageInfo {

    companion object {
        //正在呼叫
        var SIP_MSG_VTCALL_TRYING: Int = 100
        //设备振铃
        var SIP_MSG_VTCALL_RINGING: Int = 180

        var SIP_MSG_VTCALL_OK: Int = 200

        var SIP_MSG_VTCALL_TRANSFER: Int = 302

        var SIP_MSG_VTCALL_BUSY: Int = 486

        var SIP_MSG_VTCALL_VTH_ERROR: Int = 404
    }
}
