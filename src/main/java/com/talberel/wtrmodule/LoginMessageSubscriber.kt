package com.talberel.wtrmodule

import app.meeting.MeetingManager
import com.talberel.messgae.Subscriber

/** After a login the phone registers for talk. */
class LoginMessageSubscriber(methods: List<String>) : Subscriber<Any?>(methods) {
    /**
     * Every subscribed method leads to the same registration; method and info are not read.
     */
    override fun onMessage(method: String, info: Any?) {
        MeetingManager.connectPOC()
    }
}
