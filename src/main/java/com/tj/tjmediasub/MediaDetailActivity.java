/*
 * Shows the detail page of one subscription account. The account id comes from the launching
 * Intent and a detail request fills the header; only when that request finishes are the content
 * categories loaded, each becoming a tab backed by a MediaContentListFragment. The parsed detail
 * is kept in content, which the share, floating message-board and subscribe buttons all read, so
 * these buttons do nothing until a detail request has succeeded. The subscribe label is refreshed
 * in two ways: when MediaSubHandler reports true after a subscribe tap, the detail is fetched
 * again, and when a LiveEventBus event for the same account id arrives, the label is set directly.
 */
package com.tj.tjmediasub;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.MediaSubMessageEvent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.CircleImageView;
import com.tj.tjbase.function.handler.CallbackInterfaceMediaSub;
import com.tj.tjbase.function.handler.MediaSubHandler;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjmediasub.bean.MediaDetailColumnBean;
import com.tj.tjmediasub.bean.MediaSelfSubDetailBean;
import com.tj.tjmediasub.fragment.MediaContentListFragment;
import com.tj.tjmediasub.http.MediaSubApi;
import com.tj.tjmediasub.http.MediaSubJsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

/**
 * 媒体详情页
 */
public class MediaDetailActivity extends JBaseActivity implements View.OnClickListener {



    /**
     * These are the Intent extra keys read in initView; when an extra is missing, its value falls
     * back to 0.
     */
    public static final String MediaDetail_ID = "id";//订阅号id
    public static final String MediaDetail_POS = "position";//订阅号pos


    private TabLayout tablayout;
    private ViewPager viewpager;
    private TextView tvSubState, tvSmediaAnthor, tv_info, tvSub_count;
    private CircleImageView ivMedia_photo;
    private TabPagerAdapter tabPagerAdapter;
    private DialogShare dialogShare;
    /**
     * Account id taken from the Intent. It is used by both detail requests and the category
     * request, and to filter bus events.
     */
    private int id_2;
    /**
     * Holds the last parsed detail. It is null until a detail request succeeds and is replaced by
     * each later refresh.
     */
    private MediaSelfSubDetailBean content;
    private int position;

    @Override
    protected int getLayout() {
        return R.layout.tjmedia_activity_sub_detail;
    }

    @Override
    protected void initEventAndData() {
        // Order matters here: initView reads the id from the Intent and creates the adapter before
        // getSelfContent uses them.
        initView();
        initEvent();
        getSelfContent();
    }

    private void initView() {
        id_2 = getIntent().getIntExtra(MediaDetail_ID, 0);
        position = getIntent().getIntExtra(MediaDetail_POS, 0);
        tablayout = (TabLayout) findViewById(R.id.base_tablayout);
        viewpager = (ViewPager) findViewById(R.id.base_viewpager);
        tvSubState = (TextView) findViewById(R.id.sub_state);
        tvSmediaAnthor = (TextView) findViewById(R.id.media_anthor_title);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tvSub_count = (TextView) findViewById(R.id.media_sub_count);
        ivMedia_photo = (CircleImageView) findViewById(R.id.media_photo);
        //顶部tab与viewpager进行绑定
        tablayout.setTabTextColors(getResources()
                .getColor(R.color.tjmediasub_color_646464), getResources()
                .getColor(R.color.color_theme));
        // The adapter starts with no columns, so getCount returns 0 and no fragment is created
        // until the category list arrives.
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(tabPagerAdapter);
        tablayout.setupWithViewPager(viewpager);

        // Observer lives with this activity's lifecycle. Events with subId 0 are ignored. Only
        // events for this page's account update the label.
        LiveEventBus.get(MediaSubMessageEvent.REFRESH_MEDIA_SUB_STATE, MediaSubMessageEvent.class)
                .observe(this, new Observer<MediaSubMessageEvent>() {
                    @Override
                    public void onChanged(MediaSubMessageEvent event) {
                        if (event != null) {
                            if (event.getSubId() != 0 && event.getSubId() == id_2) {
                                initSubState(event.getSubState());
                            }
                        }
                    }
                });
    }


    private void initEvent() {
        tvSubState.setOnClickListener(this);
        findViewById(R.id.media_share).setOnClickListener(this);
        findViewById(R.id.media_back).setOnClickListener(this);
        findViewById(R.id.floatbtn).setOnClickListener(this);

    }

