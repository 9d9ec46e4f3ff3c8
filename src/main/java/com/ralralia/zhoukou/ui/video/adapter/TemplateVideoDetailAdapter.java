/*
 * Fills the detail list under a video, mapping five view types to layouts and filling each from a
 * VideoDetailEntity. Type 2 is a section heading, type 1 plain text, type 3 the title block (date,
 * source, editor, a report link and a download button), type 4 one related video, and type 5 an ad
 * carousel. Clicks on a related video go to the VideoClickListener given at construction, while
 * the report link opens the report screen directly. Every item must be a VideoDetailEntity
 * carrying the data its case reads, since each case casts without checking.
 */
package com.ralralia.zhoukou.ui.video.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.video.bean.GetVideoContentById;
import com.ralralia.zhoukou.ui.video.bean.RelatedList;
import com.ralralia.zhoukou.ui.video.bean.VideoDetailEntity;
import com.ralralia.zhoukou.ui.video.listener.VideoClickListener;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowAdBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.viewholder.RainbowViewHolder184;
import com.tj.tjbase.route.tjreport.wrap.TJReportProviderImplWrap;

import java.util.ArrayList;
import java.util.List;

public class TemplateVideoDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * May be null; a click on a related video then does nothing.
     */
    private VideoClickListener mVideoClickListener;

    public TemplateVideoDetailAdapter(List<MultiItemEntity> data, VideoClickListener listener) {
        super(data);
        mVideoClickListener = listener;
        // 分区标题
        addItemType(2, R.layout.tjvideo_recycler_item_section);
        // 文本
        addItemType(1, R.layout.tjvideo_recycler_item_text);
        // The type each item reports must be one of the values registered here, and convert
        // switches on these same values.
        addItemType(4, R.layout.tjvideo_recycler_item_video_detail_related);
        addItemType(5, R.layout.tjlive_item_rainbow_1_8_4_layout);
        addItemType(3, R.layout.tjvideo_recycler_item_video_detail_title_source);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            // Section and text rows both read only the entity's title.
            case 2:
                helper.setText(R.id.tv_self_media_section_name, ((VideoDetailEntity) item).getTitle());
                break;
            case 1:
                helper.setText(R.id.tv_title, ((VideoDetailEntity) item).getTitle());
                break;
            case 4:
                // getRelatedList is used without a null check, so type 4 items must carry a
                // RelatedList.
                RelatedList mRelatedList = ((VideoDetailEntity) item).getRelatedList();
                String title = mRelatedList.getTitle();
                String publishTime = mRelatedList.getPublishTime();
                String imgUrl = mRelatedList.getImgUrl();
                String duration = mRelatedList.getDuration();
                helper.setText(R.id.tv_title, title);
                // An empty date or duration hides that label with GONE. A present one is made
                // visible again, because a recycled row may have had it hidden.
                if (!TextUtils.isEmpty(publishTime)) {
                    helper.setGone(R.id.tv_day, false);
                    helper.setText(R.id.tv_day, publishTime);
                } else {
                    helper.setGone(R.id.tv_day, true);
                }
                ImageView iv_photo = helper.getView(R.id.iv_photo);
                // Loads the cover with a corner radius argument of 5.
                GlideUtils.loaderHanldeRoundImage(getContext(), imgUrl, iv_photo, 5);
                if (!TextUtils.isEmpty(duration)) {
                    helper.setGone(R.id.tv_time, false);
                    helper.setText(R.id.tv_time, duration);
                } else {
                    helper.setGone(R.id.tv_time, true);
                }
                LinearLayout ll_related_video = helper.getView(R.id.ll_related_video);
                // A new listener is set on every bind and captures this row's RelatedList, so a
                // recycled row always reports the item it now shows.
                ll_related_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mVideoClickListener != null) {
                            mVideoClickListener.onRelatedClickPosition(mRelatedList);
                        }
                    }
                });
                break;
            case 3:
                final GetVideoContentById getVideoContentById = ((VideoDetailEntity) item).getmGetVideoContentById();
                // Without video content the title block is not refilled and keeps what it showed
                // before.
                if (getVideoContentById != null) {
                    String detailTitle = getVideoContentById.getTitle();
                    String detailPublishTime = getVideoContentById.getPublishTime();
                    helper.setText(R.id.tv_video_detail_title, detailTitle);
                    helper.setText(R.id.tv_date, detailPublishTime);
                    TextView tv_source = helper.getView(R.id.tv_source);
                    String source = getVideoContentById.getSource();
                    // Source and editor get fixed prefixes ("来源:" and "编辑:") and are hidden
                    // entirely when empty.
                    if (!TextUtils.isEmpty(source)) {
                        tv_source.setText("来源:" + source);
                        tv_source.setVisibility(View.VISIBLE);
                    } else {
                        tv_source.setVisibility(View.GONE);
                    }
                    TextView tv_author = helper.getView(R.id.tv_author);
                    String editor = getVideoContentById.getEditor();
                    if (!TextUtils.isEmpty(editor)) {
                        tv_author.setText("编辑:" + editor);
                        tv_author.setVisibility(View.VISIBLE);
                    } else {
                        tv_author.setVisibility(View.GONE);
                    }


                    LinearLayout ll_report = helper.getView(R.id.ll_report);
                    // The report screen receives the title, the content id and the VIDEO content
                    // type value.
                    ll_report.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转视频举报页面
                            TJReportProviderImplWrap.getInstance().launchReportActivity(getContext(), getVideoContentById.getTitle(), getVideoContentById.getId(), TypeContent.VIDEO.value());


                        }
                    });
                    LinearLayout ll_download = helper.getView(R.id.ll_download);

                    // Download is offered only for the first play URL of the first video, and only
                    // when that URL starts with "http" and ends with ".mp4". An http URL ending
                    // ".m3u8", for example, makes the button INVISIBLE, which keeps its space in
                    // the row. If any link of this chain is null or empty, the visibility stays as
                    // the layout or the last bind set it.
                    List<GetVideoContentById.VideoListBean> videoList = getVideoContentById.getVideoList();
                    if (videoList != null && videoList.size() > 0) {
                        GetVideoContentById.VideoListBean videoListBean = videoList.get(0);
                        if (videoListBean != null) {
                            List<GetVideoContentById.VideoListBean.PlayUrlsBean> playUrls = videoListBean.getPlayUrls();
                            if (playUrls != null && playUrls.size() > 0) {
                                GetVideoContentById.VideoListBean.PlayUrlsBean playUrlsBean = playUrls.get(0);
                                if (playUrlsBean != null) {
                                    String playUrl = playUrlsBean.getPlayUrl();
                                    if (!TextUtils.isEmpty(playUrl)) {
                                        boolean b = playUrl.startsWith("http");
                                        boolean mp4 = playUrl.endsWith(".mp4");
                                        if (b && mp4) {
                                            ll_download.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_download.setVisibility(View.INVISIBLE);
                                        }

                                    }
                                }

                            }
                        }
                    }
                }


                break;
            case 5:
                VideoDetailEntity mVideoDetailEntity = (VideoDetailEntity) item;
                List<GetVideoContentById.AD> ad = mVideoDetailEntity.getAd();
                // A fresh RainbowViewHolder184 wraps the item view on every bind and gets a ratio
                // of 2.35.
                RainbowViewHolder184 mRainbowViewHolder = new RainbowViewHolder184(helper.itemView);
                mRainbowViewHolder.setRatio(2.35);
                // With no ads the holder gets no data, so the banner keeps what it showed before.
                if (ad != null && ad.size() > 0) {
                    // Each AD becomes a RainbowBean that uses its ad id for both id arguments and
                    // holds a one-image list. All of them are grouped under one AD-typed
                    // RainbowAdBean, so three ads give an adList of three beans in the same order.
                    RainbowAdBean mRainbowBean = new RainbowAdBean(0, 0, TypeContent.AD.value(), 0);
                    List<RainbowBean> adList = new ArrayList<>();
                    for (int i = 0; i < ad.size(); i++) {
                        GetVideoContentById.AD ad1 = ad.get(i);
                        RainbowBean mBean = new RainbowBean(ad1.getAdId(), ad1.getAdId(), TypeContent.AD.value(), 0);
                        List<String> imgList = new ArrayList<>();
                        imgList.add(ad1.getImgUrl());
                        mBean.setImgList(imgList);
                        adList.add(mBean);
                    }
                    mRainbowBean.setAdList(adList);
                    mRainbowViewHolder.setItemData(mRainbowBean);
                }
                break;
        }

    }


}
