/*
 * Draws one record row with a round logo, a title, a date and points.
 */
package com.tj.tjquestions.binders;

import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjquestions.R;

public class QARecordBinder extends QuickItemBinder<QARecordBean> {
    @Override
    public void convert(BaseViewHolder holder, QARecordBean data) {
        ImageView photo = holder.getView(R.id.iv_photo);
        // Uses the two-argument loadCircleImage with no placeholder passed, unlike
        // QAFromSecondBinder.
        GlideUtils.loadCircleImage(photo, data.getLogoUrl());
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_date, data.getDate());
        // Points get a leading plus sign, so 10 shows as +10, and no other formatting.
        holder.setText(R.id.tv_integral, "+" + data.getIntegral());
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjquestions_recycler_item_record;
    }
}
