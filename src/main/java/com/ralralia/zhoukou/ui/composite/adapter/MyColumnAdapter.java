/*
 * Shows the user's own news columns in a RecyclerView and lets them be reordered and removed in
 * edit mode. Each row highlights the column equal to selectColumn and gives recommended columns a
 * plain background. Clicks go to EditItemClickListener: itemClick in normal mode, itemDeleteClick
 * in edit mode for columns that are not recommended. The list is held by reference, so onMove
 * reorders the caller's list in place. setEdit only stores the flag, so rows show the new mode
 * only once they are rebound.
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

import java.util.Collections;
import java.util.List;

/**
 * @describe:新闻可编辑栏目适配器
 **/
public class MyColumnAdapter extends RecyclerView.Adapter {
    private List<ColumnBean> myList;
    private Context context;
    private EditItemClickListener editItemClickListener;
    /**
     * Compared with each row through ColumnBean.equals to choose the theme text colour instead of
     * the title colour.
     */
    private ColumnBean selectColumn = null;
    //标记是否在编辑
    private boolean isEdit = false;


    public MyColumnAdapter(Context context, List<ColumnBean> myList, ColumnBean selectColumn, EditItemClickListener editItemClickListener) {
        this.myList = myList;
        this.context = context;
        this.selectColumn = selectColumn;
        this.editItemClickListener = editItemClickListener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_column_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ColumnBean columnBean = myList.get(position);
            ViewHolder myHolder = (ViewHolder) holder;
            myHolder.tvName.setText(columnBean.getColumnName());
            if (columnBean.equals(selectColumn)) {
                myHolder.tvName.setTextColor(context.getResources().getColor(R.color.color_theme));
            } else {
                myHolder.tvName.setTextColor(context.getResources().getColor(R.color.title_color));
            }
            // Recommended columns get a transparent background and, below, never a delete marker,
            // which marks them as fixed entries.
            if (columnBean.isRecommend()) {
                myHolder.tvName.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }else {
                myHolder.tvName.setBackground(context.getResources().getDrawable(R.drawable.shape_r15_f1f1f1));
            }
            myHolder.viewDelete.setVisibility(isEdit && !columnBean.isRecommend() ? View.VISIBLE : View.GONE);

            // The listener keeps the position it was bound with, and reads isEdit at tap time, so
            // a mode change affects taps even before rows rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editItemClickListener != null) {
                        if (isEdit) {
                            // In edit mode, taps on recommended columns do nothing, so they can
                            // never be reported for deletion.
                            if (columnBean.isRecommend()) {
                                return;
                            }
                            editItemClickListener.itemDeleteClick(position, columnBean);

                        } else {
                            editItemClickListener.itemClick(position, columnBean);
                        }
                    }
                }
            });
        }
    }

    /**
     * Refuses the move if either end is a recommended column. Otherwise it shifts the item one
     * step at a time, for example from 1 to 3: swap (1,2), then (2,3), so the item lands at 3 and
     * the old items 2 and 3 move up to 1 and 2.
     */
    public void onMove(int fromPosition, int toPosition) {
        ColumnBean myColumnBean = myList.get(fromPosition);
        ColumnBean myColumnBean1 = myList.get(toPosition);
        if (myColumnBean.isRecommend() || myColumnBean1.isRecommend()) {
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(myList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(myList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        // Rebinds every row between the two ends (for 1 to 3, start 1, count 3) so each click
        // listener captures its new position.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (myList != null) {
            return myList.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private View viewDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            viewDelete = itemView.findViewById(R.id.view_delete);
        }
    }


    public interface EditItemClickListener {
        void itemClick(int position, ColumnBean columnBean);

        void itemDeleteClick(int position, ColumnBean columnBean);
    }
}
