/*
 * Binds each DzsxBean to a recycler_item_duzhe_shuxiang cell, loading its image through GlideUtils
 * and showing its name. DuZheHomeListAdapter uses it for the horizontal list inside the shuxiang
 * container row. Each bind also sets the cell width, so the cell never depends on its XML width.
 */
package com.ralralia.zhoukou.ui.duzhe.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.duzhe.bean.DzsxBean;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

public class DZSXAdapter extends BaseQuickAdapter<DzsxBean, BaseViewHolder> {
    public DZSXAdapter(@Nullable List<DzsxBean> data) {
        super(R.layout.recycler_item_duzhe_shuxiang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DzsxBean item) {
        // Three items share the screen width minus the horizontal margins
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // The width is written into the existing params during binding, before layout measures the
        // cell. For example, on a 1080 px wide screen with density 3, 65 dp is 195 px, so the
        // width is (1080 - 195) / 3 = 295 px. Integer division drops any remainder.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ViewUtils.dp2px(getContext(), 65.0F)) * 1 / 3;
        ImageView image = helper.getView(R.id.iv_image);
        GlideUtils.loadImage(image, item.imageUrl);
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.name);
    }

}
