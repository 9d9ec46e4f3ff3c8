/*
 * Mutable holder for one column row of a video special topic: the topic id, the row text, the
 * column's content items and the Column object itself. The setters store the list and column by
 * reference, so later changes to them show through the getters.
 */
package com.ralralia.zhoukou.ui.special.bean;

import com.ralralia.zhoukou.bean.Column;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.List;

/**
 * 视频专题的一个栏目行：专题ID、栏目名、栏目的内容和栏目本身（“更多”打开栏目列表）
 */
public class SpecialVideoMoreBean {

    private int id;
    private String intro;
    /**
     * Null until set; the getter returns the same list that was set.
     */
    private List<RainbowBean> rainbowBeanList;
    private Column column;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<RainbowBean> getRainbowBeanList() {
        return rainbowBeanList;
    }

    public void setRainbowBeanList(List<RainbowBean> rainbowBeanList) {
        this.rainbowBeanList = rainbowBeanList;
    }

    public Column getColumn() {
        return column;
    }

    public void setColumn(Column column) {
        this.column = column;
    }
}
