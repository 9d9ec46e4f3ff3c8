/*
 * Screen showing more items of one video column. The static launcher packs the column id and name
 * into the intent, and initEventAndData reads them back. It puts the name in the toolbar, makes
 * the left icon finish the screen, and places a VideoHighListFragmentMore for that id in the
 * container of the layout returned by getLayout.
 */
package com.ralralia.zhoukou.ui.video.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.video.fragment.VideoHighListFragmentMore;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;

public class VideoHighListMoreActivity extends JBaseActivity {

    private WrapToolbar mWrapToolbar;


    public static void newInstance(Context context, int columnId, String columnName) {
        Intent intent = new Intent(context, VideoHighListMoreActivity.class);
        intent.putExtra("COLUMN_ID", columnId); //栏目id
        intent.putExtra("COLUMN_NAME", columnName); //栏目name
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        // A missing id defaults to 0, and a missing name is passed on to the toolbar as null.
        int columnId = getIntent().getIntExtra("COLUMN_ID", 0);
        String columnName = getIntent().getStringExtra("COLUMN_NAME");
        mWrapToolbar = findViewById(R.id.wrapToolbar);
        mWrapToolbar.setMainTitle(columnName);
        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        // replace removes whatever sits in fl_container first, so each run of this method leaves
        // one fresh fragment there.
        fm.beginTransaction().replace(R.id.fl_container, VideoHighListFragmentMore.newInstance(columnId)).commit();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_video_high_list_more;
    }
}
