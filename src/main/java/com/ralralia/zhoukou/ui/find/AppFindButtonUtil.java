/*
 * Splits a button list into pages of eight, inflating one GridView per page up front. It installs
 * a PagerAdapter that only attaches and detaches those prebuilt views. A row of indicator dots is
 * kept in step with the pager by a page listener. Each setFindButtonList call rebuilds the pages,
 * adapter, dots and listener. A click reaches the listener with the button taken from that page's
 * sublist.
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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务大厅首行的按钮：每页两行四个，多于一页时左右翻页，下方的点标出当前页
 */
public class AppFindButtonUtil {

    /**
     * Pages equal the button count divided by eight, rounded up; 17 buttons give pages of 8, 8 and
     * 1, and three dots.
     */
    private static final int PAGE_SIZE = 8;

    private Context context;
    private ViewPager viewPager;
    private ViewGroup pointLayout;

    /**
     * 按钮点击事件
     */
    public interface FindButtonClickListener {
        void findButtonClick(AppFindButtonBean button);
    }

    public AppFindButtonUtil(Context context, ViewPager viewPager, ViewGroup pointLayout) {
        this.context = context;
        this.viewPager = viewPager;
        this.pointLayout = pointLayout;
    }

    public void setFindButtonList(List<AppFindButtonBean> buttons, FindButtonClickListener listener) {
        final List<View> pages = new ArrayList<>();
        // An empty list makes no pages, so the pager is empty and the dots are hidden.
        for (int start = 0; start < buttons.size(); start += PAGE_SIZE) {
            // subList is a view of the caller's list, so the caller must not change that list's
            // size afterwards.
            final List<AppFindButtonBean> pageButtons = buttons.subList(start, Math.min(start + PAGE_SIZE, buttons.size()));
            GridView gridView = (GridView) LayoutInflater.from(context).inflate(R.layout.item_app_find_button_page, viewPager, false);
            gridView.setAdapter(new ButtonAdapter(pageButtons));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A null listener is allowed; clicks are then ignored.
                    if (listener != null) {
                        // The position is within this page, so it indexes pageButtons; the second
                        // cell of page 2 is buttons[9].
                        listener.findButtonClick(pageButtons.get(position));
                    }
                }
            });
            pages.add(gridView);
        }
        // Views are made once above and only attached or detached here, so paging back shows the
        // same GridView.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        // Old dots are removed first so repeated calls do not pile them up.
        pointLayout.removeAllViews();
        // A single page hides the dots.
        pointLayout.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < pages.size(); i++) {
            View point = LayoutInflater.from(context).inflate(R.layout.item_app_find_button_point, pointLayout, false);
            // The dots start on the first page.
            point.setSelected(i == 0);
            pointLayout.addView(point);
        }
        // Removes every page listener on this ViewPager, including any added elsewhere, so only
        // one dot updater runs.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dot index equals page index.
                for (int i = 0; i < pointLayout.getChildCount(); i++) {
                    pointLayout.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    /**
     * 一页的按钮：图标在上、名称在下；“更多”用本地图标
     */
    class ButtonAdapter extends BaseAdapter {
        private List<AppFindButtonBean> buttons;

        ButtonAdapter(List<AppFindButtonBean> buttons) {
            this.buttons = buttons;
        }

        @Override
        public int getCount() {
            return buttons.size();
        }

        @Override
        public Object getItem(int position) {
            return buttons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Recycled views are reused; each field below is set again so content from another
            // button does not linger.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_app_find_home_button_layout, parent, false);
            }
            AppFindButtonBean button = buttons.get(position);
            ((TextView) view.findViewById(R.id.tv_name)).setText(button.getName());
            ImageView photo = view.findViewById(R.id.iv_photo);
            // The "more" button always uses the bundled icon, ignoring any URL.
            if (button.isMore()) {
                GlideUtils.loadImage(photo, R.mipmap.ic_app_find_service_more);
            } else {
                GlideUtils.loadCircleImage(photo, button.getPictureUrl());
            }
            // The status marker is always hidden on these buttons.
            view.findViewById(R.id.view_status).setVisibility(View.INVISIBLE);
            return view;
        }
    }
}
