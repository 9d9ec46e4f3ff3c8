/*
 * Gives other modules one shared entry to the web module through a TJWebProvider that ARouter
 * injection is meant to set. A holder class builds the single instance lazily, and the constructor
 * runs the injection. Launch methods forward inside try blocks that print and swallow exceptions,
 * so failures and a null provider mean nothing opens; getWebFragment alone passes exceptions
 * through.
 */
package com.tj.tjbase.route.tjweb.wrap;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjweb.TJWebProvider;

/**
 * com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap
 */
public class TJWebProviderImplWrap {

    /**
     * Package-private so ARouter's injection code in this package can assign it; if it stays null,
     * every forwarding call throws NullPointerException.
     */
    TJWebProvider tjWebProvider;

    private TJWebProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJWebProviderImplWrapHolder {
        private static final TJWebProviderImplWrap instance = new TJWebProviderImplWrap();
    }

    public static TJWebProviderImplWrap getInstance() {
        return TJWebProviderImplWrapHolder.instance;
    }

    /**
     * 打开H5Activity
     * @param context
     * @param url
     */

    public void launchWeb(Context context, String url) {
        // Any exception, including one thrown when the provider is missing, is printed and
        // dropped, so the caller gets no sign that the page did not open.
        try{
            tjWebProvider.launchWebActivity(context, url);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 打开H5ActivityForResult
     * @param context
     * @param url
     */

    public void launchWebForResult(Context context, String url,int requestCode) {
        try{
            tjWebProvider.launchWebActivityForResult(context, url, requestCode);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 盲盒故事
     *
     * @param context
     * @param title
     * @param richText
     */

    public void launchWebBox(Context context, String title, String richText) {
        try {
            tjWebProvider.launchWebBoxActivity(context, title, richText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 长期活动
     * @param context
     * @param id
     * @param fromFlag
     * @param cId
     */

    public void launchWebLinkActivity(Context context, int id, int fromFlag, int cId) {
        try {
            tjWebProvider.launchWebLinkActivity(context, id, fromFlag, cId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 拿到webfragment
     *
     * @param context
     * @param url
     */
    
    public Fragment getWebFragment(Context context, String url) {
         // No try block here, unlike the video wrapper's fragment getter: a null provider throws
         // NullPointerException to the caller instead of returning null.
         return  tjWebProvider.getWebFragment(context, url);
    }

    /**
     * 寄扫摄入，代金列表webView
     * @param context
     * @param url
     * @param serviceId
     * @param serviceTitle
     */

    public void launchWebJiSao(Context context, String url, int serviceId, String serviceTitle) {
        // Forwards to launchWebJiSaoActivity with all four arguments unchanged.
        try {
            tjWebProvider.launchWebJiSaoActivity(context, url, serviceId, serviceTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
