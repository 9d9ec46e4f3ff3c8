package com.tj.tjbase.route.tjshare;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;

/**
 * 分享模块的服务，实现类注册在 RoutePath.TJ_SHARE
 */
public interface TJShareProvider extends IBaseProvider {

    /**
     * 生成新闻卡片分享
     */
    void launchNewsCardActivity(Context context, ShareCardBean shareCardBean);
}
