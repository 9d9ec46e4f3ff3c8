/*
 * Builds a horizontal bottom tab bar from tabs registered through addMainTab. invalidateMenu
 * inflates one equal-width view per tab and reapplies the stored selection, or the first tab if
 * none was stored. Selection always goes through setMainTabCheck, which repaints every tab via
 * showTab. It is reached from a tap (after the listener may veto it), from a ViewPager page
 * change, or directly by callers. Tabs must be added before invalidateMenu, because showTab skips
 * a tab that has no view yet.
 */
package com.ralralia.zhoukou.ui.basic;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ralralia.zhoukou.R;
import com.tj.tjbase.config.apptheme.ben.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部 Tab 栏：每个 Tab 一个图标和文字，选中时换选中图标和文字颜色。
 * 自定义主题时图标取主题的图片地址（加载完成前显示默认图标），文字颜色取主题颜色。
 */
public class MainBottomTabView extends LinearLayout {

    /**
     * Ordered tab registry; an index here is the position passed to listeners and to
     * setMainTabCheck.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private OnMainTabClickListener onMainTabClickListener;
    /**
     * -1 means no tab has been checked yet.
     */
    private int checkedPosition = -1;

    public MainBottomTabView(Context context) {
        this(context, null);
    }

    public MainBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public interface OnMainTabClickListener {

        void onMainTabClick(MainTabBean mainTabBean, int position);

        /**
         * @return true 时拦截这次点击，不切换 Tab
         */
        boolean isInterruptMainClick(MainTabBean mainTabBean, int position);
    }

    public void setOnMainTabClickListener(OnMainTabClickListener onMainTabClickListener) {
        this.onMainTabClickListener = onMainTabClickListener;
    }

    /**
     * 添加一个 Tab；Tab 带着它的页面，页面适配器从 MainTabBean 取页面
     *
     * @param text        文字，空时只显示图标
     * @param fragment    Tab 的页面
     * @param selectId    默认的选中图标
     * @param unSelectId  默认的未选中图标
     * @param selectPic   主题的选中图标地址，空时用默认图标
     * @param unSelectPic 主题的未选中图标地址，空时用默认图标
     * @param textColour  主题的选中文字颜色（如 #D32F2F），空或无效时用主题色
     */
    public MainTabBean addMainTab(String text, Fragment fragment, int selectId, int unSelectId,
                                  String selectPic, String unSelectPic, String textColour) {
        MainTabBean bean = new MainTabBean();
        bean.setText(text);
        bean.setTextColour(textColour);
        bean.setCheckedPicUrl(selectPic);
        bean.setUncheckPicUrl(unSelectPic);
        bean.setFragment(fragment);
        // A tab added after invalidateMenu stays out of the bar until invalidateMenu runs again.
        tabs.add(new Tab(bean, selectId, unSelectId));
        return bean;
    }

    /**
     * 按已添加的 Tab 重建底部栏
     */
    public void invalidateMenu() {
        // Rebuilds from scratch, so repeated calls drop the old tab views and give each Tab fresh
        // view, icon and text references.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabs.size(); i++) {
            final Tab tab = tabs.get(i);
            // Captured per iteration so each click listener reports its own index, not the loop's
            // final value.
            final int position = i;
            tab.view = inflater.inflate(R.layout.item_main_bottom_tab, this, false);
            tab.icon = tab.view.findViewById(R.id.main_tab_icon);
            tab.text = tab.view.findViewById(R.id.main_tab_text);
            if (TextUtils.isEmpty(tab.bean.getText())) {
                tab.text.setVisibility(GONE);
            } else {
                tab.text.setText(tab.bean.getText());
            }
            tab.view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(tab, position);
                }
            });
            // Width 0 with weight 1 splits the bar evenly; for example, four tabs each take a
            // quarter.
            addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Reapplies the previous selection to the new views, turning -1 into the first tab. A
        // stored index past the new tab count is ignored by setMainTabCheck, which then leaves
        // checkedPosition at -1 and no tab checked.
        int checked = checkedPosition;
        checkedPosition = -1;
        setMainTabCheck(checked < 0 ? 0 : checked);
    }

    private void onTabClick(Tab tab, int position) {
        // The veto is checked first, so an intercepted tap neither changes the checked tab nor
        // reaches onMainTabClick.
        if (onMainTabClickListener != null && onMainTabClickListener.isInterruptMainClick(tab.bean, position)) {
            return;
        }
        // The bar is updated before the listener is told, so the listener already sees the new
        // selection.
        setMainTabCheck(position);
        if (onMainTabClickListener != null) {
            onMainTabClickListener.onMainTabClick(tab.bean, position);
        }
    }

    /**
     * 选中第 position 个 Tab（只改变底部栏的显示）
     */
    public void setMainTabCheck(int position) {
        // Out-of-range positions, including every position when no tabs exist, are ignored and
        // keep the previous checkedPosition.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        checkedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            showTab(tabs.get(i), i == position);
        }
    }

    /**
     * 页面切换时选中对应的 Tab
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Wires only page to tab; tapping a tab does not move the pager. Each call adds another
        // listener.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setMainTabCheck(position);
            }
        });
    }

    private void showTab(Tab tab, boolean checked) {
        // A tab added after the last invalidateMenu has no view yet and is skipped.
        if (tab.view == null) {
            return;
        }
        tab.view.setSelected(checked);
        int defaultIcon = checked ? tab.selectId : tab.unSelectId;
        // The theme URL is picked per state; the bundled resource shows while Glide loads and if
        // loading fails.
        String picUrl = checked ? tab.bean.getCheckedPicUrl() : tab.bean.getUncheckPicUrl();
        if (TextUtils.isEmpty(picUrl)) {
            tab.icon.setImageResource(defaultIcon);
        } else {
            Glide.with(getContext()).load(picUrl).placeholder(defaultIcon).error(defaultIcon).into(tab.icon);
        }
        // Unchecked text always uses the shared gray, whatever the theme colour.
        tab.text.setTextColor(checked ? checkedTextColor(tab.bean.getTextColour())
                : ContextCompat.getColor(getContext(), R.color.tjbase_text_gray));
    }

    /**
     * Parses a theme colour such as "#D32F2F". An empty or unparseable string falls back to the
     * app theme colour, and the parse error is only printed.
     */
    private int checkedTextColor(String textColour) {
        if (!TextUtils.isEmpty(textColour)) {
            try {
                return Color.parseColor(textColour);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return ContextCompat.getColor(getContext(), R.color.color_theme);
    }

    /**
     * Pairs a tab's data and default icons with the views made by the latest invalidateMenu; the
     * view fields stay null until then.
     */
    private static class Tab {
        final MainTabBean bean;
        final int selectId;
        final int unSelectId;
        View view;
        ImageView icon;
        TextView text;

        Tab(MainTabBean bean, int selectId, int unSelectId) {
            this.bean = bean;
            this.selectId = selectId;
            this.unSelectId = unSelectId;
        }
    }
}
