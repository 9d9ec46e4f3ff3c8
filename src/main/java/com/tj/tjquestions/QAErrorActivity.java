/*
 * Lets the user step through the wrongly answered questions from a submitted answer set.
 * newInstance passes a SaveAnswerResponse and the bank title as extras. initEventAndData reads
 * them, sets the toolbar and calls loadData, which builds one QAErrorFragment per wrong subject
 * and shows the first. setNext, setFront and getCurrentItem move through the list by the shared
 * currentItem, which is clamped to valid indexes.
 */
package com.tj.tjquestions;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjquestions.fragment.QAErrorFragment;
import com.tj.tjquestions.http.ErrorSubjectListResponse;
import com.tj.tjquestions.http.SaveAnswerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 错误答案
 */

public class QAErrorActivity extends JBaseActivity {
    private WrapToolbar mWrapToolbar;
    private SaveAnswerResponse saveAnswerResponse;
    //更换的题目内容
    private List<Fragment> detailFragment = new ArrayList<>();
    private int currentItem = 0;//默认从第一个开始
    private CountDownTimer countDownTimer;

    public static void newInstance(Context context, SaveAnswerResponse  saveAnswerResponse,String questionBankTitle) {
        Intent intent = new Intent(context, QAErrorActivity.class);
        // Read back with getSerializableExtra under the same key in initEventAndData.
        intent.putExtra("ERROR_ANSWER", saveAnswerResponse);
        intent.putExtra("QUESTION_BANK_TITLE", questionBankTitle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjquestions_activity_qaerror;
    }

    @Override
    protected void initEventAndData() {
        saveAnswerResponse = (SaveAnswerResponse) getIntent().getSerializableExtra("ERROR_ANSWER");
        String questionBankTitle = getIntent().getStringExtra("QUESTION_BANK_TITLE");

        mWrapToolbar = findViewById(R.id.wrapToolbar);
        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        mWrapToolbar.setMainTitle(questionBankTitle);

        loadData();
    }

    private void showFragment() {
        if(detailFragment != null && detailFragment.size() > 0){
            Fragment fragment = detailFragment.get(currentItem);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        }
    }

    public void setNext(){
        currentItem = currentItem + 1;
        // Clamps at the last index, so stepping past the end keeps the final question. For
        // example, with 3 errors the index stays at 2.
        if(currentItem >= detailFragment.size()-1){
            currentItem = detailFragment.size()-1;
        }
        showFragment();
    }

    public void setFront(){
        currentItem = currentItem -1;
        // Clamps at 0, so stepping back from the first question keeps it on screen.
        if(currentItem <= 0){
            currentItem = 0;
        }
        showFragment();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void loadData() {
        // Nothing is shown when the extra is missing or holds no wrong subjects.
        if(saveAnswerResponse != null){
            List<ErrorSubjectListResponse> errorSubjectListResponses = saveAnswerResponse.getErrorSubjectList();
            if (errorSubjectListResponses != null && errorSubjectListResponses.size()>0) {
                for (int i = 0; i < errorSubjectListResponses.size(); i++) {
                    // Each fragment gets the error count, its 1-based position and its subject.
                    // currentItem stays 0 here, so the first question remains shown.
                    QAErrorFragment qaErrorFragment = QAErrorFragment.newInstance(errorSubjectListResponses.size(), i + 1, errorSubjectListResponses.get(i));
                    detailFragment.add(qaErrorFragment);
                    showFragment();
                }
            }
        }
    }

}
