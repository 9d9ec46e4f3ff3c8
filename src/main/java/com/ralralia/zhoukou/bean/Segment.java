/*
 * Serializable holder for a title and a list of Stream entries; it has setters but no getters.
 */
package com.ralralia.zhoukou.bean;

import java.io.Serializable;
import java.util.List;

public class Segment implements Serializable {

    private List<Stream> streamList;
    private String title;

    public void setStreamList(List<Stream> streamList) {
        this.streamList = streamList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
