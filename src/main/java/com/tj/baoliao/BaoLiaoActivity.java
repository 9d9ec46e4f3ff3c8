/*
 * Shows the tip-off list in one of two modes chosen by the type extra. The main list gets a
 * "submit a tip" action on the toolbar that goes through a login check. The "mine" list shows its
 * own title with no such action. Either way, a BaoLiaoListFragment for that type is put into
 * fl_container.
 */
package com.tj.baoliao;

import android.content.Context;
import android.content.Intent;

import com.tj.baoliao.adapter.BaoLiaoListAdapter;
import com.tj.baoliao.fragment.BaoLiaoListFragment;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;

/**
 * 爆料首页（按标签筛选的列表，右上角"我要爆料"）或我的爆料
 */
public class BaoLiaoActivity extends JBaseActivity {

    public static final String EXTRA_TYPE = "type";

    /**
     * Callers should start the screen through launch, so the type extra always arrives under
     * EXTRA_TYPE.
     */
    public static void launch(Context context, int type) {
        context.startActivity(new Intent(context, BaoLiaoActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected int getLayout() {
        return R.layout.tjbaoliao_activity_list;
    }

    @Override
    protected void initEventAndData() {
        // Without the extra, the screen falls back to the main list.
        int type = getIntent().getIntExtra(EXTRA_TYPE, BaoLiaoListAdapter.MAIN_LIST);
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        if (type == BaoLiaoListAdapter.MINE) {
            wrapToolbar.setMainTitle("我的爆料");
        } else {
            wrapToolbar.setMainTitle("爆料");
            wrapToolbar.setRightText("我要爆料");
            wrapToolbar.setRightTextClickListenter(new WrapToolbar.rightTextClickListenter() {
                @Override
                public void rightTextclick() {
                    // Logged-in users go straight to the upload screen; others are sent to login,
                    // and the upload screen is not opened.
                    if (User.isAlreadyLogined()) {
                        startActivity(new Intent(mContext, BaoLiaoUploadActivity.class));
                    } else {
                        TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
                    }
                }
            });
        }
        // replace keeps a single fragment in the container; the last argument is true only for the
        // main list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, BaoLiaoListFragment.newInstance(type, 0, type == BaoLiaoListAdapter.MAIN_LIST))
                .commit();
    }
}
