/*
 * One leaderboard row held entirely as strings; integral and level are not numbers here, so
 * whoever fills the bean formats them first, e.g. a score of 120 is set as "120".
 */
package com.tj.tjquestions.binders;

/**
 * 排行榜的一名：头像、昵称、积分、等级
 */
public class QAFromFirstBean {

    private String logoUrl;
    private String name;
    private String integral;
    private String level;

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
