/*
 * Holds one purchase information record's fields (supplier, material, price, tax, validity dates,
 * template and audit data) as a serializable value object with no logic of its own; Lombok's @Data
 * generates its getters, setters, equals, hashCode and toString.
 */
package com.selbelor.modules.price.vo;

import lombok.Data;

@Data
public class PurchaseInformationRecordsSAPVO implements java.io.Serializable {

    /**
     * Serialized forms stay compatible only while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String sourceNumber;

    private String infoRecordNumber;

    private String sourceType;

    private String deleted;

    private String supplierCode;

    private String materialNumber;

    private String factory;

    private String fbk30;

    private String id;

    private String elsAccount;

    private String createBy;

    private String updateBy;

    private java.util.Date createTime;

    private String auditStatus;

    private String recordStatus;

    private java.util.Date updateTime;

    private String templateAccount;

    private String templateNumber;

    /**
     * Integer rather than int, so an unset version stays null.
     */
    private Integer templateVersion;

    private String templateName;

    private String priceUnit;

    /**
     * Amounts are BigDecimal, but the tax rate below is kept as a String.
     */
    private java.math.BigDecimal price;

    private String taxCode;

    private String taxRate;

    private java.math.BigDecimal netPrice;

    private java.util.Date effectiveDate;

    private java.util.Date expiryDate;

    private String toElsAccount;

    private String supplierName;

    private String purchaseOrg;

    private String materialName;

    private String purchaseUnit;
}
