/*
 * Serializable set of template display options: a content count, seven on/off flags and a style
 * string. The flags cover title, more, share, collection, comment, description and related video.
 * Only the style can be read back; every other field is set-only.
 */
package com.ralralia.zhoukou.styletype;

import java.io.Serializable;

public class TemplateStyle implements Serializable {

    /**
     * Stored as given, with no check against zero or negative values.
     */
    private int contentCount;
    private boolean isDisplayCollection;
    private boolean isDisplayMore;
    private boolean isDisplayShare;
    private boolean isDisplayTitle;
    private boolean isSupportComment;
    private boolean isSupportDescription;
    private boolean isSupportRelatedVideo;
    /**
     * Raw style code such as "1_9_1", which StyleType.typeTheme can turn into 191, or into 0 when
     * it is empty or not made of digits.
     */
    private String style;

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setIsDisplayCollection(boolean isDisplayCollection) {
        this.isDisplayCollection = isDisplayCollection;
    }

    public void setIsDisplayMore(boolean isDisplayMore) {
        this.isDisplayMore = isDisplayMore;
    }

    public void setIsDisplayShare(boolean isDisplayShare) {
        this.isDisplayShare = isDisplayShare;
    }

    public void setIsDisplayTitle(boolean isDisplayTitle) {
        this.isDisplayTitle = isDisplayTitle;
    }

    public void setIsSupportComment(boolean isSupportComment) {
        this.isSupportComment = isSupportComment;
    }

    public void setIsSupportDescription(boolean isSupportDescription) {
        this.isSupportDescription = isSupportDescription;
    }

    public void setIsSupportRelatedVideo(boolean isSupportRelatedVideo) {
        this.isSupportRelatedVideo = isSupportRelatedVideo;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
