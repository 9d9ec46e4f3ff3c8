/*
 * Binds each RainbowBean to a title text and a rounded picture through BaseQuickAdapter, which
 * supplies the row layout and holder recycling.
 */
package com.tj.tjbase.rainbow.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

/**
 * 首页读者区块的横向列表：每条一张书单图和标题。
 */
public class HomeListDuZheAdapter extends BaseQuickAdapter<RainbowBean, BaseViewHolder> {

    public HomeListDuZheAdapter(List<RainbowBean> data) {
        super(R.layout.item_rainbow_home_list_duzhe, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RainbowBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Only the first image is used; with a null or empty image list, an empty URL is passed to
        // the loader.
        String url = "";
        if (item.getImgList() != null && item.getImgList().size() > 0) {
            url = item.getImgList().get(0);
        }
        GlideUtils.loaderRoundImage(url, (ImageView) helper.getView(R.id.iv_photo), 5);
    }
}
