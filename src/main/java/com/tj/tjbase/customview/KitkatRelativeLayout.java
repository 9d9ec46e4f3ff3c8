/*
 * Extends RelativeLayout with a helper that moves its content below the status bar by growing the
 * top padding, on API 19 and above only.
 */
package com.tj.tjbase.customview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tj.tjbase.utils.NotchUtil;
import com.tj.tjbase.utils.SystemBarUtils;

public class KitkatRelativeLayout  extends RelativeLayout {

    public KitkatRelativeLayout(Context context) {
        super(context);
    }

    public KitkatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KitkatRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds to the existing top padding rather than replacing it, so each call stacks another
     * inset: 20 px of padding and a 24 px bar give 44 px.
     */
    private void setInit() {
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBar = SystemBarUtils.getStatusBarHeight(getContext());
            if (NotchUtil.isHuaweiNotch(getContext())) {
                //华为刘海屏，使用刘海的高度作为顶部留白
                int[] notchList = NotchUtil.getHuaweiNotchWH(getContext());
                // Index 1 of the notch array replaces the status bar height only when the array
                // has at least two entries; otherwise the status bar height is kept.
                if (notchList.length > 1) {
                    statusBar = notchList[1];
                }
            }

            setPadding(getPaddingLeft(), getPaddingTop() + statusBar,
                    getPaddingRight(), getPaddingBottom());
        }
    }
}
