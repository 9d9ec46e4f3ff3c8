/*
 * Hosts the "mine" screen: a toolbar in the theme colour whose back icon closes the activity, and
 * a container that holds a UserMineSimFragment. The status bar uses the same theme colour.
 */
package com.tj.tjuser;

import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjuser.fragment.UserMineSimFragment;

/**
 * 「我的」界面
 */
public class UserMineActivity extends JBaseActivity {

    private WrapToolbar mWrapToolbar;
    private FrameLayout mFlContainer;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_user_mine;
    }

    @Override
    protected void initEventAndData() {
        mWrapToolbar = findViewById(R.id.wrapToolbar);
        mFlContainer = findViewById(R.id.fl_container);

        mWrapToolbar.setBackgroundColor(getResources().getColor(R.color.color_theme));
        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });

        // replace puts a single UserMineSimFragment into fl_container, and commit runs the
        // transaction later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new UserMineSimFragment()).commit();

    }

    @Override
    protected void initStatusBar() {
        // titleBar(mWrapToolbar) lets ImmersionBar offset the toolbar so it does not sit under the
        // coloured status bar.
        ImmersionBar.with(this)
                .statusBarColorInt(mContext.getResources().getColor(R.color.color_theme))
                .titleBar(mWrapToolbar)
                .init();
    }

}
