/*
 * Shows one column's paged content list under a toolbar titled with the column name; the id and
 * name both come from the launching intent.
 */
package com.ralralia.zhoukou.ui.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.news.NewsRainbowPagingListFragment;
import com.tj.tjbase.customview.WrapToolbar;

import org.xutils.view.annotation.ContentView;

/**
 * 一个栏目的内容列表（栏目名为标题），启动时带 columnId 和 columnName
 */
@ContentView(R.layout.activity_more_column)
public class HomeColumnRainbowMoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing columnId reads as 0 and is passed to the list fragment unchanged.
        int columnId = getIntent().getIntExtra("columnId", 0);
        String columnName = getIntent().getStringExtra("columnName");
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle(columnName == null ? "" : columnName);
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the old one, and adding again would put a second list in the same container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.more_fragment_container, NewsRainbowPagingListFragment.newInstance(columnId));
            transaction.commitAllowingStateLoss();
        }
    }
}
