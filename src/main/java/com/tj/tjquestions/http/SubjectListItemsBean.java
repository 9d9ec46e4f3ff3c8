/*
 * One entry of a subject's items list, with an id, a title and a sort order.
 */
package com.tj.tjquestions.http;

import java.io.Serializable;

public class SubjectListItemsBean implements Serializable {
    public int id;
    public String title;
    public int sort;
}
