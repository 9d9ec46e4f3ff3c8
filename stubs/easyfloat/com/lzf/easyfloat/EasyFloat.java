/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), the floating window library, which no registry serves.
 * Written from the project's caller (the floating audio player): a float is its inflated layout,
 * laid over the content view of the activity in front, and it moves to each activity that comes to
 * the front (ShowPattern.FOREGROUND). It is placed by its gravity and offsets, shown, hidden and
 * dismissed by its tag. It isn't dragged.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.LinkedHashMap;
import java.util.Map;

public class EasyFloat {

    private static final Map<String, Builder> FLOATS = new LinkedHashMap<>();
    private static Activity sFront;
    private static boolean sWatching;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static void showAppFloat(String tag) {
        Builder f = FLOATS.get(tag);
        if (f != null && f.view.getVisibility() != View.VISIBLE) {
            f.view.setVisibility(View.VISIBLE);
            if (f.callbacks != null) {
                f.callbacks.show(f.view);
            }
        }
    }

    public static void hideAppFloat(String tag) {
        Builder f = FLOATS.get(tag);
        if (f != null && f.view.getVisibility() == View.VISIBLE) {
            f.view.setVisibility(View.GONE);
            if (f.callbacks != null) {
                f.callbacks.hide(f.view);
            }
        }
    }

    public static void dismissAppFloat(String tag) {
        Builder f = FLOATS.remove(tag);
        if (f != null) {
            detach(f.view);
            if (f.callbacks != null) {
                f.callbacks.dismiss();
            }
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static void attach(Builder f, Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && f.view.getParent() != content) {
            detach(f.view);
            content.addView(f.view, f.layoutParams());
        }
    }

    /** Follows the activity in front, so that the floats show over whichever one it is. */
    private static void watchActivities(Activity activity) {
        sFront = activity;
        if (sWatching) {
            return;
        }
        sWatching = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                sFront = a;
                for (Builder f : FLOATS.values()) {
                    attach(f, a);
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                for (Builder f : FLOATS.values()) {
                    if (a.findViewById(android.R.id.content) == f.view.getParent()) {
                        detach(f.view);
                    }
                }
                if (sFront == a) {
                    sFront = null;
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private String tag;
        private int gravity = Gravity.START | Gravity.TOP;
        private int offsetX;
        private int offsetY;
        private int layoutId;
        private OnInvokeView invokeView;
        private OnFloatCallbacks callbacks;
        private View view;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The show pattern is ignored in this stub. In EasyFloat it chooses between a float inside
         * one activity and a float over the whole app, but here the float always goes into the
         * content view of the activity in front.
         */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        /**
         * The side pattern is ignored here. In EasyFloat it is the edge that a dragged float
         * settles against, and no float in this stub can be dragged.
         */
        public Builder setSidePattern(SidePattern sidePattern) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Places the float by gravity, then moves it by x and y (px; negative y from the bottom moves it up). */
        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        private FrameLayout.LayoutParams layoutParams() {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            int horizontal = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.RIGHT) {
                lp.rightMargin = -offsetX;
            } else {
                lp.leftMargin = offsetX;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
                lp.bottomMargin = -offsetY;
            } else {
                lp.topMargin = offsetY;
            }
            return lp;
        }

        /** Makes the float over the activity in front and shows it; a tag already in use makes none. */
        public void show() {
            // EasyFloat's app floats are system windows that need the overlay permission. This
            // stub asks for no permission and lays the view over an activity instead, so with no
            // activity at hand it makes nothing.
            Activity activity = context instanceof Activity ? (Activity) context : sFront;
            if (FLOATS.containsKey(tag)) {
                if (callbacks != null) {
                    callbacks.createdResult(false, "Tag " + tag + " exists", null);
                }
                return;
            }
            if (activity == null) {
                if (callbacks != null) {
                    callbacks.createdResult(false, "No activity to show the float over", null);
                }
                return;
            }
            watchActivities(activity);
            view = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            FLOATS.put(tag, this);
            attach(this, activity);
            if (callbacks != null) {
                callbacks.createdResult(true, null, view);
            }
        }
    }
}
