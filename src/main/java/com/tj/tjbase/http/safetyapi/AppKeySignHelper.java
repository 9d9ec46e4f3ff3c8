/*
 * Turns user fields and a timestamp into request values using one fixed app key.
 * getEncryptUserInfo encrypts text with DES and then Base64, and getToken hashes the key joined
 * with a timestamp. Both return "" instead of throwing when the crypto call fails.
 */
package com.tj.tjbase.http.safetyapi;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 接口安全：用户信息 DES 加密，请求令牌签名
 */
public class AppKeySignHelper {

    private static final String APP_KEY = "tjbase01";

    /**
     * 加密用户信息（手机号、密码），DES 后 Base64
     */
    public static String getEncryptUserInfo(String info) {
        if (info == null) {
            return "";
        }
        try {
            // ECB with PKCS5 padding always adds 1 to 8 bytes, so the output length is the input
            // rounded up to the next multiple of 8: an 11-byte phone number becomes 16 bytes, then
            // 24 Base64 characters.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8))));
            byte[] bytes = cipher.doFinal(info.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 text on one line with no trailing newline.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 请求令牌：MD5(appKey + timestamp)
     */
    public static String getToken(long timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((APP_KEY + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each byte as exactly two lowercase hex digits and treats negatives
                // as unsigned (-1 gives "ff", 10 gives "0a"), so the 16-byte MD5 digest always
                // yields 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
