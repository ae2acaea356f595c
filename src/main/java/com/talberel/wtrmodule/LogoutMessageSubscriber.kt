package com.talberel.wtrmodule

import app.meeting.MeetingManager
import com.talberel.messgae.Subscriber
import com.talberel.wtrmodule.sip.SipAdapterImpl

/** After a logout or a lost connection the calls end and the talk registration stops. */
class LogoutMessageSubscriber(methods: List<String>) : Subscriber<Any?>(methods) {
    override fun onMessage(method: String, info: Any?) {
        // The invite and the call end first, then SipAdapterImpl is released.
        MeetingManager.hangupInvite()
        MeetingManager.stopCall()
        SipAdapterImpl.getInstance().release()
    }
}
