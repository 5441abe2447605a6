/*
 * Carries a supplier account, an item currency and a price, with @Data generating accessors,
 * equality and toString.
 */
package com.selbelor.modules.enquiry.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class SupplierEnquiryItemPriceVO implements Serializable {

    private String toElsAccount;

    private String itemCurrency;

    private BigDecimal price;
}
