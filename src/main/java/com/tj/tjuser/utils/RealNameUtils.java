/*
 * Masks a real name for display by keeping the first character and, for names of three or more
 * characters, the last one, and putting "*" in every other position. For example, "A" stays "A", a
 * two-character name keeps its first character and then "*", and a five-character name becomes
 * first char, "***", last char. Characters are UTF-16 units, so a surrogate pair counts as two.
 */
package com.tj.tjuser.utils;

import android.text.TextUtils;

public class RealNameUtils {
    public static String handleRealName(String realName) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(realName)){
            return stringBuilder.toString();
        }
        if (realName.length() == 1){
            stringBuilder.append(realName);
        }else if (realName.length() == 2){
            char[] chars = realName.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char aChar = chars[i];
                if (i == 0) {
                    stringBuilder.append(aChar);
                } else {
                    stringBuilder.append("*");
                }
            }
        }else {
            // Three or more characters: for example, a three-character name keeps its first and
            // last characters around a single "*".
            char[] chars = realName.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char aChar = chars[i];
                if (i == 0) {
                    stringBuilder.append(aChar);
                } else if (i == chars.length - 1) {
                    stringBuilder.append(aChar);
                } else {
                    stringBuilder.append("*");
                }
            }
        }

        return stringBuilder.toString();
    }
}
