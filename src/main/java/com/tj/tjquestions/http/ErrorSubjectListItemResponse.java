/*
 * Serializable option with an id and a title and no setters; only reflection or deserialization
 * fills it.
 */
package com.tj.tjquestions.http;

import java.io.Serializable;

/**
 * 错题的一个选项
 */
public class ErrorSubjectListItemResponse implements Serializable {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
