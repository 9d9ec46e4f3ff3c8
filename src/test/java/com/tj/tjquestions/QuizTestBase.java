package com.tj.tjquestions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.User;
import com.tj.tjquestions.binders.QADetailBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import server.ServerTestBase;

/**
 * The quiz tests' steps: a signed-in member, following the screens the app starts, tapping rows.
 */
abstract class QuizTestBase extends ServerTestBase {

    /**
     * Member 1 of the server's users signs in (kept as the app keeps a login), with or without
     * the real name and unit the quizzes ask for.
     */
    static void signIn(boolean withUnit) {
        User user = User.getInstance();
        user.clearUserInfo();
        user.setUserId(1);
        user.setIsLogined(true);
        user.setUsername("周口用户");
        user.setPhone("13800000001");
        if (withUnit) {
            user.setRealName("张三");
            user.setUnitId(101);
            user.setUnitType("机关企事业单位");
            user.setUnitCounty("川汇区");
            user.setUnitName("川汇区人民政府");
        }
        new SharedUser(RuntimeEnvironment.getApplication()).writeUserInfo(user);
    }

    /**
     * The activity the app started last, created as Android would create it.
     */
    static <T extends Activity> T follow(Class<T> type) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void clickItem(RecyclerView list, int position) {
        idle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static int size(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The question (or wrong answer) page on show.
     */
    static View page(FragmentActivity activity) {
        return pageFragment(activity).requireView();
    }

    static Fragment pageFragment(FragmentActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the option with this title on the question on show.
     */
    static void choose(FragmentActivity quiz, String option) {
        RecyclerView list = page(quiz).findViewById(R.id.rv_list);
        List<?> options = ((com.chad.library.adapter.base.BaseBinderAdapter) list.getAdapter()).getData();
        for (int i = 0; i < options.size(); i++) {
            if (option.equals(((QADetailBean) options.get(i)).getTitle())) {
                clickItem(list, i);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }
}
