/*
 * A serializable result object carrying a supplier's tenant, classification, code, name and
 * status; @Data generates the accessors, and two code fields carry @Dict annotations naming a
 * dictionary.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.aspect.annotation.Dict;

import java.io.Serializable;

import lombok.Data;

@Data
public class SupplierMasterDataResVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 租户
     */
    private String toElsAccount;

    /**
     * 供应商分类
     */
    @Dict(value = "Supplier_class2")
    private String supplierClassify;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 供应商状态
     */
    @Dict(value = "srmSupplierStatus")
    private String supplierStatus;
}
