/*
 * Binds the first image of each RainbowBean header banner page into iv_home_list_banner_bg with
 * GlideUtils.loadImage, without the rounding used by HomeListBVPAdapter. A null bean or an empty
 * image list skips loading.
 */
package com.ralralia.zhoukou.ui.home.adapter;

import android.widget.ImageView;

import com.ralralia.zhoukou.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class HomeListHeaderAdapter extends BaseBannerAdapter<RainbowBean> {

    @Override
    protected void bindData(BaseViewHolder<RainbowBean> holder, RainbowBean data, int position, int pageSize) {
        ImageView iv_bg = holder.findViewById(R.id.iv_home_list_banner_bg);
        if (data != null) {
            List<String> imgList = data.getImgList();
            if (imgList != null && imgList.size() > 0) {
                GlideUtils.loadImage(iv_bg,imgList.get(0));
            }

        }
    }
    @Override
    public int getLayoutId(int viewType) {
        // Every page uses this one layout, whatever the view type.
        return R.layout.banner_view_home_list_head;
    }
}
