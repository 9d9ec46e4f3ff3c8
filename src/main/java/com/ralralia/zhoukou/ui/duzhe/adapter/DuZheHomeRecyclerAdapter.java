/*
 * Adapter for the horizontal strip inside the ITEM_TYPE_HOME row. It creates one
 * recycler_item_duzhe_home cell per HomeBean and shows only that bean's image through GlideUtils.
 * Unlike DZSXAdapter, it leaves the cell size to the layout.
 */
package com.ralralia.zhoukou.ui.duzhe.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.duzhe.bean.HomeBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

public class DuZheHomeRecyclerAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    public DuZheHomeRecyclerAdapter(@Nullable List<HomeBean> data) {
        super(R.layout.recycler_item_duzhe_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        // The image URL is the only field of HomeBean this adapter reads.
        ImageView image = helper.getView(R.id.iv_image);
        GlideUtils.loadImage(image, item.imageUrl);
    }
}
