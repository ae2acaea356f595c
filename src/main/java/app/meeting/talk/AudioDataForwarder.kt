/*
 * Sends each captured PCM buffer to the current TalkState.audioTalker. Buffers are dropped while
 * no talker is set.
 */
package app.meeting.talk

import com.garvirio.support.v2.media.ILamyAudioRecord

object AudioDataForwarder: ILamyAudioRecord.AudioDataCallBack {

    override fun onData(data: ByteArray) {
        // 将采集到的PCM数据传入对讲SDK
        TalkState.audioTalker?.inputData(
            data,  // PCM数据
            data.size // PCM数据大小
        )
    }
}
