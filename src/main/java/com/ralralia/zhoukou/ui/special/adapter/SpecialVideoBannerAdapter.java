/*
 * Feeds banner pages for special-topic video entries: every page inflates one fixed layout, loads
 * the entry's image URL into its image view through the app's GlideUtils helper and sets the
 * entry's title.
 */
package com.ralralia.zhoukou.ui.special.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.special.bean.SpecialVideoBannerBean;
import com.ralralia.zhoukou.utils.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class SpecialVideoBannerAdapter extends BaseBannerAdapter<SpecialVideoBannerBean> {
    /**
     * Context kept for the image loader on each bind; it is held for as long as the adapter lives.
     */
    private Context mContext;

    public SpecialVideoBannerAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder<SpecialVideoBannerBean> holder, SpecialVideoBannerBean data, int position, int pageSize) {
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        ImageView ivImage = holder.findViewById(R.id.iv_item_image);
        GlideUtils.loaderHanldeRoundImage(mContext, data.getImageUrl(),
                ivImage,
                5);
        tvTitle.setText(data.getTitle());
    }

    @Override
    public int getLayoutId(int viewType) {
        // The view type is ignored, so every banner page uses this same layout.
        return R.layout.banner_item_special_video;
    }
}
