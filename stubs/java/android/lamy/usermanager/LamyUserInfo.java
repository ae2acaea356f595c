// Stand-in for a device account from the device's user service (android.lamy.usermanager).
package android.lamy.usermanager;

public class LamyUserInfo {
    private final String mUserName;

    LamyUserInfo(String userName) {
        mUserName = userName;
    }

    public String getUserName() {
        return mUserName;
    }

    @Override
    public String toString() {
        return "LamyUserInfo{" + mUserName + "}";
    }
}
