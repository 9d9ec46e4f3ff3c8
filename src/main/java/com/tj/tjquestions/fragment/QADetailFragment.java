/*
 * Shows one quiz question inside a host detail screen and records the user's chosen options. The
 * question arrives as fragment arguments and is turned into option rows in a RecyclerView. Options
 * the user saved earlier are read back from a QuestionDao and shown as selected. Moving forward or
 * back saves the current selection to the DAO and asks the host QADetailActivity to change page.
 * On the last question, every stored answer across all subjects is combined into one JSON request
 * and submitted. A successful reply opens a QAErrorDialog, which offers three follow-ups:
 * finishing the quiz, reviewing the answers, or requesting a raffle draw.
 */
package com.tj.tjquestions.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.ShakeEvents;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.customview.JTextView;
import com.tj.tjbase.function.shakes.CallbackInterface2;
import com.tj.tjbase.function.shakes.ShakeChanceHandler;
import com.tj.tjbase.function.shakes.ShakeRaffleBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjquestions.QADetailActivity;
import com.tj.tjquestions.QAErrorActivity;
import com.tj.tjquestions.R;
import com.tj.tjquestions.binders.QADetailBean;
import com.tj.tjquestions.binders.QADetailBinder;
import com.tj.tjquestions.db.QuestionDao;
import com.tj.tjquestions.dialogs.QAErrorDialog;
import com.tj.tjquestions.dialogs.QAErrorListener;
import com.tj.tjquestions.dialogs.QALuckListener;
import com.tj.tjquestions.dialogs.QAOkListener;
import com.tj.tjquestions.http.QuestionApi;
import com.tj.tjquestions.http.QuestionJsonParse;
import com.tj.tjquestions.http.SaveAnswerRequest;
import com.tj.tjquestions.http.SaveAnswerResponse;
import com.tj.tjquestions.http.SubjectListBean;
import com.tj.tjquestions.http.SubjectListItemsBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class QADetailFragment extends JBaseFragment {
    /**
     * Button captions. The next button's click handler compares its current text against
     * NEXT_QUESTION_COMPLETE to decide whether to submit, so these strings double as state.
     */
    public static final String NEXT_QUESTION = "下一题";
    public static final String NEXT_QUESTION_COMPLETE = "完成";
    public static final String NEXT_QUESTION_DETERMINE = "确定";
    private JTextView mTvQaType;
    private JTextView mTvCurrent;
    private JTextView mTvTotal;
    private JTextView mTvTitle;
    private JTextView mTvNextQuestion;
    private JTextView mTvLastQuestion;
    private LinearLayout mLlViewResolution;
    private JTextView mTvAnswer;
    private JTextView mTvIntro;
    private BaseBinderAdapter baseBinderAdapter;
    private RecyclerView rvList;
    /**
     * Id of the shown subject, assigned in loadData. Every saveData call is keyed by it, so it
     * stays 0 when no SubjectListBean was passed.
     */
    private int subjectId;
    private QuestionDao questionDao;
    private LinearLayout llAnswer;
    private Context mContext;
    private QAErrorDialog qaErrorDialog;
    /**
     * Value returned by the host's cancelCountDown() when the user finishes. It is handed to the
     * result dialog.
     */
    private long cancelCountDown;
    /**
     * Raffle id from the latest save response. It is reused when the user asks the dialog for a
     * draw.
     */
    int applyRaffleId;
    private int total;

    /**
     * Whether the answer/resolution panel llAnswer is expanded. Tapping mLlViewResolution toggles
     * it.
     */
    private boolean isShow = false;
    /**
     * 1-based position of this question among total questions.
     */
    private int location;
    private SubjectListBean subjectListBean;
    private int questionId;
    private String questionBankTitle;
    private boolean isShowRightKey = false;

    /**
     * Per-action timestamps for debouncing. Each starts at 0, so the first tap always passes the
     * 1500 ms check because currentTimeMillis minus 0 far exceeds it.
     */
    private long lastClickTime = 0;
    private long errorClickTime = 0;
    private long luckClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1500;

    /**
     * Packs all construction data into the arguments Bundle, which survives fragment recreation.
     * initEventAndData reads it back under the same keys, so the key strings in both places must
     * match.
     */
    public static QADetailFragment newInstance(int total, int location,
                                               SubjectListBean subjectListBean,
                                               int questionId,
                                               String questionBankTitle,
                                               boolean isShowRightKey) {
        Bundle args = new Bundle();
        args.putInt("TOTAL",total);
        args.putInt("LOCATION",location);
        args.putSerializable("SUBJECT_LIST_BEAN",subjectListBean);
        args.putInt("QUESTION_ID",  questionId);
        args.putString("QUESTION_BANK_TITLE", questionBankTitle);
        args.putBoolean("IS_SHOW_RIGHTKEY", isShowRightKey);
        QADetailFragment fragment = new QADetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so click handlers can check whether the host is a QADetailActivity before calling
        // its paging and countdown methods.
        mContext = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjquestions_fragment_detail;
    }

    @Override
    protected void initEventAndData() {
        // Restores state from the arguments written by newInstance. subjectListBean may be null,
        // and loadData tolerates that.
        Bundle bundle = getArguments();
        total = bundle.getInt("TOTAL");
        location = bundle.getInt("LOCATION");
        subjectListBean = (SubjectListBean) bundle.getSerializable("SUBJECT_LIST_BEAN");
        questionId = bundle.getInt("QUESTION_ID");
        questionBankTitle = bundle.getString("QUESTION_BANK_TITLE");
        isShowRightKey = bundle.getBoolean("IS_SHOW_RIGHTKEY", false);

        questionDao = new QuestionDao();

        mTvQaType = (JTextView) findViewById(R.id.tv_qa_type);
        mTvCurrent =  findViewById(R.id.tv_current);
        mTvCurrent.setText(""+location);
        mTvTotal = findViewById(R.id.tv_total);
        mTvTotal.setText(""+total);
        mTvTitle =  findViewById(R.id.tv_title);
        mTvLastQuestion =  findViewById(R.id.tv_last_question);
        mTvNextQuestion =  findViewById(R.id.tv_next_question);
        mLlViewResolution =  findViewById(R.id.ll_view_resolution);
        mTvAnswer  =  findViewById(R.id.tv_answer);
        mTvIntro  =  findViewById(R.id.tv_intro);
        llAnswer = (LinearLayout) findViewById(R.id.ll_answer);
        rvList =  findViewById(R.id.rv_list);


        // Views must be bound before these calls. updateNextFront, showAnswer and loadData, which
        // runs via initRvAdapter, all write to the views found above.
        updateNextFront();
        showAnswer();
        initRvAdapter();
        initEvent();

        if (isShowRightKey) {
            mLlViewResolution.setVisibility(View.VISIBLE);
        } else {
            mLlViewResolution.setVisibility(View.GONE);
        }

        // Observer is tied to this fragment's lifecycle. When a non-empty shake-state event
        // arrives, it refreshes the luck state of the result dialog, but only if one has already
        // been created by extracted.
        LiveEventBus
                .get(ShakeEvents.REFRESH_SHAKE_STATE, String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            LogUtil.e( "====onChanged====" + s);
                            if(qaErrorDialog!= null) {
                                qaErrorDialog.setLuckState();
                            }
                        }
                    }
                });
    }

    private void showAnswer() {
        if(!isShow){
            llAnswer.setVisibility(View.GONE);
        }else{
            llAnswer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * location counts from 1. The only question of a one-question bank is the last one, so it
     * shows NEXT_QUESTION_COMPLETE (without the previous button) and can be submitted.
     */
    public void updateNextFront(){
        // Worked cases: total 5, location 1 hides the previous button and shows
        // NEXT_QUESTION_DETERMINE. Location 3 of 5 shows both buttons with NEXT_QUESTION. Location
        // 5 of 5 shows previous plus NEXT_QUESTION_COMPLETE. DETERMINE is not COMPLETE, so on the
        // first question the click handler just advances.
        if(location == 1 && total > 1){
            mTvLastQuestion.setVisibility(View.GONE);
            mTvNextQuestion.setText(NEXT_QUESTION_DETERMINE);
        }else {
            if (total == location) {
                mTvLastQuestion.setVisibility(location == 1 ? View.GONE : View.VISIBLE);
                mTvNextQuestion.setText(NEXT_QUESTION_COMPLETE);
            } else {
                mTvLastQuestion.setVisibility(View.VISIBLE);
                mTvNextQuestion.setText(NEXT_QUESTION);
            }
        }
    }

    private void initEvent() {
        mTvNextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion path. It stops the host countdown, saves this question's selection
                // locally, then submits at most once per FAST_CLICK_DELAY_TIME. The local save is
                // not debounced; only the network submission is.
                if(NEXT_QUESTION_COMPLETE.equals(mTvNextQuestion.getText().toString())){//完成
                    if(mContext instanceof QADetailActivity) {
                        QADetailActivity qaDetailActivity = ((QADetailActivity) mContext);
                        cancelCountDown = qaDetailActivity.cancelCountDown();
                    }
                    List<QADetailBean> list = getSelect();
                    if(list!= null && list.size()>0){
                        questionDao.saveData(subjectId,list);
                    }

                    long currentTimeMillis = System.currentTimeMillis();
                    long l = currentTimeMillis - lastClickTime;
                    if (l >= FAST_CLICK_DELAY_TIME) {
                        lastClickTime = System.currentTimeMillis();
                        saveAnswersData();
                    }
                }else {
                    // Advancing requires at least one selected option. With nothing selected,
                    // neither the page change nor the save happens, so the user stays on this
                    // question.
                    List<QADetailBean> list = getSelect();
                    if(list != null && list.size()>0) {
                        if(mContext instanceof QADetailActivity) {
                            QADetailActivity qaDetailActivity = (QADetailActivity) mContext;
                            qaDetailActivity.setNext();
                        }
                        questionDao.saveData(subjectId,list);
                    }
                }
            }
        });
        mTvLastQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back saves any selection first so it reappears when the user returns, then
                // always asks the host to move back, even with nothing selected.
                List<QADetailBean> list = getSelect();
                if(list!= null && list.size()>0){
                    questionDao.saveData(subjectId,list);
                }
                if(mContext instanceof QADetailActivity) {
                    QADetailActivity qaDetailActivity = (QADetailActivity) mContext;
                    qaDetailActivity.setFront();
                }
            }
        });
        mLlViewResolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isShow){
                    isShow=true;
                    showAnswer();
                }else{
                    isShow=false;
                    showAnswer();
                }
            }
        });
    }

    /**
     * Collects the selected option beans in adapter order. It returns an empty list, never null,
     * when nothing is selected or the adapter is empty.
     */
    private List<QADetailBean> getSelect() {
        List<QADetailBean> select = new ArrayList<>();
        List<Object> data = baseBinderAdapter.getData();
        if(data!= null && data.size()>0){
            for(int i= 0;i<data.size();i++){
                Object o = data.get(i);
                if(o instanceof QADetailBean){
                    QADetailBean qaDetailBean = (QADetailBean) o;
                    if(qaDetailBean!= null && qaDetailBean.isSelect()==true){
                        select.add(qaDetailBean);
                    }
                }
            }
        }
        return select;
    }

    /**
     * 初始化recyclerview的适配器
     */
    private void initRvAdapter() {
        // A single binder handles QADetailBean rows. Any other object type in the data list would
        // have no binder.
        baseBinderAdapter = new BaseBinderAdapter();
        //多类型adapter
        baseBinderAdapter.addItemBinder(QADetailBean.class,new QADetailBinder());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(baseBinderAdapter);
        //子条目点击事件
        baseBinderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatches on the bean's multiType. Values 1, 2 and 3 are set by loadData for
                // single, multiple and judge questions; any other value ignores the tap.
                Object o = adapter.getData().get(position);
                if(o instanceof QADetailBean){
                    QADetailBean qaDetailBean = (QADetailBean)o;
                    if(qaDetailBean.getMultiType() == 1){
                        handleSingle(qaDetailBean);
                    }else if(qaDetailBean.getMultiType() == 2){
                        handleMulti(qaDetailBean);
                    }else if(qaDetailBean.getMultiType() == 3){
                        handleJudge(qaDetailBean);
                    }
                }
            }
        });
        // loadData fills the adapter, so it has to run after the adapter and layout manager are
        // attached.
        loadData();
    }

    /**
     * Radio behaviour for true/false: the tapped option becomes selected and every other option is
     * cleared. Re-tapping a selected option keeps it selected.
     */
    private void handleJudge(QADetailBean qaDetailBean) {
        if(qaDetailBean!= null){
            List<Object> data = baseBinderAdapter.getData();
            for(int i = 0;i<data.size();i++){
                Object o = data.get(i);
                if(o instanceof QADetailBean){
                    QADetailBean detailBean = (QADetailBean) o;
                    if(qaDetailBean.equals(detailBean)){
                        detailBean.setSelect(true);
                    }else {
                        detailBean.setSelect(false);
                    }
                }
            }
            baseBinderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same radio behaviour as handleJudge: exactly one option stays selected after any tap.
     */
    private void handleSingle(QADetailBean qaDetailBean) {
        if(qaDetailBean!= null){
            List<Object> data = baseBinderAdapter.getData();
            for(int i = 0;i<data.size();i++){
                Object o = data.get(i);
                if(o instanceof QADetailBean){
                    QADetailBean detailBean = (QADetailBean) o;
                    if(qaDetailBean.equals(detailBean)){
                        detailBean.setSelect(true);
                    }else {
                        detailBean.setSelect(false);
                    }
                }
            }
            baseBinderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggle with a cap. Tapping a selected option clears it. Tapping an unselected one selects it
     * if mostOptions is 0, which means no limit, or if fewer than mostOptions are already
     * selected. Otherwise a toast states the limit. Example: with mostOptions 2 and two already
     * chosen, a third tap only shows the toast.
     */
    private void handleMulti(QADetailBean qaDetailBean) {
        if(qaDetailBean!= null){
            int mostOptions = qaDetailBean.getMostOptions();
            List<Object> data = baseBinderAdapter.getData();
            for(int i = 0;i<data.size();i++){
                Object o = data.get(i);
                if(o instanceof QADetailBean){
                    QADetailBean detailBean = (QADetailBean) o;
                    if(detailBean.equals(qaDetailBean)){
                        if(qaDetailBean.isSelect()==true){
                            detailBean.setSelect(false);
                        }else{
                            if(mostOptions == 0){
                                detailBean.setSelect(true);
                            }else {
                                List<QADetailBean> select = getSelect();
                                if(select.size()<mostOptions){
                                    detailBean.setSelect(true);
                                }else{
                                    ToastUtils.showToast("您最多选"+mostOptions+"项");
                                }
                            }
                        }
                    }
                }
            }
            baseBinderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the option rows for this subject and marks previously saved choices. Type 1 or 2 maps
     * each item to a row. Any other type gets two synthetic rows, with option ids 1 and 2, for the
     * two captions. If a single/multi subject has no items, updateSelect is never called and the
     * list stays empty.
     */
    private void loadData() {
        List<Object> data = new ArrayList<>();
        if(subjectListBean != null) {
            subjectId = subjectListBean.id;
            int sort = subjectListBean.sort;
            List<QADetailBean> list = questionDao.getList(subjectId);
            String title = subjectListBean.title;
            mTvTitle.setText(title);
            String rightkeyDescription = subjectListBean.rightkeyDescription;
            mTvIntro.setText(rightkeyDescription);
            int type = subjectListBean.type;

            if(type == 1){
                mTvQaType.setText("单选题");
            }else if(type == 2){
                mTvQaType.setText("多选题");
            }else {
                mTvQaType.setText("判断题");
            }
            int mostOptions = subjectListBean.mostOptions;
            if (type != 1 && type != 2) {
                // Judge options use option ids 1 and 2. saveAnswersData later turns id 1 into
                // "true" and every other id into "false".
                QADetailBean bean = new QADetailBean(subjectId, 1);
                bean.setTitle("正确");
                bean.setMultiType(3);
                bean.setMostOptions(1);
                bean.setSort(sort);
                QADetailBean bean2 = new QADetailBean(subjectId, 2);
                bean2.setTitle("错误");
                bean2.setMultiType(3);
                bean2.setMostOptions(1);
                bean2.setSort(sort);
                data.add(bean);
                data.add(bean2);
                updateSelect(list,data);
            } else {
                List<SubjectListItemsBean> items = subjectListBean.items;
                if (items != null && items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        SubjectListItemsBean itemsBean = items.get(i);
                        if (itemsBean != null) {
                            QADetailBean bean = new QADetailBean(subjectId, itemsBean.id);
                            bean.setTitle(itemsBean.title);
                            bean.setMultiType(type);
                            bean.setMostOptions(mostOptions);
                            bean.setSort(sort);
                            data.add(bean);
                        }
                    }
                    updateSelect(list,data);
                }
            }
        }
    }

    /**
     * For each stored bean, marks the first equal row as selected, using QADetailBean.equals. It
     * then replaces the adapter contents, which happens even when nothing was stored, so the rows
     * always appear.
     */
    private void updateSelect(List<QADetailBean> list, List<Object> data) {
        if(list != null && list.size()>0){
            for(int i = 0;i<list.size();i++){
                QADetailBean qaDetailBean = list.get(i);
                if(data!= null && data.size()>0){
                    for(int j = 0;j<data.size();j++){
                        Object o = data.get(j);
                        if(o instanceof QADetailBean){
                            QADetailBean qaDetailBean1 = (QADetailBean)o;
                            if(qaDetailBean.equals(qaDetailBean1)){
                                qaDetailBean1.setSelect(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
        baseBinderAdapter.setList(data);
    }

    /**
     * Shows a progress dialog, then builds the request 300 ms later on the thread that called it
     * (the click runs on the UI thread). It reads every stored answer row, not just this
     * subject's, so all questions answered in the session are submitted together.
     */
    private void saveAnswersData() {
        showDialog("正在提交...");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<QADetailBean> listAll = questionDao.getListAll();
                List <SaveAnswerRequest> saveAnswerRequestList = new ArrayList<>();
                if(listAll != null && listAll.size()>0){
                    Log.e("TAG",listAll.size()+"数据库中存储的选项数据");
                    for(int i = 0; i < listAll.size();i++){
                        QADetailBean qaDetailBean = listAll.get(i);
                        int qaSubjectId = qaDetailBean.getQaSubjectId();
                        int optionId = qaDetailBean.getOptionId();
                        int sort = qaDetailBean.getSort();
                        int multiType = qaDetailBean.getMultiType();
                        // Single and multiple choice rows are merged per subject into a
                        // comma-separated value. Example: stored rows (subject 5, option 11), (5,
                        // 13) and (7, option 2, judge) give [{5, "11,13"}, {7, "false"}]. Each
                        // merged entry keeps the sort of the first row seen for its subject.
                        if(multiType == 2 || multiType == 1){
                            if(saveAnswerRequestList.size()>0){
                                boolean isHavaSubjectId = false;//是否已经包含当前集合中的subjectId
                                for(int s = 0 ; s<saveAnswerRequestList.size() ;s++){
                                    SaveAnswerRequest answerRequest = saveAnswerRequestList.get(s);
                                    String value = answerRequest.getValue();
                                    StringBuilder stringBuilder = new StringBuilder(value);
                                    if(answerRequest.getSubjectId() == qaSubjectId){
                                        String appendValue = stringBuilder.append(",").append(optionId).toString();
                                        answerRequest.setValue(appendValue);
                                        isHavaSubjectId = true;
                                        break;
                                    }

                                }
                                if(isHavaSubjectId == false){
                                    SaveAnswerRequest saveAnswerRequest = new SaveAnswerRequest();
                                    saveAnswerRequest.setSubjectId(qaSubjectId);
                                    saveAnswerRequest.setValue(""+optionId);
                                    saveAnswerRequest.setSort(sort);
                                    saveAnswerRequestList.add(saveAnswerRequest);
                                }
                            }else{
                                //第一次添加数据
                                SaveAnswerRequest saveAnswerRequest = new SaveAnswerRequest();
                                saveAnswerRequest.setSubjectId(qaSubjectId);
                                saveAnswerRequest.setValue(""+optionId);
                                saveAnswerRequest.setSort(sort);
                                saveAnswerRequestList.add(saveAnswerRequest);
                            }
                        }else {
                            // Judge rows are not merged. Each stored judge row becomes its own
                            // request entry with a boolean string.
                            SaveAnswerRequest saveAnswerRequest = new SaveAnswerRequest();
                            saveAnswerRequest.setSubjectId(qaSubjectId);
                            if(optionId == 1){
                                saveAnswerRequest.setValue("true");
                            }else{
                                saveAnswerRequest.setValue("false");
                            }
                            saveAnswerRequest.setSort(sort);
                            saveAnswerRequestList.add(saveAnswerRequest);
                        }
                    }
                }
                Gson gson = new Gson();
                // With no stored rows, Gson serializes the empty list as "[]", so the request is
                // still sent with an empty array.
                String data = gson.toJson(saveAnswerRequestList);
                Log.e("TAG","tojson==>"+data);
                if(!TextUtils.isEmpty(data)){
                    saveAnswers(questionId,data);
                }
            }
        },300);
    }

    private void saveAnswers(final int questionsId, String data) {
        QuestionApi.saveAnswers(questionsId, data, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The raffle id is recorded whenever response data is present, even when suc is
                // not 1. Only suc == 1 opens the result dialog; any other value toasts the server
                // message.
                BaseParseBean<SaveAnswerResponse> baseParseBean = QuestionJsonParse.parseSaveAnswerResponse(result);
                if (baseParseBean != null) {
                    final SaveAnswerResponse saveAnswerResponse = baseParseBean.getData();
                    int suc = baseParseBean.getSuc();
                    String message = baseParseBean.getMessage();
                    if (saveAnswerResponse != null) {
                        applyRaffleId = saveAnswerResponse.getRaffleId();
                    }
                    if (suc == 1) {//成功
                        extracted(saveAnswerResponse,questionsId);
                    }else {
                        ToastUtils.showToast(message);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Dismisses the progress dialog shown by saveAnswersData and tells the user to
                // retry. onFinished dismisses it again afterwards.
                dismissDialog();
                ToastUtils.showToast("提交失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    /**
     * Creates the result dialog on the child fragment manager and passes it the response, the
     * stopped countdown value, the bank title and the raffle id. It then attaches three listeners.
     * The field qaErrorDialog is assigned here, which is what lets the shake-state observer reach
     * it.
     */
    private void extracted(final SaveAnswerResponse saveAnswerResponse, final int questionsId) {
        qaErrorDialog = QAErrorDialog.init(getChildFragmentManager());
        qaErrorDialog.setSaveAnswerResponse(saveAnswerResponse,cancelCountDown,questionBankTitle,applyRaffleId);
        qaErrorDialog.setQaErrorListener(new QAErrorListener() {
            @Override
            public void errorCancelListener() {
                // Finishing clears all stored answers before closing the host activity, so the
                // next session starts with no saved selections.
                questionDao.deleteAll();
                getActivity().finish();
            }
        });
        qaErrorDialog.setQaOkListener(new QAOkListener() {
            @Override
            public void errorOkListener() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = currentTimeMillis - errorClickTime;
                if (l >= FAST_CLICK_DELAY_TIME) {
                    errorClickTime = System.currentTimeMillis();
                    // Opens the answer-review screen with the same response, debounced by its own
                    // timestamp separately from the submit and luck buttons.
                    QAErrorActivity.newInstance(mContext,saveAnswerResponse,questionBankTitle);
                }
            }
        });
        qaErrorDialog.setQaLuckListener(new QALuckListener() {
            @Override
            public void onLuckListener() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = currentTimeMillis - luckClickTime;
                if (l >= FAST_CLICK_DELAY_TIME) {
                    luckClickTime = System.currentTimeMillis();
                    // Asks for a draw chance using the raffle id from the save response and this
                    // bank's question id. If a draw is allowed, a lottery ShakeRaffleBean carrying
                    // the returned form is opened through the app provider. Otherwise the returned
                    // message is toasted.
                    ShakeChanceHandler.getDrawRaffleChanceMsg(mContext, applyRaffleId, questionsId, 8, new CallbackInterface2() {
                        @Override
                        public void onComplete(boolean isRaffle,int form, String ms) {
                            if (isRaffle) {
                                ShakeRaffleBean bean = new ShakeRaffleBean(applyRaffleId, applyRaffleId, TypeContent.LOTTERY.value(), 0);
                                bean.setDaffleForm(form);
                                bean.setLotteryType(2);
                                TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, bean);
                            }else{
                                ToastUtils.showToast(ms);
                            }
                        }
                    });
                }
            }
        });
        qaErrorDialog.show();

    }
}
