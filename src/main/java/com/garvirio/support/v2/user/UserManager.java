/*
 * Wraps one LamyUserManager and forwards account operations to it, logging the call name before
 * and the result after each one. Lookups wrap each LamyUserInfo they get in a UserInfo that shares
 * this same manager, so calls made later through those objects reach the same underlying manager.
 * Device setup, password changes and challenge-question checks take the user name as an argument
 * and return the manager's status or error code unchanged.
 */
package com.garvirio.support.v2.user;

import android.lamy.media.utils.LogUtils;
import android.lamy.usermanager.LamyUserInfo;
import android.lamy.usermanager.LamyUserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户管理类。用于添加及管理用户信息。
 */

public class UserManager {
    private static String TAG = "UserManager";
    /**
     * Created once in a constructor and handed to every UserInfo this class returns, so those
     * objects act on the same manager instance.
     */
    private LamyUserManager mLamyUserManager;

    public UserManager() {
        mLamyUserManager = new LamyUserManager();
    }

    /**
     * The enum's integer is what reaches the manager, for example LOCAL_USER passes 0 and RPC_USER
     * passes 1; the no-argument constructor passes no type at all.
     */
    public UserManager(UserType userType) {
        mLamyUserManager = new LamyUserManager(userType.getValue());
    }

    /**
     * 获取当前用户
     *
     * @return  UserInfo, 当前用户信息
     */
    public UserInfo getCurrentUser() {
        LogUtils.d(TAG, "getCurrentUser");
        LamyUserInfo userInfo = mLamyUserManager.getCurrentUser();
        LogUtils.d(TAG, "getCurrentUser:"+ userInfo);
        // When the manager reports no current user, this returns null rather than throwing, so
        // callers must check the result before using it.
        if (null != userInfo) {
            return new UserInfo(userInfo, mLamyUserManager);
        } else {
            LogUtils.e(TAG,"getCurrentUser failed");
            return null;
        }
    }

    /**
     * 获取设备的初始化状态
     *
     * @return  int, 状态值
     */
    public int getDevInitStatus() {
        LogUtils.d(TAG,"getDevInitStatus");
        int status = mLamyUserManager.getDevInitStatus();
        LogUtils.d(TAG, "getDevInitStatus:" + status);
        return status;
    }

    /**
     * 根据用户名获取当前的用户信息
     * @param usrName 用户名
     *
     * @return  UserInfo, 当前用户信息
     */
    public UserInfo getUserByName(String usrName) {
        LogUtils.d(TAG, "getUserByName");
        LamyUserInfo userInfo = mLamyUserManager.getUserByName(usrName);
        LogUtils.d(TAG, "getUserByName:"+ userInfo);
        // A null lookup result, for example for a name the manager does not know, gives null here
        // as well.
        if (null != userInfo) {
            return new UserInfo(userInfo, mLamyUserManager);
        } else {
            LogUtils.e(TAG,"getCurrentUser failed");
            return null;
        }
    }

    /**
     * 获取全部用户列表
     *
     * @return  List<UserInfo>, 返回的用户列表
     */
    public List<UserInfo> getUserList() {
        LogUtils.d(TAG, "getUserList");
        List<LamyUserInfo> userList = mLamyUserManager.getUserList();
        LogUtils.d(TAG, "getUserList:"+ userList);
        List<UserInfo> userInfoList = new ArrayList<UserInfo>();
        // A null list and an empty list from the manager both give an empty list, so this method
        // never returns null; entries are wrapped in the order the manager gave them.
        if (null != userList && 0 < userList.size()) {
            for (LamyUserInfo userInfo : userList) {
                userInfoList.add(new UserInfo(userInfo, mLamyUserManager));
            }
        }
        return userInfoList;
    }

    /**
     * 初始化设备账号
     *
     * @param pwd 用户密码
     *
     * @return  int, 状态值
     */
    public int initDevAccount(String pwd) {
        LogUtils.d(TAG, "initDevAccount");
        // The status is passed back unchanged; this class gives its values no names or checks.
        int status = mLamyUserManager.initDevAccount(pwd);
        LogUtils.d(TAG, "initDevAccount:" + status);
        return status;
    }

    /**
     * 用密保问题初始化设备账号
     *
     * @param password 用户密码
     * @param question1 密保问题1
     * @param question2 密保问题2
     *
     * @return error code
     */
    public int initDevAccountByQuestions(String password, String question1, String question2) {
        LogUtils.d(TAG, "initDevAccountByQuestions");
        int status = mLamyUserManager.initDevAccountByQuestions(password, question1, question2);
        LogUtils.d(TAG, "initDevAccountByQuestions:" + status);
        return status;
    }

    /**
     * 判断挑战问题的答案是否正确
     *
     * @param nome 用户名
     * @param questionAnswer 答案
     *
     * @return 布尔值，true正确，false错误
     */
    public boolean isQuestionAnswerCorrect(String nome, String questionAnswer) {
        LogUtils.d(TAG, "isQuestionAnswerCorrect");
        // Unlike UserInfo.isQuestionAnswerCorrect, the user name is an argument here, so any user
        // can be checked without first looking up a UserInfo.
        boolean status = mLamyUserManager.isQuestionAnswerCorrect(nome, questionAnswer);
        LogUtils.d(TAG, "isQuestionAnswerCorrect:" + status);
        return status;
    }

    /**
     * 查询是否支持挑战问题重置密码
     *
     * @param usrName 用户名
     *
     * @return 布尔值，true支持，false不支持
     */
    public boolean isSupportQuestionResetPwd(String usrName) {
        LogUtils.d(TAG, "isSupportQuestionResetPwd");
        boolean status = mLamyUserManager.isSupportQuestionResetPwd(usrName);
        LogUtils.d(TAG, "isSupportQuestionResetPwd:" + status);
        return status;
    }

    /**
     * 修改用户密码
     *
     * @param usrName 用户名
     * @param oldPwd 原密码
     * @param newPwd 新密码
     *
     * @return 错误码
     */
    public int modifyUserPassword(String usrName, String oldPwd, String newPwd) {
        LogUtils.d(TAG, "modifyUserPassword");
        int status = mLamyUserManager.modifyUserPassword(usrName, oldPwd, newPwd);
        LogUtils.d(TAG, "modifyUserPassword:" + status);
        return status;
    }

    /**
     * 通过挑战问题重置密码
     *
     * @param newPwd 新密码
     * @param usrName 用户名
     * @param questionAnswer 问题答案
     *
     * @return 错误码
     */
    public int resetPwdByQuestion(String newPwd, String usrName, String questionAnswer) {
        LogUtils.d(TAG, "resetPwdByQuestion");
        // The argument order is new password, user name, answer, matching the manager call;
        // UserInfo.resetPwdByQuestion takes the password first and supplies the user name itself.
        int status = mLamyUserManager.resetPwdByQuestion(newPwd, usrName, questionAnswer);
        LogUtils.d(TAG, "resetPwdByQuestion:" + status);
        return status;
    }
}
