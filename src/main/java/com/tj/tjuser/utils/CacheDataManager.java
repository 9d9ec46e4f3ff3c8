/*
 * Measures and clears the app's internal cache directory, plus the external cache directory when
 * external storage is mounted. Size is a recursive walk that sums file lengths, and clearing is a
 * recursive delete of the files. getFormatSize turns the byte count into a two-decimal string in
 * K, M, GB or TB.
 */
package com.tj.tjuser.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public final class CacheDataManager {

    /**
     * 获取缓存大小.
     *
     * @param context the context
     * @return the total cache size
     */
    public static String getTotalCacheSize(Context context){
        long cacheSize = getFolderSize(context.getCacheDir());
        // Counted only while external storage is mounted; if getExternalCacheDir still returns
        // null, getFolderSize catches the resulting NullPointerException and adds 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // The long total widens to double for formatting.
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存.
     *
     * @param context the context
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes files but never the directories themselves, so the cache directories and any
     * subdirectories stay in place, empty. It returns true only when a plain file was deleted; the
     * callers ignore the result.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null){
            if (!dir.isDirectory()){
                return dir.delete();
            }else{
                String[] fileNames = dir.list();
                if (fileNames != null){
                    for (String fileName : fileNames){
                        deleteDir(new File(dir,fileName));
                    }
                }
            }
        }
        return false;
    }

    private static long getFolderSize(File file) {
        long size = 0;
        try {
            // listFiles gives null for a non-directory or on an I/O error, so a plain file passed
            // at the top level counts as 0 bytes.
            File[] fileList = file.listFiles();
            if (fileList == null){
                return 0;
            }
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化大小.
     *
     * @param size the size
     * @return the formatted size
     */
    public static String getFormatSize(double size) {
        // Each unit is divided by 1024 until the value drops below 1 at the next step: 512 bytes
        // gives 0.5 KB, shown as "0K"; 1536 gives "1.50K"; 5242880 gives 5120 KB, then 5 MB, shown
        // as "5.00M".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString keeps the short decimal text of the
            // double before HALF_UP rounding to two places.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
