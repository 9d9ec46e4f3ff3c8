/*
 * Shows the member's score and grade progress above a fragment chosen by the QA_TYPE extra. For
 * type 1 the screen is titled as a study report and offers two ranking tabs, one site-wide and one
 * for the user's own unit. Each tab replaces the container with a QAFromFragment for unit 0 or the
 * user's unit. Any other type shows a QARecordFragment with the tabs hidden. The first
 * setTabLayout call runs before loadData, which fetches the score info and fills the header
 * separately from the tab state.
 */
package com.tj.tjquestions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjquestions.fragment.QAFromFragment;
import com.tj.tjquestions.fragment.QARecordFragment;
import com.tj.tjquestions.http.AnswersMemberScoreInfoResponse;
import com.tj.tjquestions.http.QuestionApi;
import com.tj.tjquestions.http.QuestionJsonParse;

import org.xutils.common.Callback;

/**
 * Title: 答过的题
 */

public class QAFromActivity extends JBaseActivity {
    /**
     * Any type other than 1, this value included, takes the record branch in setTabLayout.
     */
    public static final int QA_TYPE_RECORD = 2;
    private WrapToolbar mWrapToolbar;
    private RelativeLayout mRlLevelIntegral;
    private TextView mTvIntegral, mTvLevel, mTvCurrent,mTvTotal;
    private ProgressBar progressBar;
    private ImageView ivLogo;

    private TabLayout tabLayout;

    public static void newInstance(Context context, int qaType) {
        Intent intent = new Intent(context, QAFromActivity.class);
        intent.putExtra("QA_TYPE", qaType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjquestions_activity_qafrom;
    }

    @Override
    protected void initEventAndData() {
        mWrapToolbar = findViewById(R.id.wrapToolbar);
        mRlLevelIntegral = findViewById(R.id.rl_level_integral);
        mTvIntegral = (TextView) findViewById(R.id.tv_integral_current);
        mTvLevel = (TextView) findViewById(R.id.tv_level);
        mTvCurrent = (TextView) findViewById(R.id.tv_current);
        mTvTotal = (TextView) findViewById(R.id.tv_total);
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        progressBar = findViewById(R.id.pb_finish_bar);

        // Read once here. The second tab filters by this unit while the first uses 0.
        int unitId = User.getInstance().getUnitId();
        tabLayout = findViewById(R.id.column_tab_layout);

        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                QAFromActivity.this.finish();
            }
        });
        // Defaults to 0 when absent, which also takes the record branch.
        int qatype = getIntent().getIntExtra("QA_TYPE", 0);
        tabLayout.addTab(tabLayout.newTab().setText("站内学习排行榜"));
        tabLayout.addTab(tabLayout.newTab().setText("组内学习排行榜"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 loads with unit id 0 and any other tab with the user's unit id. Each
                // selection replaces the container with a new fragment.
                if (tab.getPosition() == 0) {
                    setTabLayout(0, qatype);
                } else {
                    setTabLayout(unitId, qatype);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first tab was already selected before the listener was attached, so the initial
        // content is set here directly.
        setTabLayout(0, qatype);

        loadData();
    }

    private void setTabLayout(int unit_id, int qatype) {
        // Type 1 shows the ranking tabs and a QAFromFragment for the given unit. Otherwise the
        // tabs are hidden and a QARecordFragment is shown.
        if (qatype == 1) {
            mWrapToolbar.setMainTitle("学习报表");
            tabLayout.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, QAFromFragment.newInstance(unit_id)).commit();
        } else {
            mWrapToolbar.setMainTitle("学习积分");
            tabLayout.setVisibility(View.GONE);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new QARecordFragment()).commit();
        }
    }

    @Override
    protected void initStatusBar() {
        // Tints the status bar with the theme color and fits the content below it.
        ImmersionBar.with(this).statusBarColorInt(mContext.getResources().getColor(R.color.color_theme)).fitsSystemWindows(true).init();
    }

    private void loadData() {
        QuestionApi.getAnswersMemberScoreInfo(new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                BaseParseBean<AnswersMemberScoreInfoResponse> baseParseBean = QuestionJsonParse.parseAnswersMemberScoreInfo(s);
                if (baseParseBean != null) {
                    AnswersMemberScoreInfoResponse data = baseParseBean.getData();
                    if (data != null) {
                        GlideUtils.loadImage(ivLogo, data.getGradePicUrl());
                        mTvLevel.setText("" + data.getGradeDescription());
                        mTvIntegral.setText("" + data.getScore());
                        // Progress is measured within the current grade band. For example, score
                        // 150 with a band of 100 to 200 gives 50 of 100, so the bar is half full.
                        int currentIntegral = data.getScore() - data.getGradeMinScore();
                        int totalIntegral =  data.getGradeMaxScore() -  data.getGradeMinScore();
                        // When the score sits at the band's minimum or the band is empty, the
                        // counters and bar keep their layout values.
                        if(totalIntegral>0&&currentIntegral>0){
                            int finishate = currentIntegral / totalIntegral;
                            mTvCurrent.setText(""+currentIntegral);
                            mTvTotal.setText(""+totalIntegral);
                            progressBar.setMax(totalIntegral);
                            progressBar.setProgress(currentIntegral);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only a toast is shown, and the header keeps its layout values.
                ToastUtils.showToast("积分信息加载失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
