/*
 * Shows a special topic as a scrollable tab strip above a vertical list, with a slide-up column
 * picker. The base class inflates the shared header and calls initViewStub, which inflates the
 * list and links it to the tabs in both directions. After the data request succeeds, bindData
 * builds the tabs and the adapter from the special's columns. The sub button opens the picker as a
 * child fragment over a background view, and that view's visibility serves as the open flag.
 * Picking a column closes the picker and moves both the tabs and the list to that position.
 */
package com.ralralia.zhoukou.ui.special.newtemplate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.news.adapter.SpecialAdapter;

import java.util.ArrayList;

public class SpecialStyle003Fragment extends SpecialStyleFragment {

    RecyclerView mRecyclerView;
    LinearLayoutManager mLinearManager;

    /**
     * Dim layer shown while the column picker is open; the sub button checks its visibility to
     * decide whether to open or close.
     */
    View mBgView;
    /**
     * Holds the picker from the latest showSubLayout call; a new one is created each time the
     * picker opens.
     */
    SpecialStyle003ColumnFragment mSpecialStyle003ColumnFragment;

    /**
     * Arguments go into the Bundle so they survive recreation of the fragment; initData reads them
     * back.
     */
    public static SpecialStyle003Fragment newInstance(int specialId, int fromFlag) {
        SpecialStyle003Fragment f = new SpecialStyle003Fragment();
        Bundle b = new Bundle();
        b.putInt(KEY_SPECIAL_ID, specialId);
        b.putInt(KEY_FROM_FLAG, fromFlag);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_special_003_style_layout;
    }

    @Override
    protected void initViewStub() {
        // Looked up before the stub is inflated, so the sub button has to come from the fragment
        // layout itself.
        View mBtnSub = findViewById(R.id.column_sub_btn);
        {
            mViewStub = (ViewStub) findViewById(R.id.view_stub);
            //添加要显示ViewStub的布局
            mViewStub.setLayoutResource(R.layout.viewstub_special_style_003_layout);
            View vs = mViewStub.inflate();
            mRecyclerView = vs.findViewById(R.id.recycler_view);
            mBgView = vs.findViewById(R.id.sub_bg_view);
            mLinearManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLinearManager);
            // Any scroll moves the tab indicator to the first visible adapter position, so tab
            // index i is taken to match list position i; bindData adds tabs in the order of the
            // same column list it gives to the adapter.
            mRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // This moves only the indicator and fires no selection event, so it does not
                    // loop back into onTabSelected and scrollToPosition.
                    mTabLayout.setScrollPosition(mLinearManager.findFirstVisibleItemPosition(), 0, true);
                }
            });
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab index is used directly as the adapter position, and the jump is not
                    // animated.
                    mRecyclerView.scrollToPosition(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // The indicator may have moved without a selection, so scroll here as well.
                    mRecyclerView.scrollToPosition(tab.getPosition());
                }
            });
        }
        mBtnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBgView.getVisibility() != View.VISIBLE) {
                    showSubLayout();
                } else {
                    hideSubLayout();
                }
            }
        });
        mBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSubLayout();
            }
        });
    }

    @Override
    protected void initData() {
        // A key missing from the arguments reads as 0.
        if (getArguments() != null) {
            mSpecialId = getArguments().getInt(KEY_SPECIAL_ID, 0);
            fromFlag = getArguments().getInt(KEY_FROM_FLAG, 0);
        }
        // An id of 0 or below sends no request, so the header and tabs stay empty and bindData
        // never runs.
        if (mSpecialId > 0) {
            requestData();
        }
    }

    @Override
    protected void bindData() {
        // Reached only from a successful load in requestData, which also sets the theme style and
        // column template data used below.
        if (mCurrentSpecial == null) {
            return;
        }
        // When the columns are null or empty, no tabs are added and no adapter is set.
        if (mCurrentSpecial.getColumns() != null && mCurrentSpecial.getColumns().size() > 0) {
            for (int i = 0; i < mCurrentSpecial.getColumns().size(); i++) {
                Column column = mCurrentSpecial.getColumns().get(i);
                TabLayout.Tab tab = mTabLayout.newTab();
                // Inflated with a null parent because the TabLayout attaches the custom view
                // itself.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.tab_special_sytle_003_layout, null);
                TextView title = view.findViewById(R.id.tab_txt);
                title.setText(column.getName());
                tab.setCustomView(view);
                mTabLayout.addTab(tab);
            }
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//这里不固定宽度
            SpecialAdapter adapter = new SpecialAdapter(getContext());
            adapter.setCountId(mSpecialId);
            adapter.setPageSize(mCurrentSpecial.getPageSize());
            adapter.setTemplateStyle(mThemeStyle);
            adapter.setColumnTemplateStyleData(mColumnTemplateStyleData);
            adapter.setColumns(mCurrentSpecial.getColumns());
            mRecyclerView.setAdapter(adapter);
        }
    }

    private void showSubLayout() {
        // With no columns this does nothing: the background stays hidden, so the next press of the
        // sub button tries again.
        if (mCurrentSpecial != null && mCurrentSpecial.getColumns() != null && mCurrentSpecial.getColumns().size() > 0) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The four animations are enter, exit, pop-enter and pop-exit, so the popBackStack in
            // hideSubLayout also slides the picker out.
            transaction.setCustomAnimations(R.anim.base_slide_up_in, R.anim.base_slide_up_out, R.anim.base_slide_up_in, R.anim.base_slide_up_out);
            ArrayList<Column> list = new ArrayList<>();
            // The columns are copied into an ArrayList for newInstance, which also receives the
            // currently selected tab position.
            list.addAll(mCurrentSpecial.getColumns());
            mSpecialStyle003ColumnFragment = SpecialStyle003ColumnFragment.newInstance(list, mTabLayout.getSelectedTabPosition());
            mSpecialStyle003ColumnFragment.setOnColumnClickListener(new SpecialStyle003ColumnFragment.OnColumnClickListener() {
                @Override
                public void onColumnClick(int position) {
                    hideSubLayout();
                    updateCurrentView(position);
                }

                @Override
                public void onCancelClick() {
                    hideSubLayout();
                }
            });

            transaction.add(R.id.sub_container, mSpecialStyle003ColumnFragment);
            // Adding the transaction to the back stack is what lets hideSubLayout remove the
            // picker with popBackStack.
            transaction.addToBackStack(null);
            transaction.commit();
            mBgView.setVisibility(View.VISIBLE);
        }
    }

    private void updateCurrentView(int currentItem) {
        if (mTabLayout != null) {
            mTabLayout.setScrollPosition(currentItem, 0, true);
        }
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(currentItem);
        }
    }

    /**
     * The background is hidden first so the sub button treats the picker as closed; then the entry
     * that showSubLayout pushed is popped.
     */
    private void hideSubLayout() {
        FragmentManager fm = getChildFragmentManager();
        mBgView.setVisibility(View.GONE);
        fm.popBackStack();//出栈
    }
}
