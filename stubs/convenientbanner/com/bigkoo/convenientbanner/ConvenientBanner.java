// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry serves.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that pages its items through a ViewPager, each page made by a {@link Holder}. It loops
 * when told to, turns pages on its own after {@link #startTurning(long)} (a touch holds it), shows
 * one indicator image per item, and reports page changes with the item's own position.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private static final int LOOP_TIMES = 300;

    private final CBLoopViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<ImageView> indicators = new ArrayList<>();
    private final List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<?> holderCreator;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private boolean canTurn;
    private long autoTurningTime;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(ALIGN_PARENT_RIGHT);
        addView(indicatorContainer, params);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null && !datas.isEmpty()) {
                    onPageChangeListener.onPageScrolled(position % datas.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (datas.isEmpty()) {
                    return;
                }
                int realPosition = position % datas.size();
                showIndicator(realPosition);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(realPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Shows the items from the first, each page made by a holder from the creator. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<?> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
        resetPages(0);
        return this;
    }

    /** Images of an indicator: the first for other pages, the second for the current one. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        indicatorContainer.removeAllViews();
        indicators.clear();
        if (pageIndicatorIds == null) {
            return this;
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setPadding(5, 0, 5, 0);
            indicators.add(indicator);
            indicatorContainer.addView(indicator);
        }
        showIndicator(datas.isEmpty() ? 0 : viewPager.getCurrentItem() % datas.size());
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorContainer.setLayoutParams(params);
        return this;
    }

    /** The listener hears of page changes with the item's own position. */
    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        this.canLoop = canLoop;
        if (holderCreator != null) {
            resetPages(datas.isEmpty() ? 0 : viewPager.getCurrentItem() % datas.size());
        }
    }

    /** Turns to the next page every autoTurningTime milliseconds. */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        if (turning) {
            stopTurning();
        }
        canTurn = true;
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The library also restarts turning on ACTION_OUTSIDE. This stub restarts turning only on
        // up and cancel.
        if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                stopTurning();
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (canTurn) {
                startTurning(autoTurningTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isLooping() {
        return canLoop && datas.size() > 1;
    }

    private void resetPages(int realPosition) {
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(isLooping() ? LOOP_TIMES / 2 * datas.size() + realPosition : realPosition, false);
        setPageIndicator(indicatorIds);
    }

    private void showIndicator(int realPosition) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == realPosition ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? datas.size() * LOOP_TIMES : datas.size();
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int realPosition = position % datas.size();
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), realPosition, datas.get(realPosition));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
