/*
 * convert sets the name and the gap, and the QuickItemBinder onClick override opens the page for
 * the row's muneId.
 */
package com.tj.tjuser.bean;

import android.view.View;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjuser.R;
import com.tj.tjuser.jumpsign.UserMuneJumpType;

/**
 * 个人中心列表菜单的一行，一组的最后一行下面留出间隔；点击按类型打开
 */
public class UserMinMuneListBinder extends QuickItemBinder<UserMinMuneBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjuser_item_mine_list;
    }

    @Override
    public void convert(BaseViewHolder holder, UserMinMuneBean data) {
        holder.setText(R.id.tv_name, data.getMuneName());
        // The gap is gone unless muneIsEnd is 1; for example, 0 hides it and 1 shows it.
        holder.setGone(R.id.view_gap, data.getMuneIsEnd() != 1);
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, UserMinMuneBean data, int position) {
        // Opens the page chosen by this row's muneId.
        UserMuneJumpType.launchUserMineActivity(getContext(), data.getMuneId());
    }
}
