package com.android.dahua.dhplaycomponent.camera.inner;

import java.io.Serializable;

/**
 * 描述： 开放平台播放器参数的基类
 */
public class LCBaseCameraParam implements Serializable {
}
