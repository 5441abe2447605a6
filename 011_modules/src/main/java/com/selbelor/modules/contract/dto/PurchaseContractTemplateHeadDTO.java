/*
 * Holds a contract template header: its number, name, version and account; the linked contract
 * template's number, name and version; description, type, status, approval status and flow id; and
 * purchase group, purchase organisation and company, each as a code with a display name.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * @desc 合同模板
 */
@Data
public class PurchaseContractTemplateHeadDTO extends BaseDTO {
    /**
     * templateVersion is a String while contractTemplateVersion is an Integer, so the two cannot
     * be compared without converting one of them.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 模板编号
     */
    private String templateNumber;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 模板版本
     */
    private String templateVersion;
    /**
     * 模板账号
     */
    private String templateAccount;
    /**
     * 合同模板编号
     */
    private String contractTemplateNumber;
    /**
     * 合同模板名称
     */
    private String contractTemplateName;
    /**
     * 合同模板版本号
     */
    private Integer contractTemplateVersion;
    /**
     * 模板描述
     */
    private String templateDesc;
    /**
     * 模板类型
     */
    private String templateType;
    /**
     * 模板状态
     */
    private String templateStatus;
    /**
     * 审批状态
     */
    private String auditStatus;
    /**
     * 流程id
     */
    private String flowId;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 采购组名称
     */
    private String purchaseGroupName;
    /**
     * 采购组织
     */
    private String purchaseOrg;
    /**
     * 采购组织名称
     */
    private String purchaseOrgName;
    /**
     * 公司
     */
    private String company;
    /**
     * 公司名称
     */
    private String companyName;

}
