/*
 * Saves the logged-in User to the SharedPreferences file user_info, one key per field, and
 * restores it into the shared User instance. Bound third-party platforms are stored under keys
 * built from each platform type's value(). writeUserInfo wipes the file before writing,
 * isExistUserInfo treats a positive stored user id as a saved login, and clearUserInfo wipes
 * everything. The one editor created in the constructor is reused by every write.
 */
package com.tj.tjbase.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class SharedUser {

    public static final String USER_INFO = "user_info";

    public static final String key_userId = "userid";
    public static final String key_anchorId = "anchorId";
    public static final String key_username = "username";
    public static final String key_password = "password";
    public static final String key_phone = "phone";
    public static final String key_email = "email";
    public static final String key_photo = "userphoto";
    public static final String key_sex = "usersex";
    public static final String key_province = "province";
    public static final String key_city = "city";
    public static final String key_county = "county";
    public static final String key_invitationCode = "invitationCode";
    public static final String key_inviterInvitationCode = "inviterInvitationCode";
    public static final String key_shareUlr = "shareUlr";
    public static final String key_invitationUrl = "invitationUrl";
    public static final String key_thirdPartyUser = "thirdPartyUser";
    public static final String key_unitId = "unitId";
    public static final String key_realName = "realName";
    public static final String key_unitType = "unitType";
    public static final String key_unitCounty = "unitCounty";
    public static final String key_unitName = "unitName";
    public SharedPreferences.Editor editor;
    public SharedPreferences shared;

    public SharedUser(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        shared = context.getSharedPreferences(USER_INFO, 0);
        // Each write method commits its own pending changes through this shared editor.
        editor = shared.edit();
    }

    public void writeUserInfo(User user) {
        // 保存用户信息
        editor.clear();
        // Clearing and committing first removes every key, including openid keys of platforms no
        // longer bound, so a stale binding cannot be read back later.
        editor.commit();
        editor.putInt(key_userId, user.getUserId());
        editor.putInt(key_anchorId, user.getAnchorId());
        editor.putString(key_username, user.getUsername());
        editor.putString(key_password, user.getPassword());
        editor.putString(key_phone, user.getPhone());
        editor.putString(key_email, user.getEmail());
        editor.putString(key_photo, user.getPhotoUrl());
        editor.putString(key_sex, user.getGender());
        editor.putString(key_province, user.getProvince());
        editor.putString(key_city, user.getCity());
        editor.putString(key_county, user.getCounty());
        editor.putString(key_invitationCode, user.getInvitationCode());
        editor.putString(key_inviterInvitationCode, user.getInviterInvitationCode());
        editor.putString(key_shareUlr, user.getShareUlr());
        editor.putString(key_invitationUrl, user.getInvitationUrl());
        editor.putBoolean(key_thirdPartyUser, user.isThirdPartyUser());
        editor.putInt(key_unitId, user.getUnitId());
        editor.putString(key_realName, user.getRealName());
        editor.putString(key_unitType, user.getUnitType());
        editor.putString(key_unitCounty, user.getUnitCounty());
        editor.putString(key_unitName, user.getUnitName());
        // commit writes synchronously; its boolean result is not checked.
        editor.commit();
        List<ThirdPlatform> thirdPlatformList = user.getBindThirdPlatforms();
        if (null != thirdPlatformList) {
            for (int i = 0; i < thirdPlatformList.size(); i++) {
                ThirdPlatform thirdPlatform = thirdPlatformList.get(i);
                // Entries without a platform type are skipped because the key is built from it.
                if (null != thirdPlatform && null != thirdPlatform.getPlatformType()) {
                    String nickname = thirdPlatform.getNickname();
                    String openid = thirdPlatform.getOpenid();
                    // For a platform type whose value() is 1, the keys are third_platform_openid_1
                    // and third_platform_nickname_1.
                    editor.putString("third_platform_openid_" + thirdPlatform.getPlatformType().value(), openid);
                    editor.putString("third_platform_nickname_" + thirdPlatform.getPlatformType().value(), nickname);
                }
            }
            editor.commit();
        }
    }

    public User readUserInfo() {
        // The global User instance is filled in place, so every holder of it sees the restored
        // fields.
        User user = User.getInstance();
        try {
            // Without a stored positive user id, null is returned and the instance is left
            // unchanged; if an exception is thrown later, it is printed and the partly filled user
            // is still returned.
            if (!isExistUserInfo()) {
                return null;
            }
            user.setIsLogined(true);
            user.setUserId(shared.getInt(key_userId, 0));
            user.setAnchorId(shared.getInt(key_anchorId, 0));
            user.setUsername(shared.getString(key_username, ""));
            user.setPassword(shared.getString(key_password, ""));
            user.setPhone(shared.getString(key_phone, ""));
            user.setEmail(shared.getString(key_email, ""));
            user.setPhotoUrl(shared.getString(key_photo, ""));
            user.setGender(shared.getString(key_sex, ""));
            user.setProvince(shared.getString(key_province, ""));
            user.setCity(shared.getString(key_city, ""));
            user.setCounty(shared.getString(key_county, ""));
            user.setInvitationCode(shared.getString(key_invitationCode, ""));
            user.setInviterInvitationCode(shared.getString(key_inviterInvitationCode, ""));
            user.setShareUlr(shared.getString(key_shareUlr, ""));
            user.setInvitationUrl(shared.getString(key_invitationUrl, ""));
            user.setThirdPartyUser(shared.getBoolean(key_thirdPartyUser, false));
            user.setUnitId(shared.getInt(key_unitId, 0));
            user.setRealName(shared.getString(key_realName, ""));
            user.setUnitType(shared.getString(key_unitType, ""));
            user.setUnitCounty(shared.getString(key_unitCounty, ""));
            user.setUnitName(shared.getString(key_unitName, ""));
            if (ThirdPlatform.PlatformType.values() != null) {
                List<ThirdPlatform> thirdPlatformList = new ArrayList<>();
                // Each known platform type is probed; only one with a non-empty stored openid
                // becomes an entry, and its nickname may be null.
                for (ThirdPlatform.PlatformType platformType : ThirdPlatform.PlatformType.values()) {
                    String openid = shared.getString("third_platform_openid_" + platformType.value(), null);
                    String nickname = shared.getString("third_platform_nickname_" + platformType.value(), null);
                    if (!TextUtils.isEmpty(openid)) {
                        ThirdPlatform thirdPlatform = new ThirdPlatform();
                        thirdPlatform.setOpenid(openid);
                        thirdPlatform.setNickname(nickname);
                        thirdPlatform.setPlatformType(platformType);
                        thirdPlatformList.add(thirdPlatform);
                    }
                }
                // With no stored platforms the list is not set, so the instance keeps whatever
                // list it already held.
                if (thirdPlatformList.size() > 0) {
                    user.setBindThirdPlatforms(thirdPlatformList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Returns true once commit has been called; commit's own result is not checked.
     */
    public boolean clearUserInfo() {
        try {
            // 清空用户信息
            editor.clear();
            editor.commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isExistUserInfo() {
        // A missing key reads as 0, so 0 or a negative id means no saved user.
        int readUserId = shared.getInt(key_userId, 0);
        if (readUserId > 0) {
            return true;
        } else {
            return false;
        }
    }
}
