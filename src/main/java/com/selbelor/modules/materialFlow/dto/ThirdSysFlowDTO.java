/*
 * Carries the paging and filter values of a material flow query as plain fields, with Lombok's
 * @Data generating the getters, setters, equals, hashCode and toString.
 */
package com.selbelor.modules.materialFlow.dto;

import lombok.Data;

/**
 * The dates are kept as Strings and nothing here parses or checks them. pageNo and pageSize are
 * Integer objects, so they are null when not set.
 */
@Data
public class ThirdSysFlowDTO {
    /**
     * 当前页数
     */
    private Integer pageNo;
    /**
     * 每页条数
     */
    private Integer pageSize;
    /**
     * 物料流向类别
     */
    private String flowType;
    /**
     * 查询方式
     */
    private String queryMethod;
    /**
     * 是否显示采购批次
     */
    private String isShowBatch;
    /**
     * 是否显示采购价格
     */
    private String isShowPurchasePrice;
    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 物料编码
     */
    private String materialNumbers;
    /**
     * 公司代码
     */
    private String companyCode;
    /**
     * 供应商编码
     */
    private String supplierCode;
}
