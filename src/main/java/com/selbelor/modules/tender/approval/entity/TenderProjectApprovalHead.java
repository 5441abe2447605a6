/*
 * Maps one row of the purchase_tender_project_approval_head table to a plain data object, with
 * each field bound to its column by an explicit @TableField name rather than by naming convention.
 * The object holds template details, project and purchasing-organisation codes, amounts, contacts,
 * workflow status and twenty generic fbk columns, and has no behaviour of its own. Several fields
 * carry @Dict settings: a bare dictionary code, or, for company, purchaseGroup and purchaseOrg, a
 * table, a display expression and a condition whose ${...} placeholder names that same field.
 * Money values use BigDecimal so decimal amounts are kept exactly. applyDate is written to JSON as
 * yyyy-MM-dd in GMT+8 and read from request parameters with the same pattern.
 */
package com.selbelor.modules.tender.approval.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the accessors, and chain = true makes each setter return this, so calls can be
 * chained, as in new TenderProjectApprovalHead().setProjectName(name).setCurrency(code). callSuper
 * = false makes the generated equals and hashCode compare only the fields declared in this class.
 * Two heads that differ only in fields inherited from BaseHeadEntity therefore compare equal and
 * hash alike, which matters if instances are put in sets or used as map keys.
 */
@Data
@Accessors(chain = true)
@TableName("purchase_tender_project_approval_head")
@ApiModel(value = "purchase_tender_project_approval_head对象", description = "项目立项")
@EqualsAndHashCode(callSuper = false)
public class TenderProjectApprovalHead extends BaseHeadEntity {
	/**
	 * Fixed serialization version; if instances go through Java serialization, changing this value
	 * makes previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * 模板名称
	 */
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 2)
	@KeyWord
	@SrmLength(max = 100)
	private String templateName;


	/**
	 * 模板账号
	 */
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 3)
	@SrmLength(max = 50)
	private String templateAccount;

	/**
	 * 模板编码
	 */
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码", position = 4)
	@SrmLength(max = 100)
	private String templateNumber;


	/**
	 * 模板版本
	 */
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 5)
	private Integer templateVersion;

	/**
	 * 项目名称
	 */
	@TableField(value = "project_name")
	@ApiModelProperty(value = "项目名称", position = 6)
	@KeyWord
	@SrmLength(max = 100)
	private String projectName;

	/**
	 * 联查id
	 */
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 4)
	private String documentId;

	/**
	 * 父节点id
	 */
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点id", position = 5)
	private String documentParentId;

	/**
	 * 公司代码 companyCode
	 */
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 64)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	private String company;
	/**
	 * 采购组 purchaseGroup
	 */
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组", position = 69)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	private String purchaseGroup;
	/**
	 * 采购组织 purchaseOrganization
	 */
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 67)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)")
	private String purchaseOrg;

	/**
	 * 项目编号
	 */
	@TableField(value = "project_number")
	@ApiModelProperty(value = "项目编号", position = 7)
	@KeyWord
	@SrmLength(max = 100)
	private String projectNumber;

	/**
	 * 采购申请单据号
	 */
	@TableField(value = "purchase_number")
	@ApiModelProperty(value = "采购申请单据号", position = 9)
	@SrmLength(max = 100)
	private String purchaseNumber;

	/**
	 * 项目类型 0 货物 1工程 2 服务
	 */
	@TableField(value = "project_type")
	@ApiModelProperty(value = "项目类型 0 货物 1工程 2 服务", position = 10)
	@Dict(dicCode = "agencyProjectType")
	@SrmLength(max = 100)
	private String projectType;

	/**
	 * 行业分类
	 */
	@TableField(value = "industry")
	@ApiModelProperty(value = "行业分类", position = 11)
	@Dict(dicCode = "invoiceKindOcr")
	@SrmLength(max = 100)
	private String industry;

	/**
	 * 预算金额
	 */
	@TableField(value = "budget_amount")
	@ApiModelProperty(value = "预算金额", position = 12)
	@SrmLength(max = 12)
	private BigDecimal budgetAmount;

	/**
	 * 币种，srmCurrency
	 */
	@TableField(value = "currency")
	@ApiModelProperty(value = "币种", position = 13)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100)
	private String currency;

	/**
	 * 采购组织形式，0-自行采购，1-代理采购
	 */
	@TableField(value = "purchase_org_type")
	@Dict(dicCode = "tenderOrgType")
	@ApiModelProperty(value = "采购组织形式：0-自行采购，1-代理采购", position = 26)
	@SrmLength(max = 100)
	private String purchaseOrgType;

	/**
	 * 采购执行人
	 */
	@TableField(value = "purchase_principal")
	@ApiModelProperty(value = "采购执行人", position = 15)
	@SrmLength(max = 100)
	private String purchasePrincipal;

	/**
	 * 采购执行人账号
	 */
	@TableField(value = "purchase_principal_account")
	@ApiModelProperty(value = "采购执行人账号", position = 16)
	@SrmLength(max = 50)
	private String purchasePrincipalAccount;


	/**
	 * 招标单位
	 */
	@TableField(value = "purchase_enterprise_name")
	@ApiModelProperty(value = "招标单位名称", position = 22)
	@SrmLength(max = 100)
	private String purchaseEnterpriseName;

	/**
	 * 代理机构账号
	 */
	@TableField(value = "agency_library_account")
	@ApiModelProperty(value = "代理机构账号", position = 19)
	@SrmLength(max = 50)
	private String agencyLibraryAccount;


	/**
	 * 代理机构名称
	 */
	@TableField(value = "agency_library_name")
	@ApiModelProperty(value = "代理机构名称", position = 19)
	@SrmLength(max = 100)
	private String agencyLibraryName;

	/**
	 * 项目联系人
	 */
	@TableField(value = "project_contacts")
	@ApiModelProperty(value = "项目联系人", position = 20)
	@SrmLength(max = 100)
	private String projectContacts;

	/**
	 * 联系电话
	 */
	@TableField(value = "contacts_number")
	@ApiModelProperty(value = "联系电话", position = 21)
	@SrmLength(max = 100)
	private String contactsNumber;

	/**
	 * 项目地址
	 */
	@TableField(value = "project_address")
	@ApiModelProperty(value = "项目地址", position = 22)
	@SrmLength(max = 1000)
	private String projectAddress;

	/**
	 * 地址详情
	 */
	@TableField(value = "project_address_detail")
	@ApiModelProperty(value = "地址详情", position = 23)
	@SrmLength(max = 100)
	private String projectAddressDetail;

	/**
	 * 资金比例
	 */
	@TableField(value = "amount_money_proportion")
	@ApiModelProperty(value = "资金比例", position = 24)
	@SrmLength(max = 100)
	private String amountMoneyProportion;
	/**
	 * 项目概述
	 */
	@TableField(value = "project_detail")
	@ApiModelProperty(value = "项目概述", position = 25)
	@SrmLength(max = 1000)
	private String projectDetail;

	/**
	 * 其他说明
	 */
	@TableField(value = "other_instructions")
	@ApiModelProperty(value = "其他说明", position = 26)
	@SrmLength(max = 1000)
	private String otherInstructions;

	/**
	 * 数据来源
	 */
	@TableField(value = "source_type")
	@ApiModelProperty(value = "数据来源", position = 27)
	@SrmLength(max = 100)
	@Dict(dicCode = "purchaseEnquiryItemSourceType")
	private String sourceType;
	/**
	 * 数据状态 0 新建 1 未发布 2 已发布 3 作废
	 */
	@TableField(value = "source_status")
	@ApiModelProperty(value = "数据状态 0 新建 1 未发布 2 已发布 3 作废", position = 28)
	@Dict(dicCode = "approvalSourceStatus")
	@SrmLength(max = 100)
	private String sourceStatus;
	/**
	 * 是否审批
	 */
	@TableField(value = "audit")
	@ApiModelProperty(value = "是否审批", position = 29)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String audit;

	/**
	 * 审批状态
	 */
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态", position = 30)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**
	 * 流程ID
	 */
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程ID", position = 31)
	@SrmLength(max = 50)
	private String flowId;
	/**
	 * 备注
	 */
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 32)
	@SrmLength(max = 1000)
	private String remark;

	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 33)
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 34)
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 35)
	@SrmLength(max = 100)
	private String fbk3;

	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 36)
	@SrmLength(max = 100)
	private String fbk4;

	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 37)
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 38)
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 39)
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 40)
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 41)
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 42)
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * fbk11
	 */
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 43)
	@SrmLength(max = 100)
	private String fbk11;

	/**
	 * fbk12
	 */
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 44)
	@SrmLength(max = 100)
	private String fbk12;

	/**
	 * fbk13
	 */
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 45)
	@SrmLength(max = 100)
	private String fbk13;

	/**
	 * fbk14
	 */
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 46)
	@SrmLength(max = 100)
	private String fbk14;

	/**
	 * fbk15
	 */
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 47)
	@SrmLength(max = 100)
	private String fbk15;

	/**
	 * fbk16
	 */
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 48)
	@SrmLength(max = 100)
	private String fbk16;

	/**
	 * fbk17
	 */
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 49)
	@SrmLength(max = 100)
	private String fbk17;

	/**
	 * fbk18
	 */
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 50)
	@SrmLength(max = 100)
	private String fbk18;

	/**
	 * fbk19
	 */
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 51)
	@SrmLength(max = 100)
	private String fbk19;

	/**
	 * fbk20
	 */
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 52)
	@SrmLength(max = 100)
	private String fbk20;

	/**
	 * 扩展字段
	 */
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 53)
	@SrmLength(max = 100)
	private String extendField;
	/**
	 * 工作流类型
	 */
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型", position = 54)
	@SrmLength(max = 100)
	private String workFlowType;

	/**
	 * 申请人工号
	 */
	@TableField(value = "applicant_job_number")
	@ApiModelProperty(value = "申请人工号", position = 54)
	private String applicantJobNumber;

	/**
	 * 申请人
	 */
	@TableField(value = "applicant")
	@ApiModelProperty(value = "申请人", position = 54)
	private String applicant;

	/**
	 * 申请人职别
	 */
	@TableField(value = "applicant_post")
	@ApiModelProperty(value = "申请人职别", position = 54)
	private String applicantPost;

	/**
	 * 申请部门
	 */
	@TableField(value = "apply_dept")
	@ApiModelProperty(value = "申请部门", position = 54)
	private String applyDept;

	/**
	 * 手机号码
	 */
	@TableField(value = "telephone")
	@ApiModelProperty(value = "手机号码", position = 54)
	private String telephone;

	/**
	 * 申请日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "apply_date")
	@ApiModelProperty(value = "申请日期", position = 31)
	private Date applyDate;

	/**
	 * 来源系统
	 */
	@TableField(value = "source_system")
	@ApiModelProperty(value = "来源系统", position = 54)
	@Dict(dicCode = "RequestSourceSystem")
	private String sourceSystem;

	/**
	 * 外部系统单号
	 */
	@TableField(value = "source_number")
	@ApiModelProperty(value = "外部系统单号", position = 54)
	private String sourceNumber;

	/**
	 * 单据类型
	 */
	@TableField(value = "doc_type")
	@ApiModelProperty(value = "单据类型", position = 54)
	@Dict(dicCode = "ProjecType")
	private String docType;

	/**
	 * 办公电话
	 */
	@TableField(value = "office_phone")
	@ApiModelProperty(value = "办公电话", position = 54)
	private String officePhone;

	/**
	 * 费用预算
	 */
	@TableField(value = "cost_budget")
	@ApiModelProperty(value = "费用预算", position = 54)
	private String costBudget;

	/**
	 * 归档人
	 */
	@TableField(value = "filing_person")
	@ApiModelProperty(value = "归档人", position = 54)
	private String filingPerson;

	/**
	 * 附件
	 */
	@TableField(value = "attach")
	@ApiModelProperty(value = "附件", position = 54)
	private String attach;

	/**
	 * 成本中心
	 */
	@TableField(value = "cost_center")
	@ApiModelProperty(value = "成本中心", position = 54)
	private String costCenter;

	/**
	 * 品牌
	 */
	@TableField(value = "brand")
	@ApiModelProperty(value = "品牌", position = 54)
	private String brand;

	/**
	 * 投放渠道
	 */
	@TableField(value = "channel")
	@ApiModelProperty(value = "投放渠道", position = 54)
	private String channel;

	/**
	 * 原申请单号
	 */
	@TableField(value = "original_apply_number")
	@ApiModelProperty(value = "原申请单号", position = 54)
	private String originalApplyNumber;

	/**
	 * 本次申请总金额（大写）
	 */
	@TableField(value = "total_apply_amount")
	@ApiModelProperty(value = "本次申请总金额（大写）", position = 54)
	private String totalApplyAmount;

	/**
	 * 本次申请总金额
	 */
	@TableField(value = "total_amount")
	@ApiModelProperty(value = "本次申请总金额", position = 54)
	private BigDecimal totalAmount;

	/**
	 * 专项项目
	 */
	@TableField(value = "special_projects")
	@ApiModelProperty(value = "专项项目", position = 54)
	private String specialProjects;




}
