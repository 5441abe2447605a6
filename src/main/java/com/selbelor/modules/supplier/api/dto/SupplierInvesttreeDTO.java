/*
 * Carries one supplier entry's identity, registration status, approval-template details and ten
 * generic string slots between layers, with Lombok generating accessors and setters that return
 * the object for chaining.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Generated equals and hashCode use only the fields declared here, ignoring any inherited from
 * BaseDTO.
 */
@Data
@Accessors(chain = true)
public class SupplierInvesttreeDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String headId;

    /**供应商名称*/
    private String supplierName;

    /**注册状态*/
    private String regStatus;

    /**社会信用代码*/
    private String creditCode;

    /**是否有子级*/
    private String children;

    /**区分因素*/
    private String distinction;

    private String extendField;

    /**审批模板编号*/
    private String templateNumber;

    /**审批模板版本*/
    private String templateVersion;

    /**审批模板名称*/
    private String templateName;

    /**审批模板账号*/
    private String templateAccount;

    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    private String fbk9;

    private String fbk10;

}
