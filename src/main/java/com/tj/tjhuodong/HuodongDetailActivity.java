/*
 * Shows one activity's details, fetched by the id from the launching Intent, and for open live
 * sign-up activities lets a logged-in user fill and submit a sign-up form. loadDetail feeds show,
 * which may ask the server whether the user already applied; openForm loads the form model into
 * fields and builds one input per field; confirm copies typed text into those fields and validates
 * them; send posts them and, on success, locks the form through showApplied and reloads the
 * details.
 */
package com.tj.tjhuodong;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjhuodong.bean.ApplyField;
import com.tj.tjhuodong.bean.HuodongBean;
import com.tj.tjhuodong.dialogs.DialogFragmentProgress;
import com.tj.tjhuodong.dialogs.SourceDialog;
import com.tj.tjhuodong.http.HuodongApi;
import com.tj.tjhuodong.http.HuodongJsonParser;
import com.tj.tjhuodong.view.PickCustomOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 活动详情：题图、名称、时间、地点、人数和介绍；现场报名的活动进行中时可报名：
 * 填写姓名、手机号和活动的报名项（文本、选项、时间），确认后提交，提交时显示进度
 */
public class HuodongDetailActivity extends JBaseActivity {

    /**
     * Intent key for the int activity id; a missing extra gives 0.
     */
    public static final String EXTRA_ID = "id";

