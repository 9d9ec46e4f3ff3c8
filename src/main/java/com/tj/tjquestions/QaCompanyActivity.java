/*
 * Collects the user's real name and unit before a question detail is opened. The toolbar's "确定"
 * text checks that a name is entered and that unitId is positive. It then sends companyBean
 * through QuestionApi.updateMemberUnit; on success it copies the fields into the stored User,
 * opens the detail for the QAHomeBean given to newInstance, and finishes. The unit row launches a
 * company picker, whose choice comes back as a CompanyEvent on LiveEventBus. setCompanyBean then
 * replaces the companyBean created in initEventAndData and updates the unit label.
 */
package com.tj.tjquestions;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.bean.CompanyEvent;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.JEditText;
import com.tj.tjbase.customview.JTextView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjquestions.binders.QAHomeBean;
import com.tj.tjquestions.commons.OpenHandler;
import com.tj.tjquestions.http.QuestionApi;

import org.xutils.common.Callback;

public class QaCompanyActivity extends JBaseActivity {

    private WrapToolbar mWrapToolbar;
    private JEditText mEdtName;
    private LinearLayout mLlCompany;
    private JTextView mTvCompany;

    private QAHomeBean qaHomeBean;
    private CompanyBean companyBean;

    private SharedUser sharedUser;
    private User user;


    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔
    private long lastClickTime = 0;


    /**
     * The extra key must match the one read back with getSerializableExtra in initEventAndData.
     */
    public static void newInstance(Context mContext, QAHomeBean qaHomeBean) {
        Intent intent = new Intent(mContext, QaCompanyActivity.class);
        intent.putExtra("QA_HOME_BEAN", qaHomeBean);
        mContext.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.tjquestions_activity_qa_company;
    }


    @Override
    protected void initEventAndData() {

        companyBean = new CompanyBean();
        // The stored user record is read once here; on success only the unit and name fields are
        // changed and the record is written back, so its other fields are kept.
        sharedUser = new SharedUser(this);
        user = sharedUser.readUserInfo();

        qaHomeBean = (QAHomeBean) getIntent().getSerializableExtra("QA_HOME_BEAN");
        mEdtName = findViewById(R.id.edt_name);
        mLlCompany = findViewById(R.id.ll_company);
        mTvCompany = findViewById(R.id.tv_company);
        mWrapToolbar = findViewById(R.id.wrapToolbar);
        mWrapToolbar.setRightText("确定");
        mWrapToolbar.setRightTextVisibility(true);

        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });

        mWrapToolbar.setRightTextClickListenter(new WrapToolbar.rightTextClickListenter() {
            @Override
            public void rightTextclick() {
                // Same 1500 ms guard as the other screens, so a double tap cannot send the update
                // twice.
                long currentClickTime = System.currentTimeMillis();
                long elapsedTime = currentClickTime - lastClickTime;
                if (elapsedTime >= FAST_CLICK_DELAY_TIME) {  // 判断是否是快速点击
                    lastClickTime = currentClickTime;


                    if (companyBean != null) {
                        String name = mEdtName.getText().toString().trim();

                        // The name is trimmed, so input made only of whitespace counts as empty.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showToast("请输入姓名");
                            return;
                        }

                        // A unitId of zero or below is treated as no unit chosen.
                        if (companyBean.getUnitId() <= 0) {
                            ToastUtils.showToast("请输入部门");
                            return;
                        }

                        companyBean.setRealName(name);

                        // Dismissed in onFinished, which also runs after an error or cancel;
                        // onError dismisses it as well.
                        showDialog("请稍后...");
                        QuestionApi.updateMemberUnit(companyBean, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Result result1 = BaseJsonParser.getResult(result);
                                // On a failed result, the server's message is shown and the screen
                                // stays open.
                                if (result1.isSuccess()) {

                                    // Copies the submitted fields into the local User so the
                                    // stored profile matches what the server accepted.
                                    user.setRealName(companyBean.getRealName());
                                    user.setUnitId(companyBean.getUnitId());
                                    user.setUnitType(companyBean.getUnitType());
                                    user.setUnitCounty(companyBean.getUnitCounty());
                                    user.setUnitName(companyBean.getUnitName());
                                    sharedUser.writeUserInfo(user);

                                    // new Handler() posts to the calling thread's looper; after
                                    // 200 ms it opens the detail for the bean received from the
                                    // home screen and closes this screen.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            OpenHandler.openQaDetailActivity(mContext,qaHomeBean);
                                            finish();
                                        }
                                    },200);

                                } else {
                                    ToastUtils.showToast(result1.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                dismissDialog();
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

                }
            }
        });

        mLlCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (companyBean != null) {
                    // A typed name is stored in the bean before the picker is launched, so it
                    // travels with it.
                    String name = mEdtName.getText().toString().trim();

                    if (!TextUtils.isEmpty(name)) {
                        companyBean.setRealName(name);
                    }
                    TJUserProviderImplWrap tjUserProviderImplWrap = TJUserProviderImplWrap.getInstance();
                    // The picker's choice is not read here; it arrives through the CompanyEvent
                    // observer registered below.
                    tjUserProviderImplWrap.launchCompanyForResult(QaCompanyActivity.this,companyBean);
                }

            }
        });


        // Observed with this activity as lifecycle owner, so events are delivered only while it is
        // active, and the observer is removed when it is destroyed.
        LiveEventBus.get(CompanyEvent.SELECT_COMPANY, CompanyEvent.class).observe(this, new Observer<CompanyEvent>() {
            @Override
            public void onChanged(CompanyEvent companyEvent) {
                if (companyEvent != null) {
                    // This local shadows the field; setCompanyBean replaces the field with the
                    // picked bean.
                    CompanyBean companyBean = companyEvent.getCompanyBean();
                    if (companyBean != null) {
                        setCompanyBean(companyBean);
                    }
                }

            }
        });
    }

    /**
     * Replaces the whole bean, so the submitted data is whatever the picker returned. For unitId
     * 551, only unitType is shown. Otherwise all three parts are joined with "-", for example "A",
     * "B", "C" gives "A-B-C". If any needed part is empty, the "请选择部门" prompt is shown instead.
     */
    public void setCompanyBean(CompanyBean companyBean) {
        this.companyBean = companyBean;

        String unitType = companyBean.getUnitType();

        String unitCounty = companyBean.getUnitCounty();

        String unitName = companyBean.getUnitName();

        if (companyBean.getUnitId() == 551) {
            if (!TextUtils.isEmpty(unitType)) {
                mTvCompany.setText(unitType);
            } else {
                mTvCompany.setText("请选择部门");
            }
        } else {
            if (TextUtils.isEmpty(unitType) || TextUtils.isEmpty(unitCounty) || TextUtils.isEmpty(unitName)) {
                mTvCompany.setText("请选择部门");
            } else {
                mTvCompany.setText(unitType + "-" + unitCounty + "-" + unitName);
            }
        }
    }

}
