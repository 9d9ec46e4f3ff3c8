/*
 * Lists the columns not yet added, one name per row, and reports a tapped row to ItemClickListener
 * only while edit mode is on. setEdit stores a flag that is read inside each click, so it takes
 * effect on the next tap without a rebind. The list is held by reference, so rows show whatever
 * the caller's list holds at bind time.
 */
package com.ralralia.zhoukou.ui.composite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.ColumnBean;

import java.util.List;

/**
 * @describe:栏目未添加适配器
 **/
public class OtherColumnAdapter extends RecyclerView.Adapter {
    private List<ColumnBean> columnBeanList;
    private Context context;
    private ItemClickListener itemClickListener;
    private boolean isEdit = false;

    public OtherColumnAdapter(Context context, List<ColumnBean> columnBeanList, ItemClickListener itemClickListener) {
        this.columnBeanList = columnBeanList;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_other_column_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ColumnBean columnBean = columnBeanList.get(position);
            ViewHolder myHolder = (ViewHolder) holder;
            myHolder.tvName.setText(columnBean.getColumnName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps outside edit mode, or with no listener, are ignored. The position is
                    // the one captured at bind time, so a caller that removes items must notify
                    // the adapter so that rows rebind with current positions.
                    if (itemClickListener != null && isEdit) {
                        itemClickListener.itemClick(position, columnBean);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (columnBeanList != null) {
            return columnBeanList.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemClickListener {
        void itemClick(int position, ColumnBean columnBean);
    }

}
