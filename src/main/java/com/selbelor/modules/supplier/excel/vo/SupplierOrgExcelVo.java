package com.selbelor.modules.supplier.excel.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Row of the supplier master data export.
 */
@Data
public class SupplierOrgExcelVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgCode;

    private String payConditionCode;

    private String paymentMethod;

    /**
     * The frozen flag is a string, not a boolean; the same applies to accessed below.
     */
    private String frozenFlag;

    private String procurementSection;

    private String currency;

    private String companyCode;

    private String accessed;
}
