/*
 * Carries a supplier account, an item currency and a summed amount; @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.selbelor.modules.enquiry.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class SupplierEnquiryItemAmountVO implements Serializable {

    private String toElsAccount;

    private String itemCurrency;

    private BigDecimal sumAmount;
}
