// Stand-in for the open SDK's native talk engine (sdk.audio.talk.impl, a device engine that can't
// be had here): a talk opened from its JSON gets a handle in NativeAudioTalker, and the listener is
// told it is ready to play.
package sdk.audio.talk.impl;

import com.lorreno.common.talk.NativeAudioTalker;
import com.lorreno.opensdk.LCOpenSDK_Talk;

public class AudioTalker {
    public long nativeHandle;
    private String json;
    private LCOpenSDK_Talk.TalkerListener listener;

    public void init(String json) {
        this.json = json;
    }

    public void setListener(LCOpenSDK_Talk.TalkerListener listener) {
        this.listener = listener;
    }

    public int startTalk() {
        nativeHandle = NativeAudioTalker.open(json);
        if (listener != null) {
            listener.onTalkPlayReady();
        }
        return 0;
    }

    public void release() {
        NativeAudioTalker.close(nativeHandle);
        nativeHandle = 0;
    }
}
