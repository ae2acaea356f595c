package com.talberel.business.adapter;

import android.content.Context;

import com.mm.dahua.sipbaseadaptermodule.bean.CancelVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.InviteVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.InviteVtCallResp;
import com.mm.dahua.sipbaseadaptermodule.bean.RejectVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallResp;
import com.mm.dahua.sipbaseadaptermodule.bean.StopVtCallReq;
import com.mm.dahua.sipbaseadaptermodule.info.SipServerInfo;

import sip.adapter.VtCallCallback;
import sip.adapter.VtCallListener;
import sip.adapter.VtCallSession;
import sip.vtcall.VtCallService;

/**
 * Loads the talk module named by class and hands every call on to it; without a module calls
 * return -1 or do nothing.
 */
public class SipModuleImp implements VtCallService {
    /**
     * One instance for the app, so the delegate loaded on it serves every caller.
     */
    private static final SipModuleImp INSTANCE = new SipModuleImp();

    /**
     * Null until loadInstance succeeds, and null again after a failed load. Every method below
     * checks it first.
     */
    public VtCallService delegate;

    public static SipModuleImp getInstance() {
        return INSTANCE;
    }

    /**
     * className needs a no-argument constructor and must implement VtCallService. Any failure,
     * including a null name, a missing class, a wrong type or a throwing constructor, leaves no
     * module and drops one loaded before.
     */
    public void loadInstance(String className) {
        try {
            delegate = (VtCallService) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            delegate = null;
        }
    }

    @Override
    public int initialize(Context ctx, SipServerInfo info) {
        // -1 tells the caller no module was there to start.
        return delegate == null ? -1 : delegate.initialize(ctx, info);
    }

    @Override
    public void release() {
        if (delegate != null) delegate.release();
    }

    @Override
    public void reset() {
        if (delegate != null) delegate.reset();
    }

    @Override
    public void disconnect() {
        if (delegate != null) delegate.disconnect();
    }

    @Override
    public VtCallSession getSession() {
        // Null without a module, so callers must check the session.
        return delegate == null ? null : delegate.getSession();
    }

    @Override
    public void setListener(VtCallListener listener) {
        if (delegate != null) delegate.setListener(listener);
    }

    @Override
    public void setCallback(VtCallCallback callback) {
        if (delegate != null) delegate.setCallback(callback);
    }

    @Override
    public long inviteVtCall(InviteVtCallReq inviteReq, InviteVtCallResp inviteResp) {
        // Each call method answers -1 when no module is loaded.
        return delegate == null ? -1 : delegate.inviteVtCall(inviteReq, inviteResp);
    }

    @Override
    public long startVtCall(StartVtCallReq startReq, StartVtCallResp startResp) {
        return delegate == null ? -1 : delegate.startVtCall(startReq, startResp);
    }

    @Override
    public long rejectVtCall(RejectVtCallReq rejectReq) {
        return delegate == null ? -1 : delegate.rejectVtCall(rejectReq);
    }

    @Override
    public long stopVtCall(StopVtCallReq stopReq) {
        return delegate == null ? -1 : delegate.stopVtCall(stopReq);
    }

    @Override
    public long cancelVtCall(CancelVtCallReq cancelReq) {
        return delegate == null ? -1 : delegate.cancelVtCall(cancelReq);
    }
}
