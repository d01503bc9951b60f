/*
 * Stand-in (stubs/) for the platform's Page: bound from the request parameters currentPage
 * (from 1) and pageSize; a paged query fills totalCount.
 */
package com.goldgov.nortalin.service;

public class Page {

    private int currentPage = 1;
    private int pageSize = 10;
    private long totalCount;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
