package com.talberel.wtrmodule

import app.meeting.MeetingManager
import com.talberel.messgae.Subscriber
import com.talberel.messgae.entity.POCStatus

/** The platform's talk service went up ("1": register again) or down (offline). */
class NotifyPocSubscriber(methods: List<String>) : Subscriber<POCStatus>(methods) {
    override fun onMessage(method: String, info: POCStatus?) {
        // Only status "1" reconnects; a null info or any other status is handled as offline.
        if (info?.status == "1") MeetingManager.connectPOC() else MeetingManager.onScsOffLine()
    }
}
