/*
 * Carries one price comparison result for a head record. It holds the sourcing and sales item
 * lists, a BigDecimal purchase total, the price difference and its percentage as strings, the
 * supplier fields, and a list of per-supplier analysis entries.
 */
package com.selbelor.modules.enquiry.vo;

import com.selbelor.modules.enquiry.entity.SaleEnquiryItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class EnquiryParityVO implements Serializable {

    private String headId;

    /** 寻源单item数据集合*/
    private List<MaterialEnquiryParityVO> materialEnquiryParityVOList;

    /** 销售单item数据集合*/
    private List<SaleEnquiryItem> saleEnquiryItemList;

    /** 采购总价*/
    private BigDecimal purchaseAllAmount;

    /** 价差*/
    private String priceDifference;

    /** 价差百分比*/
    private String priceDifPercentage;

    /**供应商代码*/
    private String supplierCode;

    /**新供应商代码*/
    private String fbk2;

    /**新供应商代码(文本)*/
    private String fkb2Text;

    /**最优惠*/
    private String fbk1;

    /**最优惠标*/
    private String fbk15;

    /** 分析集合*/
    private List<AnalyseEnquiryParityVO> analyseEnquiryParityVOList;

}
