/*
 * Declares the calls one module exposes to others for opening images, video, content, comments,
 * columns, service details, search and update checks. As a subtype of IBaseProvider it is obtained
 * through ARouter injection: TJAppProviderImplWrap holds an injected instance and forwards each
 * call to it.
 */
package com.tj.tjbase.route.tjapp;

import android.content.Context;

import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.route.IBaseProvider;

import java.util.ArrayList;

public interface TJAppProvider extends IBaseProvider {

    void handleImagesActivity(Context context, ArrayList<String> imageList, String current);

    void handleVideoPlayer(Context context, String playUrl, String title);

    void handleOpenContent(Context context, BaseContent contentBean);

    void handleAppUpdate(Context context, boolean isShowToast);

    void handleSearch(Context context);

    void handleOpenCommentActivity(Context context, CommentBean commentBean);

    void handleOpenCommentPublish(Context context, CommentBean commentBean);

    void launchHomeColumnActivity(Context context, int columnId, String columnName);



    void handleServiceDetail(Context context, ServiceDetail serviceDetail);

    void handleServiceDetailById(Context context, int serviceId);



}
