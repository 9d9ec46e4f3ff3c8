/*
 * Binds a mixed list of video entries into three row layouts keyed by type code: 2000 is a
 * full-width card, 3000 is a half-width card and 4000 is a section header. The base adapter
 * inflates the layout registered in the constructor for each entry's reported type, then calls
 * convert, which branches on the same codes. Card rows read a RainbowBean from the entry and
 * header rows read a TagVideoBean. Tapping a header opens a list screen for that tag's id and
 * name, so codes in the constructor, in convert and in the entities must agree.
 */
package com.ralralia.zhoukou.ui.video.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.video.activity.VideoHighListMoreActivity;
import com.ralralia.zhoukou.ui.video.bean.TagVideoBean;
import com.ralralia.zhoukou.ui.video.bean.VideoHighListMultiEntity;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

/**
 * Description: 精选视频列表适配器
 */
public class VideHighListAdapter extends BaseMultiItemQuickAdapter<VideoHighListMultiEntity, BaseViewHolder> {

    public VideHighListAdapter(List<VideoHighListMultiEntity> data) {
        super(data);
        this.addItemType(2000, R.layout.tjapp_recycler_item_video_list_big);
        this.addItemType(3000, R.layout.tjapp_recycler_item_video_list_two);
        this.addItemType(4000, R.layout.tjapp_recycler_item_video_list_section);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoHighListMultiEntity item) {
        if(helper.getItemViewType() == 2000){
            // Full-width card: screen width minus 30dp of margin, with height at 16:9. For
            // example, a 1080px screen at density 3 gives 1080-90=990 wide and 990*9/16=556 tall,
            // because integer division drops the .875.
            int windowWidth = ScreenUtils.getScreenWidth() - ViewUtils.dp2px(getContext(),30);
            int windowHeightT = windowWidth*9/16;
            final RainbowBean rainbowBean = item.getRainbowBean();
            // With no bean, nothing is written, so the row keeps whatever its views already show.
            if(rainbowBean!=null){
                ImageView view=helper.getView(R.id.iv_video_bg);
                // The computed size is written into the image's existing layout params so the
                // cover fills exactly that box.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width=windowWidth;
                layoutParams.height=windowHeightT;
                // Only the first image URL is used, so the bean's image list must hold at least
                // one entry.
                GlideUtils.loaderRoundImageLeftRightT(rainbowBean.getImgList().get(0),view,10);
                helper.setText(R.id.tv_play_count,rainbowBean.getPlayCount()+"次播放");
                helper.setText(R.id.tv_title,rainbowBean.getTitle());

                // Only the video subtype carries a duration; for other beans tv_time is left as it
                // was.
                if(rainbowBean instanceof RainbowVideoBean){
                    helper.setText(R.id.tv_time,((RainbowVideoBean) rainbowBean).getDuration());
                }

                String source = rainbowBean.getSource();
                String sourceTime = rainbowBean.getTime();
                // Source and time are joined with a middle dot only when both are non-empty.
                // Source "A" with time "10:00" shows "A·10:00"; an empty source shows just
                // "10:00".
                if(!TextUtils.isEmpty(source)&&!TextUtils.isEmpty(sourceTime)){
                    sourceTime = source+"·"+sourceTime;
                }
                helper.setText(R.id.tv_subtitle,sourceTime);

            }
        }else if(helper.getItemViewType() == 3000){
            // Half-width card: half the screen minus 20dp, at 16:9. A 1080px screen at density 3
            // gives 540-60=480 wide and 270 tall. The rest of this branch binds the same fields as
            // the 2000 branch.
            int windowWidthL = ScreenUtils.getScreenWidth()/2-ViewUtils.dp2px(getContext(),20);
            int windowHeightL = windowWidthL*9/16;
            final RainbowBean rainbowBean = item.getRainbowBean();
            if(rainbowBean!=null){

                ImageView view=helper.getView(R.id.iv_video_bg);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width=windowWidthL;
                layoutParams.height=windowHeightL;
                GlideUtils.loaderRoundImageLeftRightT(rainbowBean.getImgList().get(0),view,10);
                helper.setText(R.id.tv_play_count,rainbowBean.getPlayCount()+"次播放");
                helper.setText(R.id.tv_title,rainbowBean.getTitle());

                if(rainbowBean instanceof RainbowVideoBean){
                    helper.setText(R.id.tv_time,((RainbowVideoBean) rainbowBean).getDuration());
                }

                String source = rainbowBean.getSource();
                String sourceTime = rainbowBean.getTime();
                if(!TextUtils.isEmpty(source)&&!TextUtils.isEmpty(sourceTime)){
                    sourceTime = source+"·"+sourceTime;
                }
                helper.setText(R.id.tv_subtitle,sourceTime);

            }
        }else if(helper.getItemViewType() == 4000){
            final TagVideoBean tagVideoBean = item.getTagVideoBean();
            if(tagVideoBean!=null){
                helper.setText(R.id.tv_section_title,tagVideoBean.getName());
                // Id and name are copied into finals so the listener captures the values from this
                // bind; a later bind replaces the listener with new values.
                final int tagVideoBeanId = tagVideoBean.getId();
                final String name = tagVideoBean.getName();
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoHighListMoreActivity.newInstance(getContext(),tagVideoBeanId,name);
                    }
                });
            }
        }

    }
}
