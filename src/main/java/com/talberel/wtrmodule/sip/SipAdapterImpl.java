/*
 * Adapts the VtCallService interface to the SipModuleImp singleton. Each call-control method
 * returns -1 or does nothing until a config has been stored; otherwise it forwards to SipModuleImp
 * or its delegate and returns that result. setConfig validates a config, stores it and asks
 * SipModuleImp to load an implementation class chosen by the config's mode. It then caches that
 * delegate's session for getSession and runs initialize. The convenience overload builds a mode 3
 * config from an account id, a password and a server address.
 */
package com.talberel.wtrmodule.sip;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.util.KotlinHelpersKt;
import sip.config.SipCallConfig;
import sip.vtcall.VtCallService;
import sip.adapter.VtCallCallback;
import sip.adapter.VtCallListener;
import sip.adapter.VtCallSession;

import com.talberel.business.adapter.SipModuleImp;
import com.mm.dahua.sipbaseadaptermodule.bean.CancelVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.InviteVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.InviteVtCallResp;
import com.mm.dahua.sipbaseadaptermodule.bean.RejectVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallResp;
import com.mm.dahua.sipbaseadaptermodule.bean.StopVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.info.SipServerInfo;

public class SipAdapterImpl implements VtCallService {

    /**
     * Created on the first getInstance call and reused after that; it starts with no config, so
     * every guarded method refuses until setConfig succeeds.
     */
    public static SipAdapterImpl instance;
    public SipCallConfig config;
    public VtCallSession module;

    public static SipAdapterImpl getInstance() {
        if (instance == null) {
            instance = new SipAdapterImpl();
        }
        return instance;
    }

    @Override
    public long stopVtCall(StopVtCallReq stopVtCallReq) {
        // -1 means no config has been stored; every other long-returning method here uses the same
        // guard and value.
        if (config == null) return -1;
        return SipModuleImp.getInstance().stopVtCall(stopVtCallReq);
    }

    @Override
    public long cancelVtCall(CancelVtCallReq cancelVtCallReq) {
        if (config == null) return -1;
        return SipModuleImp.getInstance().cancelVtCall(cancelVtCallReq);
    }

    @Override
    public VtCallSession getSession() {
        return module;
    }

    @Override
    public long rejectVtCall(RejectVtCallReq rejectVtCallReq) {
        if (config == null) return -1;
        return SipModuleImp.getInstance().rejectVtCall(rejectVtCallReq);
    }

    @Override
    public long startVtCall(StartVtCallReq startVtCallReq, StartVtCallResp startVtCallResp) {
        if (config == null) return -1;
        return SipModuleImp.getInstance().startVtCall(startVtCallReq, startVtCallResp);
    }

    @Override
    public void setListener(VtCallListener vtCallListener) {
        if (config == null) return;
        SipModuleImp.getInstance().setListener(vtCallListener);
    }

    @Override
    public int initialize(Context context, SipServerInfo sipServerInfo) {
        if (config == null) return -1;
        // A config alone is not enough: if loading the implementation left no delegate, initialize
        // also returns -1.
        if (SipModuleImp.getInstance().delegate != null) {
            return SipModuleImp.getInstance().delegate.initialize(context, sipServerInfo);
        } else {
            return -1;
        }
    }

    @Override
    public void release() {
        if (config == null) return;
        SipModuleImp.getInstance().release();
    }

    @Override
    public long inviteVtCall(InviteVtCallReq inviteVtCallReq, InviteVtCallResp inviteVtCallResp) {
        if (config == null) return -1;
        return SipModuleImp.getInstance().inviteVtCall(inviteVtCallReq,inviteVtCallResp);
    }

    @Override
    public void reset() {
        if (config == null) return;
        SipModuleImp.getInstance().reset();
    }

    @Override
    public void setCallback(VtCallCallback vtCallCallback) {
        if (config == null) return;
        SipModuleImp.getInstance().setCallback(vtCallCallback);
    }

    @Override
    public void disconnect() {
        if (config == null) return;
        SipModuleImp.getInstance().disconnect();
    }

    /**
     * Configures the phone talk module (mode 3) for account pocId with password key at the SIP
     * server sipIp:sipPort.
     */
    public final void setConfig(Context context, String pocId, String key, String sipIp, int sipPort) {
        SipServerInfo serverInfo = new SipServerInfo();
        serverInfo.setCallNumber(pocId);
        serverInfo.setPassword(key);
        serverInfo.setSipIP(sipIp);
        serverInfo.setSipPort(sipPort);
        // The local IP is read from the device at call time; if it comes back empty, the
        // validating overload throws IllegalArgumentException.
        serverInfo.setLocalIP(KotlinHelpersKt.getLocalIpAddress(context));
        SipCallConfig.Builder builder = new SipCallConfig.Builder();
        builder.serverInfo = serverInfo;
        builder.mode = 3;
        // The application context is passed because the other overload rejects any context that is
        // not an Application instance.
        builder.context = context.getApplicationContext();
        setConfig(builder.build());
    }

    public final void setConfig(SipCallConfig sipCallConfig) {

        // TextUtils.isEmpty treats null and "" alike, so a missing SIP or local IP fails;
        // validation runs before anything is stored, so a rejected config leaves the previous one
        // in place.
        if (sipCallConfig.serverInfo == null
                || TextUtils.isEmpty(sipCallConfig.serverInfo.getSipIP())
                || TextUtils.isEmpty(sipCallConfig.serverInfo.getLocalIP())
                || !(sipCallConfig.context instanceof Application)) {
            throw new IllegalArgumentException("SipAdapterImpl setConfig param illegal");
        }

        this.config = sipCallConfig;

        // Modes 1, 2 and 3 each name one implementation class; any other mode, such as 0, passes
        // an empty string, and whether a delegate exists afterwards is left to SipModuleImp.
        SipModuleImp.getInstance().loadInstance(
                sipCallConfig.mode == 1 ? "com.mm.dahua.sipchinesemodule.SipChineseModuleImp"
                        : sipCallConfig.mode == 2 ? "com.mm.dahua.sipoverseamodule.SipOverseaModuleImp"
                        : sipCallConfig.mode == 3 ? "com.talberel.sipmobilemodule.SipMobileModuleImp" : "");

        // Without a delegate the cached session becomes null, so getSession then returns null.
        if (SipModuleImp.getInstance().delegate != null) {
            module = SipModuleImp.getInstance().delegate.getSession();
        } else {
            module = null;
        }
        // Must run after config is assigned, since initialize returns -1 while config is null; its
        // int result is not returned by setConfig.
        initialize(sipCallConfig.context, sipCallConfig.serverInfo);
    }
}
