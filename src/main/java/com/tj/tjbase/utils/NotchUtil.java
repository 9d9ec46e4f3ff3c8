/*
 * Queries notch presence and size by reflection on a system class, so the code compiles and runs
 * without that class on the classpath.
 */
package com.tj.tjbase.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 华为刘海屏：通过系统的 HwNotchSizeUtil 查询，其他设备上不存在该类
 */
public class NotchUtil {

    private static final String HW_NOTCH_UTIL = "com.huawei.android.util.HwNotchSizeUtil";

    public static boolean isHuaweiNotch(Context context) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass(HW_NOTCH_UTIL);
            Method method = clazz.getMethod("hasNotchInScreen");
            // Any failure, such as ClassNotFoundException where the class is absent or a failed
            // cast, is caught and yields false.
            return (boolean) method.invoke(clazz);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 刘海的宽和高，查询失败时为 {0, 0}
     */
    public static int[] getHuaweiNotchWH(Context context) {
        try {
            Class<?> clazz = context.getClassLoader().loadClass(HW_NOTCH_UTIL);
            Method method = clazz.getMethod("getNotchSize");
            return (int[]) method.invoke(clazz);
        } catch (Exception e) {
            return new int[]{0, 0};
        }
    }
}
