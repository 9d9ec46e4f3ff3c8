/*
 * Opens one column's item list in its own screen. It reads a Column and a count id from the
 * launching intent and uses the column name as the toolbar title; the back arrow finishes the
 * activity. On first creation only, it adds a SpecialListFragment built from the column id and
 * that count id.
 */
package com.ralralia.zhoukou.ui.special;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.tj.tjbase.customview.WrapToolbar;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_more_column)
public class SpecialMoreListActivity extends BaseActivity {

    public static final String EXTRA_COUNTID = "countID";

    private Column column;
    private int countId;

    private WrapToolbar wrapToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a Serializable Column under the key "column"; the name and id below
        // are read from it.
        column = (Column) getIntent().getSerializableExtra("column");
        // Defaults to 0 when the caller sends no count id.
        countId = getIntent().getIntExtra(EXTRA_COUNTID, 0);
        wrapToolbar = findViewById(R.id.wrapToolbar);
        // Appending "" turns a null name into the text "null" instead of passing null to the
        // toolbar.
        wrapToolbar.setMainTitle(column.getName() + "");
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                SpecialMoreListActivity.this.finish();
            }
        });
        // A fragment restored by the system is kept; otherwise one is added here.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The count id goes in the same argument position where SpecialTabActivity passes the
            // special id.
            transaction.add(R.id.more_fragment_container, SpecialListFragment.newInstance(column.getId(), countId));
            transaction.commitAllowingStateLoss();
        }

    }

}
