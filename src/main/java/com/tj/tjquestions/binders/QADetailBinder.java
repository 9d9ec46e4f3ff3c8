/*
 * Draws one answer option row with its text and a selected state.
 */
package com.tj.tjquestions.binders;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjquestions.R;

public class QADetailBinder extends QuickItemBinder<QADetailBean> {
    @Override
    public void convert(@NonNull BaseViewHolder holder, QADetailBean data) {
        LinearLayout linearLayout = holder.getView(R.id.ll_content);
        // The row container's selected state mirrors isSelect, so the flag must be changed and the
        // item bound again for the row to change.
        linearLayout.setSelected(data.isSelect());
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(data.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjquestions_recycler_item_detail;
    }
}
