/*
 * One subject of a question set, with its entries in items; Gson fills it through its public
 * fields.
 */
package com.tj.tjquestions.http;

import java.io.Serializable;
import java.util.List;

public class SubjectListBean implements Serializable {
    public int id;
    public String title;
    public int type;
    public int mostOptions;
    public int sort;
    //正确答案描述
    public String rightkeyDescription;
    public List<SubjectListItemsBean> items;

    /**
     * Prints only the id.
     */
    @Override
    public String toString() {
        return "SubjectListBean{" +
                "id=" + id +
                '}';
    }
}
