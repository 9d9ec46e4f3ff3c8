/*
 * Mutable record of one points entry. score and creation_time are both strings, so no numeric or
 * date parsing happens here.
 */
package com.tj.tjuser.bean;

/**
 * 积分明细的一条：来由、分值、时间
 */
public class UserIntegralBean {

    private String content;
    private String score;
    private String creation_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCreation_time() {
        return creation_time;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }
}
