/*
 * Binds the first image of each RainbowBean banner page into iv_home_list_banner_bg using
 * GlideUtils' rounded loader. A null bean or an empty image list leaves the view as it is.
 */
package com.ralralia.zhoukou.ui.home.adapter;

import android.widget.ImageView;

import com.ralralia.zhoukou.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import java.util.List;

public class HomeListBVPAdapter extends BaseBannerAdapter<RainbowBean> {

    @Override
    protected void bindData(BaseViewHolder<RainbowBean> holder, RainbowBean data, int position, int pageSize) {
        //设置数据和初始化界面
        ImageView iv_bg = holder.findViewById(R.id.iv_home_list_banner_bg);
        if (data != null) {
            List<String> imgList = data.getImgList();
            if (imgList!=null&&imgList.size()>0){
                GlideUtils.loaderHanldeRoundImage(imgList.get(0), iv_bg);
            }
        }
    }
    @Override
    public int getLayoutId(int viewType) {
        // Every page uses this one layout, whatever the view type.
        return R.layout.home_list_bvp_layout;
    }
}
