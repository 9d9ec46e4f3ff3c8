/*
 * Binds one category card per ServiceCategoryListBean, with logo, name and an optional
 * description, in one fixed layout; PoliticsAdapter nests it inside its content rows.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ServiceCategoryListBean;

import java.util.List;

/**
 * Single-layout adapter whose click handling is set by the creator, as PoliticsAdapter does.
 */
public class PoliticsContentAdapter extends BaseQuickAdapter<ServiceCategoryListBean, BaseViewHolder> {
    public PoliticsContentAdapter(List<ServiceCategoryListBean> data) {
        super(R.layout.recycler_item_politics_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceCategoryListBean item) {
        if(item!=null){
            String name = item.getName();
            String logo = item.getLogoUrl();
            String description = item.getDescription();
            ImageView ivBg = helper.getView(R.id.iv_bg);
            TextView ttvTitle = helper.getView(R.id.ttv_title);
            TextView ttvSubTitle = helper.getView(R.id.ttv_sub_title);
            // Uses the app's own GlideUtils helper, not the tjbase one that PoliticsAdapter uses.
            GlideUtils.loaderImage(getContext(),logo,ivBg);

            ttvTitle.setText(name);
            // TextUtils.isEmpty is true for null as well as "", so a missing description hides the
            // subtitle line instead of leaving an empty gap.
            if(!TextUtils.isEmpty(description)){
                ttvSubTitle.setVisibility(View.VISIBLE);
                ttvSubTitle.setText(description);
            }else{
                ttvSubTitle.setVisibility(View.GONE);
            }
        }
    }
}
