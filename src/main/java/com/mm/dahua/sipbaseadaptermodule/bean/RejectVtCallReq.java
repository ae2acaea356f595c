package com.mm.dahua.sipbaseadaptermodule.bean;

/**
 * Description: audio video communication refuse request
 */

public class RejectVtCallReq extends ByeVtCallReq{
}
