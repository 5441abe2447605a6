/*
 * Holds one purchasing organization row of a supplier, with currency, payment terms and freeze
 * flag kept as plain strings.
 */
package com.selbelor.modules.extend.api.sap.dto;

import lombok.Data;

@Data
public class SapSupplierOrgInfoDTO {
    /**
     * 供应商分配
     */
    private String fbk5;
    /**
     * 币种
     */
    private String currency;
    /**
     * 付款条件
     */
    private String fbk1;
    /**
     * 冻结(采购组织)
     */
    private String frozenFunction;
    /**
     * 公司采购部门
     */
    private String procurementSection;
}
