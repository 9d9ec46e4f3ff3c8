/*
 * Binds a "more" row of a multi-type special-topic list: a heading, a horizontal strip of content
 * cards and a more link. Each bind builds a new SpecialVideoMoreItemAdapter over the bean's
 * RainbowBean list and a new horizontal LinearLayoutManager for the nested RecyclerView. Tapping a
 * card passes that RainbowBean to the app provider to open it. Tapping the more link starts
 * SpecialMoreListActivity with the bean's id and column.
 */
package com.ralralia.zhoukou.ui.special.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.special.SpecialMoreListActivity;
import com.ralralia.zhoukou.ui.special.bean.SpecialVideoMoreBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

import java.util.List;

public class SpecialVideoMoreBinder extends QuickItemBinder<SpecialVideoMoreBean> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, final SpecialVideoMoreBean specialVideoMoreBean) {
        // The heading shows the bean's intro text, not a separate name.
        baseViewHolder.setText(R.id.tv_name, specialVideoMoreBean.getIntro());
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_container_list);
        LinearLayout llMore = (LinearLayout) baseViewHolder.getView(R.id.ll_more);
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (specialVideoMoreBean != null) {
                    Column column = specialVideoMoreBean.getColumn();
                    int id = specialVideoMoreBean.getId();
                    Intent intent = new Intent(getContext(), SpecialMoreListActivity.class);
                    // Both extras travel under fixed string keys, so renaming a key here changes
                    // what the started activity receives.
                    intent.putExtra("countID", id);
                    intent.putExtra("column", column);
                    getContext().startActivity(intent);
                }
            }
        });
        List<RainbowBean> rcList = specialVideoMoreBean.getRainbowBeanList();
        // A fresh adapter and layout manager are set on every bind, so a recycled holder drops the
        // strip it showed before and shows only this bean's list.
        SpecialVideoMoreItemAdapter adapter = new SpecialVideoMoreItemAdapter(rcList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter handed to the callback is the strip's own adapter, so the position
                // indexes the nested RainbowBean list, not the outer list.
                RainbowBean bean = (RainbowBean) adapter.getData().get(position);
                TJAppProviderImplWrap.getInstance().handleOpenContent(getContext(), bean);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_special_video_more;
    }
}
