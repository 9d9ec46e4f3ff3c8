/*
 * Shows and edits the logged-in user's profile. It reads the stored User through SharedUser and
 * fills in the nickname, real name, email, gender, area, phone, invitation code, unit and
 * bound-platform icons; the toolbar's right text then sends every field through
 * UserApi.completeUserInfo and writes the result back locally. An avatar change passes through a
 * timed permission reminder, the chooser dialog, the picture selector and a PushFileManager
 * upload, which stores the new photo URL and picture id. Phone binding runs as a chain of inner
 * dialogs (number entry, existence check, SMS code with a countdown, optional password) that ends
 * in boundMobilephone and a logout. Account cancellation asks for two confirmations, and every
 * change is broadcast to other screens through LiveEventBus.
 */
package com.tj.tjuser;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.picchoosetools.ImageSelectResutStringListListener;
import com.tj.picchoosetools.PictureSelectorUtils;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.bean.CompanyEvent;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.SharedUser;
import com.tj.tjbase.bean.ThirdPlatform;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserMessageEvent;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.customview.dialog.BaseDialog;
import com.tj.tjbase.customview.dialog.JDialog;
import com.tj.tjbase.customview.dialog.PermissionRemindDialog;
import com.tj.tjbase.customview.dialog.ViewHandlerListener;
import com.tj.tjbase.customview.dialog.ViewHolder;
import com.tj.tjbase.function.history.HistoryDao;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.upfile.PushFileManager;
import com.tj.tjbase.upfile.UpFile;
import com.tj.tjbase.upfile.ben.UpFileCallBean;
import com.tj.tjbase.upfile.callback.PushFileCallback;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjuser.dialog.MyChangeAvatarDialog;
import com.tj.tjuser.dialog.UserAddressPickerDialog;
import com.tj.tjuser.event.UserBusConstant;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;
import com.tj.tjuser.listeners.OnAreaPickedListener;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 类名：UserPersonalSettingsActivity
 * 功能：个人信息设置界面
 */
public class UserPersonalSettingsActivity extends JBaseActivity implements View.OnClickListener {

    /**
     * Ids shared with the platform dialog and result APIs: CHOOSE_USERAVATAR_DIALOG is the id
     * onCreateDialog handles, and BINDPHONE is the request code onActivityResult checks.
     */
    private static final int CHOOSE_USERAVATAR_DIALOG = 1;
    private static final int AVATAR_FROM_TAKEPIC = 2;
    private static final int AVATAR_FROM_CHOOSEPIC = 3;
    private static final int CUT_PHOTO = 4;
    private static final int BINDPHONE = 5;

    private int currThemeColor;

    private WrapToolbar wrapToolbar;
    private TextView logout_button;
    private ImageView user_info_userAvatar;
    private EditText changeUserNick_Edit, changeUserEmail_Edit;
    private TextView male_Text, female_Text, unknowGender_Text;
    private ImageView iconWeixin, iconQQ, iconWeibo;
    private RelativeLayout completeData, changeUserAvatar; //完善信息，选择头像
    private RelativeLayout changeUserEmail, changeUserArea, changeUserAddress,
            changeUserpws;
    private TextView userInfoUserArea;
    private View changeUserEmail_divideline, changeUserArea_divideline, changeUserAddress_divideline;
    private RelativeLayout bindPhone;
    /**
     * One ProgressDialog is reused by showDialog/dismissDialog and
     * showProgressDialog/dismissProgressDialog, so a new message replaces the text of a dialog
     * already showing instead of stacking a second one.
     */
    private ProgressDialog dialog;
    private RelativeLayout rlUserCancel;
    private RelativeLayout rlCompany;

    /**
     * Built in onCreateDialog and dismissed from its own permission callback once the camera or
     * gallery has been opened.
     */
    private MyChangeAvatarDialog myChangeAvatarDialog;
    private File userAvatarFileUrl = null;
    /**
     * Local path of the picked or captured image; upAvatarPhonto sets it just before
     * uploadUserAvatarTask reads it.
     */
    private String userAvatarPath = "";

    /**
     * Snapshot read from SharedUser in initEventAndData; edits to this object are persisted only
     * when sharedUser.writeUserInfo is called.
     */
    private User user;
    private SharedUser sharedUser;

    //个人资料数据核对相关东东
    private EditText changeUserName_Edit;
    private TextView user_info_user_company;
    /**
     * Edited values held between loading and saving. saveUserInfo refreshes userNick and userEmail
     * from the text fields, the gender buttons set userGender, and the area picker sets the
     * belong* fields; belongArea is only the joined text shown on screen.
     */
    private String userNick, userGender, userEmail, userphone, invitationCode;
    private String belongProvince, belongCity, belongCounty, belongArea;

    private TextView bindPhone_text;
    private TextView phone_text;
    private TextView invitationCode_text;
    private TextView completeData_Text;

    /**
     * Passed to MyChangeAvatarDialog when onCreateDialog builds it; both avatar paths set it to 1
     * before calling showDialog.
     */
    private int type;
    private PermissionRemindDialog mAvatarPermissionDialog;
    private ViewGroup bindThirdPlatformLayout;
    /**
     * True while the extra email, area and address rows are expanded; it flips after each tap on
     * completeData.
     */
    private boolean isCompleteDataOpen = false;
    /**
     * Current unit selection: seeded from the user in initUserInfo, replaced by SELECT_COMPANY
     * events, handed to UserCompanyActivity and read in completeUserInfo.
     */
    private CompanyBean companyBean;

