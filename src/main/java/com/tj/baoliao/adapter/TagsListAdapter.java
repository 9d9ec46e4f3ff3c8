/*
 * Binds each TagsBean as a selectable tag chip, showing its name and switching text color and
 * background by the bean's check flag. A selected chip gets white text and the select background,
 * or its gray variant when the app theme is grey; an unselected chip gets tab_text_color and the
 * unselect background.
 */
package com.tj.baoliao.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.baoliao.R;
import com.tj.baoliao.bean.TagsBean;
import com.tj.tjbase.config.apptheme.GrayUitls;

import java.util.List;

public class TagsListAdapter extends BaseQuickAdapter<TagsBean, BaseViewHolder> {
    public TagsListAdapter(List<TagsBean> data) {
        super(R.layout.tjbaoliao_item_tags_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagsBean item) {
        String name = item.getName();
        boolean isCheck = item.isCheck();
        // Appending "" turns a null name into the text "null" instead of passing null.
        helper.setText(R.id.tag_name, name + "");

        TextView tagName = helper.getView(R.id.tag_name);
        Context ctx = tagName.getContext();
        if (isCheck) {
            //是否选中 背景和字体颜色 变化
            tagName.setTextColor(ctx.getResources().getColor(R.color.white));
            // The grey-theme check runs on each bind, so a theme change reaches chips as they are
            // rebound.
            tagName.setBackground( GrayUitls.isThemeGrey()?getContext().getResources().getDrawable(R.drawable.tjbaoliao_tag_select_bg_gray) :ctx.getResources().getDrawable(R.drawable.tjbaoliao_tag_select_bg));

        } else {

            tagName.setTextColor(ctx.getResources().getColor(R.color.tab_text_color));
            tagName.setBackground(ctx.getResources().getDrawable(R.drawable.tjbaoliao_tag_unselect_bg));
        }
    }
}
