/*
 * Holds the logged-in user's access token, both in a private SharedPreferences file and in an
 * in-memory LoginSuccessBean. The constructor loads the stored token into that bean. saveUserinfo
 * writes a bean's token to disk and to the accesstoken field, and delUserInfo saves a fresh bean
 * in place of the old one.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;

public class UserInfoSPUtil {

    private Context mContext;
    /** 用户信息 */
    private SharedPreferences mUserInfo;
    /** 用户信息的编辑 */
    private SharedPreferences.Editor mEditor;
    /** 登录的用户信息 */
    private LoginSuccessBean userinfo;

    /**
     * The constructor doesn't fill this field; it is set only by setAccesstoken, saveUserinfo or
     * delUserInfo.
     */
    private String accesstoken;
    private String password;

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }


    public UserInfoSPUtil(Context context) {
        mContext = context;
        mUserInfo = mContext.getSharedPreferences("PREFS_USER_FILE_NAME", Context.MODE_PRIVATE);

        userinfo= new LoginSuccessBean();
        // A missing key yields an empty token.
        userinfo.setAccess_token(mUserInfo.getString("access_token", ""));
    }

    public void resetUserInfo() {

    }

    /**
     * 清除用户的所有信息，退出登录时使用
     */
    public void delUserInfo() {
        userinfo = new LoginSuccessBean();
        // saveUserinfo runs next and overwrites this null with the fresh bean's token.
        accesstoken = null;
        saveUserinfo(userinfo);
    }

    /**
     * 获取用户信息
     */
    public LoginSuccessBean getUserinfo() {
        if(null == userinfo) {
            return new LoginSuccessBean();
        }
        return userinfo;
    }

    /**
     * 存储用户信息
     * @param userinfo
     */
    public void saveUserinfo(LoginSuccessBean userinfo) {
        // Only the token is persisted, and the userinfo field isn't replaced, so getUserinfo keeps
        // returning the bean held before this call.
        mEditor = mUserInfo.edit();
        this.accesstoken=userinfo.getAccess_token();
        mEditor.putString("access_token", userinfo.getAccess_token());
        mEditor.commit();
    }

}
