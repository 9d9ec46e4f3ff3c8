/*
 * Starts the scan screen behind two gates. The first is a reminder dialog about the permission
 * need, shown unless the user confirmed it within the last three days. The second is a runtime
 * request for storage and camera permissions. launcScanHome picks the path from the cached
 * confirmation time. Both paths lead to handleMenuScanClick, which launches the injected
 * TJSacnProvider only when the permission callback reports a grant.
 */
package com.tj.tjbase.route.tjscan.wrap;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.R;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.customview.dialog.PermissionRemindDialog;
import com.tj.tjbase.route.tjscan.TJSacnProvider;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

public class TJScanProviderImplWrap {
    @Autowired
    TJSacnProvider tjSacnProvider;

    private TJScanProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJScanProviderImplWrapHolder {
        private static final TJScanProviderImplWrap instance = new TJScanProviderImplWrap();
    }

    public static TJScanProviderImplWrap getInstance() {
        return TJScanProviderImplWrapHolder.instance;
    }

    public void launcScanHome(Context context) {
        try {
            // The cache is read as epoch milliseconds, since it is subtracted from
            // System.currentTimeMillis.
            long remindTime = ConfigKeep.getScanRemindCache();
            // The dialog is skipped only when the cache is nonzero and was stored at most 3 days
            // (3*24*60*60*1000 = 259,200,000 ms, within int range) ago. A zero cache always
            // shows the dialog.
            if (remindTime != 0 && (System.currentTimeMillis() - remindTime <= 3 * 24 * 60 * 60 * 1000)) {
                handleMenuScanClick(context);
            } else {
                // The cast needs an Activity context; any other Context throws ClassCastException,
                // which the outer catch prints, so no dialog appears.
                final PermissionRemindDialog remindDialog = new PermissionRemindDialog((Activity) context,
                        context.getResources().getString(R.string.scan_permission_remind),
                        new PermissionRemindDialog.DialogPermissionCallback() {
                            @Override
                            public void onConfirmClick() {
                                // Storing the confirmation before continuing is what lets the
                                // check above skip the dialog on later calls.
                                ConfigKeep.setScanRemindCache();
                                handleMenuScanClick(context);
                            }

                            // Cancelling stores nothing, so the next call shows the dialog again.
                            @Override
                            public void onCancelClick() {

                            }
                        });
                remindDialog.showDialog();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleMenuScanClick(Context context) {
        // A context that is not a FragmentActivity falls through with no request and no feedback.
        if (context instanceof FragmentActivity) {
            PermissionManager.getInstance().requestEachCombined((FragmentActivity) context, new PermissionCallBack() {
                @Override
                public void onGranted(String permission) {
                    tjSacnProvider.launchScanActivity(context);
                }

                // Denials are ignored; the scanner opens only from onGranted.
                @Override
                public void onDenied(String permission) {

                }

                @Override
                public void onDeniedWithNeverAsk(String permission) {

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        }
    }
}
