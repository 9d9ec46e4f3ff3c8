/*
 * Binds the service hall list from a caller-owned list of service columns, choosing one of three
 * row layouts per column. The view type depends on the column's classifyId and on its first
 * button's large picture. onBindViewHolder then dispatches on the holder's class, which matches
 * because onCreateViewHolder maps each type to one holder. Service taps go to the
 * AppFindServiceDetailInteface by button id. "More" taps go to
 * AppFindServiceListActivity.showAllServices, but only when the context is a FragmentActivity.
 */
package com.ralralia.zhoukou.ui.find.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.AppFindButtonUtil;
import com.ralralia.zhoukou.ui.find.AppFindServiceDetailInteface;
import com.ralralia.zhoukou.ui.find.AppFindServiceGridViewUtil;
import com.ralralia.zhoukou.ui.find.AppFindServiceListActivity;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceBean;
import com.ralralia.zhoukou.ui.find.viewHolder.AppFindHomeTopViewHolder;
import com.ralralia.zhoukou.ui.find.viewHolder.AppFindMyServiceHolder;
import com.ralralia.zhoukou.ui.find.viewHolder.AppFindServiceBannerViewHolder;

import java.util.List;

/**
 * 服务大厅的列表：第一行（classifyId 为 -1）是翻页的常用服务和“更多”；服务带大图的分类显示为轮播；
 * 其余分类是标题、“更多”和服务宫格。点服务按 id 打开详情，点“更多”打开全部服务
 */
public class AppFindServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each view type maps to exactly one holder class in onCreateViewHolder.
     */
    private static final int TYPE_TOP = 1;
    private static final int TYPE_BANNER = 2;
    private static final int TYPE_SERVICE = 3;

    private Context context;
    /**
     * The caller owns this list and must notify the adapter after changing it, because the list is
     * read directly.
     */
    private List<AppFindServiceBean> voList;
    private AppFindServiceDetailInteface serviceDetailInteface;

    public AppFindServiceAdapter(Context context, List<AppFindServiceBean> voList, AppFindServiceDetailInteface serviceDetailInteface) {
        this.context = context;
        this.voList = voList;
        this.serviceDetailInteface = serviceDetailInteface;
    }

    @Override
    public int getItemViewType(int position) {
        AppFindServiceBean column = voList.get(position);
        // classifyId -1 is checked first, so a top row stays TYPE_TOP even if its buttons have
        // large pictures.
        if (column.getClassifyId() == -1) {
            return TYPE_TOP;
        }
        List<AppFindButtonBean> buttons = column.getServiceInfoArray();
        // Only the first button decides the type. If its large picture URL is set, the whole
        // column is a banner; an empty or null button list falls through to the grid.
        if (buttons != null && buttons.size() > 0 && !TextUtils.isEmpty(buttons.get(0).getLargePictureUrl())) {
            return TYPE_BANNER;
        }
        return TYPE_SERVICE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return AppFindHomeTopViewHolder.onCreateViewHolder(context, parent);
        }
        if (viewType == TYPE_BANNER) {
            return AppFindServiceBannerViewHolder.onCreateViewHolder(context, parent);
        }
        return AppFindMyServiceHolder.onCreateViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AppFindServiceBean column = voList.get(position);
        // Dispatch is by holder class, which matches the view type because of the mapping in
        // onCreateViewHolder.
        if (holder instanceof AppFindHomeTopViewHolder) {
            ((AppFindHomeTopViewHolder) holder).setContext(context).setButtonList(column.getServiceInfoArray(), new AppFindButtonUtil.FindButtonClickListener() {
                @Override
                public void findButtonClick(AppFindButtonBean button) {
                    // "More" in the top row opens all services at the first group, -1.
                    if (button.isMore()) {
                        openAllServices(-1);
                    } else {
                        serviceDetailInteface.openServiceDetailCallback(button.getId());
                    }
                }
            });
        } else if (holder instanceof AppFindServiceBannerViewHolder) {
            ((AppFindServiceBannerViewHolder) holder).setData(column.getServiceInfoArray(), 16, 9, serviceDetailInteface);
        } else if (holder instanceof AppFindMyServiceHolder) {
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(column.getClassifyName());
            // The listener is set again on every bind and captures this position's column, so a
            // recycled row opens the right category.
            holder.itemView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAllServices(column.getClassifyId());
                }
            });
            ((AppFindMyServiceHolder) holder).setContext(context).setButtonList(column.getServiceInfoArray(), new AppFindServiceGridViewUtil.FindButtonClickListener() {
                @Override
                public void findButtonClick(AppFindButtonBean serviceColumn) {
                    serviceDetailInteface.openServiceDetailCallback(serviceColumn.getId());
                }

                @Override
                public void buttonStatusChange(int position, AppFindButtonBean serviceColumn) {
                }
            });
        }
    }

    /**
     * 全部服务，停在 cateId 的分组（-1 为第一组）
     */
    private void openAllServices(int cateId) {
        // Any other context type makes the "more" tap do nothing, because the dialog needs a
        // FragmentActivity.
        if (context instanceof FragmentActivity) {
            AppFindServiceListActivity.showAllServices((FragmentActivity) context, cateId);
        }
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }
}
