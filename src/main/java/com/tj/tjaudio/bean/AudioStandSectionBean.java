/*
 * Holds one sectionName string, which is null until setSectionName is called or the field is
 * filled.
 */
package com.tj.tjaudio.bean;

/**
 * 列表中的分组标题，如"相关音频"
 */
public class AudioStandSectionBean {

    private String sectionName;

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
