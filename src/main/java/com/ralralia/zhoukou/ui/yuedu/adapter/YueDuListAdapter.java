/*
 * Renders reading columns either as rows of several cells (type 0, from columnData) or one cell
 * per item (type 1, from columnList). Each bind empties the row and inflates a fresh cell per
 * column. A tap routes through openColumn: columns with subcolumns go to YueDuSeListActivity,
 * others to OpenHandler. The setters only swap references and never notify the RecyclerView, so
 * callers set type and data and then ask for a redraw; type also decides which list getItemCount
 * and onBindViewHolder read, so the two must match.
 */
package com.ralralia.zhoukou.ui.yuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.ui.yuedu.activity.YueDuSeListActivity;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 悦读栏目：type 0 每行一组（最多三个栏目，setColumnData），type 1 每项一个栏目（setColumnList，
 * 由 GridLayoutManager 排成两列）。点栏目：有子栏目的打开其子栏目宫格，否则打开栏目的内容列表
 */
public class YueDuListAdapter extends RecyclerView.Adapter implements ImageLoaderInterface {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * 1 selects the flat columnList; any other value, including the default 0, selects the grouped
     * columnData.
     */
    private int type;
    private List<List<Column>> columnData = new ArrayList<>();
    private List<Column> columnList = new ArrayList<>();

    public YueDuListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setColumnData(List<List<Column>> columnData) {
        this.columnData = columnData;
    }

    public void setColumnList(List<Column> columnList) {
        this.columnList = columnList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same row layout; only the number of cells put into it differs.
        return new ViewHolder(inflater.inflate(R.layout.yuedu_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = ((ViewHolder) holder).row;
        // The row may hold cells from an earlier position, so it is emptied before the new cells
        // go in.
        row.removeAllViews();
        // Both modes are reduced to one list of columns for the row: a single column in type 1, or
        // the whole group in type 0.
        List<Column> columns = new ArrayList<>();
        if (type == 1) {
            columns.add(columnList.get(position));
        } else {
            columns.addAll(columnData.get(position));
        }
        for (final Column column : columns) {
            View cell = inflater.inflate(R.layout.yuedu_list_cell, row, false);
            ((TextView) cell.findViewById(R.id.tv_title)).setText(column.getName());
            // imageLoader and options are not declared here; they come through
            // ImageLoaderInterface.
            imageLoader.displayImage(column.getColumn_img(), (ImageView) cell.findViewById(R.id.iv_image), options);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openColumn(column);
                }
            });
            row.addView(cell);
        }
    }

    private void openColumn(Column column) {
        // A column with subcolumns is passed whole as the "column" extra, so Column must be
        // storable in an Intent.
        if (column.isExistSubcolumn()) {
            Intent intent = new Intent(context, YueDuSeListActivity.class);
            intent.putExtra("column", column);
            context.startActivity(intent);
        } else {
            OpenHandler.openColumn(context, column.getId(), column.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound before data arrives.
        if (type == 1) {
            return columnList == null ? 0 : columnList.size();
        }
        return columnData == null ? 0 : columnData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout row;

        ViewHolder(View itemView) {
            super(itemView);
            row = itemView.findViewById(R.id.ll_row);
        }
    }
}
