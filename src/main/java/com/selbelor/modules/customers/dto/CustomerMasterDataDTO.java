package com.selbelor.modules.customers.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 客户主数据：建档所用模板、客户名称、状态、类型，以及客户对应的平台账号。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CustomerMasterDataDTO extends BaseDTO {

    /**
     * needAudit and templateVersion are Strings, not boolean or number. Since callSuper is false,
     * equality ignores BaseDTO fields.
     */
    private static final long serialVersionUID = 1L;

    /** 模板账号 */
    private String templateAccount;

    /** 模板编号 */
    private String templateNumber;

    /** 模板名称 */
    private String templateName;

    /** 模板版本 */
    private String templateVersion;

    /** 名称 */
    private String name;

    /** 是否需要审批 */
    private String needAudit;

    /** 客户名称 */
    private String customerName;

    /** 客户状态 */
    private String customerStatus;

    /** 客户类型 */
    private String customerType;

    /** 客户的平台账号 */
    private String toElsAccount;




}
