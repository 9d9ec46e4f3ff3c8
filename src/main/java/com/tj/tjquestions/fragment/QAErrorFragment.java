/*
 * Shows one previously answered wrong question and lets the user step through the set. newInstance
 * packs the total count, the 1-based position and the question into arguments, and
 * initEventAndData unpacks them, binds the views, sets the previous and next buttons, then builds
 * the option list. loadData fills the title, explanation, type label and both answer texts
 * (through handleValue), and turns the options into QADetailBean rows, marking the correct ones
 * through updateSelect or directly for true/false questions. Moving between questions is handed to
 * the hosting QAErrorActivity through setNext and setFront; on the last question the activity is
 * finished instead.
 */
package com.tj.tjquestions.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.customview.JTextView;
import com.tj.tjquestions.QAErrorActivity;
import com.tj.tjquestions.R;
import com.tj.tjquestions.binders.QADetailBean;
import com.tj.tjquestions.binders.QADetailBinder;
import com.tj.tjquestions.http.ErrorSubjectListItemResponse;
import com.tj.tjquestions.http.ErrorSubjectListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题本
 */
public class QAErrorFragment extends JBaseFragment {

    /**
     * Captured in onAttach; used for the layout manager and, by the click handlers, to reach the
     * hosting QAErrorActivity.
     */
    private Context mContext;
    private BaseBinderAdapter baseBinderAdapter;

    /**
     * Number of questions in the set; together with location it decides the button labels in
     * updateNextFront.
     */
    private int total;
    /**
     * 1-based position of this question: updateNextFront treats 1 as the first question and a
     * value equal to total as the last.
     */
    private int location;
    private boolean isShow = false;

    private JTextView mTvQaType;
    private JTextView mTvCurrent;
    private JTextView mTvTotal;
    private JTextView mTvTitle;
    private JTextView mTvLastQuestion;
    private JTextView mTvNextQuestion;
    private JTextView mTvAnswer;
    private JTextView mTvYourAnswer;
    private JTextView mTvIntro;
    private LinearLayout llAnswer;
    private RecyclerView rvList;

    /**
     * Button labels; the next button's click handler compares its current text with
     * NEXT_QUESTION_COMPLETE to choose between finishing and advancing, so the label also acts as
     * state.
     */
    public static final String NEXT_QUESTION = "下一题";
    public static final String NEXT_QUESTION_COMPLETE = "完成";
    /**
     * Question restored from the arguments and read by loadData and handleValue; when it is null
     * every text stays empty and no options are listed.
     */
    private ErrorSubjectListResponse subjectListBean;
    /**
     * Question id taken in loadData and given to each QADetailBean it builds.
     */
    private int subjectId;

    /**
     * Stores the values under TOTAL, LOCATION and ERROR_SUBJECT_LIST, the same keys
     * initEventAndData reads back.
     */
    public static QAErrorFragment newInstance(int total, int location, ErrorSubjectListResponse subjectListBean) {
        QAErrorFragment qaErrorFragment = new QAErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TOTAL", total);
        bundle.putInt("LOCATION", location);
        bundle.putSerializable("ERROR_SUBJECT_LIST", subjectListBean);
        qaErrorFragment.setArguments(bundle);
        return qaErrorFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjquestions_fragment_error;
    }

    @Override
    protected void initEventAndData() {
        // The arguments are read before any view is touched so that location and total are ready
        // when updateNextFront runs.
        Bundle arguments = getArguments();
        total = arguments.getInt("TOTAL");
        location = arguments.getInt("LOCATION");
        subjectListBean = (ErrorSubjectListResponse) arguments.getSerializable("ERROR_SUBJECT_LIST");

        mTvQaType = (JTextView) findViewById(R.id.tv_qa_type);
        mTvCurrent = (JTextView) findViewById(R.id.tv_current);
        mTvCurrent.setText(location + "");
        mTvTotal = (JTextView) findViewById(R.id.tv_total);
        mTvTotal.setText(total + "");
        mTvTitle = (JTextView) findViewById(R.id.tv_title);
        mTvLastQuestion = (JTextView) findViewById(R.id.tv_last_question);
        mTvNextQuestion = (JTextView) findViewById(R.id.tv_next_question);
        mTvAnswer = (JTextView) findViewById(R.id.tv_answer);
        mTvYourAnswer = (JTextView) findViewById(R.id.tv_your_answer);
        mTvIntro = (JTextView) findViewById(R.id.tv_intro);
        llAnswer = (LinearLayout) findViewById(R.id.ll_answer);

        // Order matters: the views must be bound before updateNextFront and loadData write to
        // them, and initRvAdapter creates the adapter that loadData fills.
        updateNextFront();
        initRvAdapter();
        initEvent();
    }

