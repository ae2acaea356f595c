// Stand-in for the device's record config bean (android.lamy.datasetting.bean): the record file
// format.
package android.lamy.datasetting.bean;

public class RecordCfg {
    private final String mFormat;

    public RecordCfg(String format) {
        mFormat = format;
    }

    public String getFormat() {
        return mFormat;
    }
}
