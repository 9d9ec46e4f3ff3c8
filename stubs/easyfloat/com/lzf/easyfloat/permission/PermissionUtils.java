/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: the overlay permission
 * ("display over other apps") that app-wide floats ask for. A request opens the system's setting
 * for the app and answers when the user comes back from it.
 */
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionUtils {

    private static final int REQUEST_CODE = 199;

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, OnPermissionResult result) {
        RequestFragment fragment = new RequestFragment();
        fragment.result = result;
        activity.getFragmentManager().beginTransaction().add(fragment, "easyfloat_permission").commitAllowingStateLoss();
    }

    /** Opens the setting, and on return answers with what the user chose and goes. */
    public static class RequestFragment extends Fragment {
        private OnPermissionResult result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName())), REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (result != null) {
                result.permissionResult(checkPermission(getActivity()));
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
