/*
 * Sets the toolbar title, makes the left toolbar image finish the activity, and places
 * AudioFragment in fl_container.
 */
package com.tj.tjaudio;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;

/**
 * 广播首页：标题栏下放 AudioFragment
 */
public class AudioHomeActivity extends JBaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.tjaudio_activity_audio_home;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wt_toolbar);
        wrapToolbar.setMainTitle(getString(R.string.tjaudio_home_title));
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        // The fragment is added only when the container is empty, so after recreation the restored
        // fragment is kept rather than a second one being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new AudioFragment())
                    .commit();
        }
    }
}