    private int activityId;
    private TextView tvSignup, tvCount;
    private EditText etName, etPhone;
    private LinearLayout llForm;
    /**
     * Form model shared by openForm, the pickers in fieldView, confirm and send; each ApplyField
     * holds its own entered value.
     */
    private final List<ApplyField> fields = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.tjhuodong_activity_detail;
    }

    @Override
    protected void initEventAndData() {
        activityId = getIntent().getIntExtra(EXTRA_ID, 0);
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("活动详情");
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        tvSignup = findViewById(R.id.tv_signup);
        tvCount = findViewById(R.id.tv_count);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        llForm = findViewById(R.id.ll_form);
        // Opening the form requires login and loads the activity's own sign-up fields from the
        // server.
        tvSignup.setOnClickListener(v -> openForm());
        findViewById(R.id.tv_submit).setOnClickListener(v -> confirm());
        loadDetail();
    }

    /**
     * Runs at start and again after a successful submit, so the sign-up count is refreshed.
     */
    private void loadDetail() {
        HuodongApi.getHuodongDetailData(activityId, 0, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                HuodongBean bean = HuodongJsonParser.getHuodongDetail(result);
                // An unparseable response is treated like a network error and shows the empty
                // view.
                if (bean == null) {
                    findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                } else {
                    show(bean);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
            }
        });
    }

    private void show(HuodongBean bean) {
        findViewById(R.id.ll_detail).setVisibility(View.VISIBLE);
        GlideUtils.loadImage((ImageView) findViewById(R.id.iv_picture), bean.getPictureUrl());
        ((TextView) findViewById(R.id.tv_title)).setText(bean.getActivityName());
        ((TextView) findViewById(R.id.tv_time)).setText("时间：" + bean.getStartTime() + " ~ " + bean.getEndTime());
        ((TextView) findViewById(R.id.tv_address)).setText("地点：" + bean.getAddress());
        ((TextView) findViewById(R.id.tv_status)).setText(bean.getStatusText());
        ((TextView) findViewById(R.id.tv_description)).setText(bean.getDescription());
        tvCount.setText(bean.getParticipantsNumber() + "人已报名");
        // Sign-up opens only for live sign-up activities whose status is "1"; other live sign-up
        // activities still show the button, disabled as ended.
        boolean open = bean.isLiveSignUp() && "1".equals(bean.getStatus());
        tvSignup.setVisibility(bean.isLiveSignUp() ? View.VISIBLE : View.GONE);
        tvSignup.setEnabled(open);
        tvSignup.setText(open ? "我要报名" : "报名已结束");
        // Already-applied status is checked only when sign-up is open and a user is logged in; a
        // failed check leaves the button active.
        if (open && User.isAlreadyLogined()) {
            HuodongApi.getUserApplyStatus(activityId, User.getInstance().getUserId(), new CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    if (HuodongJsonParser.isApplied(result)) {
                        showApplied();
                    }
                }
            });
        }
    }

    /**
     * Hides the form as well as disabling the button, so the same user cannot submit again from
     * this screen.
     */
    private void showApplied() {
        tvSignup.setEnabled(false);
        tvSignup.setText("已报名");
        findViewById(R.id.ll_signup).setVisibility(View.GONE);
    }

    /**
     * 载入活动的报名项，排在姓名和手机号之后
     */
    private void openForm() {
        // A logged-out user is sent to login and the form is not opened.
        if (!User.isAlreadyLogined()) {
            TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
            return;
        }
        HuodongApi.getApplyMemberModelByActivityId(activityId, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<ApplyField> model = HuodongJsonParser.getApplyModel(result);
                // A null model aborts with a toast; an empty list still opens the form with only
                // name and phone.
                if (model == null) {
                    ToastUtils.showToast("报名信息加载失败");
                    return;
                }
                fields.clear();
                fields.addAll(model);
                // Clearing old views first lets the form be rebuilt without duplicates each time
                // it is opened.
                llForm.removeAllViews();
                for (ApplyField field : fields) {
                    llForm.addView(fieldView(field));
                }
                // Prefills name and phone from the logged-in user; both remain editable.
                etName.setText(User.getInstance().getUsername());
                etPhone.setText(User.getInstance().getPhone());
                tvSignup.setVisibility(View.GONE);
                findViewById(R.id.ll_signup).setVisibility(View.VISIBLE);
            }
        });
    }

    private View fieldView(final ApplyField field) {
        // Text fields are EditTexts tagged with their ApplyField so confirm can copy the typed
        // text back; every other type becomes a pick TextView.
        if (field.getCustomType() == ApplyField.TEXT) {
            EditText editText = (EditText) LayoutInflater.from(this).inflate(R.layout.tjhuodong_item_field_text, llForm, false);
            editText.setHint(field.getDisplayName());
            editText.setTag(field);
            return editText;
        }
        final TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.tjhuodong_item_field_pick, llForm, false);
        textView.setHint("请选择" + field.getDisplayName());
        textView.setOnClickListener(v -> {
            // OPTION fields pick from their option list; any other non-text type gets a time
            // picker.
            if (field.getCustomType() == ApplyField.OPTION) {
                PickCustomOptions.showPickView(mContext, (options1, options2, options3, view) -> {
                    // options1 is the index of the chosen entry; the value is stored on the field
                    // at once and shown as name：value.
                    field.setValue(field.getOptions().get(options1));
                    textView.setText(field.getDisplayName() + "：" + field.getValue());
                }, field.getOptions());
            } else {
                PickCustomOptions.showTimePickView(mContext, (date, view) -> {
                    // Time values are stored as year-month-day hour:minute text.
                    field.setValue(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date));
                    textView.setText(field.getDisplayName() + "：" + field.getValue());
                });
            }
        });
        return textView;
    }

    /**
     * 填写完整后先确认，再提交
     */
    private void confirm() {
        // Picked values are already on their fields, but typed ones live only in the EditTexts, so
        // they are copied, trimmed, before the checks below.
        for (int i = 0; i < llForm.getChildCount(); i++) {
            View child = llForm.getChildAt(i);
            if (child instanceof EditText) {
                ((ApplyField) child.getTag()).setValue(((EditText) child).getText().toString().trim());
            }
        }
        // Name and phone are only checked for being non-blank.
        if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.showToast("请填写姓名和手机号");
            return;
        }
        // Stops at the first required field that is still empty and names it in the toast.
        for (ApplyField field : fields) {
            if (field.isRequired() && TextUtils.isEmpty(field.getValue())) {
                ToastUtils.showToast("请填写" + field.getDisplayName());
                return;
            }
        }
        // Submission happens only after the user confirms in this dialog.
        SourceDialog.Companion.init(getSupportFragmentManager())
                .setTitle("确定提交报名信息吗？")
                .setSourceListener(this::send)
                .show();
    }

    private void send() {
        final DialogFragmentProgress progress = DialogFragmentProgress.Companion.init(getSupportFragmentManager()).show();
        // Runs the show transaction now, so the dialog is attached before it is configured.
        getSupportFragmentManager().executePendingTransactions();
        progress.setTitle("正在提交");
        progress.setIndeterminateMode();
        // Builds an array of {customUUID, value} objects in field order; a field never filled is
        // sent with an empty value.
        JsonArray values = new JsonArray();
        for (ApplyField field : fields) {
            JsonObject value = new JsonObject();
            value.addProperty("customUUID", field.getCustomUUID());
            value.addProperty("value", field.getValue() == null ? "" : field.getValue());
            values.add(value);
        }
        HuodongApi.sendHuodongSignupData(activityId, etName.getText().toString().trim(), etPhone.getText().toString().trim(), "", "",
                String.valueOf(User.getInstance().getUserId()), values.toString(), new CallBack<String>() {
                    @Override
                    public void onLoading(long total, long current, boolean isDownloading) {
                        // Only upload progress is shown, and total > 0 avoids dividing by zero:
                        // 512 of 2048 bytes shows 25.
                        if (!isDownloading && total > 0) {
                            progress.setProgress(current * 100f / total);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The server's message is shown whatever the outcome; only a success locks
                        // the form and reloads the details.
                        ToastUtils.showToast(BaseJsonParser.getResult(result).getMsg());
                        if (BaseJsonParser.isSuccess(result)) {
                            showApplied();
                            loadDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ToastUtils.showToast("提交失败");
                    }

                    @Override
                    public void onFinished() {
                        // Called after success or error; dismissing with state loss allowed avoids
                        // a failure if the activity has already saved its state.
                        progress.dismissAllowingStateLoss();
                    }
                });
    }
}