    /**
     * Picks the buttons for the position. A lone question (location 1, total 1) removes the
     * previous button and labels next 完成. The first of several hides previous but keeps its space.
     * The last of several, e.g. location 5 of total 5, shows previous and 完成. Any middle position
     * shows previous and 下一题.
     */
    public void updateNextFront() {
        if (location == 1) {
            if (total == 1) {
                mTvLastQuestion.setVisibility(View.GONE);
                mTvNextQuestion.setText(NEXT_QUESTION_COMPLETE);
            } else {
                mTvLastQuestion.setVisibility(View.INVISIBLE);
                mTvNextQuestion.setText(NEXT_QUESTION);
            }
        } else {
            if (total == location) {
                mTvLastQuestion.setVisibility(View.VISIBLE);
                mTvNextQuestion.setText(NEXT_QUESTION_COMPLETE);
            } else {
                mTvLastQuestion.setVisibility(View.VISIBLE);
                mTvNextQuestion.setText(NEXT_QUESTION);
            }
        }
    }

    /**
     * 事件
     */
    private void initEvent() {
        mTvNextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the last question the label is 完成 and the click closes the activity;
                // otherwise the host activity moves on, and nothing happens if the context is not
                // a QAErrorActivity.
                if (NEXT_QUESTION_COMPLETE.equals(mTvNextQuestion.getText())) {
                    getActivity().finish();
                } else {
                    if (mContext instanceof QAErrorActivity) {
                        QAErrorActivity qaErrorActivity = (QAErrorActivity) mContext;
                        qaErrorActivity.setNext();
                    }
                }
            }
        });

        mTvLastQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back is likewise left to the host activity and does nothing under any
                // other context.
                if (mContext instanceof QAErrorActivity) {
                    QAErrorActivity qaErrorActivity = (QAErrorActivity) mContext;
                    qaErrorActivity.setFront();
                }
            }
        });
    }

    /**
     * 获取选中
     */
    private List<QADetailBean> getSelect() {
        // Collects, in adapter order, every QADetailBean row whose select flag is set; other row
        // types are skipped, and an empty adapter gives an empty list.
        List<QADetailBean> qaDetailBeans = new ArrayList<>();
        List<Object> data = baseBinderAdapter.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                Object object = data.get(i);
                if (object instanceof QADetailBean) {
                    QADetailBean qaDetailBean = (QADetailBean) object;
                    if (qaDetailBean != null) {
                        if (qaDetailBean.isSelect()) {
                            qaDetailBeans.add(qaDetailBean);
                        }
                    }
                }
            }
        }
        return qaDetailBeans;
    }

    /**
     * 设置适配器
     */
    private void initRvAdapter() {
        // Only QADetailBean has a binder, so every row loadData hands over must be of that type.
        baseBinderAdapter = new BaseBinderAdapter();
        baseBinderAdapter.addItemBinder(QADetailBean.class, new QADetailBinder());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(baseBinderAdapter);
        // Runs after setAdapter because updateSelect and the true/false branch pass their rows
        // straight to the adapter.
        loadData();
    }

    private void loadData() {
        ArrayList<Object> qaDetailBeans = new ArrayList<>();
        // Without a question nothing is shown and the adapter keeps its empty list.
        if (subjectListBean != null) {
            subjectId = subjectListBean.getId();
            String title = subjectListBean.getTitle();
            mTvTitle.setText(title);

            String rightkeyDescription = subjectListBean.getRightkeyDescription();
            mTvIntro.setText(rightkeyDescription);

            // Type 1 is single choice and 2 is multiple choice; any other value is treated as
            // true/false, both for this label and for the options built below.
            int type = subjectListBean.getType();
            if (type == 1) {
                mTvQaType.setText("单选题");
            } else if (type == 2) {
                mTvQaType.setText("多选题");
            } else {
                mTvQaType.setText("判断题");
            }

            // Copied unchanged onto each option row.
            int mostOptions = subjectListBean.getMostOptions();

            // The correct key and the user's value share one format (a single option id,
            // comma-separated ids, or true/false), so handleValue turns each into option titles.
            String rightkey = subjectListBean.getRightkey();
            String answer = handleValue(rightkey);
            mTvAnswer.setText(answer);

            String value = subjectListBean.getValue();
            String yourAnswer = handleValue(value);
            mTvYourAnswer.setText(yourAnswer);

            // Choice questions get one row per non-null option, keyed by question id and option
            // id. These rows reach the adapter only through updateSelect, so an empty or missing
            // option list leaves the adapter unchanged.
            if (type == 1 || type == 2) {
                List<ErrorSubjectListItemResponse> items = subjectListBean.getItems();
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        ErrorSubjectListItemResponse errorSubjectListItemResponse = items.get(i);
                        if (errorSubjectListItemResponse != null) {
                            QADetailBean qaDetailBean = new QADetailBean(subjectId, errorSubjectListItemResponse.getId());
                            qaDetailBean.setTitle(errorSubjectListItemResponse.getTitle());
                            qaDetailBean.setMultiType(type);
                            qaDetailBean.setMostOptions(mostOptions);
                            qaDetailBeans.add(qaDetailBean);
                        }
                    }
                    // Marks the correct options, not the user's, before the rows are shown.
                    updateSelect(rightkey, qaDetailBeans);
                }
            } else {
                /**
                 * 判断题
                 */
                QADetailBean qaDetailBean1 = new QADetailBean(subjectId, 1);
                // True/false questions have no option list, so two fixed rows are built with
                // option ids 1 and 2. The row matching a key of "true" or "false" is selected, and
                // any other key selects neither.
                qaDetailBean1.setTitle("正确");
                qaDetailBean1.setMultiType(3);
                qaDetailBean1.setMostOptions(1);
                if ("true".equals(rightkey)) {
                    qaDetailBean1.setSelect(true);
                } else {
                    qaDetailBean1.setSelect(false);
                }

                QADetailBean qaDetailBean2 = new QADetailBean(subjectId, 2);
                qaDetailBean2.setTitle("错误");
                qaDetailBean2.setMultiType(3);
                qaDetailBean2.setMostOptions(1);
                if ("false".equals(rightkey)) {
                    qaDetailBean2.setSelect(true);
                } else {
                    qaDetailBean2.setSelect(false);
                }

                qaDetailBeans.add(qaDetailBean1);
                qaDetailBeans.add(qaDetailBean2);

                // Only this branch sets the list directly; the choice branch does it at the end of
                // updateSelect.
                baseBinderAdapter.setList(qaDetailBeans);
            }
        }
    }

    /**
     * Sets select on the rows whose option id appears in the key. A key with a comma is split and
     * each non-empty piece parsed as an id: for "2,4" the rows with ids 2 and 4 are marked, and
     * the inner break stops at the first match. A key such as "2," gives a single piece, because
     * String.split drops trailing empty strings, so the length check skips it. A key without a
     * comma is parsed as one id, so pieces must be integers.
     */
    private void updateSelect(String rightkey, ArrayList<Object> qaDetailBeans) {
        if (!TextUtils.isEmpty(rightkey)) {
            if (rightkey.contains(",")) {
                String[] split = rightkey.split(",");
                if (split.length > 1) {
                    for (int i = 0; i < split.length; i++) {
                        String itemsData = split[i];
                        if (!TextUtils.isEmpty(itemsData)) {
                            int parseInt = Integer.parseInt(itemsData);

                            if (qaDetailBeans != null && qaDetailBeans.size() > 0) {
                                for (int j = 0; j < qaDetailBeans.size(); j++) {
                                    Object object = qaDetailBeans.get(j);
                                    if (object instanceof QADetailBean) {
                                        QADetailBean qaDetailBean = (QADetailBean) object;
                                        int optionId1 = qaDetailBean.getOptionId();
                                        if (parseInt == optionId1) {
                                            qaDetailBean.setSelect(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(rightkey)) {
                    int parseInt = Integer.parseInt(rightkey);

                    if (qaDetailBeans != null && qaDetailBeans.size() > 0) {
                        for (int j = 0; j < qaDetailBeans.size(); j++) {
                            Object object = qaDetailBeans.get(j);
                            if (object instanceof QADetailBean) {
                                QADetailBean qaDetailBean = (QADetailBean) object;
                                int optionId1 = qaDetailBean.getOptionId();
                                if (parseInt == optionId1) {
                                    qaDetailBean.setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Publishes the rows even when the key is empty, so the options still appear with nothing
        // marked.
        baseBinderAdapter.setList(qaDetailBeans);
    }

    /**
     * 处理显示
     */
    private String handleValue(String rightKey) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(rightKey)) {
            if (rightKey.contains(",")) {
                String[] split = rightKey.split(",");

                if (subjectListBean != null) {
                    List<ErrorSubjectListItemResponse> items = subjectListBean.getItems();
                    if (items != null && items.size() > 0) {
                        for (int i = 0; i < items.size(); i++) {
                            ErrorSubjectListItemResponse errorSubjectListItemResponse = items.get(i);
                            if (split.length > 0) {
                                for (int j = 0; j < split.length; j++) {
                                    String itemsData = split[j];
                                    if (!TextUtils.isEmpty(itemsData)) {
                                        int parseInt = Integer.parseInt(itemsData);

                                        int id = errorSubjectListItemResponse.getId();
                                        if (id == parseInt) {
                                            stringBuilder.append(errorSubjectListItemResponse.getTitle());
                                            stringBuilder.append("、");
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Drops the trailing 、 left by the loop, giving "A、C" in the example above.
                if (stringBuilder.length() > 1) {
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
            } else {
                if ("true".equals(rightKey)) {
                    stringBuilder.append("正确");
                } else if ("false".equals(rightKey)) {
                    stringBuilder.append("错误");
                } else {
                    int parseInt = Integer.parseInt(rightKey);

                    if (subjectListBean != null) {
                        List<ErrorSubjectListItemResponse> items = subjectListBean.getItems();
                        if (items != null && items.size() > 0) {
                            for (int i = 0; i < items.size(); i++) {
                                ErrorSubjectListItemResponse errorSubjectListItemResponse = items.get(i);
                                int id = errorSubjectListItemResponse.getId();
                                if (id == parseInt) {
                                    stringBuilder.append(errorSubjectListItemResponse.getTitle());
                                }
                            }
                        }
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

}
