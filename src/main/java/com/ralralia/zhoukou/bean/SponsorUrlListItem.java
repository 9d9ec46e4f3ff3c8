/*
 * Holder for one sponsor link entry: an id, a link address, a sponsor name, a resource id and a
 * thumbnail. It has setters only and does not implement Serializable.
 */
package com.ralralia.zhoukou.bean;

public class SponsorUrlListItem {

    private int id;
    private String linkAddress;
    private String sponsor;
    private int sponsorResourceId;
    private String sponsorThumbnail;

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setSponsorResourceId(int sponsorResourceId) {
        this.sponsorResourceId = sponsorResourceId;
    }

    public void setSponsorThumbnail(String sponsorThumbnail) {
        this.sponsorThumbnail = sponsorThumbnail;
    }
}
