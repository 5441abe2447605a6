/*
 * Holds one POST query request with a keyword, a filter object of the caller's type, paging that
 * defaults to page 1 of 10 rows, sorting and super-query settings.
 */
package com.selbelor.modules.industryinfo.api.dto;

import lombok.Data;

import java.util.Map;

/**
 * @Description: SimplePostRequestParam
 */
@Data
public class SimplePostRequestParam<T> {
    private String keyWord;
    private T filterInfo;
    private Integer pageSize = 10;
    private Integer pageNo = 1;
    /**
     * Each filter key can carry several values.
     */
    private Map<String, String[]> filter;
    private String column;
    private String order;
    private String superQueryParams;
    private String superQueryMatchType;
}
