/*
 * Builds the special screen from a single request. init first attaches an empty pager adapter so
 * the tab strip exists before any data arrives, then calls requestData. The response is parsed
 * twice, once into the Special kept for sharing and once for its template theme. Only when no
 * template page takes over does the callback fill the title, the optional header image and the
 * shared columns list that the adapter reads.
 */
package com.ralralia.zhoukou.ui.special;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Special;
import com.ralralia.zhoukou.styletype.StyleType;
import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.ui.special.newtemplate.SpecialStyle001Fragment;
import com.ralralia.zhoukou.ui.special.newtemplate.SpecialStyle002Fragment;
import com.ralralia.zhoukou.ui.special.newtemplate.SpecialStyle003Fragment;
import com.ralralia.zhoukou.utils.ViewUtils;
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Special screen with one tab per column. Tabs appear only after requestData has loaded the
 * special; a special made in a template is shown by that template's page instead.
 */
@ContentView(R.layout.activity_special_tab)
public class SpecialTabActivity extends BaseActivity {

    /**
     * init uses these injected views straight away, so they must already be bound when
     * super.onCreate returns.
     */
    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.top_image)
    private ImageView imageView;

    @ViewInject(R.id.column_tab_layout)
    private TabLayout tabLayout;

    @ViewInject(R.id.column_view_pager)
    private ViewPager viewPager;

    private ColumnPagerAdapter columnPagerAdapter;

    /**
     * Shared by requestData, which sets it, and the adapter, which reads it. It stays null until a
     * load succeeds.
     */
    private List<Column> columns;

    /**
     * Read from the intent with a default of 0. It is passed both to each column's list fragment
     * and to the template pages.
     */
    private int specialId;
    /**
     * Stays null until a response is parsed; shareClick does nothing while it is null.
     */
    private Special special;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        specialId = getIntent().getIntExtra("specialId",0);
        columnPagerAdapter = new ColumnPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(columnPagerAdapter);
        // Tabs are built from the adapter's page titles and are rebuilt when the adapter reports a
        // data change, so the list starts with no tabs.
        tabLayout.setupWithViewPager(viewPager);
        // Fixed placeholder title, replaced by the special's own title once a non-template special
        // loads.
        title.setText("专题");
        requestData();
    }

    @Event(R.id.title_share_image)
    private void shareClick(View view) {
        if (special == null)
            return;
        OpenHandler.openShareDialog(this,special,0);
    }
    @Event(R.id.back)
    private void onClickBack(View view) {
        // Only the back view is wired to this handler, so the switch has just one case.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Fragments for pages that are not kept alive are destroyed and only their saved state is
     * kept.
     */
    class ColumnPagerAdapter extends FragmentStatePagerAdapter{

        public ColumnPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only called for positions below getCount, and getCount is 0 while columns is null,
            // so columns is set whenever this runs.
            return SpecialListFragment.newInstance(columns.get(position).getId(),specialId);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return columns.get(position).getName();
        }

        @Override
        public int getCount() {
            if (columns != null)
                return columns.size();
            return 0;
        }
    }

    /**
     * 模板专题（001、002、003）由模板页占满本页显示，返回 true；没有模板时本页照常显示分类
     */
    private boolean showTemplate(TemplateStyle template) {
        Fragment page;
        // A null template maps to 0 and reaches the default branch. For example, if typeTheme
        // returns 2, SpecialStyle002Fragment is chosen.
        switch (template == null ? 0 : StyleType.typeTheme(template.getStyle())) {
            case 1:
                page = SpecialStyle001Fragment.newInstance(specialId, 0);
                break;
            case 2:
                page = SpecialStyle002Fragment.newInstance(specialId, 0);
                break;
            case 3:
                page = SpecialStyle003Fragment.newInstance(specialId, 0);
                break;
            default:
                return false;
        }
        ((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
        // Allowing state loss lets a response that arrives after the activity's state was saved
        // still commit without throwing.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitAllowingStateLoss();
        return true;
    }

    public void requestData(){
        Api.listContentClassifyBySpecialId(specialId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Parsed before the template check, so sharing also works when a template page is
                // shown.
                special = JsonParser.listContentClassifyBySpecialId(result);
                if (showTemplate(JsonParser.getTemplateTheme(result))) {
                    return;
                }
                if (special != null) {
                    title.setText(special.getTitle());
                    if (!TextUtils.isEmpty(special.getImgUrl())) {
                        imageView.setVisibility(View.VISIBLE);
                        // Sizes the image view to a 16:9 ratio before the image is loaded into it.
                        ViewUtils.setViewRate(imageView, 16, 9);
                        ImageLoaderInterface.imageLoader.displayImage(special.getImgUrl(), imageView, ImageLoaderInterface.options);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    columns = special.getColumns();
                    // With an empty or missing column list the adapter is not notified, so no tabs
                    // appear.
                    if (columns != null && columns.size() > 0)
                        columnPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
