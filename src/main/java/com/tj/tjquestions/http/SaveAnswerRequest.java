/*
 * sort has a setter but no getter, yet Gson writes fields rather than getters, so it is still
 * sent; a request whose setSort was never called sends sort 0.
 */
package com.tj.tjquestions.http;

/**
 * 提交的一道题的答案，Gson 按字段名写成 saveAnswers 的请求体：
 * {"subjectId":5,"value":"11,13","sort":1}；value 为选项 id（多个以逗号分隔），判断题为 "true"/"false"
 */
public class SaveAnswerRequest {

    private int subjectId;
    private String value;
    private int sort;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
