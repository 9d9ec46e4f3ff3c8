/*
 * Fills the column header row in the audio list: it loads the column list picture into the image
 * view through GlideUtils and sets the title and intro text. RelatedAudioFragment registers it for
 * FineByColumnIdBean items, which appear only at the top of the first page.
 */
package com.tj.tjaudio.binder;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjaudio.R;
import com.tj.tjaudio.bean.FineByColumnIdBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

public class FineByColumnIdBinder extends QuickItemBinder<FineByColumnIdBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjaudio_item_column_by_id;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FineByColumnIdBean fineByColumnIdBean) {
        //图片
        GlideUtils.loadImage((ImageView) baseViewHolder.getView(R.id.iv_img), fineByColumnIdBean.getColumnListPicUrl());
        //标题
        baseViewHolder.setText(R.id.ess_title, fineByColumnIdBean.getColumnTitle());
        //简介
        baseViewHolder.setText(R.id.ess_intro, fineByColumnIdBean.getIntro());
    }

}
