/*
 * Holds the signed-in user as a single lazily created instance shared by the whole app. The static
 * helpers read and clear that instance. logout also clears the copy that SharedUser saves. Most
 * fields are plain getters and setters. The linked third-party accounts are kept in a list with at
 * most one entry for each platform type value. clearUserInfo resets every field to its default.
 */
package com.tj.tjbase.bean;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户（单例）。登录后由 SharedUser 保存到本地，启动时由 SharedUser.readUserInfo 恢复
 */
public class User {

    /**
     * 性别：gender 保存的是 "1"、"2"、"0"
     */
    public enum Sex {
        /**
         * Each constant holds the gender code as a string.
         */
        Male("1"), Female("2"), Unknow("0");

        private final String value;

        Sex(String value) {
            this.value = value;
        }

        public String valueStr() {
            return value;
        }

        /**
         * Uses equals on the constant's value, so a null or unknown input falls through to Unknow
         * without throwing.
         */
        public static Sex parse(String value) {
            for (Sex sex : values()) {
                if (sex.value.equals(value)) {
                    return sex;
                }
            }
            return Unknow;
        }
    }

    /**
     * volatile lets the double-checked lookup see a fully built instance from any thread.
     */
    private static volatile User instance;

    private boolean isLogined;
    private int userId;
    private int anchorId;
    private String username;
    private String password;
    private String phone;
    private String email;
    private String photoUrl;
    private String pictureId;
    private String gender;
    private String province;
    private String city;
    private String county;
    private String invitationCode;
    private String inviterInvitationCode;
    private String shareUlr;
    private String invitationUrl;
    private boolean thirdPartyUser;
    private int unitId;
    private String realName;
    private String unitType;
    private String unitCounty;
    private String unitName;
    private List<ThirdPlatform> bindThirdPlatforms;

    /**
     * Private constructor, so getInstance is the only way to get a User.
     */
    private User() {
    }

    public static User getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check inside
        // the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (User.class) {
                if (instance == null) {
                    instance = new User();
                }
            }
        }
        return instance;
    }

    public static boolean isAlreadyLogined() {
        // Creates the instance on first use, so it returns false before any login state has been
        // set.
        return getInstance().isLogined();
    }

    /**
     * 退出登录：清空内存中的用户和本地保存的用户信息
     */
    public static void logout(Context context) {
        // The shared instance is reset in place rather than replaced, so code holding a reference
        // sees it cleared. The saved copy is cleared next.
        getInstance().clearUserInfo();
        new SharedUser(context).clearUserInfo();
    }

    public void clearUserInfo() {
        // Every field returns to its default: false, 0 or null. The linked-account list is
        // dropped, not emptied.
        isLogined = false;
        userId = 0;
        anchorId = 0;
        username = null;
        password = null;
        phone = null;
        email = null;
        photoUrl = null;
        pictureId = null;
        gender = null;
        province = null;
        city = null;
        county = null;
        invitationCode = null;
        inviterInvitationCode = null;
        shareUlr = null;
        invitationUrl = null;
        thirdPartyUser = false;
        unitId = 0;
        realName = null;
        unitType = null;
        unitCounty = null;
        unitName = null;
        bindThirdPlatforms = null;
    }

    public boolean isLogined() {
        return isLogined;
    }

    public void setIsLogined(boolean isLogined) {
        this.isLogined = isLogined;
    }

    public boolean isBindPhone() {
        // True only when phone is neither null nor empty.
        return !TextUtils.isEmpty(phone);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
    public int getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
    public String getInviterInvitationCode() {
        return inviterInvitationCode;
    }

    public void setInviterInvitationCode(String inviterInvitationCode) {
        this.inviterInvitationCode = inviterInvitationCode;
    }
    public String getShareUlr() {
        return shareUlr;
    }

    public void setShareUlr(String shareUlr) {
        this.shareUlr = shareUlr;
    }
    public String getInvitationUrl() {
        return invitationUrl;
    }

    public void setInvitationUrl(String invitationUrl) {
        this.invitationUrl = invitationUrl;
    }
    public boolean isThirdPartyUser() {
        return thirdPartyUser;
    }

    public void setThirdPartyUser(boolean thirdPartyUser) {
        this.thirdPartyUser = thirdPartyUser;
    }
    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
    public String getUnitCounty() {
        return unitCounty;
    }

    public void setUnitCounty(String unitCounty) {
        this.unitCounty = unitCounty;
    }
    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public List<ThirdPlatform> getBindThirdPlatforms() {
        return bindThirdPlatforms;
    }

    public void setBindThirdPlatforms(List<ThirdPlatform> bindThirdPlatforms) {
        this.bindThirdPlatforms = bindThirdPlatforms;
    }

    /**
     * 绑定第三方平台，同一平台只保留最新的一个
     */
    public void addBindThirdPlatform(ThirdPlatform thirdPlatform) {
        // Created lazily, so the list stays null until the first account is added.
        if (bindThirdPlatforms == null) {
            bindThirdPlatforms = new ArrayList<>();
        }
        // Walks backwards so remove(i) does not shift entries that are still to be checked. With
        // QQ, WeiXin, QQ at indices 0 to 2, adding a QQ removes index 2, then index 0.
        for (int i = bindThirdPlatforms.size() - 1; i >= 0; i--) {
            // Compared with ==, which is exact for enum constants. Two entries with a null type
            // also count as the same platform and replace each other.
            if (bindThirdPlatforms.get(i).getPlatformType() == thirdPlatform.getPlatformType()) {
                bindThirdPlatforms.remove(i);
            }
        }
        // The new account is appended, so the latest one is last.
        bindThirdPlatforms.add(thirdPlatform);
    }

    /**
     * 第一个有 openid 和平台类型的第三方账号，没有时为 null
     */
    public ThirdPlatform getFirstValidThirdPlatform() {
        // A null list gives null, not an exception.
        if (bindThirdPlatforms != null) {
            for (ThirdPlatform thirdPlatform : bindThirdPlatforms) {
                // Null entries and entries with no type or an empty openid are skipped, and the
                // first one that passes is returned in list order.
                if (thirdPlatform != null && thirdPlatform.getPlatformType() != null
                        && !TextUtils.isEmpty(thirdPlatform.getOpenid())) {
                    return thirdPlatform;
                }
            }
        }
        return null;
    }
}
