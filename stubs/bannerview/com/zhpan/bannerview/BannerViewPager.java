// Stand-in for the BannerViewPager library (com.zhpan.bannerview), which no registry serves.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that pages its adapter's items through a ViewPager2. It loops (the items repeat both
 * ways) unless told not to, turns to the next page every interval when auto play is on (a touch
 * holds it), and reports page clicks and page changes with the item's own position.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /** Page style with the neighbours shown beside a page, scaled down. */
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;
    private static final float MULTI_PAGE_MIN_SCALE = 0.85f;

    private final ViewPager2 mViewPager;
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mPageClickListener;
    private IIndicator mIndicator;
    private int mIndicatorVisibility = VISIBLE;
    private boolean mAutoPlay = true;
    private boolean mCanLoop = true;
    private int mInterval = 3000;
    private int mScrollDuration = 500;
    private int mPageStyle;
    private int mRevealWidth;
    private boolean mLooping;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getListSize() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mAdapter.getItemCount()) {
                    mViewPager.setCurrentItem(0, true);
                } else {
                    scrollToNext();
                }
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (hasItems()) {
                    int realPosition = mAdapter.getRealPosition(position);
                    for (ViewPager2.OnPageChangeCallback callback : mCallbacks) {
                        callback.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (hasItems()) {
                    int realPosition = mAdapter.getRealPosition(position);
                    if (mIndicator != null) {
                        mIndicator.onPageSelected(realPosition);
                    }
                    for (ViewPager2.OnPageChangeCallback callback : mCallbacks) {
                        callback.onPageSelected(realPosition);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : mCallbacks) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    /** Milliseconds between two turns of auto play. */
    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Milliseconds that one turn of auto play takes. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        mIndicator = indicator;
        applyIndicatorVisibility();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        applyIndicatorVisibility();
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    /** Pixels of each neighbour page left in sight in the multi-page style. */
    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        mRevealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setPageClickListener(mPageClickListener);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mAdapter != null) {
            mAdapter.setPageClickListener(listener);
        }
        return this;
    }

    /** The callback hears of page changes with the item's own position. */
    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.add(callback);
        return this;
    }

    /** Shows the items, from the first, and starts auto play if it is on. */
    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        stopLoop();
        mAdapter.setCanLoop(mCanLoop);
        mAdapter.setData(data);
        applyPageStyle();
        mViewPager.setAdapter(mAdapter);
        if (mIndicator != null) {
            mIndicator.setPageSize(mAdapter.getListSize());
            mIndicator.onPageSelected(0);
        }
        mViewPager.setCurrentItem(startPosition(), false);
        startLoop();
    }

    /** Rebinds the pages with the given items; the current page stays while their number does. */
    public void refreshData(List<T> data) {
        if (mAdapter == null) {
            return;
        }
        int oldSize = mAdapter.getListSize();
        mAdapter.setData(data);
        if (oldSize == mAdapter.getListSize()) {
            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
            return;
        }
        stopLoop();
        mAdapter.notifyDataSetChanged();
        if (mIndicator != null) {
            mIndicator.setPageSize(mAdapter.getListSize());
        }
        mViewPager.setCurrentItem(startPosition(), false);
        startLoop();
    }

    /** Position of the current page among the items. */
    public int getCurrentItem() {
        return hasItems() ? mAdapter.getRealPosition(mViewPager.getCurrentItem()) : 0;
    }

    /** Turns to the item at the given position, the nearest way round when looping. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!hasItems()) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        int target = item;
        if (mAdapter.isLooping()) {
            int size = mAdapter.getListSize();
            int diff = item - mAdapter.getRealPosition(current);
            if (diff > size / 2) {
                diff -= size;
            } else if (diff < -size / 2) {
                diff += size;
            }
            target = current + diff;
        }
        mViewPager.setCurrentItem(target, smoothScroll);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private boolean hasItems() {
        return mAdapter != null && mAdapter.getListSize() > 0;
    }

    private int startPosition() {
        return mAdapter.isLooping() ? BaseBannerAdapter.LOOP_TIMES / 2 * mAdapter.getListSize() : 0;
    }

    private void startLoop() {
        if (!mLooping && mAutoPlay && mAdapter != null && mAdapter.getListSize() > 1) {
            mLooping = true;
            mHandler.postDelayed(mLoopTask, mInterval);
        }
    }

    private void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopTask);
    }

    private void applyIndicatorVisibility() {
        if (mIndicator instanceof View) {
            ((View) mIndicator).setVisibility(mIndicatorVisibility);
        }
    }

    private void applyPageStyle() {
        // Only the multi-page scale style changes the layout in this stub; the library also lays
        // out its other multi-page styles, which here show as plain full-width pages.
        if (mPageStyle != PAGE_STYLE_MULTI_PAGE_SCALE) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        if (mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            recyclerView.setPadding(mRevealWidth, 0, mRevealWidth, 0);
        } else {
            recyclerView.setPadding(0, mRevealWidth, 0, mRevealWidth);
        }
        recyclerView.setClipToPadding(false);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPageTransformer((page, position) -> {
            float scale = Math.max(MULTI_PAGE_MIN_SCALE, 1 - Math.abs(position) * (1 - MULTI_PAGE_MIN_SCALE));
            page.setScaleX(scale);
            page.setScaleY(scale);
        });
    }

    /** Drags the pager one page on over the scroll duration. */
    private void scrollToNext() {
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        int pageSize = mViewPager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL
                ? recyclerView.getHeight() - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom()
                : recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (pageSize <= 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, pageSize);
        animator.setDuration(mScrollDuration);
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            mViewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mViewPager.endFakeDrag();
            }
        });
        animator.start();
    }
}
