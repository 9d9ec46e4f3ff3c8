/*
 * Static helpers used across the app: dp-to-pixel conversion, network state read from
 * ConnectivityManager's active network, regex checks for phone numbers and e-mail, lenient integer
 * parsing, date formatting and relative-time text, and turning JPush on or off from the stored
 * push setting. The methods hold no state and each reads only the Context or arguments passed in.
 */
package com.tj.tjbase.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import com.tj.tjbase.common.ConfigKeep;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;

/**
 * 常用工具
 */
public class Utils {

    /**
     * Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28 px.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NONE;
        }
        // Any connected network that is not Wi-Fi, such as Ethernet, is reported as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
    }

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 11位、1开头的手机号
     */
    public static boolean isAllMobileNumber(String phone) {
        // The whole string must be 1 followed by exactly ten digits; a 12-digit string or one with
        // spaces fails.
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1\\d{10}$", phone);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 无法转换时为 0
     */
    public static int string2int(String value) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42; null throws inside the try and,
            // like "4.2" or an out-of-range number, ends up as 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String formatData(long time) {
        // Creates a formatter on each call and formats in the device's default time zone as
        // year-month-day hour:minute.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为"刚刚""x分钟前""x小时前""x天前"，7天以上显示日期；无法解析时原样返回
     */
    public static String getHumanizationTimeBL(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            // A time in the future makes diff negative, which falls into the first branch and
            // shows 刚刚.
            long diff = System.currentTimeMillis() - date.getTime();
            long minute = 60 * 1000L;
            if (diff < minute) {
                return "刚刚";
            } else if (diff < 60 * minute) {
                return diff / minute + "分钟前";
            } else if (diff < 24 * 60 * minute) {
                // Each branch floors by integer division: a diff of 90 minutes reaches this branch
                // and yields 1小时前.
                return diff / (60 * minute) + "小时前";
            } else if (diff < 7 * 24 * 60 * minute) {
                return diff / (24 * 60 * minute) + "天前";
            }
            // Seven days or more show only the parsed day, without the time.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            // Text that does not match the pattern is returned unchanged.
            return time;
        }
    }

    /**
     * 按推送开关启动或停止推送；推送开着而系统通知被关闭时，提示去打开通知
     */
    public static void startJPush(Context context, FragmentManager fragmentManager) {
        // When the stored switch allows push, JPush is resumed and a toast asks the user to enable
        // notifications if they are off in system settings; otherwise JPush is stopped.
        if (ConfigKeep.isAllowPush(true)) {
            JPushInterface.resumePush(context);
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                ToastUtils.showToast("请在系统设置中打开通知，以便接收推送消息");
            }
        } else {
            JPushInterface.stopPush(context);
        }
    }
}
