/*
 * Holder for a channel entry. Its fields are filled only through setters whose names follow the
 * keys they are read from, underscores and spelling included. The stream list and next program are
 * nested beans.
 */
package com.ralralia.zhoukou.bean;

import java.util.List;

public class Channel {

    /**
     * bitStreams keeps whatever list reference is passed in; a null list stays null.
     */
    private List<Stream> bitStreams;
    private int channeType;
    private String channe_img;
    private int channel_id;
    private String channel_name;
    private String channel_share;
    private int commentCount;
    /**
     * next_program holds one Program object, not a list.
     */
    private Program next_program;
    private String play_name;

    public void setBitStreams(List<Stream> bitStreams) {
        this.bitStreams = bitStreams;
    }

    public void setChanneType(int channeType) {
        this.channeType = channeType;
    }

    public void setChanne_img(String channe_img) {
        this.channe_img = channe_img;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public void setChannel_share(String channel_share) {
        this.channel_share = channel_share;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setNext_program(Program next_program) {
        this.next_program = next_program;
    }

    public void setPlay_name(String play_name) {
        this.play_name = play_name;
    }
}
