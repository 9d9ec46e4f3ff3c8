/*
 * Binds each card of the horizontal strip. Every card is sized from the screen width at a 16:9
 * ratio, shows the title and the first image of its entry, and shows a duration badge only when
 * the entry is a RainbowVideoBean.
 */
package com.ralralia.zhoukou.ui.special.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

class SpecialVideoMoreItemAdapter extends BaseQuickAdapter<RainbowBean, BaseViewHolder> {

    public SpecialVideoMoreItemAdapter(List<RainbowBean> data) {
        super(R.layout.recycler_item_special_video_more_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RainbowBean newsCountBean) {
        LinearLayout llVideoLength = (LinearLayout) helper.getView(R.id.ll_video_duration);
        // The new width and height are written onto the item view's current params object.
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        final int margin = Utils.dip2px(getContext(), 65);
        // Example: a 1080 px screen at density 3 makes the 65 dp margin 195 px, so width = (1080 -
        // 195) / 2 = 442 and height = 442 * 9 / 16 = 248 after integer division.
        int width = (ScreenUtils.getScreenWidth() - margin) * 1 / 2;//每个Item的宽度
        int height = width * 9 / 16;//每个Item的高度（16:9）
        params.width = width;
        params.height = height;

        helper.setText(R.id.tv_title, newsCountBean.getTitle());
        ImageView ivImage = (ImageView) helper.getView(R.id.iv_video_more);
        if (newsCountBean instanceof RainbowVideoBean) {
            llVideoLength.setVisibility(View.VISIBLE);

            RainbowVideoBean videoBean = (RainbowVideoBean) newsCountBean;
            // The duration is shown as its plain string form, with no time formatting.
            helper.setText(R.id.tv_length, "" + videoBean.getDuration());
        } else {
            // Set explicitly for non-video items because a reused holder may still show the badge
            // of an earlier video item.
            llVideoLength.setVisibility(View.GONE);
        }
        // Only the first image is used, so each entry needs a non-empty image list whose first
        // element is a String.
        GlideUtils.loaderHanldeRoundImage((String) newsCountBean.getImgList().get(0),
                ivImage);


    }
}
