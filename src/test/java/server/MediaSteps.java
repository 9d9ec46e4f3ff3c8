package server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.bean.User;

import org.robolectric.Robolectric;

/**
 * Steps the self-media, activity, reader-report and vote tests take as a person would: sign in,
 * follow the screen an activity started, tap a list row.
 */
public class MediaSteps {

    /**
     * Signs the member in (with the name and bound phone of users.json).
     */
    public static void login(int userId) {
        User user = User.getInstance();
        user.setUserId(userId);
        user.setUsername("周口用户");
        user.setPhone("13800000001");
        user.setIsLogined(true);
    }

    /**
     * Starts the screen the activity started last, after checking it is of this type.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The row's view, scrolled to when it is not on the screen.
     */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
