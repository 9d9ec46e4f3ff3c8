/*
 * Supplies keys for the share setup; UmUtils.init reads the WX, QQ and Sina ids and secrets, plus
 * getProviderName for both file providers.
 */
package com.tj.basesharelibrary;

import android.content.Context;

/**
 * 友盟及各分享平台的配置
 */
public interface PlatformConfigInterface {

    Context getContext();

    String getUMAppKey();

    String getWXId();

    String getWXSecret();

    String getSinaKey();

    String getSinaSecret();

    String getSinaCallbackUrl();

    String getQQId();

    String getQQKey();

    String getProviderName();

    String getUMPushSecret();
}
