/*
 * Binds a horizontally scrolling service menu whose buttons are split into pages of ten, each page
 * becoming one AppServiceHorizontalBean item of a horizontal RecyclerView. A SeekBar serves as the
 * scroll indicator: its maximum is the screen width, and its progress follows the summed
 * horizontal scroll distance kept in totalDx. setContext must be called first. setButtonList then
 * rebuilds the adapter, layout manager and scroll listener on every call and resets the indicator
 * to zero.
 */
package com.ralralia.zhoukou.ui.find.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppServiceHorizontalBean;
import com.ralralia.zhoukou.ui.find.binders.AppServiceHorizontalRvAdapter;
import com.ralralia.zhoukou.ui.find.utils.HorizontalGridAppFindListener;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页homeFragment菜单
 */
public class AppFindMyHorizontalRecyclerViewServiceHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView rvContainer;
    private SeekBar seekBar;
    private HorizontalScrollView horizontalScrollView;

    public static AppFindMyHorizontalRecyclerViewServiceHolder onCreateViewHolder(Context context , ViewGroup parent){
        AppFindMyHorizontalRecyclerViewServiceHolder serviceHolder = new AppFindMyHorizontalRecyclerViewServiceHolder(LayoutInflater.from(context).inflate(R.layout.item_app_home_service_layout_horizontalrecyclerview , parent , false));
        return serviceHolder;
    }
    public AppFindMyHorizontalRecyclerViewServiceHolder(View itemView) {
        super(itemView);
        this.rvContainer = itemView.findViewById(R.id.rv_container);
        this.seekBar = itemView.findViewById(R.id.seekbar);
        // Progress is driven by pixel scroll offsets, so the screen width serves as the upper
        // bound; SeekBar clamps larger offsets to this maximum.
        seekBar.setMax(ScreenUtils.getScreenWidth());
    }
    public AppFindMyHorizontalRecyclerViewServiceHolder setContext(Context context) {
        this.context = context;
        return this;
    }
    /**
     * Running sum of horizontal scroll deltas since the last setButtonList call. It is reset there
     * together with the SeekBar, so a recycled holder starts at the left.
     */
    private int totalDx = 0;
    /**
     * 设置横向Gridview
     */
    public void setButtonList(List<AppFindButtonBean> buttonList, HorizontalGridAppFindListener horizontalGridAppFindListener){
        if(context != null){
            List<AppServiceHorizontalBean> tempListData = new ArrayList<>();
            if(buttonList != null && buttonList.size() > 0){
                // A list of up to ten buttons fits on one page and needs no indicator; larger
                // lists are chunked.
                if(buttonList.size() > 10){
                    List<AppFindButtonBean> tempIndexData = null;
                    for (int i = 0; i < buttonList.size(); i++) {
                        AppFindButtonBean buttonBean = buttonList.get(i);
                        // Every tenth index starts a new page, so 23 buttons give pages of 10, 10
                        // and 3 starting at indexes 0, 10 and 20. Each page list is attached to
                        // its bean first, and the following items are appended to it afterwards.
                        if (i% 10 == 0) {
                            tempIndexData = new ArrayList<>();
                            tempIndexData.add(buttonBean);
                            AppServiceHorizontalBean horizontalBean = new AppServiceHorizontalBean();
                            horizontalBean.setAppFindButtonBeanList(tempIndexData);
                            tempListData.add(horizontalBean);
                        }else{
                            if (tempIndexData != null) {
                                tempIndexData.add(buttonBean);
                            }
                        }
                    }
                    seekBar.setVisibility(View.VISIBLE);
                    // In the grey theme the thumb drawable is swapped for the grey variant.
                    if(GrayUitls.isThemeGrey()){
                        seekBar.setThumb(context.getResources().getDrawable(R.drawable.hgv_indicator_thumb_gray));
                    }
                }else{
                    AppServiceHorizontalBean horizontalBean = new AppServiceHorizontalBean();
                    horizontalBean.setAppFindButtonBeanList(buttonList);
                    tempListData.add(horizontalBean);
                    seekBar.setVisibility(View.GONE);
                }
            }
            // With a null or empty button list, the adapter gets no pages and the SeekBar's
            // visibility is left as it was.
            AppServiceHorizontalRvAdapter serviceHorizontalRvAdapter = new AppServiceHorizontalRvAdapter(tempListData);
            serviceHorizontalRvAdapter.setHorizontalGridAppFindListener(horizontalGridAppFindListener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvContainer.setLayoutManager(layoutManager);
            rvContainer.setAdapter(serviceHorizontalRvAdapter);
            // Listeners from an earlier bind are removed first. Otherwise each rebind would add
            // another listener, and totalDx would grow by several deltas per scroll.
            rvContainer.clearOnScrollListeners();
            totalDx = 0;
            seekBar.setProgress(0);
            rvContainer.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dx is negative when scrolling back, so scrolling 300 pixels right and then
                    // 100 left leaves the progress at 200.
                    totalDx += dx;
                    seekBar.setProgress(totalDx);
                }
            });
        }
    }
}
