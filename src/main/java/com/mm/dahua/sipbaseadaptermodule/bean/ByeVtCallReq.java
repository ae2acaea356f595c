package com.mm.dahua.sipbaseadaptermodule.bean;

/**
 * Description: audio video communication bye request
 */

public class ByeVtCallReq extends CancelVtCallReq{
    /**
     * Carries a tid on top of the cancel fields, which RejectVtCallReq also inherits.
     */
    private int tId;

    public int gettId() {
        return tId;
    }

    public void settId(int tId) {
        this.tId = tId;
    }
}
