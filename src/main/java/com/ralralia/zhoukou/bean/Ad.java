/*
 * Serializable bean for an ad item. Its type is stored as the Type enum, and setType converts the
 * server's integer into it. Integers without a matching case become RichText, so getType returns
 * null only until setType has been called.
 */
package com.ralralia.zhoukou.bean;

import java.io.Serializable;

public class Ad implements Serializable {

    /**
     * What the ad opens: a link, its text in a rich-text box, or in-app content (type 7). A type
     * number without a case opens the text.
     */
    public enum Type {
        /**
         * The wire values are 1, 2 and 7. Values 3 to 6, and any others, map to RichText.
         */
        Link(1), RichText(2), INNER_LINK(7);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * A linear scan over the three cases. For example, 7 gives INNER_LINK and 4 gives
         * RichText. This int overload is separate from the enum's built-in valueOf(String).
         */
        static Type valueOf(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return RichText;
        }
    }

    private String adText;
    private Content content;
    private int id;
    private String imgUrl;
    private String link;
    private String shareUrl;
    private String title;
    private int topCount;
    /**
     * Stays null until setType runs.
     */
    private Type type;

    public String getAdText() {
        return adText;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public Type getType() {
        return type;
    }

    /**
     * Takes the integer sent by the server, not the enum, and converts it on assignment.
     */
    public void setType(int type) {
        this.type = Type.valueOf(type);
    }
}
