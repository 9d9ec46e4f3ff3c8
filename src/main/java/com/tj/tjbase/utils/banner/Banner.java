/*
 * Horizontal image carousel wrapping a ViewPager whose adapter reports 1000 times the image count,
 * so swiping appears endless while getRealPosition maps each page back onto images with a modulo.
 * Callers configure it through chained setters and then call init, which applies padding, installs
 * a fresh adapter, jumps to the middle page and starts auto-play; update swaps the data and
 * repeats init. A main-thread Handler reposts a Runnable that advances one page per delayTime,
 * paused by touches and by detaching.
 */
package com.tj.tjbase.utils.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环轮播：ViewPager 两侧可露出相邻页，按 delayTime 自动翻页；
 * 页面由 ImageLoaderInterface 创建和绑定
 */
public class Banner extends FrameLayout {

    /**
     * Page count multiplier for looping; with 3 images the adapter exposes 3000 pages.
     */
    private static final int LOOP_MULTIPLE = 1000;

    private final ViewPager viewPager;
    /**
     * Holds its own list; setImages clears and refills it, so later changes to the caller's list
     * are not seen.
     */
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Milliseconds between automatic page turns, read each time the task is posted.
     */
    private int delayTime = 3000;
    private boolean isAutoPlay = true;
    /**
     * Left and right ViewPager padding that leaves room to show neighbour pages; applied only in
     * init.
     */
    private int leftPageWidth;
    private int rightPageWidth;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Advances one page with animation and reposts itself; it stops reposting once there are fewer
     * than two images or auto-play is off.
     */
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1 && isAutoPlay) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // With clipping off for both the ViewPager's padding and this layout, neighbour pages
        // drawn in the padding stay visible.
        viewPager.setClipToPadding(false);
        setClipChildren(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Forwards each page event to the caller's listener; positions are raw adapter positions,
        // so callers convert them with getRealPosition.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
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

    public Banner setImages(List<?> imageList) {
        images.clear();
        // A null list leaves the banner empty.
        if (imageList != null) {
            images.addAll(imageList);
        }
        return this;
    }

    /**
     * Must be set before init whenever there are images, since the adapter calls it for every
     * page.
     */
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setPageMargin(int pageMargin) {
        viewPager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setLeftPageWidth(int leftPageWidth) {
        this.leftPageWidth = leftPageWidth;
        return this;
    }

    public Banner setRightPageWidth(int rightPageWidth) {
        this.rightPageWidth = rightPageWidth;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * 换一组数据并从第一页开始
     */
    public void update(List<?> imageList) {
        setImages(imageList);
        init();
    }

    public Banner init() {
        viewPager.setPadding(leftPageWidth, 0, rightPageWidth, 0);
        // A new adapter on each call makes the ViewPager rebuild all pages from the current
        // images.
        viewPager.setAdapter(new BannerPagerAdapter());
        // With 4 images the start page is 4 * 1000 / 2 = 2000 and 2000 % 4 = 0 picks the first
        // image; with 0 or 1 image the pager starts at 0.
        int count = images.size();
        // 从中间开始，左右都能循环滑动，且第一张为 images 的第 0 项
        viewPager.setCurrentItem(count > 1 ? count * LOOP_MULTIPLE / 2 : 0, false);
        startAutoPlay();
        return this;
    }

    /**
     * ViewPager 的位置对应的 images 下标
     */
    public int getRealPosition(int position) {
        // Empty images map to 0; otherwise page 2001 with 4 images maps to index 1.
        return images.isEmpty() ? 0 : position % images.size();
    }

    public void startAutoPlay() {
        // Removing first keeps at most one pending task, so repeated calls never make pages turn
        // faster.
        handler.removeCallbacks(task);
        if (isAutoPlay && images.size() > 1) {
            handler.postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A finger down pauses auto-play and lifting or cancelling restarts the full delay; the
        // event still goes on to the ViewPager.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending task so the Handler stops advancing a detached view.
        stopAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = images.size();
            // One image or none gives a plain count with no looping.
            return count > 1 ? count * LOOP_MULTIPLE : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each position gets a newly created view bound to its image; removed views are not
            // reused.
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(getRealPosition(position)), view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
