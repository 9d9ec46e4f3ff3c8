/*
 * Page cursor used for list requests. It starts at page 0 with 10 items per page unless a size is
 * given.
 */
package com.tj.tjbase.bean;

/**
 * 分页：页码从0开始
 */
public class Page {

    public static final int DEFAULT_PAGE_SIZE = 10;

    private int pageNo = 0;
    private int pageSize = DEFAULT_PAGE_SIZE;

    public Page() {
    }

    /**
     * Only the size changes here; the page number still starts at 0.
     */
    public Page(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isFirstPage() {
        return pageNo == 0;
    }

    /**
     * Resets for a refresh; isFirstPage is true again afterwards.
     */
    public void setFirstPage() {
        pageNo = 0;
    }

    public void nextPage() {
        // After two calls from a fresh Page, pageNo is 2 and isFirstPage returns false.
        pageNo++;
    }
}
