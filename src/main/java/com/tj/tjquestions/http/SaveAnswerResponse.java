/*
 * Holds the result of saving answers, decoded by parseSaveAnswerResponse: correct and error
 * counts, a score, a rate, a raffle id, and the error subjects with their items.
 */
package com.tj.tjquestions.http;

import java.io.Serializable;
import java.util.List;

public class SaveAnswerResponse implements Serializable {

    private int correctNumber;
    private int errorNumber;
    private int score;
    /**
     * The rate stays the string as sent, so any arithmetic on it needs parsing first.
     */
    private String correctRate;
    /**
     * Gson leaves this at 0 when the key is absent, which cannot be told apart from an explicit 0.
     */
    private int raffleId;
    /**
     * Null rather than empty when the reply omits it.
     */
    private List<ErrorSubjectListResponse> errorSubjectList;

    public int getCorrectNumber() {
        return correctNumber;
    }

    public void setCorrectNumber(int correctNumber) {
        this.correctNumber = correctNumber;
    }

    public int getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(String correctRate) {
        this.correctRate = correctRate;
    }

    public List<ErrorSubjectListResponse> getErrorSubjectList() {
        return errorSubjectList;
    }

    public void setErrorSubjectList(List<ErrorSubjectListResponse> errorSubjectList) {
        this.errorSubjectList = errorSubjectList;
    }

    public int getRaffleId() {
        return raffleId;
    }

    public void setRaffleId(int raffleId) {
        this.raffleId = raffleId;
    }

}
