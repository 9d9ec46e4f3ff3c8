package com.ralralia.zhoukou.ui.video;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Steps the video tests take as a person would: pick a tab by its title, find the page it shows,
 * find and tap a list row by its text.
 */
final class VideoSteps {

    private VideoSteps() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the clock run in steps of 100 ms (and real time, for the server) until the condition
     * holds, for at most 10 s: for answers a playing screen's timers hold back.
     */
    static void settle(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the screen did not settle", condition.getAsBoolean());
    }

    static int tabIndex(TabLayout tabs, String title) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                return i;
            }
        }
        return -1;
    }

    static void selectTab(TabLayout tabs, String title) {
        tabs.getTabAt(tabIndex(tabs, title)).select();
        idle();
    }

    /** The child page of this type the fragment shows (the one resumed when there are several). */
    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        T found = null;
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && (found == null || f.isResumed())) {
                found = type.cast(f);
            }
        }
        assertNotNull("no page " + type.getSimpleName(), found);
        return found;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row showing this text, scrolled to; null when no row of the list shows it. */
    static View row(RecyclerView list, String text) {
        idle();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** A finger's tap on the view, for lists that take taps from touches rather than clicks. */
    static void touch(View view) {
        RecyclerView list = (RecyclerView) view.getParent();
        long now = SystemClock.uptimeMillis();
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
