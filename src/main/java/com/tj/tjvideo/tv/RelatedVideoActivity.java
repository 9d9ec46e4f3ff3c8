/*
 * Shows the videos related to one column by hosting a RelatedVideoFragment in fl_container beneath
 * a toolbar, with the column id passed as an int extra. The toolbar's left image closes the page
 * and its right image asks the hosted fragment to share the column.
 */
package com.tj.tjvideo.tv;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjvideo.R;

/**
 * 相关视频
 */
public class RelatedVideoActivity extends JBaseActivity {

    private WrapToolbar wrapToolbar;
    private int columnId;

    public static void launchActivity(Context context, int columnId) {
        Intent intent = new Intent(context, RelatedVideoActivity.class);
        // The key string is read back in initEventAndData, so the two must match exactly.
        intent.putExtra("RELATED_VIDEO_COLUMN_ID", columnId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_activity_related_video;
    }

    @Override
    protected void initEventAndData() {

        Intent intent = getIntent();
        // If the extra is absent, the column id falls back to 0.
        columnId = intent.getIntExtra("RELATED_VIDEO_COLUMN_ID", 0);

        wrapToolbar = (WrapToolbar) findViewById(R.id.wt_toolbar);
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment is reused if the system restored it, otherwise created once here.
        RelatedVideoFragment restoredFragment = (RelatedVideoFragment) fragmentManager.findFragmentById(R.id.fl_container);
        RelatedVideoFragment relatedVideoFragment = restoredFragment != null ? restoredFragment : RelatedVideoFragment.newInstance(columnId);
        if (restoredFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fl_container, relatedVideoFragment);
            fragmentTransaction.commit();
        }

        // Sharing goes through the fragment instance shown, since that instance holds the
        // loaded column data.
        wrapToolbar.setRightImgClickListenter(new WrapToolbar.rightImgClickListenter() {
            @Override
            public void rightImageclick() {
                // If the fragment's column data has not loaded yet, the share dialog is not shown,
                // because the fragment checks that the data exists first.
                relatedVideoFragment.shareRelatedVideo();
            }
        });

    }
}
