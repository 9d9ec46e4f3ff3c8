/*
 * Manages the signed-in member's delivery addresses on one screen: a form at the top adds or edits
 * an address, and the list below shows the server's addresses with delete and make-default
 * actions. Tapping a row either loads it into the form through edit(), or, when the activity was
 * started with a "resultCode" extra, hands that address back to the caller and closes. The form
 * state lives in editing, province, city and county; save() reads it to choose between an add and
 * an edit request, and each successful change clears it in Changed and reloads the list.
 */
package com.tj.tjuser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserReceiveAddress;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjuser.dialog.UserAddressPickerDialog;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

/**
 * 收货地址：列表、新增或修改、删除、设为默认。带 resultCode 打开时，点选一个地址作为结果（"address"）返回
 */
public class UserAddressActivity extends JBaseActivity {

    private EditText etName, etPhone, etDetail;
    private TextView tvArea, tvSave;
    private BaseQuickAdapter<UserReceiveAddress, BaseViewHolder> adapter;
    /**
     * Area parts filled by the picker dialog or by edit(). They start empty so that save() rejects
     * a form whose area was never picked; only province is checked there.
     */
    private String province = "", city = "", county = "";
    /**
     * 正在修改的地址，新增时为 null
     */
    private UserReceiveAddress editing;
    private String memberId;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_address;
    }

    @Override
    protected void initEventAndData() {
        // The user id is read once here and reused by the load, add and edit requests.
        memberId = String.valueOf(User.getInstance().getUserId());
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(this::finish);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etDetail = findViewById(R.id.et_detail);
        tvArea = findViewById(R.id.tv_area);
        tvSave = findViewById(R.id.tv_save);
        tvArea.setOnClickListener(v -> pickArea());
        tvSave.setOnClickListener(v -> save());

        RecyclerView rvAddress = findViewById(R.id.rv_address);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<UserReceiveAddress, BaseViewHolder>(R.layout.tjuser_item_address) {
            @Override
            protected void convert(BaseViewHolder holder, UserReceiveAddress item) {
                holder.setText(R.id.tv_name, item.getReceiverName() + "  " + item.getPhone());
                holder.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getCounty() + item.getDetailAddress());
                // The same view is a label on the default address and the button that makes any
                // other address the default.
                holder.setText(R.id.tv_default, item.isDefaultAddress() ? "默认地址" : "设为默认");
            }
        };
        // Only these two child views raise item-child clicks; a tap anywhere else in the row goes
        // to the item click listener below.
        adapter.addChildClickViewIds(R.id.tv_default, R.id.tv_delete);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            UserReceiveAddress address = adapter.getItem(position);
            if (view.getId() == R.id.tv_delete) {
                UserApi.deleteUserAddress(address.getAddressId(), new Changed());
            } else if (!address.isDefaultAddress()) {
                UserApi.setupDefaultAddress("1", address.getAddressId(), new Changed());
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            UserReceiveAddress address = adapter.getItem(position);
            // The presence of the extra, not its value, switches the screen into pick mode.
            // UserReceiveAddress has to stay Parcelable or Serializable for putExtra to accept it.
            if (getIntent().hasExtra("resultCode")) {
                setResult(RESULT_OK, new Intent().putExtra("address", address));
                finish();
            } else {
                edit(address);
            }
        });
        rvAddress.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        UserApi.getUserAddresses(memberId, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // setList replaces the whole list, so the reload after any change shows the
                // server's current set.
                adapter.setList(UserJsonParser.getAddresses(result));
            }
        });
    }

    private void pickArea() {
        UserAddressPickerDialog dialog = new UserAddressPickerDialog(this, (p, c, a) -> {
            province = p;
            city = c;
            county = a;
            // The label is the three parts joined with no separator, the same way the list rows
            // show them.
            tvArea.setText(p + c + a);
        });
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void edit(UserReceiveAddress address) {
        // Remembering the row is what makes the next save() send an edit for its address id
        // instead of an add.
        editing = address;
        etName.setText(address.getReceiverName());
        etPhone.setText(address.getPhone());
        etDetail.setText(address.getDetailAddress());
        province = address.getProvince();
        city = address.getCity();
        county = address.getCounty();
        tvArea.setText(province + city + county);
        tvSave.setText("保存修改");
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        // Checks run name, then phone, then area together with detail; the first failure shows its
        // toast and returns without sending a request.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入收货人");
            return;
        }
        if (!Utils.isAllMobileNumber(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(detail)) {
            ToastUtils.showToast("请填写所在地区和详细地址");
            return;
        }
        if (editing == null) {
            UserApi.addUserAddress(memberId, name, phone, province, city, county, detail, new Changed());
        } else {
            UserApi.editUserAddress(memberId, editing.getAddressId(), name, phone, province, city, county, detail, new Changed());
        }
    }

    /**
     * 增删改的回答：成功时清空表单并重新加载列表
     */
    private class Changed extends CallBack<String> {
        @Override
        public void onSuccess(String result) {
            Result r = BaseJsonParser.getResult(result);
            ToastUtils.showToast(r.getMsg());
            if (r.isSuccess()) {
                editing = null;
                etName.setText("");
                etPhone.setText("");
                etDetail.setText("");
                province = city = county = "";
                tvArea.setText("");
                tvSave.setText("新增地址");
                loadData();
            }
        }
    }
}
