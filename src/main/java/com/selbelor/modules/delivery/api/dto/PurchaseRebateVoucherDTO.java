package com.selbelor.modules.delivery.api.dto;

import lombok.Data;

/**
 * 返利凭证查询条件
 */
@Data
public class PurchaseRebateVoucherDTO {

    private String toElsAccount;

    private String company;

    private String currency;

    private java.util.List<String> rebateProducts;

    private java.util.List<String> sourceRestrictions;

    /**
     * Rule dates and sheet dates form two separate ranges, each given by a begin and an end.
     */
    private java.util.Date ruleBeginDate;

    private java.util.Date ruleEndDate;

    private java.util.Date sheetBeginDate;

    private java.util.Date sheetEndDate;
}
