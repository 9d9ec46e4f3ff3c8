/*
 * Binds banner pages for a BannerViewPager: each page inflates the home-list banner layout and
 * loads the Content item's image URL into its background ImageView through GlideUtils.
 */
package com.ralralia.zhoukou.zjg.ilife.adapter;

import android.widget.ImageView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Content;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class ActBannerAdapter extends BaseBannerAdapter<Content> {
    @Override
    protected void bindData(BaseViewHolder<Content> holder, Content data, int position, int pageSize) {

        ImageView imageView = holder.findViewById(R.id.iv_home_list_banner_bg);
        // A null item skips the image load, so no request is made for that page.
        if (data != null) {
            GlideUtils.loadImage(imageView, data.getImgUrl());
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_view_home_list_head;
    }
}
