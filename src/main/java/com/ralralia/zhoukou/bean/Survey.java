/*
 * Serializable survey with an id, a title and its list of Vote entries; it has setters but no
 * getters.
 */
package com.ralralia.zhoukou.bean;

import java.io.Serializable;
import java.util.List;

public class Survey implements Serializable {

    private int id;
    private String title;
    private List<Vote> votes;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVotes(List<Vote> votes) {
        this.votes = votes;
    }
}
