/*
 * Lists a topic's categories, one row each: the row shows the category name and nests a
 * NewsSpecialRainbowListAdapter list of its contents, cut to the first pageSize items. When a
 * category holds more than pageSize items a more button appears that opens SpecialMoreListActivity
 * with the topic ID and the Column. The setters only store values and make no notify call, so they
 * take effect on the next bind.
 */
package com.ralralia.zhoukou.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.ColumnTemplateStyleData;
import com.ralralia.zhoukou.ui.special.SpecialMoreListActivity;
import com.ralralia.zhoukou.ui.special.newtemplate.NewsSpecialRainbowListAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题的分类：每个分类一行，分类名、该分类的前 pageSize 条内容；内容更多时显示“更多”，打开该分类的列表
 */
public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.ViewHolder> {

    private Context context;
    private List<Column> columns;
    private int countId;
    private int pageSize;
    private int templateStyle;
    private ColumnTemplateStyleData columnTemplateStyleData;

    public SpecialAdapter(Context context) {
        this.context = context;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    /**
     * 专题ID，“更多”打开的列表用它
     */
    public void setCountId(int countId) {
        this.countId = countId;
    }

    /**
     * 每个分类显示的条数，0 为全部
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTemplateStyle(int templateStyle) {
        this.templateStyle = templateStyle;
    }

    public void setColumnTemplateStyleData(ColumnTemplateStyleData columnTemplateStyleData) {
        this.columnTemplateStyleData = columnTemplateStyleData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_special_column, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // columns is non-null here, because getItemCount returns 0 when it is null.
        final Column column = columns.get(position);
        holder.tvName.setText(column.getName());
        // A category without contents gets an empty list, so the row still binds with just its
        // name.
        List<RainbowBean> contents = column.getNewsContents() == null ? new ArrayList<RainbowBean>() : column.getNewsContents();
        // E.g. pageSize 3 with 5 items gives more = true and shows 3; with exactly 3 items, or
        // with pageSize 0, every item shows and more stays false.
        boolean more = pageSize > 0 && contents.size() > pageSize;
        // A fresh inner adapter is made on each bind, so a recycled row never keeps the previous
        // category's items.
        NewsSpecialRainbowListAdapter adapter = new NewsSpecialRainbowListAdapter(context);
        adapter.setTotalList(more ? contents.subList(0, pageSize) : contents);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Turned off so the inner list scrolls with the outer list rather than on its own.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setAdapter(adapter);
        holder.llMore.setVisibility(more ? View.VISIBLE : View.GONE);
        holder.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SpecialMoreListActivity.class);
                intent.putExtra(SpecialMoreListActivity.EXTRA_COUNTID, countId);
                // The whole Column goes along under the key column, which needs Column to be
                // Serializable or Parcelable for putExtra.
                intent.putExtra("column", column);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return columns == null ? 0 : columns.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private RecyclerView recyclerView;
        private View llMore;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            recyclerView = itemView.findViewById(R.id.rv_container_list);
            llMore = itemView.findViewById(R.id.ll_more);
        }
    }
}
