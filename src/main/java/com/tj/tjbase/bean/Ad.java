/*
 * Serializable advertisement record. The type is set from a raw int code and stored as a Type
 * enum, so readers see only known kinds. The other fields are plain values; several have only a
 * setter here.
 */
package com.tj.tjbase.bean;

import java.io.Serializable;

/**
 * 广告
 */
public class Ad implements Serializable {

    /**
     * 广告类型：外链、富文本、内链（站内内容）
     */
    public enum Type {
        Link(1), RichText(2), INNER_LINK(7);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Overloads the enum's built-in valueOf(String) with a lookup by code. An unknown code
         * falls back to RichText, so 3 gives RichText while 7 gives INNER_LINK.
         */
        public static Type valueOf(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return RichText;
        }
    }

    private int id;
    private String title;
    /**
     * Stays null until setType is called; afterwards it always holds a known constant.
     */
    private Type type;
    private String link;
    private String adText;
    private String imgUrl;
    private String shareUrl;
    private int topCount;
    private BaseContent content;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Type getType() {
        return type;
    }

    /**
     * Takes the raw code but stores the enum. For example, setType(1) makes getType return Link.
     */
    public void setType(int type) {
        this.type = Type.valueOf(type);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAdText() {
        return adText;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public void setContent(BaseContent content) {
        this.content = content;
    }
}
