/*
 * Binds one CompanyPersonBean to a row: the name goes through RealNameUtils.handleRealName, and
 * the time is shown as received.
 */
package com.tj.tjuser.bean;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjuser.R;
import com.tj.tjuser.utils.RealNameUtils;

/**
 * 单位成员的一行：姓名（中间打码）和加入时间
 */
public class CompanyPersonBinder extends QuickItemBinder<CompanyPersonBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjuser_item_company_person;
    }

    @Override
    public void convert(BaseViewHolder holder, CompanyPersonBean data) {
        // The raw name is never put on screen; only the handleRealName output is.
        holder.setText(R.id.tv_name, RealNameUtils.handleRealName(data.getRealName()));
        holder.setText(R.id.tv_time, data.getCreationTime());
    }
}
