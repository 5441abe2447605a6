/*
 * Paging query for warehouse SKU stock: page number and page size default to 1 and 10, with
 * optional single or list filters on SKU code and material number, create and update time ranges,
 * owner and warehouse code.
 */
package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class WarehouseSkuStockSearchDTO implements Serializable {

    /**
     * 当前页码
     */
    private Integer pageNum = 1;
    /**
     * 当前页码显示的数据数量
     */
    private Integer pageSize = 10;

    private String skuCode;
    private List<String> skuCodes;
    private String materialNumber;
    private List<String> materialNumbers;

    private Date createTimeStart;
    private Date createTimeEnd;
    private Date updateTimeStart;
    private Date updateTimeEnd;

    private String owner;
    private String warehouseCode;

}
