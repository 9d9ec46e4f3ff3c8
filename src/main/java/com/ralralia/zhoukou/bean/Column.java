/*
 * Serializable bean for a column. It carries the column's own fields, its child columns, plain
 * Content items, RainbowBean news items, a TemplateStyle and a TypeColumn. childColumns makes it a
 * tree, because each child is itself a Column. Each field is set through its own setter, and
 * nothing is derived from another field.
 */
package com.ralralia.zhoukou.bean;

import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.tj.tjbase.bean.TypeColumn;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.io.Serializable;
import java.util.List;

public class Column implements Serializable {

    /**
     * Each child is a full Column, so a serialized Column writes its whole subtree.
     */
    private List<Column> childColumns;
    private String column_img;
    /**
     * Column is Serializable, but serializing a non-null field whose type isn't Serializable
     * throws NotSerializableException. The same holds for Content, RainbowBean, TemplateStyle and
     * TypeColumn values stored here.
     */
    private List<Content> contents;
    /**
     * existSubcolumn is set independently of childColumns, so the flag can be true while
     * childColumns is null.
     */
    private boolean existSubcolumn;
    private int id;
    /**
     * The setter is named setIsDefaultSubscribe and there is no getter.
     */
    private boolean isDefaultSubscribe;
    private int listDisplayStyle;
    private String name;
    private List<RainbowBean> newsContents;
    private String nodeCode;
    /**
     * select has both a getter and a setter, so callers can toggle it after parsing.
     */
    private boolean select;
    /**
     * style, listDisplayStyle and templateStyle are three separate fields, and none of them is
     * derived from another.
     */
    private int style;
    private TemplateStyle templateStyle;
    private int total;
    private TypeColumn type;

    public void setChildColumns(List<Column> childColumns) {
        this.childColumns = childColumns;
    }

    public String getColumn_img() {
        return column_img;
    }

    public void setColumn_img(String column_img) {
        this.column_img = column_img;
    }

    public List<Content> getContents() {
        return contents;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public boolean isExistSubcolumn() {
        return existSubcolumn;
    }

    public void setExistSubcolumn(boolean existSubcolumn) {
        this.existSubcolumn = existSubcolumn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefaultSubscribe(boolean isDefaultSubscribe) {
        this.isDefaultSubscribe = isDefaultSubscribe;
    }

    public int getListDisplayStyle() {
        return listDisplayStyle;
    }

    public void setListDisplayStyle(int listDisplayStyle) {
        this.listDisplayStyle = listDisplayStyle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RainbowBean> getNewsContents() {
        return newsContents;
    }

    public void setNewsContents(List<RainbowBean> newsContents) {
        this.newsContents = newsContents;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public TemplateStyle getTemplateStyle() {
        return templateStyle;
    }

    public void setTemplateStyle(TemplateStyle templateStyle) {
        this.templateStyle = templateStyle;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public TypeColumn getType() {
        return type;
    }

    public void setType(TypeColumn type) {
        this.type = type;
    }
}
