/*
 * Write-only pair of sponsor name and link, held in UserHuodongEntitytem's sponsor list.
 */
package com.tj.tjuser.bean;

/**
 * 活动的主办方和链接
 */
public class UserSponsorUrlListItem {

    private String sponsor;
    private String linkAddress;

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }
}
