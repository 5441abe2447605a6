/*
 * Carries a supplier account, a purchase unit and a quantity; @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.enquiry.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class SupplierEnquiryItemQuantityVO implements Serializable {

    private String toElsAccount;

    private String purchaseUnit;

    private BigDecimal quantities;
}
