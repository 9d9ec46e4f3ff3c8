/*
 * Holds one entry of the error subject list in a save-answers reply, which Gson decodes into
 * SaveAnswerResponse.errorSubjectList. Gson binds JSON keys to these field names directly, so
 * renaming a field means it is silently no longer filled. Absent keys leave ints at 0 and
 * references null.
 */
package com.tj.tjquestions.http;

import java.io.Serializable;
import java.util.List;

public class ErrorSubjectListResponse implements Serializable {
    private int id;
    private String title;
    private int type;
    private int mostOptions;
    private int sort;
    /**
     * rightkey and value are kept as the raw strings sent, and nothing here parses their contents.
     */
    private String rightkey;
    private String value;
    private String rightkeyDescription;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMostOptions() {
        return mostOptions;
    }

    public void setMostOptions(int mostOptions) {
        this.mostOptions = mostOptions;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRightkey() {
        return rightkey;
    }

    public void setRightkey(String rightkey) {
        this.rightkey = rightkey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRightkeyDescription() {
        return rightkeyDescription;
    }

    public void setRightkeyDescription(String rightkeyDescription) {
        this.rightkeyDescription = rightkeyDescription;
    }

    public List<ErrorSubjectListItemResponse> getItems() {
        return items;
    }

    public void setItems(List<ErrorSubjectListItemResponse> items) {
        this.items = items;
    }

    /**
     * Declared after the accessors, but Gson still binds it to the items key like any other field;
     * it stays null when the reply has no such key.
     */
    private List<ErrorSubjectListItemResponse> items;
}
