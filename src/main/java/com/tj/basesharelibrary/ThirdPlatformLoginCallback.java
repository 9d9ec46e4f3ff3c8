package com.tj.basesharelibrary;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方平台授权登录的结果
 */
public interface ThirdPlatformLoginCallback {

    /**
     * 授权成功，拿到平台的用户信息
     */
    void thirdLogin(SHARE_MEDIA share_media, String openid, String nickname, String headImage, String sex);

    /**
     * 授权取消或失败的提示（可能不在主线程）
     */
    void onToastShow(String msg);
}
