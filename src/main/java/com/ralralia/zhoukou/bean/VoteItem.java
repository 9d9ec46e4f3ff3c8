/*
 * Serializable option within a Vote: title, image, vote count, percentage, item id and a default
 * flag, all set through setters with no getters.
 */
package com.ralralia.zhoukou.bean;

import java.io.Serializable;

public class VoteItem implements Serializable {

    private int count;
    private String image;
    private boolean isDefault;
    private int itemId;
    /**
     * A whole number stored as given; nothing here derives it from count.
     */
    private int percent;
    private String title;

    public void setCount(int count) {
        this.count = count;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
