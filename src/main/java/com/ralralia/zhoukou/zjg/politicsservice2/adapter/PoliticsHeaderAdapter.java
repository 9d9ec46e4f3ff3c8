/*
 * Supplies banner pages by inflating the same layout for every page and loading the bean's picture
 * URL into that page's image view through Glide helpers.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 首页头部banner适配器
 */
public class PoliticsHeaderAdapter extends BaseBannerAdapter<AppFindButtonBean> {
    private Context mContext;

    public PoliticsHeaderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder<AppFindButtonBean> holder, AppFindButtonBean data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.iv_home_list_banner_bg);
        // A null bean skips loading, so a recycled page keeps the image it showed last.
        if (data != null) {
            String pictureUrl = data.getPictureUrl();
            GlideUtils.loadImage(imageView, pictureUrl);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // The viewType is ignored, so every banner page uses this one layout.
        return R.layout.banner_view_home_list_head;
    }
}
