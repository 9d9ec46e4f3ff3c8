package com.ralralia.zhoukou.ui.news;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.composite.CompositeFragment;


import server.AppStart;

/**
 * Steps of the news jobs: the composite tab's pages, a list's row by the text it shows.
 */
public final class NewsSteps {

    private NewsSteps() {
    }

    /**
     * The composite tab's column pager (the tab selected at start).
     */
    public static ViewPager columns(MainActivity main) {
        return AppStart.page(main, CompositeFragment.class).getView().findViewById(R.id.column_view_pager);
    }

    /**
     * The first list under this view (depth first), or null.
     */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = list(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The page fragment of the pager's current item.
     */
    public static Fragment current(ViewPager pager) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /**
     * The row of the list that shows this text (scrolling to each row in turn), or null.
     */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * The view under root that shows this text, or null.
     */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /**
     * A finger's tap on the row that shows this text (for lists that read taps from touches).
     */
    public static void touchRow(RecyclerView list, String text) {
        View row = row(list, text);
        assertNotNull("no row " + text, row);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppStart.idle();
    }

    /**
     * Taps the row that shows this text.
     */
    public static void tapRow(RecyclerView list, String text) {
        View row = row(list, text);
        assertNotNull("no row " + text, row);
        row.performClick();
        AppStart.idle();
    }
}
