package com.garvirio.support.v2.user;

import android.lamy.usermanager.LamyUserInfo;
import android.lamy.usermanager.LamyUserManager;

import com.garvirio.support.v2.utils.NonNull;

/**
 * 用户信息类，通过UserManager获取
 */

public final class UserInfo {
    private static final String TAG = "UserInfo";

    /**
     * Both fields are set once by the constructor and every method forwards to the manager keyed
     * by the wrapped user's name, so an instance stays bound to that one user.
     */
    private LamyUserInfo mLamyUserInfo;
    private LamyUserManager mLamyUserManager;

    /**
     * 构造函数
     *
     * @param userInfo 用户信息
     * @param userManager 用户管理类
     */
    public UserInfo(@NonNull LamyUserInfo userInfo, @NonNull LamyUserManager userManager) {
        mLamyUserInfo = userInfo;
        mLamyUserManager = userManager;
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public String getUserName () {
        return mLamyUserInfo.getUserName();
    }

    /**
     * 当前用户是否已登录
     *
     * @return 布尔值，true已登录，false未登录
     */
    public boolean isLogin() {
        // The login state is looked up by user name on each call, not cached, so it reflects the
        // manager's current state.
        return mLamyUserManager.isDeviceLogin(mLamyUserInfo.getUserName());
    }

    /**
     * 判断挑战问题的答案是否正确
     *
     * @param questionAnswer 答案
     *
     * @return 布尔值，true正确，false错误
     */
    public boolean isQuestionAnswerCorrect(String questionAnswer) {
        return mLamyUserManager.isQuestionAnswerCorrect(mLamyUserInfo.getUserName(), questionAnswer);
    }

    /**
     * 查询是否支持挑战问题重置密码
     *
     * @return 布尔值，true支持，false不支持
     */
    public boolean isSupportQuestionResetPwd() {
        return mLamyUserManager.isSupportQuestionResetPwd(mLamyUserInfo.getUserName());
    }

    /**
     * 登录设备
     *
     * @param userPwd 用户密码
     *
     * @return 登录结果
     */
    public String login(String userPwd) {
        return mLamyUserManager.login(mLamyUserInfo.getUserName(), userPwd);
    }

    /**
     * 修改用户密码
     *
     * @param oldPwd 原密码
     * @param newPwd 新密码
     *
     * @return 错误码
     */
    public int modifyUserPassword(String oldPwd, String newPwd) {
        // The int code from the manager is returned unchanged; this wrapper adds no checks of its
        // own.
        return mLamyUserManager.modifyUserPassword(mLamyUserInfo.getUserName(), oldPwd, newPwd);
    }

    /**
     * 通过挑战问题重置密码
     *
     * @param newPwd 新密码
     *
     * @param questionAnswer 挑战问题答案
     *
     * @return 错误码
     */
    public int resetPwdByQuestion(String newPwd, String questionAnswer) {
        // The manager takes the new password first and the user name second, unlike the other
        // calls; keep this order when editing.
        return mLamyUserManager.resetPwdByQuestion(newPwd, mLamyUserInfo.getUserName(), questionAnswer);
    }

    /**
     * 设置密保答案
     *
     * @param questionAnswer 新密保答案
     *
     * @return 错误码
     */
     public int setQuestionAnswer(String questionAnswer) {
        return mLamyUserManager.setQuestionAnswer(mLamyUserInfo.getUserName(), questionAnswer);
    }
}
