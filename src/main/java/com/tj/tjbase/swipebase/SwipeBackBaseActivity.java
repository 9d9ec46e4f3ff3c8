/*
 * Base activity that adds swipe-to-go-back by sending each touch event to a SwipeWindowHelper
 * before normal dispatch. The helper is created lazily on the first touch, and only while
 * slide-back is enabled.
 */
package com.tj.tjbase.swipebase;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackBaseActivity extends AppCompatActivity {

    /**
     * Created on the first touch while slide-back is on; it stays null if slide-back is off from
     * the start.
     */
    private SwipeWindowHelper mSwipeWindowHelper;
    //默认支持返回手势
    private boolean isupportSlideBack = true;
    private SwipeWindowHelper.OnGetActivityLifecycleHelper onGetActivityLifecycleHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 如果不支持滑动返回，那直接调用系统的事件分发即可，免得初始化侧滑返回管理类
        if (!supportSlideBack()) {
            return super.dispatchTouchEvent(event);
        }
        // The callback is copied into the helper only here, so setOnGetActivityLifecycleHelper
        // must run before the first touch; a later call never reaches an existing helper.
        if (mSwipeWindowHelper == null) {
            mSwipeWindowHelper = new SwipeWindowHelper(getWindow());
            mSwipeWindowHelper.setOnGetActivityLifecycleHelper(onGetActivityLifecycleHelper);
        }
        // 优先尝试是否能够消耗这个事件（比如滑动返回 Activity）
        return mSwipeWindowHelper.processTouchEvent(event) || super.dispatchTouchEvent(event);
    }

    /**
     * Only stores the callback; see dispatchTouchEvent for when it takes effect.
     */
    public void setOnGetActivityLifecycleHelper(SwipeWindowHelper.OnGetActivityLifecycleHelper onGetActivityLifecycleHelper) {
        this.onGetActivityLifecycleHelper = onGetActivityLifecycleHelper;
    }

    protected boolean supportSlideBack() {
        // 默认支持滑动返回
        return isupportSlideBack;
    }

    /**
     * 设置是否支持滑动返回
     * @param isupportSlideBack
     */
    public void setIsupportSlideBack(boolean isupportSlideBack) {
        // Read again on every touch, so a change applies to the next event; turning it off
        // bypasses an existing helper without releasing it.
        this.isupportSlideBack = isupportSlideBack;
    }

}
