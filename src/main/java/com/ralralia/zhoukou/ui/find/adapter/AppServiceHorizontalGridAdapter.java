/*
 * Fills a horizontal grid of service buttons from a list of AppFindButtonBean. Each cell is
 * inflated from item_app_find_home_button_layout and shows the bean's picture, cropped to a circle
 * by GlideUtils, together with its name.
 */
package com.ralralia.zhoukou.ui.find.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.view.horizontalgridview.AbsGridAdapter;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

public class AppServiceHorizontalGridAdapter extends AbsGridAdapter<AppFindButtonBean> {
    public AppServiceHorizontalGridAdapter(List<AppFindButtonBean> datas) {
        super(datas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // With a null root, the layout_ attributes of the item's root element are not applied at
        // inflate time, so the grid container decides the cell's size.
        View view = View.inflate(parent.getContext(), R.layout.item_app_find_home_button_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppFindButtonBean appFindButtonBean = getItem(position);

        ImageView iv_photo = (ImageView) holder.findView(R.id.iv_photo);
        GlideUtils.loadCircleImage(iv_photo, appFindButtonBean.getPictureUrl());
        TextView tv_name = (TextView) holder.findView(R.id.tv_name);
        tv_name.setText(appFindButtonBean.getName());
    }
}
