/*
 * Binds an intro entry inside a multi-type list, putting the entry's section into the name field
 * and its intro text into the intro field of one fixed item layout.
 */
package com.ralralia.zhoukou.ui.special.adapter;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.special.bean.SpecialVideoIntroBean;

public class SpecialVideoIntroBinder extends QuickItemBinder<SpecialVideoIntroBean> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, SpecialVideoIntroBean specialVideoIntroBean) {
        baseViewHolder.setText(R.id.tv_name, specialVideoIntroBean.getSection());
        baseViewHolder.setText(R.id.tv_intro, specialVideoIntroBean.getIntro());
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_special_video_intro;
    }
}
