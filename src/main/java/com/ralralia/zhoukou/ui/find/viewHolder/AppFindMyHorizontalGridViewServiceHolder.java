/*
 * Binds a horizontally paged grid of service buttons. setButtonList wraps the list in an
 * AppServiceHorizontalGridAdapter and passes it to the HorizontalGridView together with the
 * boxortype value and 5. It also installs a click listener that maps the clicked position back to
 * the same list and forwards that bean to the HorizontalGridAppFindListener. Nothing is bound
 * until setContext has supplied a context.
 */
package com.ralralia.zhoukou.ui.find.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.adapter.AppServiceHorizontalGridAdapter;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.utils.HorizontalGridAppFindListener;
import com.ralralia.zhoukou.view.horizontalgridview.HorizontalGridView;

import java.util.List;

/**
 * 首页homeFragment菜单
 */
public class AppFindMyHorizontalGridViewServiceHolder extends RecyclerView.ViewHolder {
    private Context context;
    private HorizontalGridView gridView;
    private HorizontalGridAppFindListener horizontalGridAppFindListener;

    public static AppFindMyHorizontalGridViewServiceHolder onCreateViewHolder(Context context , ViewGroup parent){
        AppFindMyHorizontalGridViewServiceHolder serviceHolder = new AppFindMyHorizontalGridViewServiceHolder(LayoutInflater.from(context).inflate(R.layout.item_app_home_service_layout_horizontalgridview , parent , false));
        return serviceHolder;
    }
    public AppFindMyHorizontalGridViewServiceHolder(View itemView) {
        super(itemView);
        this.gridView = itemView.findViewById(R.id.gridview);
    }
    public AppFindMyHorizontalGridViewServiceHolder setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 设置横向Gridview
     */
    public AppFindMyHorizontalGridViewServiceHolder setButtonList(List<AppFindButtonBean> list, int boxortype, HorizontalGridAppFindListener horizontalGridAppFindListener){
        // The context is only checked here, not passed on; a null context skips both the adapter
        // and the listener setup.
        if(context != null){
            AppServiceHorizontalGridAdapter gridViewUtil = new AppServiceHorizontalGridAdapter(list);
            gridView.setAdapter(gridViewUtil , boxortype , 5);
            gridView.setOnItemClickListener(new HorizontalGridView.OnItemClickListener() {
                @Override
                public void onItemClick(GridView parent, View view, int position) {
                    // The listener reads the list captured at bind time and looks up the bean by
                    // its grid position in that list. An empty or null list, or a null listener,
                    // makes clicks do nothing.
                    if(list != null && list.size() > 0){
                        AppFindButtonBean buttonBean = list.get(position);
                        if (horizontalGridAppFindListener != null) {
                            horizontalGridAppFindListener.findButtonClick(buttonBean);
                        }
                    }
                }
            });
        }
        return this;
    }


}
