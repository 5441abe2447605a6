/*
 * Serializable holder for a tenant number, target tenant number and supplier name; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.supplier.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 供应商vo类
 */
@Data
public class SupplierItemVO implements Serializable {

    private static final long serialVersionUID = 1L;

    // 租户编号
    private String elsAccount;

    // 目标租户编号
    private String toElsAccount;

    // 供应商名称 name
    private String supplierName;

}
