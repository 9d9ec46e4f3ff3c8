/*
 * Checks for a newer build and offers it to the user. updateApp reads the installed versionCode,
 * sends it to Api.getAppVersion, and turns the reply into an AppVersion with parseAppVersion.
 * showUpdateDialog runs only when the server's versionCode is greater than the installed one and
 * its downloadUrl is non-empty. Confirming opens that URL with ACTION_VIEW. The single eager
 * instance has no mutable fields, so repeated checks don't interfere with each other.
 */
package com.ralralia.zhoukou.apiupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;

/**
 * 版本更新：向服务器查询最新版本，比安装的版本新时弹窗提示，确认后用浏览器打开下载地址。
 * 启动时静默检查（isShowToast 为 false），设置页手动检查时没有新版本也提示。
 */
public class AppUpdateManager {

    /**
     * The instance is created eagerly at class load. It holds no fields, so sharing it carries no
     * state between checks.
     */
    private static final AppUpdateManager instance = new AppUpdateManager();

    public static AppUpdateManager getInstance() {
        return instance;
    }

    private AppUpdateManager() {
    }

    /**
     * @param isShowToast 为 true 时，已是最新版本或检查失败也给出提示
     */
    public void updateApp(final Context context, final boolean isShowToast) {
        // The number is read once, and the same value is both sent and compared. If the lookup
        // failed it is 0, so any positive server versionCode offers the update.
        final int versionCode = getVersionCode(context);
        Api.getAppVersion(versionCode, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // A null version covers both a reply whose suc isn't 1 and one whose data can't be
                // read.
                AppVersion version = parseAppVersion(result);
                if (version == null) {
                    if (isShowToast) {
                        ToastUtils.showToast(context.getString(R.string.app_update_failed));
                    }
                } else if (version.versionCode > versionCode && !TextUtils.isEmpty(version.downloadUrl)) {
                    // For example, installed 12 and server 13 with a URL shows the dialog. Server
                    // 13 with an empty URL falls through to the "newest" toast, which appears only
                    // when isShowToast is true.
                    showUpdateDialog(context, version);
                } else if (isShowToast) {
                    ToastUtils.showToast(context.getString(R.string.app_update_newest));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures stay silent during the start-up check and give a toast only for
                // a manual check.
                if (isShowToast) {
                    ToastUtils.showToast(context.getString(R.string.app_update_failed));
                }
            }
        });
    }

    private void showUpdateDialog(final Context context, final AppVersion version) {
        // A finishing Activity can't reliably host a new dialog window, so the prompt is dropped.
        // Non-Activity contexts skip this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.app_update_title, version.versionName))
                .setMessage(version.description)
                .setNegativeButton(R.string.app_update_later, null)
                .setPositiveButton(R.string.app_update_now, (dialog, which) -> {
                    // If no installed app can handle the URL, startActivity throws; the catch
                    // turns that into the failure toast instead of a crash.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.downloadUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(context.getString(R.string.app_update_failed));
                    }
                })
                .show();
    }

    private static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 最新版本：suc 不为 1 或解析失败时为 null
     */
    static AppVersion parseAppVersion(String json) {
        // Checking success first keeps error replies away from filterData.
        if (!BaseJsonParser.isSuccess(json)) {
            return null;
        }
        try {
            JSONObject data = BaseJsonParser.filterData(json);
            AppVersion version = new AppVersion();
            // A missing or mistyped key makes these getters throw, and the catch below then
            // returns null for the whole version.
            version.versionCode = data.getInt("versionCode");
            version.versionName = data.getString("versionName");
            version.downloadUrl = data.getString("downloadUrl");
            version.description = data.getString("description");
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Filled only by parseAppVersion; its fields are read by updateApp and the dialog.
     */
    static class AppVersion {
        int versionCode;
        String versionName;
        String downloadUrl;
        String description;
    }
}
