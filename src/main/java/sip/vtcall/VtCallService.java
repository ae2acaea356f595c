package sip.vtcall;

import android.content.Context;

import sip.adapter.VtCallCallback;
import sip.adapter.VtCallListener;
import sip.adapter.VtCallSession;

import com.mm.dahua.sipbaseadaptermodule.bean.CancelVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.InviteVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.InviteVtCallResp;
import com.mm.dahua.sipbaseadaptermodule.bean.RejectVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallResp;
import com.mm.dahua.sipbaseadaptermodule.bean.StopVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.info.SipServerInfo;

/**
 * Video call service: initialize takes a context and server info; invite and start also take a
 * response object besides the request; the int and long results are defined by implementations.
 */
public interface VtCallService{
    /**
     * @description 初始化服务
     * @param ctx 上下文
     * @param info 服务信息
     */
    int initialize(Context ctx, SipServerInfo info);
    /**
     * @description 泯灭服务
     */
    void release();
    /**
     * @description 重置服务
     */
    void reset();
    /**
     * @description 断开服务
     */
    void disconnect();
    /**
     * @description 获取当前对话
     * @return 当前对话
     */
    VtCallSession getSession();
    /**
     * @description 设置监听
     * @param listener 监听
     */
    void setListener(VtCallListener listener);
    /**
     * @description 设置视频通话回调
     * @param callback 回调
     */
    void setCallback(VtCallCallback callback);
    /**
     * @description 呼叫接口
     * @param inviteReq 呼叫请求
     * @param inviteResp 呼叫回应
     */
    long inviteVtCall(InviteVtCallReq inviteReq, InviteVtCallResp inviteResp);
    /**
     * @description 开始呼叫接口
     * @param startReq 开始请求
     * @param startResp 开始回应
     */
    long startVtCall(StartVtCallReq startReq, StartVtCallResp startResp);
    /**
     * @description 拒绝呼叫接口
     * @param rejectReq 拒绝请求
     */
    long rejectVtCall(RejectVtCallReq rejectReq);
    /**
     * @description 停止呼叫接口
     * @param stopReq 停止请求
     */
    long stopVtCall(StopVtCallReq stopReq);
    /**
     * @description 取消呼叫接口
     * @param cancelReq 取消请求
     */
    long cancelVtCall(CancelVtCallReq cancelReq);
}
