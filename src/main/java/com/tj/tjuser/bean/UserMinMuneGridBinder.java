/*
 * One outer item is a whole grid. The bean's muneSelectBeanList holds the cells, and convert
 * builds an inner RecyclerView with a GridLayoutManager and a cell adapter. Tapping a cell opens
 * the page for its muneId.
 */
package com.tj.tjuser.bean;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjuser.R;
import com.tj.tjuser.jumpsign.UserMuneJumpType;

/**
 * 个人中心宫格菜单（我的评论、收藏、历史），点击按类型打开
 */
public class UserMinMuneGridBinder extends QuickItemBinder<UserMuneSelectBean> {

    /**
     * Number of columns, for example 4 with 3 cells gives one row with an empty fourth slot.
     */
    private final int spanCount;

    public UserMinMuneGridBinder(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjuser_item_mine_grid;
    }

    @Override
    public void convert(BaseViewHolder holder, UserMuneSelectBean data) {
        RecyclerView grid = holder.getView(R.id.rv_grid);
        // A new layout manager and adapter are made on every bind, so a rebound row always shows
        // the current cell list.
        grid.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        BaseQuickAdapter<UserMuneSelectBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<UserMuneSelectBean, BaseViewHolder>(R.layout.tjuser_item_mine_grid_child, data.getMuneSelectBeanList()) {
                    @Override
                    protected void convert(BaseViewHolder child, UserMuneSelectBean item) {
                        child.setImageResource(R.id.iv_icon, item.getImgId());
                        child.setText(R.id.tv_name, item.getMuneName());
                    }
                };
        // The item comes from the inner adapter, so the tap uses that cell's muneId, not the outer
        // bean's.
        adapter.setOnItemClickListener((a, view, position) ->
                UserMuneJumpType.launchUserMineActivity(getContext(), adapter.getItem(position).getMuneId()));
        grid.setAdapter(adapter);
    }
}
