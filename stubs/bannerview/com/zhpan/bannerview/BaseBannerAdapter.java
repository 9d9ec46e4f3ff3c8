// Stand-in for the BannerViewPager library (com.zhpan.bannerview), which no registry serves.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a {@link BannerViewPager}: one page per item, inflated from {@link #getLayoutId(int)}
 * and bound by {@link #bindData}. A looping banner repeats the items {@link #LOOP_TIMES} times.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    static final int LOOP_TIMES = 500;

    private final List<T> mList = new ArrayList<>();
    private boolean mCanLoop;
    private BannerViewPager.OnPageClickListener mPageClickListener;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        final int realPosition = getRealPosition(position);
        holder.itemView.setOnClickListener(v -> {
            if (mPageClickListener != null) {
                mPageClickListener.onPageClick(v, realPosition);
            }
        });
        bindData(holder, mList.get(realPosition), realPosition, mList.size());
    }

    @Override
    public int getItemCount() {
        return isLooping() ? mList.size() * LOOP_TIMES : mList.size();
    }

    boolean isLooping() {
        return mCanLoop && mList.size() > 1;
    }

    int getRealPosition(int position) {
        return mList.isEmpty() ? 0 : position % mList.size();
    }

    int getListSize() {
        return mList.size();
    }

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        mPageClickListener = listener;
    }
}