    /**
     * Filled from companyBean just before the save request, so the request and its success
     * callback use the same unit values.
     */
    int unitId = 0;
    String unitType = "";
    String unitCounty = "";
    String unitName = "";
    /**
     * Set from the name field only in saveUserInfo; the local of the same name in initUserInfo
     * leaves this field untouched.
     */
    private String realName;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_userinfo;
    }

    /**
     * Binds every view first, then reads the stored user, wires the listeners and fills the UI.
     * initUserInfo needs both the views and the user in place before it runs. The company observer
     * is registered last, with this activity as lifecycle owner.
     */
    @Override
    protected void initEventAndData() {
        user_info_userAvatar = findViewById(R.id.user_info_userAvatar);
        changeUserNick_Edit = findViewById(R.id.changeUserNick_Edit);
        changeUserEmail_Edit = findViewById(R.id.changeUserEmail_Edit);
        male_Text = findViewById(R.id.male_Text);
        female_Text = findViewById(R.id.female_Text);
        unknowGender_Text = findViewById(R.id.unknowGender_Text);
        bindPhone_text = findViewById(R.id.bindPhone_text);
        phone_text = findViewById(R.id.phone_text);
        invitationCode_text = findViewById(R.id.tv_invitationCode);
        completeData_Text = findViewById(R.id.completeData_Text);

        changeUserEmail = findViewById(R.id.changeUserEmail);
        changeUserArea = findViewById(R.id.changeUserArea);
        userInfoUserArea = findViewById(R.id.user_info_userArea);
        changeUserAddress = findViewById(R.id.changeUserAddress);
        changeUserpws = findViewById(R.id.changeUserpws);
        changeUserEmail_divideline = findViewById(R.id.changeUserEmail_divideline);
        changeUserArea_divideline = findViewById(R.id.user_info_userArea_divideline);
        changeUserAddress_divideline = findViewById(R.id.changeUserAddress_divideline);

        usergenderselect = findViewById(R.id.usergenderselect);

        bindThirdPlatformLayout = findViewById(R.id.bind_third_platform_layout);
        iconWeixin = findViewById(R.id.user_icon_weixin);
        iconQQ = findViewById(R.id.user_icon_qq);
        iconWeibo = findViewById(R.id.user_icon_weibo);

        completeData = findViewById(R.id.completeData);
        changeUserAvatar = findViewById(R.id.changeUserAvatar);
        bindPhone = findViewById(R.id.bindPhone);
        wrapToolbar = findViewById(R.id.wrapToolbar);

        logout_button = findViewById(R.id.logout_button);
        rlUserCancel = findViewById(R.id.rl_user_cancel);
        rlCompany = findViewById(R.id.rl_company);
        changeUserName_Edit = findViewById(R.id.changeUserName_Edit);
        user_info_user_company = findViewById(R.id.user_info_user_company);

        // initUserInfo returns early when readUserInfo gives null, leaving the fields unfilled.
        sharedUser = new SharedUser(this);
        user = sharedUser.readUserInfo();

        initEvent();
        initUserInfo();

        // Each company picked elsewhere replaces companyBean and redraws the unit label. The
        // locals inside shadow the unit fields, which only completeUserInfo fills.
        LiveEventBus.get(CompanyEvent.SELECT_COMPANY, CompanyEvent.class).observe(this, new Observer<CompanyEvent>() {
            @Override
            public void onChanged(CompanyEvent companyEvent) {
                if (companyEvent != null) {
                    companyBean = companyEvent.getCompanyBean();
                    if (companyBean != null) {
                        int unitId = companyBean.getUnitId();
                        String unitType = companyBean.getUnitType();
                        String unitCounty = companyBean.getUnitCounty();
                        String unitName = companyBean.getUnitName();

                        updateCompany(unitId, unitType, unitCounty, unitName);
                    }
                }

            }
        });


    }

    /**
     * Registers this activity as the click listener for the tappable rows. The left toolbar image
     * closes the screen, the right toolbar text runs saveUserInfo, and REFRESH_BIND_STATE events
     * redraw the platform icons. The cancel-account row gets its listener in initUserInfo instead.
     */
    private void initEvent() {
        bindThirdPlatformLayout.setOnClickListener(this);
        changeUserArea.setOnClickListener(this);
        completeData.setOnClickListener(this);
        changeUserAvatar.setOnClickListener(this);
        bindPhone.setOnClickListener(this);
        male_Text.setOnClickListener(this);
        female_Text.setOnClickListener(this);
        unknowGender_Text.setOnClickListener(this);
        changeUserAddress.setOnClickListener(this);
        logout_button.setOnClickListener(this);
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                UserPersonalSettingsActivity.this.finish();
            }
        });
        wrapToolbar.setRightTextClickListenter(new WrapToolbar.rightTextClickListenter() {
            @Override
            public void rightTextclick() {
                saveUserInfo();
            }
        });
        LiveEventBus.get(UserBusConstant.REFRESH_BIND_STATE, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String updateState) {
                changeBindState();
            }
        });
        rlCompany.setOnClickListener(this);

    }

    /**
     * Redraws the platform icons on each return to this screen by re-reading
     * user.getBindThirdPlatforms().
     */
    @Override
    protected void onResume() {
        super.onResume();

        changeBindState();
    }

    /**
     * Copies the stored user into the fields and views; each text field gets the stored value, or
     * a hint when that value is empty. The logout button follows isLogined, the cancel-account row
     * appears only when a phone number is stored, and the third-party row only when isBindPhone is
     * true.
     */
    private void initUserInfo() {
        if (user == null) {
            return;
        }

        if (user.isLogined()) {
            logout_button.setVisibility(View.VISIBLE);
        } else {
            logout_button.setVisibility(View.GONE);
        }


        GlideUtils.loadUserPhotoCircleImage(user_info_userAvatar, user.getPhotoUrl());

        // trim() is called directly, so a null username or email would throw here.
        userNick = user.getUsername().trim();
        userEmail = user.getEmail().trim();

        belongProvince = user.getProvince();
        belongCity = user.getCity();
        belongCounty = user.getCounty();
        // String concatenation turns a null part into the text "null", so belongArea is empty only
        // when all three parts are empty strings.
        belongArea = belongProvince + belongCity + belongCounty;

        userphone = user.getPhone();

        invitationCode = user.getInvitationCode();

        int unitId = user.getUnitId();

        String realName = this.user.getRealName();

        String uUnitType = user.getUnitType();

        String uUnitCounty = user.getUnitCounty();

        String uUnitName = user.getUnitName();

        if (!TextUtils.isEmpty(realName)) {
            changeUserName_Edit.setText(realName);
        } else {
            changeUserName_Edit.setHint("请输入姓名");
        }

        // Seeds companyBean from the stored unit, so opening UserCompanyActivity or saving without
        // a new pick both use the current unit.
        companyBean = new CompanyBean();
        companyBean.setUnitId(unitId);
        companyBean.setUnitType(uUnitType);
        companyBean.setUnitCounty(uUnitCounty);
        companyBean.setUnitName(uUnitName);

        updateCompany(unitId, uUnitType, uUnitCounty, uUnitName);

        if (TextUtils.isEmpty(userNick)) {
            changeUserNick_Edit.setHint("请输入昵称");
        } else {
            changeUserNick_Edit.setText(userNick);
        }

        userGender = user.getGender();
        User.Sex sex = User.Sex.parse(userGender);
        setUserGenderUi(sex);

        // phone is true when no number is stored; it drives the bind label, the number shown and
        // the visibility of the cancel-account row below.
        boolean phone = TextUtils.isEmpty(userphone);
        bindPhone_text.setText(phone ? "手机绑定" : "手机已绑定");
        phone_text.setText(phone ? "" : userphone);

        if (TextUtils.isEmpty(userEmail)) {
            changeUserEmail_Edit.setHint("请输入邮箱");
        } else {
            changeUserEmail_Edit.setText(userEmail);
        }

        userInfoUserArea.setText(TextUtils.isEmpty(belongArea) ? "" : belongArea);

        //显示隐藏绑定第三方平台选择
        if (user.isBindPhone()) {
            bindThirdPlatformLayout.setVisibility(View.VISIBLE);
        } else {
            bindThirdPlatformLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(invitationCode)) {
            invitationCode_text.setText(invitationCode);
        }
        if (phone) {
            rlUserCancel.setVisibility(View.GONE);
        } else {
            rlUserCancel.setVisibility(View.VISIBLE);
        }
        // A tap on the cancel-account row starts the two-step confirmation in level1 and then
        // level2.
        rlUserCancel.setOnClickListener(v -> level1());
        changeBindState();
    }

    /**
     * Formats the unit label. When unitId equals 551 only unitType is shown; otherwise all three
     * parts are joined, so "A", "B", "C" gives "A-B-C". Any missing part falls back to the
     * choose-department prompt.
     */
    private void updateCompany(int unitId, String unitType, String unitCounty, String unitName) {

        if (unitId == 551) {
            if (!TextUtils.isEmpty(unitType)) {
                user_info_user_company.setText(unitType);
            } else {
                user_info_user_company.setText("请选择部门");
            }
        } else {
            if (!TextUtils.isEmpty(unitType) && !TextUtils.isEmpty(unitCounty) && !TextUtils.isEmpty(unitName)) {
                user_info_user_company.setText(unitType + "-" + unitCounty + "-" + unitName);
            } else {
                user_info_user_company.setText("请选择部门");
            }
        }
    }


    /**
     * Hides all three icons first, then shows one for each bound platform in the user's list, so a
     * platform dropped since the last call disappears. Null entries and null types are skipped,
     * and a null list leaves every icon hidden.
     */
    private void changeBindState() {
        iconWeixin.setVisibility(View.GONE);
        iconQQ.setVisibility(View.GONE);
        iconWeibo.setVisibility(View.GONE);
        List<ThirdPlatform> bindThirdPlatforms = user.getBindThirdPlatforms();
        if (bindThirdPlatforms == null) {
            return;
        }

        for (int i = 0; i < bindThirdPlatforms.size(); i++) {
            ThirdPlatform thirdPlatform = bindThirdPlatforms.get(i);
            if (thirdPlatform != null && thirdPlatform.getPlatformType() != null) {
                switch (thirdPlatform.getPlatformType()) {
                    case WeiXin:
                        iconWeixin.setVisibility(View.VISIBLE);
                        break;
                    case QQ:
                        iconQQ.setVisibility(View.VISIBLE);
                        break;
                    case Weibo:
                        iconWeibo.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Dispatches taps by view id for the rows registered in initEvent.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v.getId() == R.id.logout_button) {
            outLogin();
        } else if (id == R.id.bind_third_platform_layout) {
            startActivity(new Intent(this, UserThirdPlatformBindActivity.class));
        } else if (id == R.id.changeUserArea) {
            //到地区选择界面
            UserAddressPickerDialog addressPickerDialog = new UserAddressPickerDialog(UserPersonalSettingsActivity.this, new OnAreaPickedListener() {
                @Override
                public void getPickedArea(String currProvinceName, String currCityName, String currAreaName) {
                    // The picked names replace the province, city and county fields and the label
                    // only; they reach the server on the next save.
                    belongProvince = currProvinceName;
                    belongCity = currCityName;
                    belongCounty = currAreaName;
                    belongArea = belongProvince + belongCity + belongCounty;
                    userInfoUserArea.setText(belongArea);
                }
            });
            // The dialog is anchored to the bottom, and after show() its decor padding is removed
            // and its width set to MATCH_PARENT so it spans the screen.
            Window window = addressPickerDialog.getWindow();
            //显示底部
            window.setGravity(Gravity.BOTTOM);
            addressPickerDialog.show();

            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

        } else if (id == R.id.completeData) {
            // When open, hides the email, area and address rows and their dividers and shows a
            // down arrow; when closed, shows them with an up arrow. The flag flips after either
            // branch.
            if (isCompleteDataOpen) {
                changeUserEmail.setVisibility(View.GONE);
                changeUserEmail_divideline.setVisibility(View.GONE);
                changeUserArea.setVisibility(View.GONE);
                changeUserArea_divideline.setVisibility(View.GONE);
                changeUserAddress.setVisibility(View.GONE);
                changeUserAddress_divideline.setVisibility(View.GONE);

                Drawable drawabledown = getResources().getDrawable(R.mipmap.downarrow);
                //这一步必须要做,否则不会显示.
                drawabledown.setBounds(0, 0, drawabledown.getMinimumWidth(), drawabledown.getMinimumHeight());
                completeData_Text.setCompoundDrawables(null, null, drawabledown, null);
            } else {
                changeUserEmail.setVisibility(View.VISIBLE);
                changeUserEmail_divideline.setVisibility(View.VISIBLE);
                changeUserArea.setVisibility(View.VISIBLE);
                changeUserArea_divideline.setVisibility(View.VISIBLE);
                changeUserAddress.setVisibility(View.VISIBLE);
                changeUserAddress_divideline.setVisibility(View.VISIBLE);

                Drawable drawableup = getResources().getDrawable(R.mipmap.uparrow);
                //这一步必须要做,否则不会显示.
                drawableup.setBounds(0, 0, drawableup.getMinimumWidth(), drawableup.getMinimumHeight());
                completeData_Text.setCompoundDrawables(null, null, drawableup, null);
            }
            isCompleteDataOpen = !isCompleteDataOpen;
        } else if (id == R.id.changeUserAvatar) {
            //选择头像
            handleChangeAvatarClick();
        } else if (id == R.id.bindPhone) {
            // Users already bound to a phone are stopped with a toast; everyone else starts the
            // BindPhoneDialog chain.
            if (user.isBindPhone()) {
                ToastUtils.showToast("您是手机号码注册用户，不可修改手机绑定");
                return;
            }

            BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(UserPersonalSettingsActivity.this);
            bindPhoneDialog.show();
        } else if (id == R.id.huodong_uploadwork_ok) {
        } else if (id == R.id.male_Text) {
            // Each gender button stores its Sex value string in userGender and repaints all three
            // buttons; the value is sent only on save.
            userGender = User.Sex.Male.valueStr();
            User.Sex sex = User.Sex.parse(userGender);
            setUserGenderUi(sex);
        } else if (id == R.id.female_Text) {
            userGender = User.Sex.Female.valueStr();
            User.Sex sex = User.Sex.parse(userGender);
            setUserGenderUi(sex);
        } else if (id == R.id.unknowGender_Text) {
            userGender = User.Sex.Unknow.valueStr();
            User.Sex sex = User.Sex.parse(userGender);
            setUserGenderUi(sex);
        } else if (id == R.id.changeUserAddress) {
            //地址
            Intent intent = new Intent(this, UserAddressActivity.class);
            startActivity(intent);
        } else if (id == R.id.changeUserpws) {
        } else if (id == R.id.rl_company) {
            //公司信息
            Intent intent = new Intent(mContext, UserCompanyActivity.class);
            // Passes the current selection so UserCompanyActivity can start from it; this screen
            // receives the new choice through the SELECT_COMPANY observer.
            intent.putExtra("COMPANY_USER", companyBean);
            startActivity(intent);
        }
    }

    /**
     * Shows the permission reminder first when no reminder time is cached, or when the last one is
     * older than three days: 3*24*60*60*1000 = 259,200,000 ms, which fits in an int. Confirming
     * stores the new time and opens the chooser, and cancelling does nothing. Inside the three-day
     * window the chooser opens directly.
     */
    private void handleChangeAvatarClick() {
        long avatarRemindCache = ConfigKeep.getAvatarRemindCache();
        if (avatarRemindCache == 0 || System.currentTimeMillis() - avatarRemindCache > 3 * 24 * 60 * 60 * 1000) {
            //没有缓存或者缓存超过3天，先进行弹框提示
            if (mAvatarPermissionDialog == null) {
                // Created once and reused, so repeated taps only show it again when it is not
                // already visible.
                mAvatarPermissionDialog = new PermissionRemindDialog(
                        UserPersonalSettingsActivity.this,
                        getResources().getString(R.string.avatar_permission_remind),
                        new PermissionRemindDialog.DialogPermissionCallback() {
                            @Override
                            public void onConfirmClick() {
                                ConfigKeep.setAvatarRemindCache();
                                // type must be set before showDialog, because onCreateDialog
                                // passes it to MyChangeAvatarDialog.
                                type = 1;
                                showDialog(CHOOSE_USERAVATAR_DIALOG);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        }
                );
            }
            if (!mAvatarPermissionDialog.isShowing()) {
                mAvatarPermissionDialog.showDialog();
            }
        } else {
            type = 1;
            showDialog(CHOOSE_USERAVATAR_DIALOG);
        }
    }

    // 设置用户性别
    private LinearLayout usergenderselect;

    /**
     * Highlights exactly one button by swapping the theme and white-title colours: the chosen
     * button gets a theme background with white-title text, and the other two get the reverse. Any
     * Sex other than Female or Male highlights the unknown button.
     */
    public void setUserGenderUi(User.Sex sex) {
        if (sex == User.Sex.Female) {
            male_Text.setBackgroundColor(this.getResources().getColor(R.color.color_theme_white_title));
            male_Text.setTextColor(this.getResources().getColor(R.color.color_theme));
            female_Text.setBackgroundColor(this.getResources().getColor(R.color.color_theme));
            female_Text.setTextColor(this.getResources().getColor(R.color.color_theme_white_title));
            unknowGender_Text.setBackgroundColor(this.getResources().getColor(R.color.color_theme_white_title));
            unknowGender_Text.setTextColor(this.getResources().getColor(R.color.color_theme));
        } else if (sex == User.Sex.Male) {
            male_Text.setBackgroundColor(this.getResources().getColor(R.color.color_theme));
            male_Text.setTextColor(this.getResources().getColor(R.color.color_theme_white_title));
            female_Text.setBackgroundColor(this.getResources().getColor(R.color.color_theme_white_title));
            female_Text.setTextColor(this.getResources().getColor(R.color.color_theme));
            unknowGender_Text.setBackgroundColor(this.getResources().getColor(R.color.color_theme_white_title));
            unknowGender_Text.setTextColor(this.getResources().getColor(R.color.color_theme));
        } else {
            male_Text.setBackgroundColor(this.getResources().getColor(R.color.color_theme_white_title));
            male_Text.setTextColor(this.getResources().getColor(R.color.color_theme));
            female_Text.setBackgroundColor(this.getResources().getColor(R.color.color_theme_white_title));
            female_Text.setTextColor(this.getResources().getColor(R.color.color_theme));
            unknowGender_Text.setBackgroundColor(this.getResources().getColor(R.color.color_theme));
            unknowGender_Text.setTextColor(this.getResources().getColor(R.color.color_theme_white_title));
        }
    }


    /**
     * 完善个人信息
     */
    private void completeUserInfo() {
        // Shows the progress dialog, then copies the unit out of companyBean into the fields so
        // the request and the success callback share one set of values.
        showDialog("正在保存，请稍候...");

        if (companyBean != null) {
            unitId = companyBean.getUnitId();
            unitType = companyBean.getUnitType();
            unitCounty = companyBean.getUnitCounty();
            unitName = companyBean.getUnitName();
        }


        // Sends every profile field in one request, and a missing picture id goes as "0". The user
        // id is sent as a string, and the stored phone and password are sent back unchanged.
        UserApi.completeUserInfo(String.valueOf(user.getUserId()), user.getPhone(), user.getPassword(), userNick, userGender, TextUtils.isEmpty(user.getPictureId()) ? "0" : user.getPictureId(), userEmail, belongProvince, belongCity, belongCounty, realName, unitId, unitType, unitCounty, unitName,
                new CallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            Result objResult = BaseJsonParser.getResult(result);

                            // Only on success are the edited values copied into user and
                            // persisted, other screens notified with REFRESH_USER_LOGIN_SUC, and
                            // the screen closed; the server message is toasted in both cases.
                            if (objResult.isSuccess()) {
                                user.setUsername(userNick);
                                user.setGender(userGender);
                                user.setEmail(userEmail);
                                user.setProvince(belongProvince);
                                user.setCity(belongCity);
                                user.setCounty(belongCounty);


                                user.setRealName(realName);
                                user.setUnitId(unitId);
                                user.setUnitType(unitType);
                                user.setUnitCounty(unitCounty);
                                user.setUnitName(unitName);
                                sharedUser.writeUserInfo(user);
                                dismissDialog();
                                LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE).post(new UserMessageEvent(UserMessageEvent.REFRESH_USER_LOGIN_SUC));


                                finish();

                            } else {
                                dismissDialog();
                            }
                            ToastUtils.showToast(objResult.getMsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // onError only toasts; onFinished closes the progress dialog whatever the
                        // outcome.
                        ToastUtils.showToast("保存失败");
                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                    }
                });


    }

    /**
     * 设置点击头像对话框（拍照 or 从相册中选取）
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // For the avatar id, builds the chooser, shows it at the bottom at full width and still
        // returns the base result, since this code shows the dialog itself rather than returning
        // it.
        switch (id) {
            //选择设置头像方式的自定义dialog,弹出之前应该判断用户是否授予调用相机权限.
            case CHOOSE_USERAVATAR_DIALOG:
                // A tap in the chooser asks for storage read, storage write and camera together.
                // Only after the grant does it open the camera or the gallery by the clicked id
                // and close the chooser. A denial only toasts, with a different message when the
                // user chose never to be asked again.
                myChangeAvatarDialog = new MyChangeAvatarDialog(this, R.style.tjuser_MyDialogStyle, new MyChangeAvatarDialog.MyDialogListener() {

                    @Override
                    public void onClick(View v) {
                        final int id = v.getId();
                        //获取权限
                        PermissionManager.getInstance().requestEachCombined(UserPersonalSettingsActivity.this, new PermissionCallBack() {
                            @Override
                            public void onGranted(String permission) {
                                // id was captured as final from the chooser click, so this
                                // asynchronous grant callback still knows which button was
                                // pressed.
                                if (id == R.id.mydialog_takepic) {
                                    //打开相机
                                    openCarmer();
                                } else if (id == R.id.mydialog_choosepic) {
                                    openChoosepic();
                                }
                                myChangeAvatarDialog.dismiss();
                            }

                            @Override
                            public void onDenied(String permission) {
                                Toast.makeText(mContext, "请授权该应用必要权限!", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onDeniedWithNeverAsk(String permission) {
                                Toast.makeText(mContext, "请授权该应用缺少的必要权限", Toast.LENGTH_SHORT).show();
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    }

                }, type);
                //设置弹出dialog在底中
                Window window = myChangeAvatarDialog.getWindow();
                //显示底部
                window.setGravity(Gravity.BOTTOM);
                myChangeAvatarDialog.show();
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                break;
            default:
                break;
        }
        return super.onCreateDialog(id);
    }


    /**
     * Only a RESULT_OK result for BINDPHONE is handled: the bind label follows the isBindSuc
     * extra, which reads as false when absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case BINDPHONE:
                    boolean isBindSuc = data.getBooleanExtra("isBindSuc", false);
                    if (isBindSuc) {
                        bindPhone_text.setText("手机已绑定");
                    } else {
                        bindPhone_text.setText("手机绑定");
                    }
                    break;
            }
        }
    }


    /**
     * Uploads the file at userAvatarPath with tag 1. On success it stores the returned URL and the
     * id (turned into a string) in the user, persists it, reloads the circle avatar from the new
     * URL and broadcasts REFRESH_USER_LOGIN_SUC. The failure and progress callbacks take no
     * action.
     */
    private void uploadUserAvatarTask() {
        UpFile upFile = new UpFile(userAvatarPath);
        PushFileManager.getInstance(mContext).pushFile(1, upFile, mContext, new PushFileCallback() {
            @Override
            public void onSucess(int tag, UpFileCallBean callBean) {
                int pictureId = callBean.getId();
                String photoUrl = callBean.getUrl();
                //保存至本地
                user.setPhotoUrl(photoUrl);
                user.setPictureId(pictureId + "");
                sharedUser.writeUserInfo(user);

                GlideUtils.loadUserPhotoCircleImage(user_info_userAvatar, user.getPhotoUrl());

                LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE).post(new UserMessageEvent(UserMessageEvent.REFRESH_USER_LOGIN_SUC));

            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void onLoading(long current, long total) {

            }
        });
    }


    /**
     * 绑定手机号
     */
    public void boundMobilephone(final String phone, final boolean isRegist, final String authCode, final String pwd) {

        // Binds the phone to the first valid third-party account of User.getInstance(), not the
        // user field; without such an account it toasts and stops. The openid and the platform
        // type's value() go to the server with the node code, the auth code and the password,
        // which is null when the account already exists.
        ThirdPlatform thirdPlatform = User.getInstance().getFirstValidThirdPlatform();
        if (thirdPlatform == null) {
            ToastUtils.showToast("当前没有绑定第三方账户");
            return;
        }

        String openid = thirdPlatform.getOpenid();
        int type = thirdPlatform.getPlatformType().value();

        showProgressDialog("正在绑定,请稍候...");
        UserApi.boundMobilephone(phone, openid, ConfigKeep.getNodeCode(), isRegist, authCode, pwd, type, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The parsed count decides the outcome: 0 means a wrong code, and 1 means bound,
                // after which the user is logged out through the application context and the
                // screen closes. Any other value shows no toast and leaves the screen open.
                int count = UserJsonParser.boundOrRemoveBoundOpenid(result);
                if (count == 0) {
                    ToastUtils.showToast("验证码错误");
                } else if (count == 1) {
                    ToastUtils.showToast("绑定成功,需重新登录");
                    User.logout(TJBase.getInstance().getContext());
                    if (UserPersonalSettingsActivity.this != null) {
                        UserPersonalSettingsActivity.this.finish();
                    }
                }
            }

            @Override
            public void onFinished() {
                // The progress dialog closes on every outcome.
                dismissProgressDialog();
                super.onFinished();
            }
        });
    }


    /**
     * 保存个人信息
     */
    private void saveUserInfo() {
        // Reads the nickname, email and real name from the fields, trimmed. An empty nickname, or
        // an email that is present but invalid, stops with a toast before any request; an empty
        // email is allowed.
        userNick = changeUserNick_Edit.getText().toString().trim();
        userEmail = changeUserEmail_Edit.getText().toString().trim();

        realName = changeUserName_Edit.getText().toString().trim();


        if (TextUtils.isEmpty(userNick)) {
            ToastUtils.showToast("请输入昵称");
            return;
        }

        if (!TextUtils.isEmpty(userEmail) && !Utils.isValidEmail(userEmail)) {
            ToastUtils.showToast("邮箱格式不正确");
            return;
        }

        //完善信息
        completeUserInfo();


    }

    /**
     * 显示进度条
     *
     * @param message
     */
    @Override
    protected void showDialog(String message) {
        // Delegates with an empty title.
        showDialog("", message);
    }

    @Override
    protected void showDialog(final String title, final String message) {
        // Updates the title and message of a dialog that is already visible; otherwise it creates
        // and shows a new ProgressDialog and stores it in the field.
        if (dialog != null && dialog.isShowing()) {
            dialog.setTitle(title);
            dialog.setMessage(message);
        } else {
            dialog = ProgressDialog.show(this, title, message);

        }
    }

    /**
     * 功能：关闭进度条
     */
    @Override
    protected void dismissDialog() {
        // Does nothing when no dialog exists or it is already hidden, so onFinished can call it
        // after a success branch has already dismissed the dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示对话框
     */
    public void showProgressDialog(String message) {
        // Same shared dialog as showDialog; the binding flow uses these public names.
        showDialog("", message);
    }

    /**
     * 关闭对话框
     */
    public void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /***
     * 选择图片
     * */
    private void openChoosepic() {
        // Opens the gallery picker with cropping; for a non-empty result it uploads the trimmed
        // first path through upAvatarPhonto.
        PictureSelectorUtils.getInstance().seletImagePhotoWithCut(this, new ImageSelectResutStringListListener() {
            @Override
            public void callBack(List<String> selectList) {
                if (selectList != null && selectList != null && selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(0).trim();
                        //上传图片
                        upAvatarPhonto(path);
                    }
                }
            }
        });

    }

    //打开相机
    private void openCarmer() {
        // Same flow as openChoosepic, but the image comes from the camera with cropping.
        PictureSelectorUtils.getInstance().makePhotoWithCut(this, new ImageSelectResutStringListListener() {
            @Override
            public void callBack(List<String> selectList) {
                if (selectList != null && selectList != null && selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(0).trim();
                        //上传图片
                        upAvatarPhonto(path);
                    }
                }
            }
        });

    }

    private void upAvatarPhonto(String imgUrl) {
        // Rejects an empty path with a toast; otherwise it stores the path before starting the
        // upload, because uploadUserAvatarTask reads it from userAvatarPath.
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtils.showToast("图片不存在");
            return;
        }
        userAvatarPath = imgUrl;
        uploadUserAvatarTask();

    }

    @Override
    protected void initStatusBar() {
        // White status bar with dark icons; fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this)
                .statusBarColorInt(getResources().getColor(R.color.white))
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Clears both the in-memory user and the stored copy, then broadcasts REFRESH_USER_OUT_LOGIN
     * so other screens drop the login state before this one closes.
     */
    private void outLogin() {
        user.clearUserInfo();
        sharedUser.clearUserInfo();


        ToastUtils.showToast("退出成功");
        LiveEventBus.get(UserMessageEvent.REFRESH_USER_LOGIN_STATE).post(new UserMessageEvent(UserMessageEvent.REFRESH_USER_OUT_LOGIN));

        finish();


    }


    /**
     * First confirmation for account cancellation: a centred dialog at 70% width that ignores back
     * and outside touches. OK closes it and opens level2; cancel only closes it.
     */
    private void level1() {
        JDialog.Companion.init(getSupportFragmentManager()).setLayoutRes(R.layout.tjuser_dialog_user_cancel_1)
                .setGravity(Gravity.CENTER)
                .setWidthScale(0.7f)
                .setBackgroundDrawableRes(0)
                .setCancelableAll(false).setViewHandlerListener_2(new ViewHandlerListener() {
            @Override
            public void convertView(ViewHolder holder, BaseDialog<?> dialog) {

                holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        level2();
                    }
                });
                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
            }
        }).show();
    }

    /**
     * Second confirmation: OK closes the dialog and calls accountCancel. On a success result the
     * user is logged out, every HistoryDao record is deleted and the screen closes; the server
     * message is toasted either way. The error, cancel and finished callbacks take no action.
     */
    private void level2() {
        JDialog.Companion.init(getSupportFragmentManager()).setLayoutRes(R.layout.tjuser_dialog_user_cancel_2)
                .setGravity(Gravity.CENTER)
                .setWidthScale(0.7f)
                .setBackgroundDrawableRes(0)
                .setCancelableAll(false).setViewHandlerListener_2(new ViewHandlerListener() {
            @Override
            public void convertView(ViewHolder holder, BaseDialog<?> dialog) {

                holder.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        UserApi.accountCancel(new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Result r = BaseJsonParser.getResult(result);
                                ToastUtils.showToast(r.getMsg());

                                if (r.isSuccess()) {
                                    User.logout(mContext);
                                    HistoryDao historyDao = new HistoryDao();
                                    historyDao.deleteAll();
                                    finish();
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

                            }
                        });
                    }
                });
                holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
            }
        }).show();
    }

    /**
     * First step of phone binding: takes a number, asks the server whether it is already
     * registered and opens the matching next dialog.
     */
    class BindPhoneDialog extends Dialog implements View.OnClickListener {


        private EditText editPhone;
        private TextView btn_next;
        private ImageView iv_close;

        /**
         * Uses the input-dialog style and ignores touches outside, as the later input dialogs do.
         */
        BindPhoneDialog(Context context) {
            super(context, R.style.tjuser_InputDialog);
            this.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = View.inflate(mContext, R.layout.tjuser_dialog_user_bind_phone, null);
            setContentView(view);
            editPhone = view.findViewById(R.id.edit_phone);
            btn_next = view.findViewById(R.id.btn_next);
            iv_close = view.findViewById(R.id.iv_close);
            btn_next.setOnClickListener(this);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Only emptiness is checked; the number is sent as typed, without trimming.
            final String phone = editPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast("请输入手机号");
                return;
            }

            //判断是否存在
            showProgressDialog("请稍候...");
            UserApi.isMobilePhoneExist(phone, new CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A suc of 1 opens the auth-code dialog with exist false, so a password
                        // step follows; any other value opens BindPhoneExitDialog, which continues
                        // with exist true. A missing suc key throws a JSONException, which is only
                        // printed.
                        int suc = jsonObject.getInt("suc");
                        if (1 == suc) {
                            BindPhoneInputAuthCodeDialog inputAuthCodeDialog = new BindPhoneInputAuthCodeDialog(UserPersonalSettingsActivity.this);
                            inputAuthCodeDialog.setPhone(phone);
                            inputAuthCodeDialog.setExist(false);
                            inputAuthCodeDialog.show();
                        } else {
                            BindPhoneExitDialog bindPhoneExitDialog = new BindPhoneExitDialog(UserPersonalSettingsActivity.this);
                            bindPhoneExitDialog.setPhone(phone);
                            bindPhoneExitDialog.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    dismissProgressDialog();
                    // Closes both the progress dialog and this dialog whatever the result.
                    BindPhoneDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * Second step: sends an SMS code to the phone and collects it. exist sets the button text and
     * decides whether the next tap binds straight away or opens the password step. setPhone and
     * setExist must be called before show(), because onCreate reads exist.
     */
    class BindPhoneInputAuthCodeDialog extends Dialog implements View.OnClickListener {

        /**
         * what value marking countdown tick messages.
         */
        private static final int WHAT_REFRESH_TIME = 1;

        /**
         * Countdown length in seconds.
         */
        private static final int DEFAULT_WAIT_TIME = 60;
        private String phone;
        private boolean exist;
        private EditText editAuthCode;
        private TextView btnSendAuthCode;
        private TextView btnNext;
        private ImageView iv_close;
        /**
         * Each tick carries the seconds left in arg1 and the button in obj. The handler subtracts
         * one, then either re-enables the button at zero or shows the count and posts the next
         * tick after 1000 ms. Started with 60 and delay 0, the first tick shows "(59s)" at once
         * and the button comes back about 59 seconds later.
         */
        private Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == WHAT_REFRESH_TIME) {
                    int time = msg.arg1;
                    time -= 1;
                    TextView textView = (TextView) msg.obj;
                    if (time == 0) {
                        textView.setText("获取验证码");
                        textView.setEnabled(true);
                    } else {
                        textView.setText(String.format("(%ds)", time));
                        textView.setEnabled(false);
                        startTiming(time, 1000);
                    }
                }
                return false;
            }
        });

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        /**
         * Same style and outside-touch rule as BindPhoneDialog.
         */
        BindPhoneInputAuthCodeDialog(Context context) {
            super(context, R.style.tjuser_InputDialog);
            this.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = View.inflate(mContext, R.layout.tjuser_dialog_user_bind_phone_input_authcode, null);
            setContentView(view);
            editAuthCode = view.findViewById(R.id.edit_auth_code);
            btnSendAuthCode = view.findViewById(R.id.btn_send_auth_code);
            btnNext = view.findViewById(R.id.btn_next);
            iv_close = view.findViewById(R.id.iv_close);

            // exist is read here, so it has to be set before show() creates the view.
            if (exist) {
                btnNext.setText("确认绑定");
            } else {
                btnNext.setText("下一步");
            }
            btnSendAuthCode.setOnClickListener(this);
            btnNext.setOnClickListener(this);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * Posts a single tick; the handler chains the rest, so one call starts a whole countdown.
         */
        private void startTiming(int time, int delay) {
            Message message = handler.obtainMessage(WHAT_REFRESH_TIME);
            message.arg1 = time;
            message.obj = btnSendAuthCode;
            handler.sendMessageDelayed(message, delay);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_send_auth_code) {
                // A disabled button means a countdown is running, so no second code is requested
                // during it.
                if (!btnSendAuthCode.isEnabled()) {
                    return;
                }
                // The request includes the node code from ConfigKeep. The countdown starts only on
                // a success result, and onError re-enables the button.
                String code = ConfigKeep.getNodeCode();
                showProgressDialog("正在发送验证码...");
                //发送验证码
                UserApi.getAuthCode(phone, code, new CallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            Result objResult = BaseJsonParser.getResult(result);
                            if (objResult.isSuccess()) {
                                //开始倒计时
                                ToastUtils.showToast("短信验证码已发送至:" + phone);
                                startTiming(DEFAULT_WAIT_TIME, 0);
                            } else {
                                ToastUtils.showToast(objResult.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (btnSendAuthCode != null) {
                            btnSendAuthCode.setEnabled(true);
                        }

                    }
                });

            } else if (id == R.id.btn_next) {
                // The code is only checked for emptiness; this dialog closes before binding or
                // before the password step opens.
                String authCode = editAuthCode.getText().toString();
                if (TextUtils.isEmpty(authCode)) {
                    ToastUtils.showToast("请输入短信验证码");
                    return;
                }
                dismiss();
                // An existing account binds now with no password; a new one carries the phone,
                // code and exist into BindPhoneSetPwdDialog.
                if (exist) {
                    boundMobilephone(phone, exist, authCode, null);
                } else {
                    //下一步设置密码
                    BindPhoneSetPwdDialog setPwdDialog = new BindPhoneSetPwdDialog(UserPersonalSettingsActivity.this);
                    setPwdDialog.setPhone(phone);
                    setPwdDialog.setAuthCode(authCode);
                    setPwdDialog.setExist(exist);
                    setPwdDialog.show();
                }
            }
        }
    }

    /**
     * Last step for a number not yet registered: asks for a password twice and binds with it.
     */
    class BindPhoneSetPwdDialog extends Dialog implements View.OnClickListener {

        private EditText editPwd;
        private EditText editPwd2;
        private TextView btn_bind;
        private ImageView iv_close;

        private String phone;
        private boolean exist;
        private String authCode;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setExist(boolean exist) {
            this.exist = exist;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }


        /**
         * Same style and outside-touch rule as the earlier binding dialogs.
         */
        BindPhoneSetPwdDialog(Context context) {
            super(context, R.style.tjuser_InputDialog);
            this.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = View.inflate(mContext, R.layout.tjuser_dialog_user_bind_phone_set_pwd, null);
            setContentView(view);
            editPwd = view.findViewById(R.id.edit_pwd);
            editPwd2 = view.findViewById(R.id.edit_pwd2);
            btn_bind = view.findViewById(R.id.btn_bind);
            iv_close = view.findViewById(R.id.iv_close);
            btn_bind.setOnClickListener(this);

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_bind) {
                final String pwd = editPwd.getText().toString();
                final String pwd2 = editPwd2.getText().toString();
                // Both entries must be non-empty and equal; each failed check toasts and keeps the
                // dialog open, so "abc" against "abd" stops at the equality check.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtils.showToast("请再次输入密码");
                    return;
                }
                if (!pwd.equals(pwd2)) {
                    ToastUtils.showToast("两次输入密码不一致");
                    return;
                }

                dismiss();
                // Closes before binding, so only the progress dialog from boundMobilephone remains
                // on screen.
                boundMobilephone(phone, exist, authCode, pwd);

            }
        }
    }

    /**
     * Shown when the number is already registered. Cancel closes it; continue opens the auth-code
     * dialog with exist true, so the binding that follows needs no password.
     */
    class BindPhoneExitDialog extends Dialog implements View.OnClickListener {
        private TextView btn_cancel;
        private TextView btn_next_bind;
        private String phone;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Uses the common dialog style and ignores touches outside, so only its buttons close it.
         */
        BindPhoneExitDialog(Context context) {
            super(context, R.style.tjuser_CommonDialog);
            setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = View.inflate(mContext, R.layout.tjuser_dialog_user_phone_exist, null);
            setContentView(view);

            btn_cancel = view.findViewById(R.id.btn_cancel);
            btn_next_bind = view.findViewById(R.id.btn_next_bind);

            btn_cancel.setOnClickListener(this);
            btn_next_bind.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_cancel) {
                dismiss();

            } else if (id == R.id.btn_next_bind) {
                dismiss();

                BindPhoneInputAuthCodeDialog inputAuthCodeDialog = new BindPhoneInputAuthCodeDialog(UserPersonalSettingsActivity.this);
                inputAuthCodeDialog.setPhone(phone);
                inputAuthCodeDialog.setExist(true);
                inputAuthCodeDialog.show();

            }
        }
    }
}
