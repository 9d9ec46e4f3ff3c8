/*
 * Forwards each call to the media-subscription module, which this layer reaches only through the
 * TJMediaSubProvider interface. The private constructor asks ARouter to inject the instance, which
 * fills provider from the implementation registered at the media-sub route. The holder class makes
 * sure this happens once. Every method wraps its delegate call in a catch on Exception, so
 * failures inside the provider are also printed and swallowed rather than reaching the caller.
 */
package com.tj.tjbase.route.tjmediasub.wrap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjmediasub.TJMediaSubProvider;

/**
 * 媒体号模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJMediaSubProviderImplWrap {

    /**
     * Package-private so the injector in the same package can assign it directly; it is set only
     * in the constructor, so it is never looked up again.
     */
    @Autowired
    TJMediaSubProvider provider;

    private TJMediaSubProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    /**
     * The JVM initializes this holder, and so builds the instance, lazily and thread-safely on
     * first access.
     */
    private static final class TJMediaSubProviderImplWrapHolder {
        private static final TJMediaSubProviderImplWrap instance = new TJMediaSubProviderImplWrap();
    }

    public static TJMediaSubProviderImplWrap getInstance() {
        return TJMediaSubProviderImplWrapHolder.instance;
    }

    /**
     * 媒体号首页
     */
    public Fragment getMediaHomeFragment(Context context) {
        try {
            // Callers get null whenever the delegate throws, so they must check the fragment
            // before adding it.
            return provider.getMediaHomeFragment(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 关注的媒体号
     */
    public Fragment getMediaHomeAttentionFragment(Context context) {
        try {
            return provider.getMediaHomeAttentionFragment(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 新闻列表中的媒体号推荐
     */
    public RecyclerView.ViewHolder getNewsListMediaRecommendHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        try {
            // RecyclerView rejects a null holder from onCreateViewHolder, so an adapter using this
            // must check the result.
            return provider.getNewsListMediaRecommendHolder(inflater, viewGroup);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 媒体号详情
     */
    public void launchMediaDetailActivity(Context context, int mediaId) {
        try {
            provider.launchMediaDetailActivity(context, mediaId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 媒体号留言板
     */
    public void launchMediaMessageBoardActivity(Context context, int mediaId, String name, String logoUrl) {
        try {
            provider.launchMediaMessageBoardActivity(context, mediaId, name, logoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 媒体号首页
     */
    public void launchMediaSubHomeActivity(Context context, String title) {
        try {
            provider.launchMediaSubHomeActivity(context, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我是媒体号
     */
    public void launchMediaMyLamActivity(Context context) {
        try {
            provider.launchMediaMyLamActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的订阅
     */
    public void launchMySubscribeActivity(Context context) {
        try {
            provider.launchMySubscribeActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
