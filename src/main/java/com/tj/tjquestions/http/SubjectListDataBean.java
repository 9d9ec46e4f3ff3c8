/*
 * Subject list payload: the subjects, an answer-display flag and a time limit.
 */
package com.tj.tjquestions.http;

import java.util.List;

public class SubjectListDataBean {

    public List<SubjectListBean> subjectList;
    public boolean isShowRightkey;
    //限时时间
    public int duration;
}
