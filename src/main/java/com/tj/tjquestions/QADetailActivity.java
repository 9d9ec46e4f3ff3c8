/*
 * Runs a possibly timed quiz for one question bank, showing one question fragment at a time.
 * newInstance passes the bank id and title as extras. initEventAndData reads them, sets up the
 * toolbar, clears the QuestionDao store and calls loadData, which fetches the subject list, starts
 * the countdown if a duration is set and builds one QADetailFragment per subject. setNext,
 * setFront and getCurrentItem navigate over the shared currentItem, cancelCountDown stops the
 * timer and reports elapsed time, and onDestroy cancels the timer.
 */
package com.tj.tjquestions;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjplayer.video.utils.TimeUtils;
import com.tj.tjquestions.db.QuestionDao;
import com.tj.tjquestions.dialogs.QACountDownFinishDialog;
import com.tj.tjquestions.dialogs.QAOkListener;
import com.tj.tjquestions.fragment.QADetailFragment;
import com.tj.tjquestions.http.QuestionApi;
import com.tj.tjquestions.http.QuestionJsonParse;
import com.tj.tjquestions.http.SubjectListBean;
import com.tj.tjquestions.http.SubjectListDataBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class QADetailActivity extends JBaseActivity {

    private WrapToolbar mWrapToolbar;
    private int questionBankId;
    private String questionBankTitle;
    //更换的题目内容
    private List<Fragment> detailFragment = new ArrayList<>();
    /**
     * Index into detailFragment of the question on screen. setNext and setFront keep it between 0
     * and size minus one.
     */
    private int currentItem = 0;//默认从第一个开始
    private TextView mTvCountdown;
    private CountDownTimer countDownTimer;
    private LinearLayout llCountDownTime;
    private QuestionDao questionDao;
    /**
     * 当前做的题离倒计时开始做的时间
     */
    private long millisUntil=0L;

    /**
     * The extra keys QUESTION_ID and QUESTION_BANK_TITLE must match the reads in initEventAndData.
     */
    public static void newInstance(Context context, int questionBankId, String questionBankTitle) {
        Intent intent = new Intent(context, QADetailActivity.class);
        intent.putExtra("QUESTION_ID", questionBankId);
        intent.putExtra("QUESTION_BANK_TITLE", questionBankTitle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjquestions_activity_qadetail;
    }

    @Override
    protected void initEventAndData() {
        // A missing id reads as 0.
        questionBankId = getIntent().getIntExtra("QUESTION_ID", 0);
        questionBankTitle = getIntent().getStringExtra("QUESTION_BANK_TITLE");

        mTvCountdown = (TextView) findViewById(R.id.tv_countdown);
        mWrapToolbar = findViewById(R.id.wrapToolbar);
        llCountDownTime = (LinearLayout) findViewById(R.id.ll_count_down_time);
        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        mWrapToolbar.setMainTitle(questionBankTitle);
        questionDao = new QuestionDao();
        // Clears the dao at the start of every session. The time-up dialog clears it again when
        // confirmed.
        questionDao.deleteAll();

        loadData();
    }

    private void showFragment() {
        if(detailFragment != null && detailFragment.size() > 0){
            // Replaces the container with the fragment at currentItem. The size check keeps get
            // from running on an empty list.
            Fragment fragment = detailFragment.get(currentItem);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        }
    }

    public void setNext(){
        // Steps forward and clamps at the last index. For example, with 5 questions and
        // currentItem 4, the step gives 5 and the clamp returns it to 4, so the last question is
        // shown again.
        currentItem = currentItem + 1;
        if(currentItem >= detailFragment.size()-1){
            currentItem = detailFragment.size()-1;
        }
        showFragment();
    }

    public void setFront(){
        // Steps back and clamps at 0, so from the first question the index stays at 0.
        currentItem = currentItem -1;
        if(currentItem <= 0){
            currentItem = 0;
        }
        showFragment();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void initDownTime(long time,int totalSize) {
        // time is in milliseconds with a one-second tick. Each tick stores the elapsed time in
        // millisUntil and shows the remaining time. For example, time 600000 with 540000 remaining
        // stores 60000.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisUntil=time-millisUntilFinished;
                String currentTime = TimeUtils.stringForTime((int) millisUntilFinished);
                mTvCountdown.setText(currentTime);
            }

            @Override
            public void onFinish() {
                // currentItem never goes above size minus one, so the dialog appears whenever
                // there is at least one question. With totalSize 0 the check is 0 < 0 and nothing
                // is shown.
                if(currentItem<totalSize){
                    QACountDownFinishDialog.init(getSupportFragmentManager())
                            .setQaOkListener(new QAOkListener() {
                                @Override
                                public void errorOkListener() {
                                    // Confirming the dialog closes the screen and clears the dao.
                                    finish();
                                    if (questionDao != null) {
                                        questionDao.deleteAll();
                                    }
                                }
                            }).show();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onTick and onFinish do not run against a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**返回当前点击离开倒计时地时间*/
    public long cancelCountDown(){
        // Returns the elapsed time as of the last tick, not the exact moment of the call, and does
        // not restart the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        return millisUntil;
    }

    private void loadData() {
        QuestionApi.getSubjectListByQuestionsId(questionBankId, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                BaseParseBean<SubjectListDataBean> responseBaseDataBean = QuestionJsonParse.parseSubjectListByQuestionsIdResponse(s);
                if (responseBaseDataBean != null) {
                    SubjectListDataBean data = responseBaseDataBean.getData();
                    String message = responseBaseDataBean.getMessage();
                    // suc 1 means success. Any other value shows the server message and closes the
                    // screen, and a null parse result does nothing.
                    if (responseBaseDataBean.getSuc() == 1) {
                        if (data != null) {
                            List<SubjectListBean> subjectList = data.subjectList;
                            //等于1 显示正确的答案选项，0显示题目对错
                            boolean isShowRightkey = data.isShowRightkey;
                            //考试时长
                            int  duration = data.duration;
                            // duration is in seconds. Zero or less hides the timer row and starts
                            // no timer, while 600, for example, starts a 600000 ms countdown.
                            if(duration<=0){
                                llCountDownTime.setVisibility(View.GONE);
                            }else {
                                llCountDownTime.setVisibility(View.VISIBLE);
                                initDownTime(duration*1000,subjectList == null ? 0 : subjectList.size());
                            }
                            if (subjectList != null && subjectList.size()>0) {
                                for (int i = 0; i < subjectList.size(); i++) {
                                    // Each fragment gets the total count, its 1-based position,
                                    // its subject, the bank id and title, and the flag for how
                                    // answers are shown.
                                    QADetailFragment qaDetailFragment = QADetailFragment.newInstance(subjectList.size(), i + 1, subjectList.get(i), questionBankId, questionBankTitle,isShowRightkey);
                                    detailFragment.add(qaDetailFragment);
                                    // currentItem stays 0 during the loop, so each call shows the
                                    // first question again, and the last call leaves it on screen.
                                    showFragment();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(message);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed request shows a toast and closes the screen.
                ToastUtils.showToast("加载失败");
                finish();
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
