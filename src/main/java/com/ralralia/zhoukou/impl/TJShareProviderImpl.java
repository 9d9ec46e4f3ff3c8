/*
 * Implements the share provider by opening NewsCardActivity with the fields of a ShareCardBean;
 * init does nothing.
 */
package com.ralralia.zhoukou.impl;

import android.content.Context;
import android.content.Intent;

import com.ralralia.zhoukou.ui.sharecard.NewsCardActivity;
import com.tj.tjbase.route.tjshare.TJShareProvider;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;

/**
 * 分享模块的服务（注册在 RoutePath.TJ_SHARE）：生成新闻卡片
 */
public class TJShareProviderImpl implements TJShareProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void launchNewsCardActivity(Context context, ShareCardBean shareCardBean) {
        Intent intent = new Intent(context, NewsCardActivity.class);
        // Five fields are copied into extras under literal string keys (title, summary, time,
        // imgUrl and shareUrl), which NewsCardActivity must read by the same names. shareCardBean
        // must not be null.
        intent.putExtra("title", shareCardBean.getTitle());
        intent.putExtra("summary", shareCardBean.getSummary());
        intent.putExtra("time", shareCardBean.getTime());
        intent.putExtra("imgUrl", shareCardBean.getImgUrl());
        intent.putExtra("shareUrl", shareCardBean.getShareUrl());
        context.startActivity(intent);
    }
}
