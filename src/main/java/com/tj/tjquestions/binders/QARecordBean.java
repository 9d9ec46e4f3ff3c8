/*
 * One points-log row. logoUrl has no setter, so it stays null unless something such as Gson fills
 * the field by reflection; date, title and integral are plain strings set by the caller.
 */
package com.tj.tjquestions.binders;

/**
 * 积分记录的一行：日期、内容、积分（logoUrl 没有来源时为空，显示默认图）
 */
public class QARecordBean {

    private String logoUrl;
    private String date;
    private String title;
    private String integral;

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
