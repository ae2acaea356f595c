package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

/**
 * Parameters of a ExpressTalk talk; the talk engine reads them from the JSON the talk object builds.
 */
public class ExpressTalkParam {
}
