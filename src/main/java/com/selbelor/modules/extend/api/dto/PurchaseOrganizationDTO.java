package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 采购组织（公司、工厂等）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseOrganizationDTO extends BaseDTO {

    /**
     * Equals includes BaseDTO fields through callSuper; superExecutiveOrgCode names the parent
     * organization by its orgCode.
     */
    private static final long serialVersionUID = 1L;

    /** 组织类别编码 */
    private String orgCategoryCode;

    /** 组织编码 */
    private String orgCode;

    /** 组织名称 */
    private String orgName;

    /** 上级组织编码 */
    private String superExecutiveOrgCode;
}
