package com.tj.tjbase.route.tjweb;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.route.IBaseProvider;

/**
 * com.tj.tjbase.route.tjweb.TJWebProvider
 */
public interface TJWebProvider extends IBaseProvider {
    /**
     * 打开H5Activity
     * @param context
     * @param url
     */
    void launchWebActivity(Context context, String url);
    /**
     * 打开H5ActivityForResult
     * @param context
     * @param url
     */
    void launchWebActivityForResult(Context context, String url,int requestCode);

    /**
     * Reached through TJWebProviderImplWrap.launchWebBox, which catches any exception. A failing
     * or absent implementation therefore leaves the caller with no screen opened and only a stack
     * trace.
     */
    void launchWebBoxActivity(Context context, String title, String richText);

    /**
     * 寄扫摄入，代金列表webView
     * @param context
     * @param url
     * @param serviceId
     * @param serviceTitle
     */
    void launchWebJiSaoActivity(Context context, String url, int serviceId, String serviceTitle);

    /**
     * 长期活动
     * @param context
     * @param id
     * @param fromFlag
     * @param cId
     */
    void launchWebLinkActivity(Context context, int id, int fromFlag, int cId);

    /**
     * 获取网页Fragment
     * @param context
     * @param url
     * @return
     */
    Fragment getWebFragment(Context context, String url);
}
