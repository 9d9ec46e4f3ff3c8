/*
 * Hosts one page under a toolbar whose title comes from the intent. If a name extra is present,
 * the media header row is shown with that name and a circular logo. The page extra then decides
 * which fragment, if any, is placed in the container. intent() sets only the title and page
 * extras, so callers that want the header must add EXTRA_NAME and EXTRA_LOGO themselves.
 */
package com.tj.tjmediasub;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * 标题栏下的一页：媒体号首页（HOME）、我的订阅（SUBSCRIBE），
 * 或只显示交给它的媒体号名称和头像（留言板、我是媒体号）
 */
public class MediaSubHomeActivity extends JBaseActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_LOGO = "logo";
    /**
     * PAGE_NONE is also the default when the extra is missing, and it gives a screen with no
     * fragment.
     */
    public static final int PAGE_NONE = 0;
    public static final int PAGE_HOME = 1;
    public static final int PAGE_SUBSCRIBE = 2;

    public static Intent intent(Context context, String title, int page) {
        return new Intent(context, MediaSubHomeActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_PAGE, page);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjmedia_activity_home;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle(getIntent().getStringExtra(EXTRA_TITLE));
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        String name = getIntent().getStringExtra(EXTRA_NAME);
        // When the name is null or empty, the header keeps the visibility set in its layout; the
        // logo is loaded only together with a name.
        if (!TextUtils.isEmpty(name)) {
            findViewById(R.id.ll_media).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_name)).setText(name);
            GlideUtils.loadCircleImage((ImageView) findViewById(R.id.iv_logo), getIntent().getStringExtra(EXTRA_LOGO));
        }
        int page = getIntent().getIntExtra(EXTRA_PAGE, PAGE_NONE);
        // Both fragments come from the media provider wrapper; any page value other than PAGE_HOME
        // or PAGE_SUBSCRIBE gives null.
        Fragment fragment = page == PAGE_HOME ? TJMediaSubProviderImplWrap.getInstance().getMediaHomeFragment(this)
                : page == PAGE_SUBSCRIBE ? TJMediaSubProviderImplWrap.getInstance().getMediaHomeAttentionFragment(this) : null;
        if (fragment != null) {
            // replace puts the fragment into fl_container and removes whatever fragment was there.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        }
    }
}
