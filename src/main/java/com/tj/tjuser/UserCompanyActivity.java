/*
 * Lets the user choose an affiliation and broadcasts it as a CompanyEvent on SELECT_COMPANY. The
 * choice is either the personal option, which uses unit id 551, or a unit picked from a two-level
 * picker of departments and their units. initEventAndData reads the caller's current choice from
 * the COMPANY_USER extra, pre-checks the matching box and wires the controls. Tapping the unit row
 * calls loadData, whose request fills options1Items and options2Items and then, in onFinished,
 * builds and shows the picker through initNoLinkOptionsPicker. A picker selection stores unitId,
 * unitName and unitCounty and checks the unit box; the toolbar confirm reads both checkboxes,
 * posts the event and finishes.
 */
package com.tj.tjuser;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.bean.CompanyEvent;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.customview.JTextView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjuser.bean.DepartmentBean;
import com.tj.tjuser.bean.DepartmentChildrenListBean;
import com.tj.tjuser.bean.DepartmentListBean;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class UserCompanyActivity extends JBaseActivity {
    private WrapToolbar mWrapToolbar;
    private JImageView mIvPersons;
    private CheckBox mCbPersons;
    private JImageView mIvCompany;
    private JTextView mTvTilte;
    private JTextView mTvSubtitle;
    private CheckBox mCbCompany;
    private RelativeLayout rlCompany;
    /**
     * Time of the last accepted tap on the unit row, compared against FAST_CLICK_DELAY_TIME in
     * milliseconds: with an accepted tap at 1000 ms, a tap at 2000 ms is dropped and one at 2600
     * ms is accepted.
     */
    private long lastClickTime = 0;
    /**
     * True while a department request is in flight; loadData returns early while it is set, and
     * onFinished clears it.
     */
    private boolean loading = false;
    private static final int FAST_CLICK_DELAY_TIME = 1500;
    /**
     * A new bean, not the one read from COMPANY_USER, filled only when confirming, so the posted
     * event is the only carrier of the choice.
     */
    private CompanyBean companyUser;
    /**
     * Parallel lists for the picker: options2Items.get(i) holds the units of options1Items.get(i),
     * and loadData rebuilds both on each request.
     */
    private List<DepartmentListBean> options1Items;
    private List<List<DepartmentChildrenListBean>> options2Items;
    private OptionsPickerView pvNoLinkOptions;//条件选择器无联动
    private RelativeLayout llPerson;
    /**
     * unitId, unitName and unitCounty hold the caller's current unit or the last picker selection.
     * Without either they are 0 and null, and those values are what a confirm with the unit box
     * checked posts.
     */
    private int unitId;
    private String unitName;
    private String unitCounty;

    private LinearLayout llSearch;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_user_company;
    }

    @Override
    protected void initEventAndData() {


        companyUser = new CompanyBean();
        CompanyBean current = (CompanyBean) getIntent().getSerializableExtra("COMPANY_USER");
        mWrapToolbar = (WrapToolbar) findViewById(R.id.wrapToolbar);
        mIvPersons = (JImageView) findViewById(R.id.iv_persons);
        mCbPersons = (CheckBox) findViewById(R.id.cb_persons);
        mIvCompany = (JImageView) findViewById(R.id.iv_company);
        mTvTilte = (JTextView) findViewById(R.id.tv_tilte);
        mTvSubtitle = (JTextView) findViewById(R.id.tv_subtitle);
        mCbCompany = (CheckBox) findViewById(R.id.cb_company);
        rlCompany = (RelativeLayout) findViewById(R.id.rl_company);
        llPerson = (RelativeLayout) findViewById(R.id.ll_person);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);

        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        mWrapToolbar.setRightTextVisibility(true);
        mWrapToolbar.setRightText("确定");
        mWrapToolbar.setRightTextClickListenter(new WrapToolbar.rightTextClickListenter() {
            @Override
            public void rightTextclick() {
                // The check listeners keep the two boxes exclusive, and the persons branch is
                // tested first.
                boolean cbPersons = mCbPersons.isChecked();
                boolean cbCompany = mCbCompany.isChecked();

                if (cbPersons) {

                    if (companyUser != null) {
                        // The personal choice posts the fixed id 551 with empty name and county;
                        // 551 is also the id that pre-checks this box on entry.
                        companyUser.setUnitId(551);
                        companyUser.setUnitType("社会群众");
                        companyUser.setUnitName("");
                        companyUser.setUnitCounty("");
                        LiveEventBus.get(CompanyEvent.SELECT_COMPANY).post(new CompanyEvent(companyUser));
                        finish();
                    }
                } else if (cbCompany) {
                    if (companyUser != null) {

                        // Posts whatever the unit fields hold, either copied from the intent or
                        // set by the last picker selection.
                        companyUser.setUnitId(unitId);
                        companyUser.setUnitType("机关企事业单位");
                        companyUser.setUnitName(unitName);
                        companyUser.setUnitCounty(unitCounty);
                        LiveEventBus.get(CompanyEvent.SELECT_COMPANY).post(new CompanyEvent(companyUser));
                        finish();

                    }
                } else {
                    // With neither box checked a toast is shown, yet a cleared bean (id 0, empty
                    // strings) is still posted, so observers receive an empty selection.
                    ToastUtils.showToast("无任何选择");
                    companyUser.setUnitId(0);
                    companyUser.setUnitType("");
                    companyUser.setUnitName("");
                    companyUser.setUnitCounty("");
                    LiveEventBus.get(CompanyEvent.SELECT_COMPANY).post(new CompanyEvent(companyUser));
                    finish();
                }
            }
        });


        // Checking one box unchecks the other; unchecking does nothing, so both boxes can end up
        // unchecked.
        mCbCompany.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCbPersons.setChecked(false);
                }
            }
        });

        mCbPersons.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCbCompany.setChecked(false);
                }
            }
        });


        // The current choice, sent by the caller under COMPANY_USER, starts checked.
        if (current != null && current.getUnitId() == 551) {
            mCbPersons.setChecked(true);
        } else if (current != null && current.getUnitId() > 0) {
            // Any positive id other than 551 is taken as a unit. Its fields are copied so that
            // confirming without opening the picker posts it again, and the subtitle shows
            // county-name.
            unitId = current.getUnitId();
            unitName = current.getUnitName();
            unitCounty = current.getUnitCounty();
            mTvSubtitle.setText(unitCounty + "-" + unitName);
            mCbCompany.setChecked(true);
        }

        rlCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within FAST_CLICK_DELAY_TIME of the last accepted one are dropped without
                // updating lastClickTime, so the window is measured from the last accepted tap.
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                } else {
                    lastClickTime = System.currentTimeMillis();
                    loadData();

                }
            }
        });

        llPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the person row only checks the box and never unchecks it.
                mCbPersons.setChecked(true);
            }
        });


        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The search screen posts its own selection event, so this screen finishes instead
                // of waiting for a result.
                Intent intent = new Intent(UserCompanyActivity.this, UserCompanySearchActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Fetches the department tree, fills the two parallel option lists and shows the picker when
     * the request ends. Fresh lists are created before the call, so a failed request leaves them
     * empty.
     */
    private void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();


        UserApi.getGovernmentUnitInfo(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseParseBean<DepartmentBean> baseParseBean = UserJsonParser.parseGovernmentUnitInfo(result);
                // Each level of the parsed response is null-checked; a missing level leaves the
                // lists empty without any message.
                if (baseParseBean != null) {
                    DepartmentBean data = baseParseBean.getData();
                    if (data != null) {
                        List<DepartmentListBean> list = data.getList();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                DepartmentListBean departmentListBean = list.get(i);
                                // Null departments are skipped. Every department kept gets its
                                // unit list (empty when it has none), so both levels stay aligned.
                                if (departmentListBean != null) {
                                    options1Items.add(departmentListBean);
                                    List<DepartmentChildrenListBean> unitList = departmentListBean.getUnitList();
                                    options2Items.add(unitList != null ? unitList : new ArrayList<>());

                                }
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
                // onFinished runs after success, error or cancel, so the flag is cleared and the
                // picker is built and shown in every outcome with whatever the lists hold.
                loading = false;
                initNoLinkOptionsPicker();
                pvNoLinkOptions.show();
            }

        });


    }

    /**
     * Builds a two-level picker over options1Items and options2Items that starts at the first
     * entry. The select listener maps the picked indices back to county, unit name and id.
     */
    private void initNoLinkOptionsPicker() {

        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {


                final StringBuilder tx = new StringBuilder();
                // The selection is ignored when there are no departments or the chosen department
                // has no units; unitId and the subtitle then keep their previous values.
                if (options1Items == null || options1Items.size() == 0) {
                    return;
                }
                if (options2Items == null || options2Items.size() == 0) {
                    return;
                }
                if (options2Items.get(options1) == null || options2Items.get(options1).isEmpty()) {
                    return;
                }

                DepartmentListBean departmentListBean = options1Items.get(options1);
                if (departmentListBean != null) {
                    unitCounty = departmentListBean.getCounty();
                    // The subtitle is built as county-unit, for example county A and unit B give
                    // "A-B", the same format used when the selection comes from the intent.
                    tx.append(unitCounty).append("-");

                }


                List<DepartmentChildrenListBean> departmentChildrenListBeans = options2Items.get(options1);
                if (departmentChildrenListBeans != null && departmentChildrenListBeans.size() > 0) {
                    // option2 indexes the units of department options1, relying on the alignment
                    // that loadData keeps between the two lists.
                    DepartmentChildrenListBean departmentChildrenListBean = departmentChildrenListBeans.get(option2);
                    if (departmentChildrenListBean != null) {
                        unitName = departmentChildrenListBean.getName();
                        unitId = departmentChildrenListBean.getId();
                        tx.append(unitName);
                    }


                }


                mTvSubtitle.setText(tx.toString());
                // Checking the unit box also unchecks the person box through its listener.
                mCbCompany.setChecked(true);


            }

        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })

                .setItemVisibleCount(5) //设置可见条目数量
                .build();
        // The third level is null, so the picker has two columns.
        pvNoLinkOptions.setPicker(options1Items, options2Items, null);//二级选择器
        pvNoLinkOptions.setSelectOptions(0, 0, 0);


    }
}
