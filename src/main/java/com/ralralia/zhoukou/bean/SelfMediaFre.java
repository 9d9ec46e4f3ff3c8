/*
 * Serializable holder for a logo URL, two flags and a channel id. Of its four fields, only the
 * channel id and the subscribe status can be read back through getters.
 */
package com.ralralia.zhoukou.bean;

import java.io.Serializable;

public class SelfMediaFre implements Serializable {

    private String logoUrl;
    private boolean selfMediaFre;
    private int selfMediaFreChannelId;
    private boolean subscribeStatus;

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setSelfMediaFre(boolean selfMediaFre) {
        this.selfMediaFre = selfMediaFre;
    }

    public int getSelfMediaFreChannelId() {
        return selfMediaFreChannelId;
    }

    public void setSelfMediaFreChannelId(int selfMediaFreChannelId) {
        this.selfMediaFreChannelId = selfMediaFreChannelId;
    }

    /**
     * Returns false until setSubscribeStatus is called, since the field is a primitive boolean.
     */
    public boolean isSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(boolean subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
