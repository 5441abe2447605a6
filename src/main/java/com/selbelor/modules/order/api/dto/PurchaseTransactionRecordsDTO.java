package com.selbelor.modules.order.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;

/**
 * 与供应商的一笔交易（采购订单）记录，用于供应商画像
 */
@Data
public class PurchaseTransactionRecordsDTO implements Serializable {
    /**
     * Jackson writes orderDate as yyyy-MM-dd in GMT+8, so the time of day is dropped.
     */
    private static final long serialVersionUID = 1L;

    /** 订单号 */
    private String orderNumber;
    /** 订单日期 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date orderDate;
    /** 采购组织 */
    private String purchaseOrg;
    /** 订单含税金额 */
    private BigDecimal totalTaxAmount;
    /** 币别 */
    private String currency;
    /** 订单状态 */
    private String orderStatus;
}
