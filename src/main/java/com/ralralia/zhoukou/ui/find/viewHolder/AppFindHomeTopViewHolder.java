/*
 * Binds the header row of the find home list, whose main job here is a paged button grid. When a
 * context and a non-empty button list are present, setButtonList builds an AppFindButtonUtil
 * around the ViewPager and the point container and hands it the list and click listener. Otherwise
 * the pager and points are hidden. setContext must be called before setButtonList, or the buttons
 * are always hidden.
 */
package com.ralralia.zhoukou.ui.find.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.AppFindButtonUtil;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;

import java.util.List;

/**
 * 首页homeFragment头部
 */
public class AppFindHomeTopViewHolder extends RecyclerView.ViewHolder {
    private Context context;

    private ImageView app_find_home_top_banner;
    private ViewPager viewpager_button;
    private RelativeLayout rl_recommend_shop;
    private ViewGroup ll_point;

    private AppFindButtonUtil buttonUtil;

    public static AppFindHomeTopViewHolder onCreateViewHolder(Context context , ViewGroup parent){
        AppFindHomeTopViewHolder homeTopViewHolder = new AppFindHomeTopViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_find_home_top_layout , parent , false));
        return homeTopViewHolder;
    }
    public AppFindHomeTopViewHolder(View itemView) {
        super(itemView);
        this.app_find_home_top_banner = itemView.findViewById(R.id.app_find_home_top_banner);
        this.viewpager_button = itemView.findViewById(R.id.viewpager_button);
        this.rl_recommend_shop = itemView.findViewById(R.id.rl_recommend_shop);
        this.ll_point = itemView.findViewById(R.id.ll_point);
    }
    public AppFindHomeTopViewHolder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 设置开放按钮
     */
    public AppFindHomeTopViewHolder setButtonList(List<AppFindButtonBean> buttonList, AppFindButtonUtil.FindButtonClickListener findButtonClickListener){
        if(context != null && buttonList != null && buttonList.size() > 0){
            viewpager_button.setVisibility(View.VISIBLE);
            // A new util is built on every call, so a rebind replaces the previous one instead of
            // reusing it.
            buttonUtil = new AppFindButtonUtil(context , viewpager_button , ll_point);
            buttonUtil.setFindButtonList(buttonList , findButtonClickListener);
        }else{
            // With no buttons, both the pager and its page points are hidden, so the header takes
            // no space for them.
            viewpager_button.setVisibility(View.GONE);
            ll_point.setVisibility(View.GONE);
        }
        return this;
    }
}
