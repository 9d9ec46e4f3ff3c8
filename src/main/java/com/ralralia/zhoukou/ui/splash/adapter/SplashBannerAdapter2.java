/*
 * Banner adapter that shows one Integer per page: each page inflates the splash item layout and
 * passes its Integer, with the context given at construction, to GlideUtils.loaderIntSplashImage
 * for the page's image view.
 */
package com.ralralia.zhoukou.ui.splash.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralralia.zhoukou.R;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class SplashBannerAdapter2 extends BaseBannerAdapter<Integer> {

    private Context mContext;

    public SplashBannerAdapter2(Context context) {
        mContext = context;
    }


    @Override
    protected void bindData(BaseViewHolder<Integer> holder, Integer data, int position, int pageSize) {
        // A null entry skips loading, so a recycled page keeps whatever image it showed before.
        if (data != null) {
            ImageView img = holder.itemView.findViewById(R.id.iv_splash_banner);
            GlideUtils.loaderIntSplashImage(mContext, data, img);
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycler_item_splash_banner;
    }
}
