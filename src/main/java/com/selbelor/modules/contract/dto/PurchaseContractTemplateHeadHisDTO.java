/*
 * Carries a purchase contract template header: template identifiers, name, type and version,
 * status and approval-flow fields, and purchasing group, organisation and company codes with their
 * names. The class declares no logic of its own. Lombok generates the accessors. Note that
 * templateVersion is a String while contractTemplateVersion is an Integer.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseContractTemplateHeadHisDTO extends BaseDTO {

    /**
     * Pins the serialization version; changing it stops earlier serialized instances from being
     * read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板id
     */
    private String templateId;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板描述
     */
    private String templateDesc;

    /**
     * 模板类型
     */
    private String templateType;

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
     * 合同模板版本
     */
    private Integer contractTemplateVersion;

    /**
     * 模板状态
     */
    private String templateStatus;

    /**
     * 审批状态
     */
    private String auditStatus;

    /**
     * 审批流id
     */
    private String flowId;

    /**
     * 采购组编号
     */
    private String purchaseGroup;

    /**
     * 采购组名称
     */
    private String purchaseGroupName;

    /**
     * 采购组织编号
     */
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    private String purchaseOrgName;

    /**
     * 公司编号
     */
    private String company;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * Lets the object be created empty and then filled through the setters.
     */
    public PurchaseContractTemplateHeadHisDTO(){
        //默认构造函数
    }

}
