/*
 * Reads a BaseContent from the fragment's arguments and requests that video's content. On a
 * successful parse it converts the result into a RainbowVideoBean and puts a
 * DouYinVideoVerticalDetailFragment into its container to play it. If the argument is missing,
 * nothing is requested. If the request fails while the fragment is attached, a toast is shown. The
 * conversion uses only the first play URL of the first video.
 */
package com.tj.tjvideo.detail;

import android.os.Bundle;

import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjvideo.R;
import com.tj.tjvideo.bean.VideoContentBean;
import com.tj.tjvideo.douyin.DouYinVideoVerticalDetailFragment;
import com.tj.tjvideo.http.VideoApi;
import com.tj.tjvideo.http.VideoParse;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 单条竖屏视频：按 BaseContent 取视频内容，再交给短视频竖屏页（播放、点赞、评论、分享）显示
 */
public class VideoVerticalDetailFragment extends JBaseFragment {

    private BaseContent baseContent;

    /**
     * Stores the content as a Serializable argument under the key that initEventAndData reads
     * back.
     */
    public static VideoVerticalDetailFragment newInstance(BaseContent baseContent) {
        VideoVerticalDetailFragment fragment = new VideoVerticalDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("BASE_CONTENT", baseContent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_fragment_video_vertical_detail;
    }

    @Override
    protected void initEventAndData() {
        baseContent = (BaseContent) getArguments().getSerializable("BASE_CONTENT");
        if (baseContent == null) {
            return;
        }
        // Arguments go in the order contentId, then id, matching the parameters of
        // VideoApi.getVideoContentById.
        VideoApi.getVideoContentById(baseContent.getContentId(), baseContent.getId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseParseBean<VideoContentBean> parseBean = VideoParse.parseVideoContentBean(result);
                // isAdded covers a response that arrives after the fragment has detached, when
                // getChildFragmentManager would throw.
                if (parseBean != null && parseBean.getData() != null && isAdded()) {
                    // commitAllowingStateLoss lets the swap go through even after the host's state
                    // has been saved; a plain commit would throw in that case.
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.fl_container, DouYinVideoVerticalDetailFragment.newInstance(toRainbowBean(parseBean.getData()), 0))
                            .commitAllowingStateLoss();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (isAdded()) {
                    ToastUtils.showToast("视频加载失败");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private RainbowVideoBean toRainbowBean(VideoContentBean content) {
        // The ids come from the fragment's BaseContent, not from the response, so the vertical
        // page works on the same ids that were requested.
        RainbowVideoBean bean = new RainbowVideoBean(baseContent.getId(), baseContent.getContentId(), TypeContent.VIDEO.value(), 0, null);
        bean.setTitle(content.getTitle());
        bean.setTime(content.getPublishTime());
        bean.setSource(content.getSource());
        // The comment count is turned into text for the String-typed setter.
        bean.setCommentNum(String.valueOf(content.getCommentCount()));
        bean.setTopCount(content.getTopCount());
        bean.setShareUlr(content.getShareUlr());
        // The single cover URL becomes a one-item image list. If the response has no cover, that
        // item is null.
        List<String> imgList = new ArrayList<>();
        imgList.add(content.getImgUrl());
        bean.setImgList(imgList);
        List<VideoContentBean.VideoListBean> videoList = content.getVideoList();
        // Each level is checked for null or empty before index 0 is taken. If any level is
        // missing, the play URL is left unset.
        if (videoList != null && videoList.size() > 0 && videoList.get(0).getPlayUrls() != null
                && videoList.get(0).getPlayUrls().size() > 0) {
            bean.setPlayUrl(videoList.get(0).getPlayUrls().get(0).getPlayUrl());
        }
        return bean;
    }
}
