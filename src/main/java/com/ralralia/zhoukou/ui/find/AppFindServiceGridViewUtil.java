/*
 * Drives a GridView of service buttons from a list it owns. Each setFindButtonList call installs a
 * fresh adapter and item-click listener, copies the given buttons, and hides the grid when there
 * are none. The isEditor flag switches the grid between two modes. Normal mode sends item taps to
 * findButtonClick; edit mode blocks those and shows per-button status markers whose taps go to
 * buttonStatusChange.
 */
package com.ralralia.zhoukou.ui.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView初始化
 */
public class AppFindServiceGridViewUtil {

    private Context context;
    /**
     * Filled by copying in setFindButtonList, so later changes to the caller's list are not shown
     * until the next call.
     */
    private List<AppFindButtonBean> list = new ArrayList<>();
    private boolean isEditor =false;//编辑状态
    private GridView gridView;

    private GridAdapter adapter;
    private FindButtonClickListener labelListener;


    class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0; positions, not ids, identify buttons.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are recycled; the ViewHolder stored as the tag avoids repeated findViewById on
            // reuse.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_app_find_home_button_layout, null);
                viewHolder.columnName = (TextView) view.findViewById(R.id.tv_name);
                viewHolder.columnImg = (ImageView) view.findViewById(R.id.iv_photo);
                viewHolder.view_status = view.findViewById(R.id.view_status);
                viewHolder.ll_item = view.findViewById(R.id.ll_item);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.columnName.setText(list.get(position).getName());

            viewHolder.view_status.setSelected(list.get(position).isAdded());//显示状态
            // INVISIBLE instead of GONE keeps the marker's space, so item layout does not shift
            // when edit mode toggles.
            viewHolder.view_status.setVisibility(isEditor?View.VISIBLE:View.INVISIBLE);

            // Rebound on every getView so a recycled row reports its current position and button.
            viewHolder.view_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (labelListener != null && isEditor) {
                        labelListener.buttonStatusChange(position, list.get(position));
                    }
                }
            });

            // The 更多 button uses a bundled icon; other buttons load pictureUrl as a circular
            // image.
            if (list.get(position).isMore()) {
                GlideUtils.loadImage(viewHolder.columnImg, R.mipmap.ic_app_find_service_more);
            } else {
                GlideUtils.loadCircleImage(viewHolder.columnImg, list.get(position).getPictureUrl());
            }
            return view;
        }

        class ViewHolder {
            TextView columnName;//功能名称
            ImageView columnImg;//图标
            View view_status;//显示状态
            View ll_item;
        }
    }

    /**
     * 子选项
     */
    public interface FindButtonClickListener {
        /**
         * 子选项点击事件
         */
        void findButtonClick(AppFindButtonBean serviceColumn);


        /**
         * 子选项编辑事件
         */
        void buttonStatusChange(int position, AppFindButtonBean serviceColumn);
    }

    public AppFindServiceGridViewUtil(Context context, GridView gridView) {
        this.context = context;
        this.gridView = gridView;
    }

    /**
     * Runs on every setFindButtonList call, replacing the previous adapter and click listener.
     */
    private void initGridView() {
        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // isEditor is read at tap time, so switching modes through setFindButtonList takes
                // effect for later taps.
                if(isEditor){//编辑状态
                    return;
                }
                if (labelListener != null) {
                    labelListener.findButtonClick(list.get(position));
                }
            }
        });
    }

    public void setFindButtonList(List<AppFindButtonBean> serviceColumns, boolean isEdit, FindButtonClickListener labelClickListener) {
        initGridView();
        labelListener = labelClickListener;
        list.clear();
        isEditor = isEdit;
        // Null or empty input hides the grid; the list is still cleared, so a stale list is never
        // shown.
        if (null != serviceColumns&&serviceColumns.size()>0) {
            gridView.setVisibility(View.VISIBLE);
            list.addAll(serviceColumns);
            adapter.notifyDataSetChanged();
        } else {
            gridView.setVisibility(View.GONE);
        }
    }
}