    /**
     * Share and message-board taps are ignored while content is null, that is, before the detail
     * has loaded.
     */
    @Override
    public void onClick(View v) {
        if (R.id.media_back == v.getId()) {
            this.finish();
        } else if (R.id.sub_state == v.getId()) {
            //进行订阅号处理
            subClick();
        } else if (R.id.media_share == v.getId()) {
            if (content != null) {
                showShareDialog();
            }
        } else if (v.getId() == R.id.floatbtn) {
            if (content != null) {
                TJMediaSubProviderImplWrap.getInstance().launchMediaMessageBoardActivity
                        (mContext,
                                content.getId(),
                                content.getName(), content.getLconImagePath());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //根据订阅号id获取订阅号详情
    private void getSelfContent() {
        // Loads the account detail and fills the header. The intro is set only when non-empty;
        // otherwise tv_info keeps whatever text it already had.
        MediaSubApi.getSelfMediaFreChannel(id_2, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                content = MediaSubJsonParser.getMediaSelfSubDetail(result);

                if (content != null) {
                    tvSmediaAnthor.setText(content.getName());
                    String introduce = content.getIntroduce();
                    if (!TextUtils.isEmpty(introduce)) {
                        tv_info.setText(introduce);
                    }
                    GlideUtils.loadCircleImage(ivMedia_photo, content.getLconImagePath());
                    initSubState(content.getIsubscribe());
                    initSubStateNum(content.getSubscribeNum());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("获取订阅号详情失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            //直接获取分类
            @Override
            public void onFinished() {
                getSelfContentCategoryList();
            }
        });
    }

    /**
     * Only state 1 shows the subscribed text; 0 and every other value show the not-subscribed
     * text.
     */
    public void initSubState(int state) {
        tvSubState.setText(state == 1 ? getResources().getString(R.string.tjmediasub_issub_text) : getResources().getString(R.string.tjmediasub_nosub_text));
    }

    /**
     * Appends the count to the label string, so 12 shows as the label immediately followed by 12.
     */
    public void initSubStateNum(int num) {
        tvSub_count.setText(getResources().getString(R.string.tjmediasub_detail_sub_text) + num);
    }

    /**
     * The guards run in order. A user who is not logged in is sent to login. A logged-in user
     * without a bound phone sees a prompt and is sent to user info. Only after both checks, and
     * only with a loaded detail, is the handler called for this account. A true result triggers a
     * fresh detail fetch, so the state and count shown come from the server rather than being
     * changed locally.
     */
    private void subClick() {
        if (!User.getInstance().isLogined()) {
            TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
        } else if (!User.getInstance().isBindPhone()) {
            ToastUtils.showToast("请绑定手机号");
            TJUserProviderImplWrap.getInstance().launchUserInfo(mContext);
        } else if (content != null) {
            MediaSubHandler.isSubscribe(content.getId(), new CallbackInterfaceMediaSub() {
                @Override
                public void onComplete(boolean isSub, int pos) {
                    if (isSub) {
                        getSelfContentNum();
                    }
                }
            });
        }
    }

    /**
     * 获取订阅号内容分类列表
     */
    private void getSelfContentCategoryList() {
        MediaSubApi.getSelfContentCategoryList(id_2, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<MediaDetailColumnBean> contentList = MediaSubJsonParser.getSelfContentCategoryList(result);
                // The tab bar is shown only for two or more columns. For example, 3 columns give
                // fixed tabs sharing the width, 5 give scrollable tabs, and 1 column hides the bar
                // while its list still appears as the single page.
                if (contentList.size() > 1) {
                    tablayout.setVisibility(View.VISIBLE);
                    if (contentList.size() >= 4) {
                        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tablayout.setTabMode(TabLayout.MODE_FIXED);
                    }
                } else {
                    tablayout.setVisibility(View.GONE);
                }
                //加载内容分类列表数据
                tabPagerAdapter.setTabColumns(contentList);
                tabPagerAdapter.notifyDataSetChanged();
            }

            // Failures are silent. The pager keeps whatever columns it had, which is none on first
            // load.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Re-fetches the same detail after a subscribe action, using the base CallBack type and
     * keeping its super calls. Only the label and count are redrawn, but content is also replaced,
     * so later share and message-board taps use the new data.
     */
    private void getSelfContentNum() {
        MediaSubApi.getSelfMediaFreChannel(id_2, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                content = MediaSubJsonParser.getMediaSelfSubDetail(result);

                if (content != null) {
                    initSubState(content.getIsubscribe());
                    initSubStateNum(content.getSubscribeNum());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }


    /**
     * Requests both storage permissions before sharing. The dialog is built once with the QQ,
     * WeChat and WeChat moments channels and reused on later taps. Each time it is filled with the
     * current content's name, intro, image path and share URL.
     */
    private void showShareDialog() {
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        PermissionManager.getInstance().requestEachCombined(MediaDetailActivity.this, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                if (dialogShare == null) {
                    List<ShareEnum> shareChannels = new ArrayList<>();
                    shareChannels.add(ShareEnum.QQ);
                    shareChannels.add(ShareEnum.WECHAT);
                    shareChannels.add(ShareEnum.WECHAT_CIRCLE);
                    dialogShare = new DialogShare(MediaDetailActivity.this, shareChannels, null);
                }
                dialogShare.showDialog(content.getName(), content.getIntroduce(), content
                                .getImagePath(),
                        content.getShareUrl());
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.showToast("请授权该应用存储权限");
            }

            @Override
            public void onDeniedWithNeverAsk(String permission) {
                ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
            }
        }, permissions);
    }


    /**
     * 重写状态栏
     */
    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent over this page's header.
        ImmersionBar.with(this)
                .statusBarColorInt(getResources().getColor(R.color.tjbase_transparent))
                .init();
    }

    /**
     * Pager adapter backed by the category list. FragmentStatePagerAdapter keeps only saved state
     * for pages that leave, and the behavior flag lets only the visible fragment reach RESUMED.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {
        private List<MediaDetailColumnBean> tabColumns;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void setTabColumns(List<MediaDetailColumnBean> tabColumns) {
            this.tabColumns = tabColumns;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is a new list fragment keyed by the column id at the same index that
            // getPageTitle uses for its tab name.
            MediaDetailColumnBean data = new MediaDetailColumnBean();
            if (!tabColumns.isEmpty()) {
                data = tabColumns.get(position);
            }
            return MediaContentListFragment.newInstance(data.getId());
        }

        @Override
        public int getCount() {
            // The list is null before setTabColumns runs, which gives the pager no pages.
            if (tabColumns == null) {
                return 0;
            }
            return tabColumns.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabColumns.get(position).getName();
        }
    }
}
