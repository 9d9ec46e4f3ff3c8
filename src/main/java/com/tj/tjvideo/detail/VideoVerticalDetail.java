/*
 * Full-screen screen that shows one BaseContent inside a vertical ViewPager2. launchActivity puts
 * the content into the intent, and initEventAndData reads it back and wraps it in a single
 * VideoVerticalDetailFragment page. The lifecycle hooks pause, resume and release the GSY player
 * managers, which are shared across the app rather than owned by this screen.
 */
package com.tj.tjvideo.detail;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjvideo.R;

import java.util.ArrayList;
import java.util.List;

public class VideoVerticalDetail extends JBaseActivity {

    private static final String TAG = VideoVerticalDetail.class.getSimpleName();

    private ViewPager2 vpVerticalDetail;

    /**
     * The extra key "BASE_CONTENT" must match the key read in initEventAndData. The content goes
     * through putExtra and getSerializableExtra, so BaseContent has to stay Serializable.
     */
    public static void launchActivity(Context context, BaseContent baseContent) {
        Intent intent = new Intent(context, VideoVerticalDetail.class);
        intent.putExtra("BASE_CONTENT", baseContent);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_activity_vertical_video;
    }

    @Override
    protected boolean hasAudioFloat() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        vpVerticalDetail = findViewById(R.id.vp_vertical_detail);
        Intent intent = getIntent();
        BaseContent baseContent = (BaseContent) intent.getSerializableExtra("BASE_CONTENT");

        // Only one fragment goes into the list, so the vertical pager has exactly one page.
        List<Fragment> videoFragmentList = new ArrayList<>();
        VideoVerticalDetailFragment videoVerticalDetailFragment = VideoVerticalDetailFragment.newInstance(baseContent);
        videoFragmentList.add(videoVerticalDetailFragment);
        VideoVerticalDetailVp2Adapter videoVerticalDetailVp2Adapter = new VideoVerticalDetailVp2Adapter(this);
        videoVerticalDetailVp2Adapter.setFragments(videoFragmentList);
        vpVerticalDetail.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        vpVerticalDetail.setAdapter(videoVerticalDetailVp2Adapter);
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.tjbase_black)
                .init();
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart -->");
        // Both the ad manager and the normal manager are resumed here and paused in onStop, so
        // playback runs only while the screen is visible.
        GSYVideoADManager.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GSYVideoADManager.onPause();
        GSYVideoManager.onPause();
        Log.e(TAG, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing every video on destroy frees the shared player instances that the fragment
        // used.
        GSYVideoADManager.releaseAllVideos();
        GSYVideoManager.releaseAllVideos();
    }
}
