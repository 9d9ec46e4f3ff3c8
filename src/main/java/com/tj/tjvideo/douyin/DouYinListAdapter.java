/*
 * Adapter for the two-column staggered feed. Each RainbowBean becomes a card with a cover sized to
 * the video's aspect ratio, plus a title and a source label.
 */
package com.tj.tjvideo.douyin;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjvideo.R;

import java.util.List;

class DouYinListAdapter extends BaseQuickAdapter<RainbowBean, BaseViewHolder> {

    public DouYinListAdapter(@Nullable List<RainbowBean> data) {
        super(R.layout.tjvideo_recycler_item_douyin, data);
    }

    /**
     * 设置 ImageView 宽、高
     *
     * @param iv
     * @param imgUrl
     * @param videoW
     * @param videoH
     */
    private void setLayoutImg(ImageView iv, String imgUrl, int videoW, int videoH) {
        // A missing ImageView makes the method return early, so neither sizing nor image loading
        // happens.
        if (iv == null) {
            return;
        }

        // The card width is half of the screen width after 30dp of gutters are taken off. For
        // example, a 1080px screen at density 3 loses 90px, which gives (1080 - 90) / 2 = 495.
        int imgW = (ScreenUtils.getScreenWidth() - ViewUtils.dp2px(getContext(), 30)) / 2;
        int imgH = 0;
        // Height keeps the video's ratio, and the code multiplies before dividing so the integer
        // math keeps its precision. For a 720x1280 video, 1280 * 495 / 720 = 880. A missing or
        // zero dimension falls back to 16/9, which gives 495 * 16 / 9 = 880.
        if (videoH > 0 && videoW > 0) {
            imgH = videoH * imgW / videoW;
        } else {
            imgH = imgW * 16 / 9;
        }

        // The ImageView's existing layout params are changed and set back on it, so the staggered
        // grid measures each card at its computed height.
        ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
        layoutParams.width = imgW;
        layoutParams.height = imgH;
        iv.setLayoutParams(layoutParams);

        GlideUtils.loaderRoundImageLeftRightT(imgUrl, iv, 5);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RainbowBean rainbowBean) {
        ImageView iv_img = holder.getView(R.id.iv_source);

        if (rainbowBean != null) {
            String imgUrl = "";
            // The first image in the list is the cover. An absent or empty list leaves imgUrl
            // empty.
            if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
                imgUrl = rainbowBean.getImgList().get(0);
            }
            // Video items are sized from their dimensions. Other beans use the 9:16 fallback and
            // their own cover, so a recycled card never keeps a previous item's image or height.
            if (rainbowBean instanceof RainbowVideoBean) {
                RainbowVideoBean rainbowVideoBean = (RainbowVideoBean) rainbowBean;
                int videoH = rainbowVideoBean.getVideoHeight();
                int videoW = rainbowVideoBean.getVideoWidth();
                setLayoutImg(iv_img, imgUrl, videoW, videoH);
            } else {
                setLayoutImg(iv_img, imgUrl, 0, 0);
            }

            String title = rainbowBean.getTitle();
            holder.setText(R.id.tv_title, title);

            //设置来源
            String source = rainbowBean.getSource();
            // A null or empty source shows the fixed fallback label instead.
            if (TextUtils.isEmpty(source)) {
                holder.setText(R.id.tv_label, "示例频道");
            } else {
                holder.setText(R.id.tv_label, source);
            }
        }
    }
}
