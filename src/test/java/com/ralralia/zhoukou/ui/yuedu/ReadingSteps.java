package com.ralralia.zhoukou.ui.yuedu;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.zjg.ilife.ILifeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppStart;

/**
 * Steps the reading and fly-card tests take as a person would: into the services hall from the
 * politics tab, tap a service or a text on the screen, pick a column of the life tab.
 */
public final class ReadingSteps {

    private ReadingSteps() {
    }

    /**
     * The politics tab's "服务大厅 更多": the services hall.
     */
    public static Activity hall(MainActivity main, Waiter waiter) {
        AppStart.tab(main, 0);
        waiter.waitFor(() -> find(main.getWindow().getDecorView(), "服务大厅") != null);
        View more = main.findViewById(R.id.ll_more_politics);
        assertNotNull("no 服务大厅 更多", more);
        more.performClick();
        return AppStart.follow(main, 3_000);
    }

    /**
     * Taps the view showing this text (scrolling lists to it), once the server has answered.
     */
    public static void tap(Activity activity, String text, Waiter waiter) {
        View root = activity.getWindow().getDecorView();
        waiter.waitFor(() -> find(root, text) != null);
        click(find(root, text));
        AppStart.idle();
    }

    /**
     * Taps a service of the hall: its detail is asked for and the screen it opens follows.
     */
    public static Activity openService(Activity hall, String name, Waiter waiter) {
        tap(hall, name, waiter);
        return AppStart.follow(hall, 5_000);
    }

    /**
     * The life tab's column of this name, selected; its page.
     */
    public static <T extends Fragment> T lifeColumn(MainActivity main, String name, Class<T> type, Waiter waiter) {
        AppStart.tab(main, 3);
        ILifeFragment life = AppStart.page(main, ILifeFragment.class);
        TabLayout tabs = life.getView().findViewById(R.id.tab_layout_life);
        waiter.waitFor(() -> tab(tabs, name) != null);
        tab(tabs, name).select();
        AppStart.idle();
        for (Fragment fragment : life.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("column " + name + " shows no " + type.getSimpleName());
    }

    private static TabLayout.Tab tab(TabLayout tabs, String name) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                return tabs.getTabAt(i);
            }
        }
        return null;
    }

    /**
     * The texts of the TextViews under root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The shown TextView with this text, scrolling the lists under root until one binds it; null
     * when there is none.
     */
    public static View find(View root, String text) {
        View found = findShown(root, text);
        if (found != null || !(root instanceof ViewGroup)) {
            return found;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() != null) {
                RecyclerView list = (RecyclerView) child;
                for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                    list.scrollToPosition(position);
                    AppStart.idle();
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                    if (holder != null && (found = find(holder.itemView, text)) != null) {
                        return found;
                    }
                }
            } else if ((found = find(child, text)) != null) {
                return found;
            }
        }
        return null;
    }

    private static View findShown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findShown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view as a finger would: the nearest clickable view holding it, or its item in a
     * grid or list.
     */
    public static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap at " + view);
    }

    /**
     * ServerTestBase's waitFor, handed in by the test.
     */
    public interface Waiter {
        void waitFor(BooleanSupplier condition);
    }
}
