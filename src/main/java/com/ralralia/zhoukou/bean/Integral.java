/*
 * Holds one points record: a content text, a creation time and a score, the score kept as a String
 * rather than a number.
 */
package com.ralralia.zhoukou.bean;

public class Integral {

    private String content;
    private String creation_time;
    private String score;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreation_time(String creation_time) {
        this.creation_time = creation_time;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
