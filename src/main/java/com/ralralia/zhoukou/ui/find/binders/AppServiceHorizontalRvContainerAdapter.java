/*
 * Binds a grid of service buttons, each with a name and an image. Search results use it, as do the
 * pages in AppServiceHorizontalRvAdapter. A non-zero local resource id is used instead of the
 * network picture.
 */
package com.ralralia.zhoukou.ui.find.binders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

/**
 * 服务按钮的宫格：圆形图标在上、名称在下；带本地图标（如“全部”）的按钮显示本地图标
 */
public class AppServiceHorizontalRvContainerAdapter extends BaseQuickAdapter<AppFindButtonBean, BaseViewHolder> {

    public AppServiceHorizontalRvContainerAdapter(List<AppFindButtonBean> data) {
        super(R.layout.item_app_find_home_button_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppFindButtonBean item) {
        holder.setText(R.id.tv_name, item.getName());
        ImageView photo = holder.getView(R.id.iv_photo);
        // 0 means no local image, so the picture URL is loaded as a circle instead.
        if (item.getPictureIntUrl() != 0) {
            GlideUtils.loaderIntImage(getContext(), item.getPictureIntUrl(), photo);
        } else {
            GlideUtils.loadCircleImage(photo, item.getPictureUrl());
        }
        // The status marker is always hidden in this grid, but it stays in the layout.
        holder.getView(R.id.view_status).setVisibility(View.INVISIBLE);
    }
}
