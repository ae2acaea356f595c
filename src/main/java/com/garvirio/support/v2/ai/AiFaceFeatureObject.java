/*
 * Plain data holder for one detected face. The constructor stores its ten arguments in public
 * mutable fields in order, with no checks, so null paths or a null rect pass through unchanged.
 */
package com.garvirio.support.v2.ai;

import android.graphics.Rect;

/**
 * 人脸数据
 */
public class AiFaceFeatureObject {
    public int id;
    public int confidence;
    public int score;
    /**
     * Keeps the Rect reference it was given, so changing the caller's Rect later changes this
     * object too.
     */
    public Rect rect;
    public int liveFlag;
    public int liveConfidence;
    public int eyeDist;
    public String clipPath;
    public String picturePath;
    public int similarity;

    public AiFaceFeatureObject(int id, int confidence, int score, Rect rect, int liveFlag, int liveConfidence, int eyeDist, String clipPath, String picturePath, int similarity) {
        this.id = id;
        this.confidence = confidence;
        this.score = score;
        this.rect = rect;
        this.liveFlag = liveFlag;
        this.liveConfidence = liveConfidence;
        this.eyeDist = eyeDist;
        this.clipPath = clipPath;
        this.picturePath = picturePath;
        this.similarity = similarity;
    }
}
