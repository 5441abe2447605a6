/*
 * Serializable page result holding a total count, a page count and one page's records.
 * Constructors and setters fill the fields, and nothing checks that the three values agree.
 */
package com.selbelor.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 分页DTO
 * </p>
 *
 */
public class SrmPageDTO<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private long count;

    /** 总页数 */
    private long pages;

    private List<T> recordList;

    public SrmPageDTO() {
    }

    public SrmPageDTO(long count, List<T> recordList) {
        this.count = count;
        this.recordList = recordList;
    }

    /**
     * Only this constructor or setPages sets pages; the other two constructors leave it at zero.
     */
    public SrmPageDTO(long count, long pages, List<T> recordList) {
        this.count = count;
        this.pages = pages;
        this.recordList = recordList;
    }

    public long getCount() {
        return count;
    }

    public long getPages() {
        return pages;
    }

    public void setPages(final long pages) {
        this.pages = pages;
    }

    public List<T> getRecordList() {
        return recordList;
    }

    public void setCount(final long count) {
        this.count = count;
    }

    public void setRecordList(final List<T> recordList) {
        this.recordList = recordList;
    }
}
