/*
 * Maps one row of the purchase_tender_project_approval_head table through MyBatis-Plus, with each
 * field bound to the column named in its @TableField and documented for OpenAPI through @Schema.
 * Lombok @Data generates the accessors, toString, equals and hashCode; by Lombok's default these
 * compare only the fields declared here, not those inherited from BaseHeadEntity. Every coded
 * value is held as a String: project type, industry, currency, organisation type, source type,
 * source status, audited flag and audit status. Each of those except audit-free fields like flowId
 * carries a @Dict name, and most fields carry an @SrmLength maximum.
 */
package com.selbelor.modules.tender.approval.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_tender_project_approval_head
 */
@Data
@TableName("purchase_tender_project_approval_head")
@Tag(name = "purchase_tender_project_approval_head对象", description = "项目立项")
public class TenderProjectApprovalHead extends BaseHeadEntity {
    /**
     * Fixes the serialization version instead of letting Java derive one from the class shape.
     * Adding or removing fields then does not by itself make older serialized instances fail to
     * read with InvalidClassException, while changing this number on purpose breaks that
     * compatibility.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @KeyWord
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    @Schema(description = "项目名称")
    @KeyWord
    @SrmLength(max = 100)
    private String projectName;

    /**
     * 联查id
     */
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    private String documentId;

    /**
     * 父节点id
     */
    @TableField(value = "document_parent_id")
    @Schema(description = "父节点id")
    private String documentParentId;


    /**
     * 公司代码
     */
    @TableField(value = "company")
    @Schema(description = "公司代码")
    private String company;


    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    private String purchaseGroup;


    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    private String purchaseOrg;

    /**
     * 项目编号
     */
    @TableField(value = "project_number")
    @Schema(description = "项目编号")
    @KeyWord
    @SrmLength(max = 100)
    private String projectNumber;

    /**
     * 采购申请单据号
     */
    @TableField(value = "purchase_number")
    @Schema(description = "采购申请单据号")
    @SrmLength(max = 100)
    private String purchaseNumber;

    /**
     * 项目类型
     */
    @TableField(value = "project_type")
    @Schema(description = "项目类型 0 货物 1工程 2 服务")
    @Dict("agencyProjectType")
    @SrmLength(max = 100)
    private String projectType;

    /**
     * 行业分类
     */
    @TableField(value = "industry")
    @Schema(description = "行业分类")
    @Dict("invoiceKindOcr")
    @SrmLength(max = 100)
    private String industry;

    /**
     * 预算金额
     */
    @TableField(value = "budget_amount")
    @Schema(description = "预算金额")
    @SrmLength(max = 12)
    private BigDecimal budgetAmount;

    /**
     * 币种
     */
    @TableField(value = "currency")
    @Schema(description = "币种")
    @Dict("srmCurrency")
    @SrmLength(max = 100)
    private String currency;


    /**
     * 采购组织形式：0-自行采购，1-代理采购
     */
    @TableField(value = "purchase_org_type")
    @Dict("tenderOrgType")
    @Schema(description = "采购组织形式：0-自行采购，1-代理采购")
    @SrmLength(max = 100)
    private String purchaseOrgType;

    /**
     * 采购执行人
     */
    @TableField(value = "purchase_principal")
    @Schema(description = "采购执行人")
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /**
     * 采购执行人账号
     */
    @TableField(value = "purchase_principal_account")
    @Schema(description = "采购执行人账号")
    @SrmLength(max = 50)
    private String purchasePrincipalAccount;

    /**
     * 招标单位名称
     */
    @TableField(value = "purchase_enterprise_name")
    @Schema(description = "招标单位名称")
    @SrmLength(max = 100)
    private String purchaseEnterpriseName;

    /**
     * 代理机构账号
     */
    @TableField(value = "agency_library_account")
    @Schema(description = "代理机构账号")
    @SrmLength(max = 50)
    private String agencyLibraryAccount;

    /**
     * 代理机构名称
     */
    @TableField(value = "agency_library_name")
    @Schema(description = "代理机构名称")
    @SrmLength(max = 100)
    private String agencyLibraryName;

    /**
     * 项目联系人
     */
    @TableField(value = "project_contacts")
    @Schema(description = "项目联系人")
    @SrmLength(max = 100)
    private String projectContacts;

    /**
     * 联系电话
     */
    @TableField(value = "contacts_number")
    @Schema(description = "联系电话")
    @SrmLength(max = 100)
    private String contactsNumber;

    /**
     * 项目地址
     */
    @TableField(value = "project_address")
    @Schema(description = "项目地址")
    @SrmLength(max = 1000)
    private String projectAddress;

    /**
     * 地址详情
     */
    @TableField(value = "project_address_detail")
    @Schema(description = "地址详情")
    @SrmLength(max = 100)
    private String projectAddressDetail;

    /**
     * 资金比例
     */
    @TableField(value = "amount_money_proportion")
    @Schema(description = "资金比例")
    @SrmLength(max = 100)
    private String amountMoneyProportion;

    /**
     * 项目概述
     */
    @TableField(value = "project_detail")
    @Schema(description = "项目概述")
    @SrmLength(max = 1000)
    private String projectDetail;

    /**
     * 其他说明
     */
    @TableField(value = "other_instructions")
    @Schema(description = "其他说明")
    @SrmLength(max = 1000)
    private String otherInstructions;


    /**
     * 数据来源
     */
    @TableField(value = "source_type")
    @Schema(description = "数据来源")
    @SrmLength(max = 100)
    @Dict("purchaseEnquiryItemSourceType")
    private String sourceType;

    /**
     * 数据状态
     */
    @TableField(value = "source_status")
    @Schema(description = "数据状态 0 新建 1 未发布 2 已发布 3 作废")
    @Dict("approvalSourceStatus")
    @SrmLength(max = 100)
    private String sourceStatus;


    /**
     * 是否审批
     */
    @TableField(value = "audited")
    @Schema(description = "是否审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String audited;

    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程ID
     */
    @TableField(value = "flow_id")
    @Schema(description = "流程ID")
    @SrmLength(max = 50)
    private String flowId;


    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;


    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;


    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;


    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;


    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;


    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;


    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;


    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;


    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;


    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;


    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;


    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;


    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;


    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;


    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;


    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;


    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;


    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;


    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;


    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;


    /**
     * 工作流类型
     */
    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max = 100)
    private String workFlowType;
}
