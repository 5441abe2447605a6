/*
 * Maps one row of the sale_enquiry_head_lp table to a MyBatis-Plus entity, each field bound to its
 * column by @TableField, with Lombok @Data generating the accessors. Columns named is_xxx map to
 * fields without that prefix, so the column name stays fixed if a field is renamed. Yes/no flags
 * and statuses are held as strings such as "0" or "1", and @Dict names the code list each value is
 * drawn from. Date fields use a GMT+8 Jackson format, date-only or date-time, with a matching
 * Spring binding pattern. The @KeyWord fields are purchaseName, supplierName, enquiryNumber and
 * enquiryDesc.
 */
package com.selbelor.modules.logisticspurchase.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_enquiry_head
 */
@Data
@TableName("sale_enquiry_head_lp")
@Tag(name = "sale_enquiry_head对象", description = "供方询价头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleEnquiryHeadLp  extends BaseHeadEntity  {
	/**
	 * Fixes the Java serialization version at 1 so that fields can be added or removed without a
	 * version mismatch. Changing this value makes earlier serialized copies fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 业务账号
	 */
	@TableField("bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
	private String busAccount;
	/**
	 * 采购方账号
	 */
	@TableField(value = "to_els_account")
	@Schema(description = "采购方账号")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**
	 * 关联id
	 */
	@TableField(value = "relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;
	/**
	 * 供应商列表id
	 */
	@TableField(value = "supplier_list_id")
	@Schema(description = "供应商列表id")
	@SrmLength(max = 50)
	private String supplierListId;
	/**
	 * 模板名称
	 */
	@TableField(value = "template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;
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
	 * 模板账号
	 */
	@TableField(value = "template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;
	/**
	 * 采购方名称
	 */
	@KeyWord
	@TableField(value = "purchase_name")
	@Schema(description = "采购方名称")
	@SrmLength(max = 100)
	private String purchaseName;
	/**
	 * 供应商名称
	 */
	@KeyWord
	@TableField(value = "supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
	private String supplierName;
	/**
	 * 询价单号
	 */
	@KeyWord
	@TableField(value = "enquiry_number")
	@Schema(description = "询价单号")
	@SrmLength(max = 100)
	private String enquiryNumber;
	/**
	 * 询价类型
	 */
	@TableField(value = "enquiry_type")
	@Schema(description = "询价类型")
	@SrmLength(max = 100)
	private String enquiryType;
	/**
	 * 询价范围
	 */
	@Dict("srmEnquiryScope")
	@TableField(value = "enquiry_scope")
	@Schema(description = "询价范围")
	@SrmLength(max = 100)
	private String enquiryScope;
	/**
	 * 询价描述
	 */
	@KeyWord
	@TableField(value = "enquiry_desc")
	@Schema(description = "询价描述")
	@SrmLength(max = 1000)
	private String enquiryDesc;
	/**
	 * 询价日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "enquiry_date")
	@Schema(description = "询价日期")
	private Date enquiryDate;
	/**
	 * 报价截至时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "quote_end_time")
	@Schema(description = "报价截至时间")
	private Date quoteEndTime;
	/**
	 * 报价确认时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "quote_confirm_time")
	@Schema(description = "报价确认时间")
	private Date quoteConfirmTime;
	/*
	 * 报名截止时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("apply_end_time")
	@Schema(description = "报名截止时间")
	private Date applyEndTime;
	/**
	 * 询价单状态（0：新建；1：报价中；2：议价中 ）
	 */
	@Dict("srmEnquiryStatusLp")
	@TableField(value = "enquiry_status")
	@Schema(description = "询价单状态：0：新建、1：报价中、2：议价中")
	@SrmLength(max = 100)
	private String enquiryStatus;
	/**
	 * 确认报价（0:否;1:是）
	 */
	@Dict("yn")
	@TableField(value = "quote_confirm_flag")
	@Schema(description = "确认报价：0:否;1:是")
	@SrmLength(max = 100)
	private String quoteConfirmFlag;
	/**
	 * 是否供应商税率（0：否，1：是）
	 */
	@Dict("yn")
	@TableField(value = "is_supplier_tax_rate")
	@Schema(description = "是否供应商税率：0:否、1：是")
	@SrmLength(max = 100)
	private String supplierTaxRate;
	/**
	 * 是否生成合同（0:否 1:是）
	 */
	@TableField(value = "is_generate_contract")
	@Schema(description = "是否生成合同：0:否、1：是")
	@Dict("yn")
	@SrmLength(max = 100)
	private String generateContract;
	/**
	 * 是否关联物料文档（0:否，1：是）
	 */
	@Dict("yn")
	@TableField(value = "is_associated_material_document")
	@Schema(description = "是否关联物料文档")
	@SrmLength(max = 100)
	private String associatedMaterialDocument;
	/**
	 * 是否拆分数量（0：否，1：是）
	 */
	@Dict("yn")
	@TableField(value = "quota_way")
	@Schema(description = "是否拆分数量：0：否、1：是")
	@SrmLength(max = 100)
	private String quotaWay;
	/**
	 * 供应商范围（1：合作供应商，2：合格供应商，3：潜在供应商，4：陌生供应商）
	 */
	@Dict("srmSupplierStatus")
	@TableField(value = "supplier_scope")
	@Schema(description = "供应商范围：1：合作供应商、2：合格供应商、3：潜在供应商、4：陌生供应商")
	@SrmLength(max = 100)
	private String supplierScope;
	/**
	 * 公开范围（1：SRM门户；2：企企通平台）
	 */
	@Dict("srmPublicScope")
	@TableField(value = "public_scope")
	@Schema(description = "公开范围：1：SRM门户、2：企企通平台")
	@SrmLength(max = 100)
	private String publicScope;
	/**
	 * 报价项（0:含税价；1：不含税价）
	 */
	@Dict("srmQuoteType")
	@TableField(value = "quote_type")
	@Schema(description = "报价项：0:含税价、1：不含税价")
	@SrmLength(max = 100)
	private String quoteType;
	/**
	 * 最高限价
	 */
	@TableField(value = "max_price")
	@Schema(description = "最高限价")
	@SrmLength(max = 12)
	private BigDecimal maxPrice;
	/**
	 * 本位币
	 */
	@Dict("srmCurrency")
	@TableField(value = "local_currency")
	@Schema(description = "本位币")
	@SrmLength(max = 100)
	private String localCurrency;
	/**
	 * 币别
	 */
	@Dict("srmCurrency")
	@TableField(value = "currency")
	@Schema(description = "币别")
	@SrmLength(max = 100)
	private String currency;
	/**
	 * 税码
	 */
	@TableField(value = "tax_code")
	@Schema(description = "税码")
	@SrmLength(max = 100)
	private String taxCode;
	/**
	 * 税率
	 */
	@TableField(value = "tax_rate")
	@Schema(description = "税率")
	@SrmLength(max = 100)
	private String taxRate;
	/**
	 * 汇率
	 */
	@TableField(value = "exchange_rate")
	@Schema(description = "汇率")
	@SrmLength(max = 100)
	private String exchangeRate;
	/**
	 * 发布时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "publish_time")
	@Schema(description = "发布时间")
	private Date publishTime;
	/**
	 * 发布人
	 */
	@TableField(value = "publish_user")
	@Schema(description = "发布人")
	@SrmLength(max = 100)
	private String publishUser;
	/**
	 * 发布前审批策略（0:否、1：是）
	 */
	@Dict("yn")
	@TableField(value = "is_publish_audit")
	@Schema(description = "发布前审批策略：0:否、1：是")
	@SrmLength(max = 100)
	private String publishAudit;
	/**
	 * 定价审批策略（0:否、1：是）
	 */
	@Dict("yn")
	@TableField(value = "is_result_audit")
	@Schema(description = "定价审批策略：0:否、1：是")
	@SrmLength(max = 100)
	private String resultAudit;
	/**
	 * 结果审批状态（0：未审批、1：审批中、2：审批通过、3：审批拒绝）
	 */
	@Dict("srmAuditStatus")
	@TableField(value = "result_audit_status")
	@Schema(description = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@SrmLength(max = 100)
	private String resultAuditStatus;
	/**
	 * 结果审流程id
	 */
	@TableField(value = "result_flow_id")
	@Schema(description = "结果审流程id")
	@SrmLength(max = 50)
	private String resultFlowId;
	/**
	 * 审批状态（未审批、审批中、审批通过/拒绝）
	 */
	@Dict("srmAuditStatus")
	@TableField(value = "audit_status")
	@Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
	@SrmLength(max = 100)
	private String auditStatus;
	/**
	 * 流程id
	 */
	@TableField(value = "flow_id")
	@Schema(description = "流程id")
	@SrmLength(max = 50)
	private String flowId;
	/**
	 * 采购组
	 */
	@TableField(value = "purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**
	 * 采购组名称
	 */
	@TableField(value = "purchase_group_name")
	@Schema(description = "采购组名称")
	@SrmLength(max = 100)
	private String purchaseGroupName;
	/**
	 * 采购组织
	 */
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**
	 * 采购组织名称
	 */
	@TableField(value = "purchase_org_name")
	@Schema(description = "采购组织名称")
	@SrmLength(max = 100)
	private String purchaseOrgName;
	/**
	 * 公司代码
	 */
	@TableField(value = "company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
	private String company;
	/**
	 * 公司名称
	 */
	@TableField(value = "company_name")
	@Schema(description = "公司名称")
	@SrmLength(max = 100)
	private String companyName;
	/**
	 * 需方负责人
	 */
	@TableField(value = "purchase_principal")
	@Schema(description = "需方负责人")
	@SrmLength(max = 100)
	private String purchasePrincipal;
	/**
	 * 供应商资格要求
	 */
	@TableField(value = "supplier_qualification")
	@Schema(description = "供应商资格要求")
	@SrmLength(max = 1000)
	private String supplierQualification;
	/**
	 * 资格审查（0：先审查后报价，1：先报价后审查）
	 */
	@TableField(value = "qualification_review")
	@Schema(description = "资格审查：0：先审查后报价、1：先报价后审查")
	@SrmLength(max = 100)
	private String qualificationReview;
	/**
	 * 备注
	 */
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;
	/**
	 * 联查id
	 */
	@TableField(value = "document_id")
	@Schema(description = "联查id")
	private String documentId;
	/**
	 * 父节点ID
	 */
	@TableField(value = "document_parent_id")
	@Schema(description = "父节点ID")
	private String documentParentId;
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
	 * 价格生效日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "effective_date")
	@Schema(description = "价格生效日期")
	private Date effectiveDate;
	/**
	 * 价格失效日期
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@Schema(description = "价格失效日期")
	private Date expiryDate;
	/**
	 * 标的编码
	 */
	@TableField(value = "subject_number")
	@Schema(description = "标的编码")
	private String subjectNumber;
	/**
	 * 标的名称
	 */
	@TableField(value = "subject_name")
	@Schema(description = "标的名称")
	private String subjectName;
	/**
	 * 标的类型，1:水运,2:公路,3:铁路快运,4:铁路集装箱
	 */
	@TableField(value = "subject_type")
	@Schema(description = "标的类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
	@Dict("addressType")
	private String subjectType;
	/**
	 * 标的id
	 */
	@TableField(value = "subject_file_head_id")
	@Schema(description = "标的id")
	private String subjectFileHeadId;

	/**
	 * 标的年份
	 */
	@TableField(value = "subject_year")
	@Schema(description = "标的年份")
	@Dict("subjectYear")
	private String subjectYear;

}
