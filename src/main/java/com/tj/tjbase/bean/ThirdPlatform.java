/*
 * Serializable record of one linked third-party account: an openid, a nickname and a platform
 * type. The enum maps each platform to an int code and back. User keeps a list of these records,
 * one per platform.
 */
package com.tj.tjbase.bean;

import java.io.Serializable;

/**
 * 绑定的第三方平台账号
 */
public class ThirdPlatform implements Serializable {

    public enum PlatformType {
        WeiXin(1), QQ(2), Weibo(3);

        private final int value;

        PlatformType(int value) {
            this.value = value;
        }

        /**
         * Integer code of the platform: 1 for WeiXin, 2 for QQ, 3 for Weibo.
         */
        public int value() {
            return value;
        }

        /**
         * 未知的平台返回 null
         */
        public static PlatformType parseValue(int value) {
            // Unlike Ad.Type and TypeFlag, an unknown code yields null, so callers must check
            // before use.
            for (PlatformType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    private String openid;
    private String nickname;
    /**
     * May be null. User.getFirstValidThirdPlatform skips entries without it.
     */
    private PlatformType platformType;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public PlatformType getPlatformType() {
        return platformType;
    }

    public void setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
    }
}
