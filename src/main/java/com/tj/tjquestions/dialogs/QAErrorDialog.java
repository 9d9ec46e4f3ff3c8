/*
 * Shows a finished quiz's results: the bank title, the correct count and a two-column grid of four
 * stats built from a SaveAnswerResponse. It also has buttons to retry, to view wrong answers and,
 * when a raffle id is given, to enter the raffle. Results must be passed through
 * setSaveAnswerResponse before the view is built, because convertView reads them once. Each button
 * calls its own optional listener, and only retry dismisses the dialog. setLuckState locks the
 * raffle row once the view exists.
 */
package com.tj.tjquestions.dialogs;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.tj.tjbase.customview.dialog.BaseDialog;
import com.tj.tjbase.customview.dialog.ViewHandlerListener;
import com.tj.tjbase.customview.dialog.ViewHolder;
import com.tj.tjplayer.video.utils.TimeUtils;
import com.tj.tjquestions.R;
import com.tj.tjquestions.binders.QAErrorBean;
import com.tj.tjquestions.binders.QAErrorBinder;
import com.tj.tjquestions.http.SaveAnswerResponse;

import java.util.ArrayList;
import java.util.List;

public class QAErrorDialog extends BaseDialog<QAErrorDialog> {
    private QAOkListener qaOkListener;
    private QAErrorListener qaErrorListener;
    private BaseBinderAdapter baseBinderAdapter;
    private QALuckListener qaLuckListener;
    /**
     * Elapsed time, formatted by TimeUtils.stringForTime after an int cast.
     */
    private long cancelCountDown;
    private SaveAnswerResponse mSaveAnswerResponse;
    private LinearLayout llLuck;
    /**
     * A value above zero shows the raffle row; zero or a negative value hides it.
     */
    private int applyRaffleId;
    private String questionBankTitle;

    /**
     * Stores every value convertView reads. Calling it after the view is built does not refresh
     * what is shown.
     */
    public QAErrorDialog setSaveAnswerResponse(SaveAnswerResponse response, long countDown, String questionBankTitle, int applyRaffleId) {
        this.applyRaffleId = applyRaffleId;
        this.mSaveAnswerResponse = response;
        this.cancelCountDown = countDown;
        this.questionBankTitle = questionBankTitle;
        return this;
    }

    public QAErrorDialog setQaErrorListener(QAErrorListener qaErrorListener) {
        this.qaErrorListener = qaErrorListener;
        return this;
    }

    public QAErrorDialog setQaOkListener(QAOkListener qaOkListener) {
        this.qaOkListener = qaOkListener;
        return this;
    }

    public QAErrorDialog setQaLuckListener(QALuckListener qaLuckListener) {
        this.qaLuckListener = qaLuckListener;
        return this;
    }

    @Override
    protected int layoutRes() {
        return R.layout.tjquestions_activity_error;
    }

    @Override
    protected View layoutView() {
        return null;
    }

    @Override
    protected ViewHandlerListener viewHandler() {

        return new ViewHandlerListener() {

            @Override
            public void convertView(ViewHolder holder, final BaseDialog<?> dialog) {
                RecyclerView rvList = holder.getView(R.id.rv_list);
                TextView tvLookError = holder.getView(R.id.tv_look_error);
                TextView tvAgain = holder.getView(R.id.tv_again);
                TextView tvRightNumber = holder.getView(R.id.tv_right_number);
                TextView tvTitle = holder.getView(R.id.tv_title);
                // Kept as a field so setLuckState can change the row later.
                llLuck = holder.getView(R.id.ll_luck);
                LinearLayout llError = holder.getView(R.id.ll_error);

                if (applyRaffleId > 0) {
                    llLuck.setVisibility(View.VISIBLE);
                } else {
                    llLuck.setVisibility(View.GONE);
                }

                llLuck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (qaLuckListener != null) {
                            qaLuckListener.onLuckListener();
                        }
                    }
                });
                tvTitle.setText(questionBankTitle);
                tvAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (qaErrorListener != null) {
                            qaErrorListener.errorCancelListener();
                        }
                        // dismissAllowingStateLoss lets the dismissal go ahead even after the
                        // host's instance state has been saved.
                        dialog.dismissAllowingStateLoss();
                    }
                });
                // Does not dismiss. The button is hidden when the response reports zero wrong
                // answers.
                tvLookError.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (qaOkListener != null) {
                            qaOkListener.errorOkListener();
                        }
                    }
                });

                baseBinderAdapter = new BaseBinderAdapter();
                baseBinderAdapter.addItemBinder(QAErrorBean.class, new QAErrorBinder());
                // Two columns with every cell spanning one, so the four stats fill a 2x2 grid.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        return 1;
                    }
                });
                rvList.setLayoutManager(layoutManager);
                rvList.setAdapter(baseBinderAdapter);

                // With no response set, the count text stays as laid out and the grid stays empty.
                if (mSaveAnswerResponse != null) {
                    tvRightNumber.setText(mSaveAnswerResponse.getCorrectNumber() + "");
                    if (mSaveAnswerResponse.getErrorNumber() == 0) {
                        tvLookError.setVisibility(View.GONE);
                    } else {
                        tvLookError.setVisibility(View.VISIBLE);
                    }
                    loadData(mSaveAnswerResponse);
                }
            }
        };
    }

    /**
     * Cells go in a fixed order: correct rate, duration, wrong count, score. In the two-column
     * grid that gives the rows [rate, duration] and [wrong, score].
     */
    private void loadData(SaveAnswerResponse bean) {
        if (bean != null) {
            List<QAErrorBean> list = new ArrayList<>();

            QAErrorBean qaErrorBean = new QAErrorBean();
            qaErrorBean.setTitle(bean.getCorrectRate());
            qaErrorBean.setSubTitle("正确率");

            QAErrorBean qaErrorBean1 = new QAErrorBean();
            // The long is cast to int before formatting, so values beyond the int range wrap.
            qaErrorBean1.setTitle(TimeUtils.stringForTime((int) cancelCountDown));
            qaErrorBean1.setSubTitle("时长");

            QAErrorBean qaErrorBean2 = new QAErrorBean();
            qaErrorBean2.setTitle(bean.getErrorNumber() + "");
            qaErrorBean2.setSubTitle("错题数");

            QAErrorBean qaErrorBean3 = new QAErrorBean();
            qaErrorBean3.setTitle(bean.getScore() + "");
            qaErrorBean3.setSubTitle("积分");

            list.add(qaErrorBean);
            list.add(qaErrorBean1);
            list.add(qaErrorBean2);
            list.add(qaErrorBean3);

            // setList replaces any cells already shown rather than appending.
            baseBinderAdapter.setList(list);
        }
    }

    public static QAErrorDialog init(FragmentManager childFragmentManager) {
        QAErrorDialog dialog = new QAErrorDialog();
        dialog.setFragmentManager(childFragmentManager);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidthScale(0.9f);
        dialog.setCancelableAll(false);
        return dialog;
    }

    /**
     * Disables and selects the raffle row. llLuck is assigned in convertView, so call this only
     * after the view is built.
     */
    public void setLuckState() {
        llLuck.setEnabled(false);
        llLuck.setSelected(true);
    }
}
