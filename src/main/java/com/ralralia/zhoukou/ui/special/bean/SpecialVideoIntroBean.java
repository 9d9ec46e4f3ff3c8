/*
 * Immutable pair of a section name and intro text, set once in the constructor and read through
 * getters.
 */
package com.ralralia.zhoukou.ui.special.bean;

/**
 * 视频专题的简介行：分区名和简介文字
 */
public class SpecialVideoIntroBean {

    private String section;
    private String intro;

    public SpecialVideoIntroBean(String section, String intro) {
        this.section = section;
        this.intro = intro;
    }

    public String getSection() {
        return section;
    }

    public String getIntro() {
        return intro;
    }
}
