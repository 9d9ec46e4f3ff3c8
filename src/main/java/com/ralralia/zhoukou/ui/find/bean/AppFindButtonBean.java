/*
 * Holds one service button: its id, classifyId, name and image URLs, plus UI state such as the
 * added flag, the parent and child positions, the "more" flag and the span size. equals matches
 * two beans only when both ids are positive and both id and classifyId are equal.
 */
package com.ralralia.zhoukou.ui.find.bean;

import androidx.annotation.Nullable;

public class AppFindButtonBean {

    private int id;
    private String name;
    private String pictureUrl;
    private int pictureIntUrl;
    private boolean isAdded = false;
    /**
     * -1 means no position has been assigned; childPosition uses the same default.
     */
    private int parentPosition = -1;
    private int childPosition = -1;
    private boolean isMore = false;//是否是更多
    private int classifyId;//首页服务的分类id
    private String logoPictureUrl;//首页服务的分类Logo icon
    private String largePictureUrl;//首页服务的分类Logo
    private int spanSize;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getPictureIntUrl() {
        return pictureIntUrl;
    }

    public void setPictureIntUrl(int pictureIntUrl) {
        this.pictureIntUrl = pictureIntUrl;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    /**
     * A bean with an id of 0 or less equals nothing, not even itself, so List.contains and indexOf
     * never find it. Example: ids 5 and 5 with classifyId 2 and 3 are unequal, while ids 5 and 5
     * with classifyId 2 and 2 are equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof AppFindButtonBean) {
            if (getId() > 0) {
                AppFindButtonBean maTerialBean = (AppFindButtonBean) obj;
                if (maTerialBean.getId() > 0 && this.getId() == maTerialBean.getId() && this.getClassifyId() == maTerialBean.getClassifyId())
                    return true;
            }
        }

        return false;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    public String getLogoPictureUrl() {
        return logoPictureUrl;
    }

    public String getLargePictureUrl() {
        return largePictureUrl;
    }


    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
