/*
 * Holds one supplier entry of a bid inquiry, with its contact and material fields, all as strings.
 * Lombok generates getters, chained setters, equals, hashCode and toString from every field.
 */
package com.selbelor.modules.extend.api.inquiry.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Because each setter returns this, calls can be chained, e.g. new
 * BidInquirySupplierListDTO().setSupplierCode(c).setName(n).
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class BidInquirySupplierListDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     *	平台供应商账号
     */
    private String toElsAccount;
    /**
     *	供应商编码
     */
    private String supplierCode;
    /**
     *	供应商名称
     */
    private String supplierName;
    private String needCoordination;
    /**
     *	黑名单(0-否 1-是)
     */
    private String blacklist;
    /**
     *	联系人
     */
    private String subAccount;
    private String name;
    private String phone;
    private String email;
    private String supplierPrincipal;
    private String extendField;
    private String itemNumber;
    private String materialNumber;
    private String materialName;
    private String materialDesc;
}
