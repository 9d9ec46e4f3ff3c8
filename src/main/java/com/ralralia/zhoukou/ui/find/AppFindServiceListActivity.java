/*
 * Puts the service hall fragment into the activity's container. When the intent carries a
 * parentId, it also fetches the full service list and opens the all-services dialog on top, at
 * that category. The static showAllServices is shared with the adapter's "more" buttons. It stores
 * the fetched JSON in the App instance's serviceListMore before it shows the dialog, so the dialog
 * only opens once that field has been refreshed.
 */
package com.ralralia.zhoukou.ui.find;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.base.App;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.zjg.politicsservice2.PoliticsMoreDialogFragment;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;

/**
 * 服务大厅（AppFindServiceFragment）。带着服务分类 parentId 打开时，再在上面打开全部服务，停在该分类
 */
@ContentView(R.layout.activity_app_find_service_list)
public class AppFindServiceListActivity extends BaseActivity {

    /**
     * 服务分类的 id
     */
    public static final String EXTRA_PARENT_ID = "parentId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a first start. On recreation the fragment manager restores the
        // fragment itself, so the fragment is not added twice and the fetch is not repeated.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment, new AppFindServiceFragment())
                    .commit();
            if (getIntent().hasExtra(EXTRA_PARENT_ID)) {
                showAllServices(this, getIntent().getIntExtra(EXTRA_PARENT_ID, -1));
            }
        }
    }

    /**
     * 取全部服务，放进 App.serviceListMore 后打开全部服务弹窗，停在 cateId 的分组（-1 为第一组）
     */
    public static void showAllServices(final FragmentActivity activity, final int cateId) {
        Api.listAppButtonMore(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty reply or a finishing activity stops here with no toast, and
                // serviceListMore keeps whatever it held before.
                if (TextUtils.isEmpty(result) || activity.isFinishing()) {
                    return;
                }
                // This must come before showDialog, because the shared field has to hold the new
                // list when the dialog opens.
                App.getInstance().serviceListMore = result;
                PoliticsMoreDialogFragment.showDialog(activity, cateId);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every failure gets the same toast, and no dialog is shown.
                ToastUtils.showToast("获取服务失败");
            }
        });
    }
}
