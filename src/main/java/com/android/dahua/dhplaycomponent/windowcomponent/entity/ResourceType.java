/*
 * Declares numbered keys 1 to 19 as int constants inside an annotation type, for images, the
 * border color and the delete and indicator views.
 */
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public @interface ResourceType {
    // 以下是图片资源ID(R中对应的图片ID)
    // 刷新图标
    int Reflash_Image = 1;
    // 打开图标
    int Open_Image = 2;
    // 回放图标
    int Replay_Image = 3;
    // 进度图标
    int Progress_View = 4;
    // 选中的屏幕背景图片
    int Focus_SurfaceBG = 5;
    // 一般屏幕背景图片
    int Normal_SurfaceBG = 6;

    // 以下是Cloud Buttom属性对应的图片资源
    // ptz image
    int Cloud_InImage = 7;
    /**
     * The directional cloud image keys continue one by one from 7 through 16.
     */
    int Cloud_OutImage = 8;
    int Cloud_LeftImage = 9;
    int Cloud_LeftUpImage = 10;
    int Cloud_LeftDownImage = 11;
    int Cloud_RightImage = 12;
    int Cloud_RightUpImage = 13;
    int Cloud_RightDownImage = 14;
    int Cloud_UpImage = 15;
    int Cloud_DownImage = 16;

    // 围栏颜色
    int CellBorderColor = 17;
    // 拖拽删除窗口
    int DELETE_VIEW = 18;
    // 指示器窗口
    int INDICATOR_VIEW = 19;
}
