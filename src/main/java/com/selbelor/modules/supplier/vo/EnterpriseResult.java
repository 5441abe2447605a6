/*
 * Lombok-generated accessors carry one page of enterprise search records with its paging counters.
 */
package com.selbelor.modules.supplier.vo;

import java.util.List;

import lombok.Data;

@Data
public class EnterpriseResult {

    private List<SearchEnterpriseVO> records;
    private int current;
    private int size;
    private int total;
    private int pages;

}
