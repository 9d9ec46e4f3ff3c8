/*
 * Hosts TvVideoFragment under a toolbar whose back arrow finishes the activity. The system back
 * key first leaves a full-screen player.
 */
package com.tj.tjvideo.tv;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjvideo.R;

/**
 * 电视首页：标题栏下放 TvVideoFragment（直播频道、直播流、精品栏目）
 */
public class TvVideoActivity extends JBaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_activity_tv;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wt_toolbar);
        wrapToolbar.setMainTitle(getString(R.string.tjvideo_tv_title));
        // The arrow calls finish directly, skipping the full-screen check in onBackPressed.
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        // The fragment is added only when the container is empty. After recreation, the restored
        // fragment is kept rather than a second one added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new TvVideoFragment())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // 全屏播放时先退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
}
