/*
 * Binds one RainbowBean per banner page. Its title goes into the page's text view, and a tap on
 * the whole page passes that bean to TJAppProviderImplWrap with the Context given at construction.
 */
package com.tj.tjbase.rainbow.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * “大家都在看”的竖向轮播：一页一条标题，点击打开这条内容。
 */
public class NewsBannerAdapter extends BaseBannerAdapter<RainbowBean> {

    private Context mContext;

    public NewsBannerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    protected void bindData(BaseViewHolder<RainbowBean> holder, final RainbowBean data, int position, int pageSize) {
        // A null bean leaves the page unbound, so it keeps whatever title and click listener it
        // had.
        if (data == null) {
            return;
        }
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        tvTitle.setText(data.getTitle());
        // The listener is replaced on each bind, so a recycled page opens the bean it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, data);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rainbow_banner_news_page;
    }
}
