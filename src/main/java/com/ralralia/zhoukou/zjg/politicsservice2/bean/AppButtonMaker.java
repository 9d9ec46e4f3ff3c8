/*
 * Maps grant records to a local xUtils table, where each row is keyed by _id and holds a maker id,
 * a name, a picture URL and an authorize text. equals and hashCode compare the four content fields
 * but ignore _id. So a newly built object equals a stored row with the same content, and
 * collections can match or de-duplicate records by value instead of by table key.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

import java.io.Serializable;
import java.util.Objects;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "politics_grant")
public class AppButtonMaker implements Serializable {
    /**
     * This is the table key, and it is deliberately absent from equals and hashCode.
     */
    @Column(name = "_id", isId = true)
    private int _id;

    @Column(name = "appButtonMakerId")
    private int appButtonMakerId;
    @Column(name = "appButtonMakerName")
    private String appButtonMakerName;
    @Column(name = "appButtonMakerPicUrl")
    private String appButtonMakerPicUrl;
    @Column(name = "authorizeExplain")
    private String authorizeExplain;

    public int getAppButtonMakerId() {
        return appButtonMakerId;
    }

    public void setAppButtonMakerId(int appButtonMakerId) {
        this.appButtonMakerId = appButtonMakerId;
    }

    public String getAppButtonMakerName() {
        return appButtonMakerName;
    }

    public void setAppButtonMakerName(String appButtonMakerName) {
        this.appButtonMakerName = appButtonMakerName;
    }

    public String getAppButtonMakerPicUrl() {
        return appButtonMakerPicUrl;
    }

    public void setAppButtonMakerPicUrl(String appButtonMakerPicUrl) {
        this.appButtonMakerPicUrl = appButtonMakerPicUrl;
    }

    public String getAuthorizeExplain() {
        return authorizeExplain;
    }

    public void setAuthorizeExplain(String authorizeExplain) {
        this.authorizeExplain = authorizeExplain;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AppButtonMaker)) {
            return false;
        }
        AppButtonMaker p = (AppButtonMaker) obj;
        // equals is called on this object's explain, name and URL strings, so all three must be
        // non-null on the left-hand object. The argument's values may be null and then simply
        // compare unequal.
        return getAppButtonMakerId() == p.getAppButtonMakerId()
                && getAuthorizeExplain().equals(p.getAuthorizeExplain())
                && getAppButtonMakerName().equals(p.getAppButtonMakerName())
                && getAppButtonMakerPicUrl().equals(p.getAppButtonMakerPicUrl());
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls and covers the same four fields as equals, so objects that
        // are equal always hash equally. The different field order does not matter.
        return Objects.hash(getAuthorizeExplain(), getAppButtonMakerId(), getAppButtonMakerName(), getAppButtonMakerPicUrl());
    }
}
