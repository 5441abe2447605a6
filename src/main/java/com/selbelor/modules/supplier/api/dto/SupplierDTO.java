package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购方的一个供应商：供应商账号与名称。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SupplierDTO extends BaseDTO {

    /**
     * equals and hashCode use only the account and name, not inherited fields.
     */
    private static final long serialVersionUID = 1L;

    /** 供应商账号 */
    private String toElsAccount;

    /** 供应商名称 */
    private String supplierName;
}
