/*
 * An eager, stateless singleton with two separate steps: init registers platform keys from a
 * PlatformConfigInterface, and initUMStatistics starts the Umeng SDK with an app key.
 */
package com.tj.basesharelibrary;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 友盟初始化：统计和分享平台的配置
 */
public class UmUtils {

    private static final UmUtils instance = new UmUtils();

    public static UmUtils getInstance() {
        return instance;
    }

    private UmUtils() {
    }

    /**
     * 配置分享平台
     */
    public void init(PlatformConfigInterface config) {
        PlatformConfig.setWeixin(config.getWXId(), config.getWXSecret());
        // The same provider name serves both WX and QQ file sharing.
        PlatformConfig.setWXFileProvider(config.getProviderName());
        PlatformConfig.setQQZone(config.getQQId(), config.getQQKey());
        PlatformConfig.setQQFileProvider(config.getProviderName());
        PlatformConfig.setSinaWeibo(config.getSinaKey(), config.getSinaSecret(), config.getSinaCallbackUrl());
    }

    /**
     * 同意隐私政策后初始化友盟统计
     */
    public void initUMStatistics(Context context, String umAppKey) {
        // The channel is fixed and the device type is phone.
        UMConfigure.init(context, umAppKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
