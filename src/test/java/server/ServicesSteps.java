package server;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.BannerViewPager;

/**
 * Steps the services tests take as a person would: wait for the screen a service opens once its
 * detail has come back, tap a banner's page.
 */
public class ServicesSteps {

    /**
     * The screen the activity starts once the server has answered.
     */
    public static Intent started(Activity from) {
        ServerTestBase.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * The banner's page on the screen, once it has one.
     */
    public static View currentPage(BannerViewPager<?> banner) {
        ServerTestBase.waitFor(() -> page(banner) != null);
        return page(banner);
    }

    private static View page(BannerViewPager<?> banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager2) {
                ViewPager2 pager = (ViewPager2) banner.getChildAt(i);
                RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem());
                return holder == null ? null : holder.itemView;
            }
        }
        assertNotNull("no pages", null);
        return null;
    }
}
