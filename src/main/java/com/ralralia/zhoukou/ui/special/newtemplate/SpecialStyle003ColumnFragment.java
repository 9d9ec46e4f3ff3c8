package com.ralralia.zhoukou.ui.special.newtemplate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.adapter.MyBaseAdapter;
import com.tj.tjbase.base.JBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题003模板选择栏目
 */

public class SpecialStyle003ColumnFragment extends JBaseFragment {
    /**
     * Shows a grid of column names for the style-003 template and reports picks back to the host.
     * initEventAndData runs initData before initView because the grid adapter is built from the
     * column list read from the arguments. The selected position is read once and used only for
     * highlighting. Grid taps and taps on the background view are passed to an
     * OnColumnClickListener that the host sets. Without a listener, both taps are ignored.
     */
    private GridView mGridView;
    private View mBgView;
    private OnColumnClickListener mOnColumnClickListener;

    private ArrayList<Column> mCurrentColumns;
    /**
     * Defaults to -1 when the argument is missing, and then no grid cell is highlighted.
     */
    private int mSelectPosition;

    private static final String KEY_COLUMN_LIST = "KEY_COLUMN_LIST";
    private static final String KEY_COLUMN_POSITION = "KEY_COLUMN_POSITION";
    Special003ColumnAdapter mSpecial003ColumnAdapter;

    /**
     * The columns travel as a Serializable ArrayList inside the argument Bundle.
     */
    public static SpecialStyle003ColumnFragment newInstance(ArrayList<Column> columns, int selectPosition) {
        SpecialStyle003ColumnFragment fragment = new SpecialStyle003ColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_COLUMN_LIST, columns);
        bundle.putInt(KEY_COLUMN_POSITION, selectPosition);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initEventAndData() {
        initData();
        initView();
    }

    private void initView() {
        mGridView = findViewById(R.id.column_grid_view);
        mSpecial003ColumnAdapter = new Special003ColumnAdapter(getContext());
        mSpecial003ColumnAdapter.setColumns(mCurrentColumns);
        mGridView.setAdapter(mSpecial003ColumnAdapter);

        mBgView = findViewById(R.id.column_bg_view);
        mBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the backdrop outside the grid reports a cancel rather than a pick.
                if (mOnColumnClickListener != null) {
                    mOnColumnClickListener.onCancelClick();
                }
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnColumnClickListener != null) {
                    // Reports the grid position only, and the host maps it back to a column. The
                    // highlight here does not move.
                    mOnColumnClickListener.onColumnClick(position);
                }
            }
        });

    }

    private void initData() {
        if (getArguments() != null) {
            mCurrentColumns = (ArrayList<Column>) getArguments().getSerializable(KEY_COLUMN_LIST);
            mSelectPosition = getArguments().getInt(KEY_COLUMN_POSITION, -1);
        }
        // A missing list becomes empty, so the grid shows nothing instead of failing on null.
        if (mCurrentColumns == null) {
            mCurrentColumns = new ArrayList<>();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_special_style_003_column_layout;
    }

    public void setOnColumnClickListener(OnColumnClickListener onColumnClickListener) {
        mOnColumnClickListener = onColumnClickListener;
    }

    /**
     * onColumnClick gets the tapped grid index. onCancelClick fires on a tap on the background
     * view.
     */
    public interface OnColumnClickListener {
        void onColumnClick(int position);

        void onCancelClick();
    }


    /**
     * Shows each column's name in a label. Its item ids are simply the positions.
     */
    class Special003ColumnAdapter extends MyBaseAdapter {

        private List<Column> columns;

        public void setColumns(List<Column> columns) {
            this.columns = columns;
        }

        public Special003ColumnAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            if (columns != null) {
                return columns.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return columns.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh label is inflated for every position, so no recycled view state carries over
            // between cells.
            convertView = inflater.inflate(R.layout.base_label_item, null);
            TextView textView = convertView.findViewById(R.id.label);
            textView.setTextColor(mContext.getResources().getColorStateList(R.color.special_style_003_column_txt_color_selector));
            textView.setBackgroundResource(R.drawable.special_style_003_column_bg_selector);
            // The selected flag drives both the text-colour and background selectors set just
            // above, so only the cell at mSelectPosition uses the selected look.
            if (position == mSelectPosition) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
            textView.setText(((Column) getItem(position)).getName());
            return convertView;
        }
    }


}
