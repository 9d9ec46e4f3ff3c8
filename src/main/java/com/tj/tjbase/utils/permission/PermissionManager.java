/*
 * Requests runtime permissions through one headless fragment attached to the activity under a
 * fixed tag and reports a single combined result. requestEachCombined filters out granted
 * permissions and answers at once when nothing is missing; otherwise it hands the missing ones and
 * the callback to the fragment, which keeps the callback until the matching result arrives and
 * then picks one of three outcomes.
 */
package com.tj.tjbase.utils.permission;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限：一组权限合并成一个结果回调
 */
public class PermissionManager {

    private static final String TAG = "tjbase_permission_fragment";
    /**
     * Eagerly created singleton; it keeps no per-request state.
     */
    private static final PermissionManager instance = new PermissionManager();

    public static PermissionManager getInstance() {
        return instance;
    }

    private PermissionManager() {
    }

    /**
     * 全部已授权时直接 onGranted；否则请求未授权的权限，全部同意为 onGranted，
     * 有拒绝且可再次询问为 onDenied，拒绝且不再询问为 onDeniedWithNeverAsk
     */
    public void requestEachCombined(FragmentActivity activity, PermissionCallBack callBack, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // A name passed twice is requested only once.
                if (!denied.contains(permission)) {
                    denied.add(permission);
                }
            }
        }
        // Below Android 6.0 permissions are granted at install time, so nothing is requested; here
        // onGranted receives all requested names, not only the missing ones.
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callBack.onGranted(TextUtils.join(",", permissions));
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(TAG);
        // The fragment is reused when already attached; commitNowAllowingStateLoss adds it
        // synchronously so it can request permissions right away.
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.request(denied.toArray(new String[0]), callBack);
    }

    /**
     * 无界面的 Fragment，接收权限请求结果
     */
    public static class PermissionFragment extends Fragment {

        private static final int REQUEST_CODE = 0x71;
        private PermissionCallBack callBack;

        void request(String[] permissions, PermissionCallBack callBack) {
            this.callBack = callBack;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callBack == null) {
                return;
            }
            // Clearing the field first means a repeated result for the same request reaches no
            // callback.
            PermissionCallBack result = callBack;
            callBack = null;
            List<String> denied = new ArrayList<>();
            boolean neverAsk = false;
            for (int i = 0; i < permissions.length; i++) {
                // A missing grantResults entry, as in an interrupted request, counts as denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    // A denied permission without rationale is treated as never-ask-again, and one
                    // such entry decides the outcome: CAMERA denied with rationale plus STORAGE
                    // denied without both go to onDeniedWithNeverAsk.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        neverAsk = true;
                    }
                }
            }
            if (denied.isEmpty()) {
                // Lists only the permissions this fragment requested, which excludes those granted
                // beforehand.
                result.onGranted(TextUtils.join(",", permissions));
            } else if (neverAsk) {
                result.onDeniedWithNeverAsk(TextUtils.join(",", denied));
            } else {
                result.onDenied(TextUtils.join(",", denied));
            }
        }
    }
}
