/*
 * Builds the home page list from a list of Column objects, choosing a top-recommend block, a
 * channel pager or a section block for each row. setColumns must run before the list is shown,
 * because it sets the columns field and inserts the placeholder row used for the channel pager.
 * getItemViewType maps each row to a type, and onCreateViewHolder and onBindViewHolder then branch
 * on that type. All holders are created with the adapter's context.
 */
package com.ralralia.zhoukou.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.styletype.StyleType;
import com.ralralia.zhoukou.ui.viewholder.HomeChannelViewHolder;
import com.ralralia.zhoukou.ui.viewholder.HomeSectionViewHolder;
import com.ralralia.zhoukou.ui.viewholder.TopViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 首页adapter
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Inserts a placeholder Column into the given list, not into a copy. An empty or null input
     * becomes [placeholder]. A list [A, B, C] becomes [A, placeholder, B, C], so the placeholder
     * always sits at position 1 when real columns exist.
     */
    public void setColumns(List<Column> columns) {
        this.columns = columns;
        if(columns == null){
            this.columns = new ArrayList<>();
        }
        if(this.columns.size() == 0){
            this.columns.add(0,new Column());//添加占位符
        } else {
            this.columns.add(1, new Column());//添加占位符
        }
    }

    private List<Column> columns;
    //当前上下文
    private Context context;
    //inflater对象
    private LayoutInflater inflater;

    public HomeAdapter(Context context) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 is the top-recommend block and 9 is the channel pager. Every other value,
        // including 8 from getItemViewType and any raw column style, falls to the section layout.
        switch (viewType) {
            case 1:
                View mLayoutView = inflater.inflate(R.layout.base_top_recommend_layout, null);
                return new TopViewHolder(mLayoutView, context);
            case 9:
                View layout = inflater.inflate(R.layout.home_column_viewpager, null);
                return new HomeChannelViewHolder(layout);
            default:
                View view = inflater.inflate(R.layout.home_section_simple_title_red, null);
                return new HomeSectionViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Holders are bound once and not reused for other positions.
            holder.setIsRecyclable(false);
        }
        // Each type's holder gets different data. Top gets the column's contents, the channel
        // pager only the context, and a section gets the whole Column.
        int style = getItemViewType(position);
       Column column = columns.get(position);
        List<Content> items = column.getContents();
        switch (style) {
            case 1:
                TopViewHolder topViewHolder = (TopViewHolder) holder;
                topViewHolder.setup(items);
                break;
            case 9:
                HomeChannelViewHolder homeChannelViewHolder = (HomeChannelViewHolder) holder;
                homeChannelViewHolder.setContext(context);
                break;
            default:
                HomeSectionViewHolder sectionViewHolder = (HomeSectionViewHolder) holder;
                sectionViewHolder.setColumn(context,column);
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (columns != null) {
            return columns.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // With only the placeholder (size 1), every row reports type 9. With real columns,
        // position 1 is the placeholder and also reports 9.
        if (columns.size() > 1) {
            if (position == 1) {
                return 9;
            }
            Column column = columns.get(position);
            // A template style takes priority. If typeTheme returns 1 the row uses the top block,
            // and any other result maps to 8, which is a section block. Only columns without a
            // template style fall back to their own getStyle value.
            if (column.getTemplateStyle() != null) {
                int type = StyleType.typeTheme(column.getTemplateStyle().getStyle());
                if (type == 1) {
                    return 1;
                } else {
                    return 8;
                }
            }
            return column.getStyle();
        }
        return 9;
    }
}
