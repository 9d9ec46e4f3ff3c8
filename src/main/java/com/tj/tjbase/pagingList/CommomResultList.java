/*
 * Holds one page of rows with the server's total row count kept as text.
 * PagingListRefreshListFragment parses that total and treats missing or non-numeric text as 0.
 */
package com.tj.tjbase.pagingList;

import java.util.List;

/**
 * 一页的行和服务器报的总条数
 */
public class CommomResultList<T> {

    private List<T> list;
    private String total;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
