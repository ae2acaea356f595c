// Stand-in for a face found by the device's face recognition (android.lamy.media.camera); the
// stand-in camera has no sensor, so none is ever made here.
package android.lamy.media.camera;

public class IAIFaceObject {
    public int mId;
    public int mConfidence;
    public int mAlignScore;
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mLiveFlag;
    public int mLiveConfidence;
    public int mEyeDist;
    public String mFacePath;
    public String mOneShotPath;
    public int mSimilarity;
}
