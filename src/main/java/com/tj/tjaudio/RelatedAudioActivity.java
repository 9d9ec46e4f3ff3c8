/*
 * Shows a RelatedAudioFragment for the column id passed through launchActivity, under a toolbar.
 * The back icon finishes the activity, and the share icon forwards to the fragment's
 * shareRelatedAudio.
 */
package com.tj.tjaudio;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;

/**
 * 相关音频列表
 */

public class RelatedAudioActivity extends JBaseActivity {
    /**
     * columnId is 0 when the activity is started without the extra.
     */
    private int columnId, content_id;
    private WrapToolbar wrapToolbar;



    /**
     * The extra key must match the one read in initEventAndData.
     */
    public static void launchActivity(Context context, int columnId) {
        Intent intent = new Intent(context, RelatedAudioActivity.class);
        intent.putExtra("RELATED_VIDEO_COLUMN_ID", columnId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjaudio_activity_related_audio;
    }

    @Override
    protected void initEventAndData() {
        //栏目ID
        columnId = getIntent().getIntExtra("RELATED_VIDEO_COLUMN_ID", 0);
        wrapToolbar = (WrapToolbar) findViewById(R.id.wt_toolbar);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The fragment is reused if the system restored it, otherwise created once here; it is also captured by the share button below.
        RelatedAudioFragment restoredFragment = (RelatedAudioFragment) supportFragmentManager.findFragmentById(R.id.fl_container);
        RelatedAudioFragment relatedAudioFragment = restoredFragment != null ? restoredFragment : RelatedAudioFragment.newInstance(columnId);
        // Adding the fragment only when none was restored keeps a second instance from stacking in
        // the container after the activity is recreated.
        if (restoredFragment == null) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fl_container, relatedAudioFragment);
            fragmentTransaction.commit();
        }

        //点击事件
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        // The right icon is hidden unless made visible here, and it carries the share action.
        wrapToolbar.setRightIconVisibility(true);
        //右侧分享按钮
        wrapToolbar.setRightImgClickListenter(new WrapToolbar.rightImgClickListenter() {
            @Override
            public void rightImageclick() {
                relatedAudioFragment.shareRelatedAudio();
            }
        });
    }

}
