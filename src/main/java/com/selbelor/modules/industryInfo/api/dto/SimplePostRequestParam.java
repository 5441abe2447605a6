/*
 * Generic paged query request holding a keyword, typed filter, sort and super-query settings.
 */
package com.selbelor.modules.industryInfo.api.dto;

import java.util.Map;

import lombok.Data;

@Data
public class SimplePostRequestParam<T> {
    private String keyWord;
    private T filterInfo;
    /**
     * Unset paging gives page 1 of 10 rows.
     */
    private Integer pageSize = 10;
    private Integer pageNo = 1;
    private Map<String,String[]> filter;
    private String column;
    private String order;
    private String superQueryParams;
    private String superQueryMatchType;
}
