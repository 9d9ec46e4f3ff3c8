/*
 * Renders the top of a ranking as one list item. Up to three entries from a QAFromFirstListBean
 * fill three fixed slots, each with a rounded photo, a name, a score and a level.
 */
package com.tj.tjquestions.binders;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjquestions.R;

import java.util.List;

/**
 * Bound to a wrapper bean rather than to each entry, so the three slots sit in one layout.
 */
public class QAFromFirstBinder extends QuickItemBinder<QAFromFirstListBean> {
    @Override
    public int getLayoutId() {
        return R.layout.tjquestions_recycler_item_from_1;
    }

    @Override
    public void convert(BaseViewHolder holder, QAFromFirstListBean data) {
        ImageView ivFirstPhoto = holder.getView(R.id.iv_first_photo);
        TextView tvFirstName = holder.getView(R.id.tv_first_name);
        TextView tvFirstIntegral = holder.getView(R.id.tv_first_integral);
        TextView tvFirstLevel = holder.getView(R.id.tv_first_level);

        ImageView ivSecondPhoto = holder.getView(R.id.iv_second_photo);
        TextView tvSecondName = holder.getView(R.id.tv_second_name);
        TextView tvSecondIntegral = holder.getView(R.id.tv_second_integral);
        TextView tvSecondLevel = holder.getView(R.id.tv_second_level);

        ImageView ivThirdPhoto = holder.getView(R.id.iv_third_photo);
        TextView tvThirdName = holder.getView(R.id.tv_third_name);
        TextView tvThirdIntegral = holder.getView(R.id.tv_third_integral);
        TextView tvThirdLevel = holder.getView(R.id.tv_third_level);
        // With null data, a null list or an empty list nothing is set, so a recycled view keeps
        // whatever it showed before.
        if (data != null) {
            List<QAFromFirstBean> qaFromFirstBeanList = data.getQaFromFirstBeanList();
            if (qaFromFirstBeanList != null && qaFromFirstBeanList.size() > 0) {
                // The index picks the slot: 0 fills the first, 1 the second and 2 the third.
                // Entries from index 3 on are skipped, and with only two entries the third slot is
                // left untouched.
                for (int i = 0; i < qaFromFirstBeanList.size(); i++) {
                    QAFromFirstBean qaFromFirstBean = qaFromFirstBeanList.get(i);
                    if (i == 0) {
                        // The photo is loaded through GlideUtils with a fixed corner argument
                        // shared by all three slots.
                        GlideUtils.loaderRoundImage(qaFromFirstBean.getLogoUrl(), ivFirstPhoto, 5);
                        tvFirstName.setText(qaFromFirstBean.getName());
                        // Score and level go straight to setText without formatting, unlike
                        // QAFromSecondBinder, which appends a unit to the score.
                        tvFirstIntegral.setText(qaFromFirstBean.getIntegral());
                        tvFirstLevel.setText(qaFromFirstBean.getLevel());
                    } else if (i == 1) {
                        GlideUtils.loaderRoundImage(qaFromFirstBean.getLogoUrl(), ivSecondPhoto, 5);
                        tvSecondName.setText(qaFromFirstBean.getName());
                        tvSecondIntegral.setText(qaFromFirstBean.getIntegral());
                        tvSecondLevel.setText(qaFromFirstBean.getLevel());
                    } else if (i == 2) {
                        GlideUtils.loaderRoundImage(qaFromFirstBean.getLogoUrl(), ivThirdPhoto, 5);
                        tvThirdName.setText(qaFromFirstBean.getName());
                        tvThirdIntegral.setText(qaFromFirstBean.getIntegral());
                        tvThirdLevel.setText(qaFromFirstBean.getLevel());
                    }
                }
            }
        }

    }
}
