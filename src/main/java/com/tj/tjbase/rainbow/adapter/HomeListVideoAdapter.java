/*
 * Binds each RainbowBean to a title, a cover picture and a duration label through
 * BaseQuickAdapter. Only RainbowVideoBean items carry a duration, so the label shows for those
 * alone.
 */
package com.tj.tjbase.rainbow.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

/**
 * 首页短视频区块的横向列表：封面、时长（视频才有）和标题；点击由区块的行处理。
 */
public class HomeListVideoAdapter extends BaseQuickAdapter<RainbowBean, BaseViewHolder> {

    public HomeListVideoAdapter(List<RainbowBean> data) {
        super(R.layout.item_rainbow_home_list_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RainbowBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Non-video items get "", and a video whose duration is null or empty is treated the same
        // way, so the label is hidden in both cases.
        String duration = item instanceof RainbowVideoBean ? ((RainbowVideoBean) item).getDuration() : "";
        helper.setText(R.id.tv_length, duration);
        helper.setGone(R.id.tv_length, duration == null || duration.isEmpty());
        String url = "";
        // First image only; an empty URL goes to the loader when the list is null or empty.
        if (item.getImgList() != null && item.getImgList().size() > 0) {
            url = item.getImgList().get(0);
        }
        GlideUtils.loaderRoundImage(url, (ImageView) helper.getView(R.id.iv_photo), 5);
    }
}
