/*
 * Plain data holder for one supplier's price offer: gross and net price, validity window,
 * currency, tax and supplier details, with Lombok @Data supplying accessors, equals and hashCode.
 */
package com.selbelor.modules.demand.vo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 供应商价格信息VO
 */
@Data
public class SupplierPriceInfoVO {

    private BigDecimal price;
    private BigDecimal netPrice;
    private Date effectiveDate;
    private Date expiryDate;
    private String currency;
    private String estimate;
    private String toElsAccount;
    private String supplierName;
    private String taxCode;
    private String taxRate;
    private String ladderPriceJson;
    private String priceBase;
}
