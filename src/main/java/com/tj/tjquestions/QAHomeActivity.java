/*
 * Shows the question home screen: a header with the current user's photo, name, score and answer
 * count, and a three-column grid of question sets. initEventAndData binds the views and fills the
 * header from the User singleton. It then calls initRvAdapter before loadData, so the adapter
 * exists when the request callback calls setList. Server items are collected in onSuccess, and two
 * fixed local tiles are appended in onFinished. Clicks are routed by title and type, and the
 * guarded branches share one lastClickTime, so an accepted click on either branch restarts the
 * 1500 ms window for both.
 */
package com.tj.tjquestions;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.JTextView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjquestions.binders.QAHomeBean;
import com.tj.tjquestions.binders.QAHomeBinder;
import com.tj.tjquestions.commons.OpenHandler;
import com.tj.tjquestions.http.QuestionApi;
import com.tj.tjquestions.http.QuestionHomeDataResponse;
import com.tj.tjquestions.http.QuestionJsonParse;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class QAHomeActivity extends JBaseActivity {

    private WrapToolbar mWrapToolbar;
    private LinearLayout llFrom;
    private TextView mTvReportForm;
    private RecyclerView mRvList;
    private BaseBinderAdapter baseBinderAdapter;
    private ImageView mIvPhoto;
    private JTextView mTvName;
    private JTextView mTvIntegral;
    private JTextView mTvNumberAnswers;


    /**
     * Compared with now minus lastClickTime; a guarded click is accepted only when at least this
     * many milliseconds have passed.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔
    /**
     * Starts at 0, so the first guarded click always passes, because currentTimeMillis is far
     * above 1500.
     */
    private long lastClickTime = 0;


    @Override
    protected int getLayout() {
        return R.layout.tjquestions_activity_qahome;
    }

    @Override
    protected void initStatusBar() {
        // Paints the status bar in the theme colour; fitsSystemWindows keeps the layout from
        // drawing under it.
        ImmersionBar.with(this).statusBarColorInt(mContext.getResources().getColor(R.color.color_theme))
                .fitsSystemWindows(true).init();
    }

    @Override
    protected void initEventAndData() {
        mWrapToolbar = findViewById(R.id.wrapToolbar);
        llFrom = findViewById(R.id.ll_from);
        mTvReportForm = findViewById(R.id.tv_report_form);
        mIvPhoto = findViewById(R.id.iv_photo);
        mTvName = findViewById(R.id.tv_name);
        mTvIntegral = findViewById(R.id.tv_integral);
        mTvNumberAnswers = findViewById(R.id.tv_number_answers);
        mRvList = findViewById(R.id.rv_list);

        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });

        String photoUrl = User.getInstance().getPhotoUrl();
        // Loads the photo URL as a circular image, with the bundled portrait resource as the
        // placeholder.
        GlideUtils.loadCircleImage(mIvPhoto, photoUrl, R.mipmap.tjbase_portrait_blue_small);
        String username = User.getInstance().getUsername();
        mTvName.setText(username);
        // Must run before loadData, because the request's onFinished writes into
        // baseBinderAdapter.
        initRvAdapter();
        loadData();

        llFrom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the same QAFromActivity mode 2 screen as the "学习积分" tile.
                QAFromActivity.newInstance(mContext, 2);
            }
        });
    }

    private void initRvAdapter() {

        baseBinderAdapter = new BaseBinderAdapter();
        // QAHomeBean is the only registered type, and the list only ever holds QAHomeBean items.
        baseBinderAdapter.addItemBinder(QAHomeBean.class, new QAHomeBinder());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // Every position returns span 1, so each item takes one of the three columns; for example,
        // five items give a row of three and a row of two.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        mRvList.setLayoutManager(gridLayoutManager);
        mRvList.setAdapter(baseBinderAdapter);

        baseBinderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Object data = baseQuickAdapter.getData().get(position);

                if (data instanceof QAHomeBean) {
                    QAHomeBean dataItem = (QAHomeBean) data;
                    if (dataItem != null) {
                        String title = dataItem.getTitle();
                        // Titles are matched as literal strings, so a server item with the same
                        // name as a fixed tile is routed like that tile.
                        if ("学习报表".equals(title)) {
                            String unitType = User.getInstance().getUnitType();
                            // If either the real name or the unit type is missing, the user goes
                            // to QaCompanyActivity to fill them in, and the clicked bean is passed
                            // along.
                            if (TextUtils.isEmpty(User.getInstance().getRealName()) || TextUtils.isEmpty(unitType)) {
                                QaCompanyActivity.newInstance(mContext, dataItem);
                            } else {
                                long currentClickTime = System.currentTimeMillis();
                                long elapsedTime = currentClickTime - lastClickTime;
                                // Example: clicks at 10000 ms and 10800 ms give an elapsed 800 <
                                // 1500, so the second is ignored; a click at 11600 ms gives 1600
                                // and is accepted.
                                if (elapsedTime >= FAST_CLICK_DELAY_TIME) {  // 判断是否是快速点击
                                    lastClickTime = currentClickTime;

                                    QAFromActivity.newInstance(mContext, 1);
                                }
                            }
                        } else if ("学习积分".equals(title)) {
                            QAFromActivity.newInstance(mContext, 2);
                        } else {


                            // Type 1 items skip the profile check and the click guard entirely.
                            if (dataItem.getType() == 1) {
                                QuestionSpecialActivity.newInstance(mContext, dataItem);
                            } else {
                                String unitType = User.getInstance().getUnitType();
                                if (TextUtils.isEmpty(User.getInstance().getRealName()) || TextUtils.isEmpty(unitType)) {
                                    QaCompanyActivity.newInstance(mContext, dataItem);
                                } else {
                                    // Same guard and shared lastClickTime as the report tile
                                    // above.
                                    long currentClickTime = System.currentTimeMillis();
                                    long elapsedTime = currentClickTime - lastClickTime;
                                    if (elapsedTime >= FAST_CLICK_DELAY_TIME) {  // 判断是否是快速点击
                                        lastClickTime = currentClickTime;

                                        OpenHandler.openQaDetailActivity(mContext, dataItem);

                                    }
                                }
                            }


                        }
                    }
                }

            }
        });

    }

    private void loadData() {
        // Captured by the callback: onSuccess adds the server items, then onFinished appends the
        // fixed tiles and hands the list to the adapter.
        List<QAHomeBean> qaHomeBeans = new ArrayList<>();
        QuestionApi.getQuestionsHomeData(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                // The parsed data is cast to QuestionHomeDataResponse; a null result skips the
                // header and grid filling.
                QuestionHomeDataResponse questionsHomeDataResponse = (QuestionHomeDataResponse) QuestionJsonParse.parseQuestionsHomeData(result).getData();
                if (questionsHomeDataResponse != null) {
                    Integer score = questionsHomeDataResponse.getScore();
                    Integer times = questionsHomeDataResponse.getTimes();
                    // Shows the score and the answer count from the response in the header.
                    mTvIntegral.setText(score.toString());
                    mTvNumberAnswers.setText(times.toString());

                    List<QuestionHomeDataResponse.QuestionsListBean> questionsList = questionsHomeDataResponse.getQuestionsList();
                    // A null or empty list adds nothing; null entries are skipped, and the server
                    // order is kept.
                    if (questionsList != null && questionsList.size() > 0) {
                        for (int i = 0; i < questionsList.size(); i++) {

                            QuestionHomeDataResponse.QuestionsListBean dataItem = questionsList.get(i);
                            if (dataItem != null) {
                                Integer id = dataItem.getId();
                                String name = dataItem.getName();
                                String smallPictureUrl = dataItem.getSmallPictureUrl();
                                int type = dataItem.getType();

                                QAHomeBean qaHomeBean = new QAHomeBean();
                                qaHomeBean.setId(id);
                                qaHomeBean.setImgUrl(smallPictureUrl);
                                qaHomeBean.setTitle(name);

                                // The type is copied so that the click handler can tell type 1
                                // items from the others.
                                qaHomeBean.setType(type);

                                qaHomeBeans.add(qaHomeBean);
                            }
                        }
                    }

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

                // onFinished runs after success, error or cancel, so the two fixed tiles always
                // appear, placed after any server items. They carry a local drawable through
                // setImgUrl2 instead of a URL.
                QAHomeBean qaHomeBean2 = new QAHomeBean();
                qaHomeBean2.setImgUrl2(R.mipmap.icon_xxbb);
                qaHomeBean2.setTitle("学习报表");
                QAHomeBean qaHomeBean3 = new QAHomeBean();
                qaHomeBean3.setImgUrl2(R.mipmap.icon_xxjf);
                qaHomeBean3.setTitle("学习积分");
                qaHomeBeans.add(qaHomeBean2);
                qaHomeBeans.add(qaHomeBean3);
                // setList replaces the adapter's whole data set with the collected list.
                baseBinderAdapter.setList(qaHomeBeans);

            }
        });
    }

}
