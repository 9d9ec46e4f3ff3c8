/*
 * Public-field holder for a status code, a message and a subject-list payload.
 */
package com.tj.tjquestions.http;

public class SubjectListByQuestionsIdResponse {

    public int suc;
    public String message;
    public SubjectListDataBean data;
}
