/*
 * Binds each ColumnBean to a banner page showing its image and column name, and fades the page to
 * the bean's view alpha.
 */
package com.ralralia.zhoukou.ui.flycard.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class FlyCardBannerAdapter extends BaseBannerAdapter<ColumnBean> {

    @Override
    protected void bindData(BaseViewHolder<ColumnBean> holder, ColumnBean data, int position, int pageSize) {

        ImageView ivBg = holder.findViewById(R.id.iv_home_list_banner_bg);
        TextView tvTitle = holder.findViewById(R.id.tv_banner_title);
        LinearLayout llFlyCard = holder.findViewById(R.id.ll_fly_card);

        // The alpha is whatever FlyCardHomeFragment last stored, 1.0 for the selected column and
        // 0.3 for the others, so refreshData is what makes a new selection visible.
        llFlyCard.setAlpha(data.getViewAlpha());
        if (data != null) {
            GlideUtils.loadImage(ivBg,data.getImageUrl());
            tvTitle.setText(data.getColumnName());
        }
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.fly_card_home_banner;
    }
}
