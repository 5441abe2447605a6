package com.selbelor.modules.supplier.excel.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Row of the supplier master data export.
 */
@Data
public class SupplierAddressExcelVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String companyCode;
}
