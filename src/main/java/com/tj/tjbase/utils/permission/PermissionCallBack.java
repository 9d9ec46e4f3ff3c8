/*
 * Callbacks for a permission request, each given a comma-joined list of permission names.
 */
package com.tj.tjbase.utils.permission;

/**
 * 权限请求结果
 */
public interface PermissionCallBack {

    void onGranted(String permission);

    void onDenied(String permission);

    void onDeniedWithNeverAsk(String permission);
}
