/*
 * Draws one ranking entry below the top three, with a round photo, a name, a score and a rank
 * number.
 */
package com.tj.tjquestions.binders;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjquestions.R;

public class QAFromSecondBinder extends QuickItemBinder<QAFromFirstBean> {
    @Override
    public void convert(BaseViewHolder holder, QAFromFirstBean data) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        GlideUtils.loadCircleImage(ivPhoto, data.getLogoUrl(), R.mipmap.tjbase_portrait_blue_small);
        holder.setText(R.id.iv_name, data.getName());
        // The score gets the 分 suffix, so 120 shows as 120分.
        holder.setText(R.id.tv_integral, data.getIntegral() + "分");
        // The rank is the adapter position plus 3, so position 1 shows 4; rows inserted above this
        // one change the number.
        int i = holder.getAdapterPosition() + 3;
        holder.setText(R.id.tv_serial_number, i + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjquestions_recycler_item_from_2;
    }
}
