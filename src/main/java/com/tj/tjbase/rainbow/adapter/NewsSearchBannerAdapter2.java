/*
 * Binds RainbowBean items to the pages of a zhpan banner view, showing each item's title and
 * sending any tap on a page to the app-level search handler. The library calls getLayoutId to
 * inflate a page and then bindData for that page. The Context given at construction is kept and
 * reused for every click.
 */
package com.tj.tjbase.rainbow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class NewsSearchBannerAdapter2 extends BaseBannerAdapter<RainbowBean> {

    /**
     * Kept for the adapter's whole life and passed to the search handler on every click.
     */
    private Context mContext;

    public NewsSearchBannerAdapter2(Context context) {
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder<RainbowBean> holder, RainbowBean data, int position, int pageSize) {
        // A null item leaves the inflated page as it is, with no title and no click listener.
        if (data == null) {
            return;
        }
        // Views are looked up again on every bind, because the holder keeps no cached fields.
        TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
        ConstraintLayout llBanner = holder.itemView.findViewById(R.id.ll_banner);
        tvTitle.setText(data.getTitle());
        // The listener ignores data and position, so a tap on any page opens the same search.
        llBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleSearch(mContext);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        // All pages share one layout, and viewType is ignored.
        return R.layout.recycler_item_rainbow_news_search_2;
    }
}
