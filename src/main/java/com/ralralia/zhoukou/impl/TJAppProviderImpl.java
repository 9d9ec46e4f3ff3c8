/*
 * Answers the app provider's requests by handing each one to an app-side helper. OpenHandler takes
 * content, images, comments and columns; AppUpdateManager takes updates and SearchUtils takes
 * search. OpenServiceUtils takes services, and the video provider wrapper takes playback. It keeps
 * no state of its own and init does nothing, so calls may come in any order.
 */
package com.ralralia.zhoukou.impl;

import android.content.Context;

import com.ralralia.zhoukou.apiupdate.AppUpdateManager;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.ui.search.SearchUtils;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.route.tjapp.TJAppProvider;
import com.tj.tjbase.route.tjvideo.wrap.TJVideoProviderImplWrap;
import com.tj.tjbase.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 应用对各模块提供的服务（注册在 RoutePath.TJ_APP）：打开内容、图片、评论、栏目、服务、搜索和版本更新，
 * 都交给应用自己的 OpenHandler 等处理
 */
public class TJAppProviderImpl implements TJAppProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void handleImagesActivity(Context context, ArrayList<String> imageList, String current) {
        // The current image arrives as a string and is converted with Utils.string2int before
        // being passed as the start position to the image viewer.
        OpenHandler.openImagesActivity(context, imageList, Utils.string2int(current));
    }

    @Override
    public void handleVideoPlayer(Context context, String playUrl, String title) {
        // Only the URL and title are forwarded; the remaining arguments are fixed as an empty
        // string and two zeros.
        TJVideoProviderImplWrap.getInstance().launchPlayGSYVideoActivity(context, playUrl, title, "", 0, 0);
    }

    @Override
    public void handleOpenContent(Context context, BaseContent contentBean) {
        OpenHandler.openContent(context, contentBean);
    }

    @Override
    public void handleAppUpdate(Context context, boolean isShowToast) {
        AppUpdateManager.getInstance().updateApp(context, isShowToast);
    }

    @Override
    public void handleSearch(Context context) {
        SearchUtils.getInstance().openSearch(context);
    }

    @Override
    public void handleOpenCommentActivity(Context context, CommentBean commentBean) {
        OpenHandler.openCommentActivity(context, commentBean);
    }

    @Override
    public void handleOpenCommentPublish(Context context, CommentBean commentBean) {
        OpenHandler.openCommentPublish(context, commentBean);
    }

    @Override
    public void launchHomeColumnActivity(Context context, int columnId, String columnName) {
        OpenHandler.openColumn(context, columnId, columnName);
    }

    @Override
    public void handleServiceDetail(Context context, ServiceDetail serviceDetail) {
        OpenServiceUtils.getInstance().openDetail(context, serviceDetail);
    }

    @Override
    public void handleServiceDetailById(Context context, int serviceId) {
        // The context is wrapped in a WeakReference, so the lookup does not keep the caller
        // reachable. This by-id variant goes through openServiceDetailCallback rather than
        // openDetail.
        OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(context), serviceId);
    }
}
