/*
 * Holds the header fields of a purchase programme document, so they can be passed as one object.
 * The fields cover the template it was built from, the project, the purchasing company,
 * organisation and department, the budget and currency, the agency, the source document, approval
 * and workflow state, and contract details. Only some fields name their database column through
 * @TableField. Others carry a @Dict code that ties the value to a named dictionary. Note that
 * sourceType, sourceId and sourceNumber all use the same purchaseEnquiryItemSourceType code.
 */
package com.selbelor.modules.programme;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Accessors(chain = true)
public class PurchaseProgrammeHeadDTO extends BaseDTO {
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 模板账号
     */
    private String templateAccount;
    /**
     * 模板编号
     */
    @TableField("template_number")
    private String templateNumber;
    /**
     * 模板版本
     */
    @TableField("template_version")
    private Integer templateVersion;
    /**
     * 项目名称
     */
    @TableField("project_name")
    private String projectName;
    /**
     * 单据ID
     */
    @TableField("document_id")
    private String documentId;
    /**
     * 单据父ID
     */
    @TableField("document_parent_id")
    private String documentParentId;
    /**
     * 公司
     */
    private String company;
    /**
     * 采购组
     */
    private String purchaseGroup;
    /**
     * 采购组织
     */
    @TableField("purchase_org")
    private String purchaseOrg;
    /**
     * 项目编号
     */
    private String projectNumber;
    /**
     * 采购编号
     */
    private String purchaseNumber;
    /**
     * 项目种类
     */
    private String projectType;
    /**
     * 行业
     */
    private String industry;
    /**
     * 金额预算
     */
    private BigDecimal budgetAmount;
    /**
     * 币别
     */
    private String currency;
    /**
     * 采购组织类型
     */
    private String purchaseOrgType;
    /**
     * 采购负责人的名称
     */
    private String purchasePrincipal;
    /**
     * 采购负责人的账号
     */
    private String purchasePrincipalAccount;
    /**
     * 采购企业名称
     */
    private String purchaseEnterpriseName;
    /**
     * 采购企业编码
     */
    private String purchaseEnterpriseCode;
    /**
     * 采购代理机构账号
     */
    private String agencyLibraryAccount;
    /**
     * 采购代理机构名称
     */
    private String agencyLibraryName;
    /**
     * 项目联系人
     */
    private String projectContacts;
    /**
     * 联系人电话
     */
    private String contactsNumber;
    /**
     * 项目实施地点地址
     */
    private String projectAddress;
    /**
     * 项目实施地点详细地址
     */
    private String projectAddressDetail;
    /**
     * 需求金额及占比
     */
    private String amountMoneyProportion;
    /**
     * 项目细节
     */
    private String projectDetail;
    /**
     * 其它说明
     */
    private String otherInstructions;
    /**
     * 来源类型
     */
    @Dict(dicCode = "purchaseEnquiryItemSourceType")
    private String sourceType;
    /**
     * 来源ID
     */
    @Dict(dicCode = "purchaseEnquiryItemSourceType")
    private String sourceId;
    /**
     * 来源编号
     */
    @Dict(dicCode = "purchaseEnquiryItemSourceType")
    private String sourceNumber;

    /**
     * 来源状态
     */
    @Dict(dicCode = "approvalSourceStatus")
    private String sourceStatus;
    /**
     * 是否审批
     */
    @Dict(dicCode = "yn")
    private String audit;
    /**
     * 审核状态
     */
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**
     * 流程ID
     */
    private String flowId;
    /**
     * 备注
     */
    @TableField("remark")
    private String remark;
    /**
     * 流程类型
     */
    private String workFlowType;
    /**
     * 是否签订合同
     */
    private String signContract;
    /**
     * 合同类型
     */
    private String contractType;
    /**
     * 合同发起人
     */
    private String contractInitiator;
    /**
     * 申请类型
     */
    @Dict(dicCode = "srmRequestType")
    private String requestType;

    /**
     *  采购部门编码
     */
    private String purchaseDeptCode;
    /**
     *  采购部门名称
     */
    private String purchaseDeptName;
}
