package app.permission;

/**
 * onAllGranted is called directly by PermissionRequester when every requested permission is
 * already held.
 */
public interface PermissionCallback {
    /**
     * 拒绝授权的权限列表
     * @param deniedList 拒绝回调
     */
    void onDenied(String[] deniedList);

    /**
     * 权限回调监听
     * @param permissions 权限数组
     * @param grantResults 回调数组
     */
    void onResult(String[] permissions, String[] grantResults);

    /**
     * 当前申请的所有权限当时都是授权状态
     */
    void onAllGranted();
}
