package com.tj.tjbase.common;

import com.tj.tjbase.TJBase;

/**
 * 固定的页面地址
 */
public class Config {

    //用户协议
    public static final String URL_USER_AGREEMENT = "file:///android_asset/tjbase_user_agreement.html";
    //隐私政策
    public static final String URL_PRIVACY = "file:///android_asset/tjbase_privacy.html";
    //祭扫页面，在服务器上
    public static final String JI_SAO_URL = TJBase.getInstance().getHost() + "jisao.html";
}
