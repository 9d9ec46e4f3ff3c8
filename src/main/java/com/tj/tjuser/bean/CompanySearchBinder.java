/*
 * Binds the text of one CompanySearchBean row. No click handling happens here.
 */
package com.tj.tjuser.bean;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjuser.R;

/**
 * 审核单位搜索结果的一行：县区-单位、人数，「查看」和「加入」由页面处理
 */
public class CompanySearchBinder extends QuickItemBinder<CompanySearchBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjuser_item_company_search;
    }

    @Override
    public void convert(BaseViewHolder holder, CompanySearchBean data) {
        // For example, county "A区" and name "B局" give "A区-B局"; a null field is printed as "null".
        holder.setText(R.id.tv_name, data.getCounty() + "-" + data.getName());
        holder.setText(R.id.tv_count, data.getCount() + "人已加入");
    }
}
