package com.selbelor.modules.quota.dto;

import lombok.Data;

/**
 * quota is kept as a string, not a number; the dates carry no format annotation here.
 */
@Data
public class QuotaAgreementQueryDTO implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String materialNumber;

    private String factory;

    private String factoryName;

    private String materialDesc;

    private String materialName;

    private String supplierCode;

    private String supplierName;

    private String quota;

    private java.util.Date effectiveDate;

    private java.util.Date expiryDate;

    private String specialPurchaseType;

    private String specialPurchaseType_dictText;
}
