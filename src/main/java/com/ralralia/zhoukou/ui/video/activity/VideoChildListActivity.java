/*
 * Hosts the video list for one column. It reads the column name, id and a subcolumn flag from the
 * launching intent and shows the name in the title bar. It then puts a tabbed fragment into the
 * container when the column has subcolumns, or a plain video list fragment when it does not. The
 * back icon closes the screen.
 */
package com.ralralia.zhoukou.ui.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.video.fragment.ChildTabFragment;
import com.ralralia.zhoukou.ui.video.fragment.VideoListFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_child_list)
public class VideoChildListActivity extends BaseActivity {
    Intent intent;

    @ViewInject(R.id.title)
    private TextView title;
    private boolean existSubcolumn;
    private int columnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        intent = getIntent();
        title.setText(intent.getStringExtra("columnName"));
        // Missing extras fall back to column 0 with no subcolumns, which selects the plain list.
        columnId = intent.getIntExtra("columnId", 0);
        existSubcolumn = intent.getBooleanExtra("existSubcolumn", false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // After recreation the fragment manager already holds the restored fragment, and adding
        // another would stack a second copy in the container. The empty transaction is still
        // committed.
        if (fm.findFragmentById(R.id.video_fragment_container) != null) {
            // The fragment was restored together with the activity.
        } else if (existSubcolumn) {
            ChildTabFragment childTabFragment = ChildTabFragment.newInstance(columnId);
            ft.add(R.id.video_fragment_container, childTabFragment);
        } else {
            VideoListFragment videoListFragment = VideoListFragment.newInstance(columnId);
            ft.add(R.id.video_fragment_container, videoListFragment);
        }
        // Allowing state loss lets the commit go through even if the activity state has already
        // been saved.
        ft.commitAllowingStateLoss();
    }

    //后退
    @Event(value = R.id.img_back, type = View.OnClickListener.class)
    private void onClickBack(View v) {
        finish();
    }


}
