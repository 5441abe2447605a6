package com.selbelor.api.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 一页数据及总条数
 */
@Data
@NoArgsConstructor
public class PageData<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 本页记录 */
    private List<T> records = new ArrayList<>();

    /** 总条数 */
    private long total;

    /**
     * The list is stored as given, so passing null replaces the empty default list.
     */
    public PageData(List<T> records, long total) {
        this.records = records;
        this.total = total;
    }
}
