/*
 * Serializable reference to a piece of content holding two ids and the content type and flag,
 * converted from raw integer codes to enums when the object is built.
 */
package com.tj.tjbase.bean;

import java.io.Serializable;

public class BaseContent implements Serializable {

    private int id;
    private int contentId;
    private TypeContent typeContent;
    private TypeFlag typeFlag;

    /**
     * Not set by the constructor; stays false unless setVerticalVideo is called.
     */
    private boolean isVerticalVideo = false;
    private int isSpecialVideo;

    public BaseContent(int id, int contentId, int typeContent, int typeFlag) {
        this.id = id;
        this.contentId = contentId;
        // An unknown code never fails here: TypeContent.valueOf(int) maps it to NEWS, e.g. 13
        // gives NEWS.
        this.typeContent = TypeContent.valueOf(typeContent);
        this.typeFlag = TypeFlag.valueOf(typeFlag);
    }

    public int getId() {
        return id;
    }

    public int getContentId() {
        return contentId;
    }

    public TypeContent getTypeContent() {
        return typeContent;
    }

    public TypeFlag getTypeFlag() {
        return typeFlag;
    }

    public boolean isVerticalVideo() {
        return isVerticalVideo;
    }

    public void setVerticalVideo(boolean verticalVideo) {
        isVerticalVideo = verticalVideo;
    }

    public int getIsSpecialVideo() {
        return isSpecialVideo;
    }

    public void setIsSpecialVideo(int isSpecialVideo) {
        this.isSpecialVideo = isSpecialVideo;
    }

}
