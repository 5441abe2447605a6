/*
 * Carries the fields for creating a material source from an enquiry: material, factory,
 * organisations, supplier, validity window, source references and login user. Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.extend.api.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class EnquiryCreateMaterialSourceDto implements Serializable {
    private String materialNumber;
    private String factory;
    private String toElsAccount;
    private String purchaseOrg;
    private String company;
    /**
     * The effective and expiry dates are plain java.util.Date values, and nothing in this class
     * checks their order.
     */
    private Date effectiveDate;
    private Date expiryDate;
    private String sourceType;
    private String sourceNumber;
    private String sourceId;
    private String returnState;
    private String finalSupplier;
    private String loginUser;
}
