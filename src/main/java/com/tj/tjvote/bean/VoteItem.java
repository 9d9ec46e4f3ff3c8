/*
 * One option of a vote, with its vote count and an integer percentage computed by VoteJsonParser
 * from the voter count. checked is never set by the parser, so new items start unticked;
 * VoteItemAdapter changes it on taps and reads it in getChecked.
 */
package com.tj.tjvote.bean;

/**
 * 投票的一个选项；checked 是界面上的选中状态
 */
public class VoteItem {

    private int itemId;
    private String title;
    private String image;
    private int count;
    private int percent;
    private boolean checked;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
