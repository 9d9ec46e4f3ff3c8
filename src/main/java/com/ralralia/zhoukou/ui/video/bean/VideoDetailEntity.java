/*
 * Row model for a multi-type list: the item type fixed in the constructor is returned by
 * getItemType, which the MultiItemEntity adapter uses to choose a row layout. Each row fills only
 * the payload its type needs (video detail, content, title, related list or ads), and the other
 * fields stay null.
 */
package com.ralralia.zhoukou.ui.video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralralia.zhoukou.bean.Content;

import java.util.List;

public class VideoDetailEntity implements MultiItemEntity {
    private GetVideoContentById mGetVideoContentById;
    private Content mContent;

    private String title;
    /**
     * Always 1, because no setter exists, so every row reports a span of one column.
     */
    private int SpanSize = 1;

    private int itemType;

    private RelatedList relatedList;
    private List<GetVideoContentById.AD> ad;//广告

    /**
     * itemType has no setter, so a row cannot change type after it is created.
     */
    public VideoDetailEntity(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public GetVideoContentById getmGetVideoContentById() {
        return mGetVideoContentById;
    }

    public void setmGetVideoContentById(GetVideoContentById mGetVideoContentById) {
        this.mGetVideoContentById = mGetVideoContentById;
    }

    public int getSpanSize() {
        return SpanSize;
    }

    public Content getmContent() {
        return mContent;
    }

    public void setmContent(Content mContent) {
        this.mContent = mContent;
    }


    public RelatedList getRelatedList() {
        return relatedList;
    }

    public void setRelatedList(RelatedList relatedList) {
        this.relatedList = relatedList;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public List<GetVideoContentById.AD> getAd() {
        return ad;
    }

    public void setAd(List<GetVideoContentById.AD> ad) {
        this.ad = ad;
    }
}
