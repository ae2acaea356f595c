package sip.adapter;

import com.mm.dahua.sipbaseadaptermodule.info.AnswerNotifyInfo;
import com.mm.dahua.sipbaseadaptermodule.info.ByteVtCallInfo;
import com.mm.dahua.sipbaseadaptermodule.info.RingNotifyInfo;
import com.mm.dahua.sipbaseadaptermodule.info.VtCallNotifyInfo;

/**
 * Call events of a talk module.
 */
public interface VtCallCallback {
    /** An incoming call. */
    void onVtCallInvite(VtCallNotifyInfo info);

    /** The called party is busy: the outgoing call is to be stopped. */
    void onStopCallRequest();

    /** The outgoing call was answered. */
    void answeredCall(AnswerNotifyInfo info);

    /** The outgoing call rings. */
    void ringCall(RingNotifyInfo info);

    /** The other party hung up. */
    void onCallCanceled(ByteVtCallInfo info);

    void onRegisterFail();
}
