/*
 * Gives the rest of the app one entry point for the TJAppProvider calls. A single lazily created
 * instance asks ARouter to fill its provider field. Each forwarding method then calls that
 * provider inside a try/catch, so a missing implementation or a failing call is printed and
 * swallowed instead of reaching the caller.
 */
package com.tj.tjbase.route.tjapp.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.route.tjapp.TJAppProvider;

import java.util.ArrayList;

public class TJAppProviderImplWrap {

    /**
     * Set by ARouter's inject in the constructor, not by this class; if it stays null, each call
     * through it throws NullPointerException, which the catch blocks below absorb.
     */
    @Autowired
    TJAppProvider appProvider;

    private TJAppProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Holder idiom: the JVM creates instance only when getInstance first touches this class, and
     * class initialization is thread-safe, so the constructor and its injection run once.
     */
    private static final class TJAppProviderImplWrapHolder {
        private static final TJAppProviderImplWrap instance = new TJAppProviderImplWrap();

    }

    public static TJAppProviderImplWrap getInstance() {
        return TJAppProviderImplWrapHolder.instance;
    }


    /**
     * Every forwarding method has this shape: exceptions, including a NullPointerException from an
     * uninjected field, are only printed, and the caller gets no signal that nothing opened.
     */
    public void handleOpenContent(Context context, BaseContent contentBean) {
        try {
            appProvider.handleOpenContent(context, contentBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleImagesActivity(Context context, ArrayList<String> imageList, String current) {
        try {
            appProvider.handleImagesActivity(context, imageList, current);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleVideoPlayer(Context context, String playUrl, String title) {
        try {
            appProvider.handleVideoPlayer(context, playUrl, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleActShake() {

    }

    public void handleOpenCommentActivity(Context context, CommentBean commentBean) {
        try {
            appProvider.handleOpenCommentActivity(context, commentBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleOpenCommentPublish(Context context, CommentBean commentBean) {
        try {
            appProvider.handleOpenCommentPublish(context, commentBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 专栏
     * @param context
     * @param columnId
     * @param columnName
     */
    public void lanuchHomeColumnActivity(Context context, int columnId, String columnName) {
        try {
            appProvider.launchHomeColumnActivity(context, columnId, columnName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleVideoPlayerAuto(Context context, String playUrl, String title) {

    }

    /**
     * The name differs from the provider's: this forwards to handleServiceDetail.
     */
    public void handleOpenService(Context context, ServiceDetail serviceDetail){
        try {
            appProvider.handleServiceDetail(context,serviceDetail);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void handleOpenServiceById(Context context, int serviceId){
        try {
            appProvider.handleServiceDetailById(context,serviceId);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * isToast is passed through as the provider's isShowToast flag.
     */
    public void handleAppUpdate(Context context,boolean isToast){
        try {
            appProvider.handleAppUpdate(context,isToast);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void handleSearch(Context context){
        try {
            appProvider.handleSearch(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
