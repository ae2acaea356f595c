/*
 * Holds one acquired face's raw data, feature bytes and image path, keeping the given array
 * references.
 */
package com.garvirio.support.v2.ai;

public class FaceAcquisitionObject {

    public byte[] mFaceData;
    public byte[] mFeatureData;
    public String mFaceImagePath;

    public FaceAcquisitionObject(byte[] faceData, byte[] featureData, String faceImagePath) {
        this.mFaceData = faceData;
        this.mFeatureData = featureData;
        this.mFaceImagePath = faceImagePath;
    }
}
