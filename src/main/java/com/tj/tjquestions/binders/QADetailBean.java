/*
 * Holds one answer option of a question and maps it to the local qadetail table through xUtils
 * annotations. The option text, question id, option id, sort and type fields are columns, while
 * the selection flag lives only in memory.
 */
package com.tj.tjquestions.binders;

import java.util.Objects;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = ("qadetail"))
public class QADetailBean {

    @Column(name = "qatitle")
    private String title;//文本
    @Column(name = "qaSubjectId")
    private int qaSubjectId; //题目ID
    @Column(name = "qaoptionId")
    private int optionId; //选项id
    private boolean isSelect;
    @Column(name = "qasort")
    private int sort;
    //本地数据库的主键id
    @Column(isId = true, name = "id")
    private int keyid;

    @Column(name = "qamultiType")
    private int multiType;
    @Column(name = "qamostOptions")
    private int mostOptions;

    public QADetailBean() {

    }

    /**
     * Leaves title, sort and the type fields at their defaults.
     */
    public QADetailBean(int qaSubjectId, int optionId) {
        this.qaSubjectId = qaSubjectId;
        this.optionId = optionId;
    }

    public int getMostOptions() {
        return mostOptions;
    }

    public void setMostOptions(int mostOptions) {
        this.mostOptions = mostOptions;
    }

    public int getMultiType() {
        return multiType;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getQaSubjectId() {
        return qaSubjectId;
    }

    public void setQaSubjectId(int qaSubjectId) {
        this.qaSubjectId = qaSubjectId;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two beans are equal when optionId and title match; qaSubjectId, sort, keyid and isSelect
        // are ignored, so options with the same id and text under different questions compare
        // equal.
        if (!(o instanceof QADetailBean)) return false;
        QADetailBean that = (QADetailBean) o;
        return getOptionId() == that.getOptionId() &&
                Objects.equals(getTitle(), that.getTitle());
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps the equals and hashCode contract for
        // sets and maps.
        return Objects.hash(getOptionId(), getTitle());
    }

    @Override
    public String toString() {
        return "QADetailBean{" +
                "qaSubjectId=" + qaSubjectId +
                ", optionId=" + optionId +
                ", title='" + title + '\'' +
                '}';
    }
}
