/*
 * Binds each find-button bean into a fixed row layout, sizing every cell to a quarter of the
 * screen width minus 30dp and showing a circular image and a shortened name. The data list goes to
 * the base adapter at construction, and the base adapter calls convert for each bound row.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.utils.DeviceUtils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

/**
 * 首页头部数据适配器
 */
public class PoliticsHeadAdapter extends BaseQuickAdapter<AppFindButtonBean, BaseViewHolder> {
    public PoliticsHeadAdapter(List<AppFindButtonBean> data) {
        super(R.layout.recycler_item_politics_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppFindButtonBean item) {
        // A null item skips all binding, so a recycled view keeps its previous width, image and
        // title.
        if(item!=null) {
            ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
            // If 30dp is 90px on a 1080px-wide screen, this gives 990, and each cell becomes 990 /
            // 4 = 247px because integer division drops the remainder.
            int mScreenWidth = DeviceUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 30);
            layoutParams.width = (mScreenWidth*1 / 4);
            helper.itemView.setLayoutParams(layoutParams);

            GlideUtils.loadCircleImage(helper.getView(R.id.iv_img), item.getPictureUrl());
            helper.setText(R.id.tv_title, ViewUtils.subString2Six(item.getName()));
        }
    }
}
