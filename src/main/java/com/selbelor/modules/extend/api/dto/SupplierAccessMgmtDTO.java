package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商准入单；fbk4 存准入涉及的部门编码（逗号分隔）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierAccessMgmtDTO extends BaseDTO {

    /**
     * fbk4 is not declared here; callers split its comma-separated department codes. Equals
     * includes BaseDTO fields.
     */
    private static final long serialVersionUID = 1L;

    /** 准入单号 */
    private String accessNumber;

    /** 供应商ELS账号 */
    private String toElsAccount;

    /** 供应商名称 */
    private String supplierName;

    /** 准入状态 */
    private String accessStatus;
}
