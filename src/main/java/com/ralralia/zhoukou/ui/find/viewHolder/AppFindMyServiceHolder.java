/*
 * Binds a titled service section whose buttons are laid out in a GridView through
 * AppFindServiceGridViewUtil. The constructor creates the util with the grid's own context.
 * setContext also styles the divider line for the current theme, and setButtonList passes the list
 * and click listener on to the util. setContext must run before setButtonList, which does nothing
 * while the context is null.
 */
package com.ralralia.zhoukou.ui.find.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.AppFindServiceGridViewUtil;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.tj.tjbase.config.apptheme.GrayUitls;

import java.util.List;

/**
 * 首页homeFragment菜单
 */
public class AppFindMyServiceHolder extends RecyclerView.ViewHolder {
    private Context context;
    private GridView gridView;
    private TextView tv_name, tv_more;
    private LinearLayout ll_more;
    private AppFindServiceGridViewUtil buttonUtil;
    private View viewLine;

    public static AppFindMyServiceHolder onCreateViewHolder(Context context, ViewGroup parent) {
        AppFindMyServiceHolder serviceHolder = new AppFindMyServiceHolder(LayoutInflater.from(context).inflate(R.layout.item_app_find_service_layout, parent, false));
        return serviceHolder;
    }

    public AppFindMyServiceHolder(View itemView) {
        super(itemView);
        this.ll_more = itemView.findViewById(R.id.ll_more);
        this.tv_name = itemView.findViewById(R.id.tv_name);
        this.tv_more = itemView.findViewById(R.id.tv_more);
        this.gridView = itemView.findViewById(R.id.gridview);
        // Built with the GridView's context, so the util exists even before setContext is called.
        buttonUtil = new AppFindServiceGridViewUtil(gridView.getContext(), gridView);
        this.viewLine = itemView.findViewById(R.id.view_line);
    }

    public AppFindMyServiceHolder setContext(Context context) {
        this.context = context;

        // Picks the grey divider drawable in the grey theme and the theme-colour one otherwise;
        // the context must be non-null here because its resources are read.
        viewLine.setBackground(context.getResources().getDrawable(GrayUitls.isThemeGrey() ? R.drawable.shape_r2_line_gary : R.drawable.shape_r2_color_theme));
        return this;
    }


    /**
     * 设置开放按钮
     */
    public AppFindMyServiceHolder setButtonList(List<AppFindButtonBean> buttonList, AppFindServiceGridViewUtil.FindButtonClickListener findButtonClickListener) {
        if (context != null) {
            // Normally the constructor has already created the util; this only rebuilds it from
            // the stored context if it is missing.
            if (buttonUtil == null) {
                buttonUtil = new AppFindServiceGridViewUtil(context, gridView);
            }
            buttonUtil.setFindButtonList(buttonList, false, findButtonClickListener);
        }
        return this;
    }


}
