/*
 * Maps one row of the purchase_contract_head table onto a mutable bean through MyBatis-Plus, and
 * Lombok's @Data generates its getters, setters, equals, hashCode and toString. Each persisted
 * field names its column explicitly in @TableField. Fields marked exist = false travel in memory
 * and over JSON but stay out of the SQL that MyBatis-Plus generates. The project annotations
 * @SrmLength and @Dict carry a maximum length and a dictionary code for other code to read, and
 * @Schema supplies the OpenAPI text. Date fields travel as yyyy-MM-dd: Jackson formats them in
 * GMT+8, and Spring binds request parameters with the same pattern.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.BusinessNumber;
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
 * @Description: 采购合同头
 */
@Data
@TableName("purchase_contract_head")
@Tag(name = "purchase_contract_head对象", description = "采购合同头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseContractHead extends BaseHeadEntity {

	/**
	 * A fixed serialization version for this class. Java serialization rejects a stream whose
	 * stored value differs from this one, so changing it makes heads that were serialized earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**采购商名称*/
	@TableField("purchase_name")
	@Schema(description = "采购商名称")
	@SrmLength(max = 100)
	private String purchaseName;

	/**
	 * Not a column (exist = false), so MyBatis-Plus leaves it out of generated insert, update and
	 * select statements. It stays null unless service code or a custom query mapping sets it.
	 */
	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateQuantity;

	/**
	 * Also not persisted and has the same schema text as the field above, so the two can only be
	 * told apart by name in API docs. It is filled only by whatever code assigns it.
	 */
	@TableField(exist = false)
	@Schema(description = "参与数量")
	private Integer participateSimpleQuantity;
	
	/*业务账号*/
	@TableField("bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50)
	private String busAccount;
	
	/*关联id*/
	@TableField("relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;
	
	/*合同单号*/
	@TableField("contract_number")
	@Schema(description = "合同单号")
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String contractNumber;
	
	/*合同名称*/
	@TableField("contract_name")
	@Schema(description = "合同名称")
	@KeyWord
	@SrmLength(max = 100)
	private String contractName;
	
	/*合同描述*/
	@TableField("contract_desc")
	@Schema(description = "合同描述")
	@SrmLength(max = 1000)
	private String contractDesc;
	
	/*合同类型*/
	@TableField("contract_type")
	@Schema(description = "合同类型")
	@Dict("srmContractType")
	@SrmLength(max = 100)
	private String contractType;
	
	/*履约方式*/
	@TableField("promise_type")
	@Schema(description = "履约方式")
	@Dict("srmPromiseType")
	@SrmLength(max = 100)
	private String promiseType;
	
	/*合同版本*/
	@TableField("contract_version")
	@Schema(description = "合同版本")
	@SrmLength(max = 100)
	private String contractVersion;
	
	/*签订地址*/
	@TableField("contract_sign_address")
	@Schema(description = "签订地址")
	@SrmLength(max = 100)
	private String contractSignAddress;
	
	/*签订日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("contract_sign_date")
	@Schema(description = "签订日期")
	private Date contractSignDate;
	
	/*生效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("effective_date")
	@Schema(description = "生效日期")
	private Date effectiveDate;
	
	/*失效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("expiry_date")
	@Schema(description = "失效日期")
	private Date expiryDate;
	
	/*合同状态*/
	@TableField("contract_status")
	@Schema(description = "合同状态")
	@Dict("srmContractStatus")
	@SrmLength(max = 100)
	private String contractStatus;
	
	/*审批状态*/
	@TableField("audit_status")
	@Schema(description = "审批状态")
	@Dict("srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;
	
	/*流程id*/
	@TableField("flow_id")
	@Schema(description = "流程id")
	@SrmLength(max = 50)
	private String flowId;

	/*合同层级*/
	@TableField("contract_levels")
	@Schema(description = "合同层级")
	@Dict("srmContractLevels")
	@SrmLength(max = 100)
	private String contractLevels;
	
	/*主合同id*/
	@TableField("master_contract_id")
	@Schema(description = "主合同id")
	@SrmLength(max = 50)
	private String masterContractId;
	
	/*主合同单号*/
	@TableField("master_contract_number")
	@Schema(description = "主合同单号")
	@SrmLength(max = 100)
	private String masterContractNumber;
	
	/*主合同名称*/
	@TableField("master_contract_name")
	@Schema(description = "主合同名称")
	@SrmLength(max = 100)
	private String masterContractName;
	
	/*价格单位*/
	@TableField("price_unit")
	@Schema(description = "价格单位")
	@SrmLength(max = 100)
	private String priceUnit;
	
	/*币别*/
	@TableField("currency")
	@Schema(description = "币别")
	@Dict("srmCurrency")
	@SrmLength(max = 100)
	private String currency;
	
	/*含税总金额*/
	@TableField("total_tax_amount")
	@Schema(description = "含税总金额")
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal totalTaxAmount;
	
	/*未税总金额*/
	@TableField("total_net_amount")
	@Schema(description = "未税总金额")
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal totalNetAmount;

	/**"工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流"	 */
	@TableField("work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max = 100)
	private String workFlowType;

	/**
	 * Like the other id and account fields in this class, the template id is capped at 50
	 * characters, while codes, names and versions mostly allow 100.
	 */
	@TableField("template_id")
	@Schema(description = "模板id")
	@SrmLength(max = 50)
	private String templateId;

	@TableField("template_number")
	@Schema(description = "模板编号")
	@SrmLength(max = 100)
	private String templateNumber;

	@TableField("template_name")
	@Schema(description = "模板名称")
	@SrmLength(max = 100)
	private String templateName;

	/**
	 * Stored as a String, whereas contractTemplateVersion is an Integer with no length cap. Code
	 * that copies one into the other must convert between the two types.
	 */
	@TableField("template_version")
	@Schema(description = "模板版本")
	@SrmLength(max = 100)
	private String templateVersion;

	/**
	 * The template account follows the 50-character cap used for account and id columns in this
	 * class.
	 */
	@TableField("template_account")
	@Schema(description = "模板账号")
	@SrmLength(max = 50)
	private String templateAccount;
	
	/*合同模板编码*/
	@TableField("contract_template_number")
	@Schema(description = "合同模板编码")
	@SrmLength(max = 100)
	private String contractTemplateNumber;
	
	/*合同模板名称*/
	@TableField("contract_template_name")
	@Schema(description = "合同模板名称")
	@SrmLength(max = 100)
	private String contractTemplateName;
	
	/*合同模板版本*/
	@TableField("contract_template_version")
	@Schema(description = "合同模板版本")
	private Integer contractTemplateVersion;
	
	/**供应商ID*/
	@TableField("to_els_account")
	@Schema(description = "供应商id")
	@SrmLength(max = 50)
	private String toElsAccount;
	
	/*供应商编码*/
	@TableField("supplier_code")
	@Schema(description = "供应商编码")
	@SrmLength(max = 100)
	private String supplierCode;
	
	/*审批意见*/
	@TableField("audit_remark")
	@Schema(description = "审批意见")
	@SrmLength(max = 1000)
	private String auditRemark;
	
	/*供应商名称*/
	@TableField("supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100)
	private String supplierName;
	
	/*供应商地址*/
	@TableField("supplier_address")
	@Schema(description = "供应商地址")
	@SrmLength(max = 100)
	private String supplierAddress;
	
	/*供应商邮件*/
	@TableField("supplier_mail")
	@Schema(description = "供应商邮件")
	@SrmLength(max = 100)
	private String supplierMail;
	
	/*供应商电话*/
	@TableField("supplier_phone")
	@Schema(description = "供应商电话")
	@SrmLength(max = 100)
	private String supplierPhone;
	
	/*供应商法定代表人*/
	@TableField("supplier_legal_person")
	@Schema(description = "供应商法定代表人")
	@SrmLength(max = 100)
	private String supplierLegalPerson;
	
	/*供应商税号*/
	@TableField("supplier_tax_number")
	@Schema(description = "供应商税号")
	@SrmLength(max = 100)
	private String supplierTaxNumber;
	
	/*供应商开户行*/
	@TableField("supplier_bank_name")
	@Schema(description = "供应商开户行")
	@SrmLength(max = 100)
	private String supplierBankName;
	
	/*供应商银行账号*/
	@TableField("supplier_bank_account")
	@Schema(description = "供应商银行账号")
	@SrmLength(max = 50)
	private String supplierBankAccount;
	
	/*地址*/
	@TableField("address")
	@Schema(description = "地址")
	@SrmLength(max = 100)
	private String address;
	
	/*电话*/
	@TableField("phone")
	@Schema(description = "电话")
	@SrmLength(max = 100)
	private String phone;
	
	/*邮件*/
	@TableField("mail")
	@Schema(description = "邮件")
	@SrmLength(max = 100)
	private String mail;
	
	/*法定代表人*/
	@TableField("legal_person")
	@Schema(description = "法定代表人")
	@SrmLength(max = 100)
	private String legalPerson;
	
	/*税号*/
	@TableField("tax_number")
	@Schema(description = "税号")
	@SrmLength(max = 100)
	private String taxNumber;
	
	/*开户行*/
	@TableField("bank_name")
	@Schema(description = "开户行")
	@SrmLength(max = 100)
	private String bankName;
	
	/*银行账号*/
	@TableField("bank_account")
	@Schema(description = "银行账号")
	@SrmLength(max = 50)
	private String bankAccount;
	
	/*采购组*/
	@TableField("purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max = 100)
	private String purchaseGroup;
	
	/*采购组名称*/
	@TableField("purchase_group_name")
	@Schema(description = "采购组名称")
	@SrmLength(max = 100)
	private String purchaseGroupName;
	
	/*采购组织*/
	@TableField("purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max = 100)
	private String purchaseOrg;
	
	/*采购组织名称*/
	@TableField("purchase_org_name")
	@Schema(description = "采购组织名称")
	@SrmLength(max = 100)
	private String purchaseOrgName;
	
	/*公司代码*/
	@TableField("company")
	@Schema(description = "公司代码")
	@SrmLength(max = 100)
	private String company;
	
	/*公司名称*/
	@TableField("company_name")
	@Schema(description = "公司名称")
	@SrmLength(max = 100)
	private String companyName;

	/** 是否电子签章 */
	@TableField("is_sign")
	@Schema(description = "是否电子签章")
	@Dict("yn")
	@SrmLength(max = 100)
	private String sign;

	/** 电子签章类型 */
	@TableField("sign_type")
	@Schema(description = "电子签章类型")
	@SrmLength(max = 100)
	private String signType;

	/** 是否发起签署 */
	@TableField("is_start_sign")
	@Schema(description = "是否发起签署")
	@Dict("yn")
	@SrmLength(max = 100)
	private String startSign;

	/** 签署状态 */
	@TableField("is_end_sign")
	@Schema(description = "签署状态")
	@Dict("srmEsignStatus")
	@SrmLength(max = 100)
	private String endSign;
	
	/*目标值类型*/
	@TableField("target_type")
	@Schema(description = "目标值类型")
	@Dict("srmContractTargetType")
	@SrmLength(max = 100)
	private String targetType;
	
	/*目标值*/
	@TableField("target_quantity")
	@Schema(description = "目标值")
	@SrmLength(max = 100)
	private String targetQuantity;
	
	/**
	 * Not persisted. It is a String like targetQuantity, so any comparison of the value already
	 * reached against the target needs the caller to parse both values. The length cap still
	 * applies when the validator runs.
	 */
	@TableField(exist = false)
	@Schema(description = "目标值")
	@SrmLength(max = 100)
	private String targetQuantityAlready;
	
	/*采购负责人*/
	@TableField("purchase_principal")
	@Schema(description = "采购负责人")
	@SrmLength(max = 100)
	private String purchasePrincipal;
	
	/*销售负责人*/
	@TableField("sale_principal")
	@Schema(description = "销售负责人")
	@SrmLength(max = 100)
	private String salePrincipal;
	
	/*采购备注*/
	@TableField("purchase_remark")
	@Schema(description = "采购备注")
	@SrmLength(max = 1000)
	private String purchaseRemark;
	
	/*销售备注*/
	@TableField("sale_remark")
	@Schema(description = "销售备注")
	@SrmLength(max = 1000)
	private String saleRemark;
	
	/*是否文件下载水印*/
	@TableField("is_water_mark")
	@Schema(description = "是否文件下载水印")
	@Dict("yn")
	@SrmLength(max = 100)
	private String waterMark;
	
	/*文件下载水印内容*/
	@TableField("water_mark_comment")
	@Schema(description = "水印内容")
	@SrmLength(max = 100)
	private String waterMarkComment;
	
	/*是否显示标的*/
	@TableField("is_show_item")
	@Schema(description = "是否显示标的")
	@Dict("yn")
	@SrmLength(max = 100)
	private String showItem;
	
	/*是否合同行自定义表1*/
	@TableField("is_show_custom_1")
	@Schema(description = "是否合同行自定义表1")
	@Dict("yn")
	@SrmLength(max = 100)
	private String showCustom1;
	
	/*合同行自定义表1*/
	@TableField("is_show_custom_2")
	@Schema(description = "合同行自定义表1")
	@Dict("yn")
	@SrmLength(max = 100)
	private String showCustom2;
	
	/*合同行自定义表1*/
	@TableField("is_show_custom_3")
	@Schema(description = "合同行自定义表1")
	@Dict("yn")
	@SrmLength(max = 100)
	private String showCustom3;
	
	/*合同行自定义表1*/
	@TableField("is_show_custom_4")
	@Schema(description = "合同行自定义表1")
	@Dict("yn")
	@SrmLength(max = 100)
	private String showCustom4;
	
	/*合同行自定义表1*/
	@TableField("is_show_custom_5")
	@Schema(description = "合同行自定义表1")
	@Dict("yn")
	@SrmLength(max = 100)
	private String showCustom5;
	
	/*头部预置字段1*/
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	
	/*头部预置字段2*/
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	
	/*头部预置字段3*/
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	
	/*头部预置字段4*/
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	
	/*头部预置字段5*/
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	
	/*头部预置字段6*/
	@TableField("fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	
	/*头部预置字段7*/
	@TableField("fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	
	/*头部预置字段8*/
	@TableField("fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	
	/*头部预置字段9*/
	@TableField("fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	
	/*头部预置字段10*/
	@TableField("fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	
	/*头部预置字段11*/
	@TableField("fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	
	/*头部预置字段12*/
	@TableField("fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	
	/*头部预置字段13*/
	@TableField("fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	
	/*头部预置字段14*/
	@TableField("fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	
	/*头部预置字段15*/
	@TableField("fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	
	/*头部预置字段16*/
	@TableField("fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	
	/*头部预置字段17*/
	@TableField("fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	
	/*头部预置字段18*/
	@TableField("fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	
	/*头部预置字段19*/
	@TableField("fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	
	/*头部预置字段20*/
	@TableField("fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	
	/*预留扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	private String extendField;

	/**
	 * The performing-party block copies a party's account, code, name and contact data onto the
	 * head. The ELS account is capped at 50 characters, the same as toElsAccount.
	 */
	@Schema(description = "履约方ELS账号")
	@TableField("performing_party_els_account")
	@SrmLength(max = 50)
	private String performingPartyElsAccount;

	/**
	 * The performing party's code is capped at 100 characters, the same as supplierCode.
	 */
	@Schema(description = "履约方编码")
	@TableField("performing_party_code")
	@SrmLength(max = 100)
	private String performingPartyCode;

	/**
	 * The performing party's name is stored as its own column, so it holds whatever was written to
	 * it, independent of supplierName.
	 */
	@Schema(description = "履约方名称")
	@TableField("performing_party_name")
	@SrmLength(max = 100)
	private String performingPartyName;

	/**
	 * The performing party's address is capped at 100 characters, the same as the other address
	 * columns here.
	 */
	@Schema(description = "履约方地址")
	@TableField("performing_party_address")
	@SrmLength(max = 100)
	private String performingPartyAddress;

	/**
	 * The performing party's mail is capped at 100 characters, with no format check declared on
	 * this field.
	 */
	@Schema(description = "履约方邮件")
	@TableField("performing_party_mail")
	@SrmLength(max = 100)
	private String performingPartyMail;

	/**
	 * The performing party's phone is a free-text string of up to 100 characters, with no pattern
	 * annotation.
	 */
	@Schema(description = "履约方联系电话")
	@TableField("performing_party_phone")
	@SrmLength(max = 100)
	private String performingPartyPhone;

	/**
	 * The invoicing-party block starts here. Its ELS account keeps the 50-character account limit.
	 */
	@Schema(description = "开票方Els账号")
	@TableField("invoiced_els_account")
	@SrmLength(max = 50)
	private String invoicedElsAccount;

	/**
	 * The invoicing party's ERP code is capped at 100 characters, the same as other codes.
	 */
	@Schema(description = "开票方ERP编码")
	@TableField("invoiced_erp_code")
	@SrmLength(max = 100)
	private String invoicedErpCode;

	/**
	 * The invoicing party's name is stored as a plain column of up to 100 characters.
	 */
	@Schema(description = "开票方名称")
	@TableField("invoiced_name")
	@SrmLength(max = 100)
	private String invoicedName;

	/**
	 * The invoicing party's tax number allows 100 characters, the same as taxNumber and
	 * supplierTaxNumber.
	 */
	@Schema(description = "开票方税号")
	@TableField("invoiced_tax_number")
	@SrmLength(max = 100)
	private String invoicedTaxNumber;

	/**
	 * The invoicing party's phone has a 100-character cap and no format rule.
	 */
	@Schema(description = "开票方电话")
	@TableField("invoiced_phone")
	@SrmLength(max = 100)
	private String invoicedPhone;

	/**
	 * The invoicing party's address has a 100-character cap.
	 */
	@Schema(description = "开票方地址")
	@TableField("invoiced_address")
	@SrmLength(max = 100)
	private String invoicedAddress;

	/**
	 * The invoicing party's bank name is capped at 100 characters, while the bank account below is
	 * limited to 50.
	 */
	@Schema(description = "开票方银行开户行")
	@TableField("invoiced_bank_name")
	@SrmLength(max = 100)
	private String invoicedBankName;

	/**
	 * Every bank account field in this class uses the same 50-character limit.
	 */
	@Schema(description = "开票方银行账号")
	@TableField("invoiced_bank_account")
	@SrmLength(max = 50)
	private String invoicedBankAccount;

	/**
	 * Holds the reviewer as a free-text string of up to 100 characters.
	 */
	@Schema(description = "复核员")
	@TableField("reviewer")
	@SrmLength(max = 100)
	private String reviewer;

	/**
	 * Holds the billing clerk as free text, capped at 100 characters.
	 */
	@Schema(description = "开票员")
	@TableField("billing_clerk")
	@SrmLength(max = 100)
	private String billingClerk;

	/**
	 * The payee block starts here. Its ELS account uses the 50-character account cap.
	 */
	@Schema(description = "收款方ELS账号")
	@TableField("payee_els_account")
	@SrmLength(max = 50)
	private String payeeElsAccount;

	/**
	 * The payee's ERP code is capped at 100 characters.
	 */
	@Schema(description = "收款方ERP编码")
	@TableField("payee_erp_code")
	@SrmLength(max = 100)
	private String payeeErpCode;

	/**
	 * The payee's name allows up to 100 characters.
	 */
	@Schema(description = "收款方名称")
	@TableField("payee_name")
	@SrmLength(max = 100)
	private String payeeName;

	/**
	 * The payee's address allows up to 100 characters.
	 */
	@Schema(description = "收款方地址")
	@TableField("payee_address")
	@SrmLength(max = 100)
	private String payeeAddress;

	/**
	 * The payee's mail allows up to 100 characters, with no format annotation.
	 */
	@Schema(description = "收款方邮件")
	@TableField("payee_mail")
	@SrmLength(max = 100)
	private String payeeMail;

	/**
	 * The payee's phone allows up to 100 characters of free text.
	 */
	@Schema(description = "收款方联系电话")
	@TableField("payee_phone")
	@SrmLength(max = 100)
	private String payeePhone;

	/**
	 * The payee's bank name is capped at 100 characters.
	 */
	@Schema(description = "收款方银行开户行")
	@TableField("payee_bank_name")
	@SrmLength(max = 100)
	private String payeeBankName;

	/**
	 * The payee's bank account is capped at 50 characters, matching the other bank account fields.
	 */
	@Schema(description = "收款方银行账号")
	@TableField("payee_bank_account")
	@SrmLength(max = 50)
	private String payeeBankAccount;

	/**
	 * Holds the payee as a free-text string, kept apart from payeeName.
	 */
	@Schema(description = "收款人")
	@TableField("payee")
	@SrmLength(max = 100)
	private String payee;

	@Schema(description = "付款方式")
	@TableField("payment_type")
	@SrmLength(max = 100)
	private String paymentType;

	/**
	 * The payment condition is free text capped at 100 characters, with no dictionary code.
	 */
	@Schema(description = "付款条件")
	@TableField("payment_condition")
	@SrmLength(max = 100)
	private String paymentCondition;

	/** 合同退回备注 */
	@TableField("refund_remark")
	@Schema(description = "合同退回备注")
	@SrmLength(max = 1000)
	private String refundRemark;

	/**
	 * Carries the yn dictionary, like the other flag fields here. The flag is stored as a string,
	 * not a boolean.
	 */
	@Schema(description = "补录标识")
	@TableField("supplement")
	@SrmLength(max = 100)
	@Dict("yn")
	private String supplement;

	/**
	 * The subpackage id uses the 50-character id limit.
	 */
	@Schema(description = "招标分包ID")
	@TableField("subpackage_id")
	@SrmLength(max = 50)
	private String subpackageId;

	@Schema(description = "本位币")
	@TableField("local_currency")
	@Dict("srmCurrency")
	private String localCurrency;

	/**
	 * The exchange rate is stored as a string rather than a BigDecimal, so any arithmetic with
	 * totalTaxAmount or totalNetAmount needs it parsed first. For example, "6.5" must become new
	 * BigDecimal("6.5").
	 */
	@Schema(description = "汇率")
	@TableField("exchange_rate")
	@SrmLength(max = 100)
	private String exchangeRate;

	/**
	 * Besides the 100-character cap, the length rule here also passes a scope title and an i18n
	 * key to the validator, which most fields in this class do not supply.
	 */
	@Schema(description = "基准单位")
	@TableField("standard_unit")
	@Dict("srmExchangeUnit")
	@SrmLength(max = 100, scopeTitle = "基准单位", scopeI18key = "i18n_field_trtL_293b4ca4")
	private String standardUnit;

	/**
	 * Carries the same extended length rule as standardUnit, with its own title and i18n key.
	 */
	@Schema(description = "项目编号")
	@TableField("project_number")
	@SrmLength(max = 100, scopeTitle = "项目编号", scopeI18key = "i18n_field_projectNumber")
	private String projectNumber;

	/**
	 * The project name uses the plain 100-character rule, without the title and key given to
	 * projectNumber.
	 */
	@TableField("project_name")
	@Schema(description = "项目名称")
	@SrmLength(max = 100)
	private String projectName;

	/**
	 * 资金来源
	 */
	@TableField("fund_source")
	@Schema(description = "资金来源")
	@SrmLength(max = 100)
	private String fundSource;

	/**
	 * The cost center has a length rule with both a scope title and an i18n key.
	 */
	@TableField("cost_center")
	@Schema(description = "成本中心")
	@SrmLength(max = 100, scopeTitle = "成本中心", scopeI18key = "i18n_field_costCenterName")
	private String costCenter;

	/**
	 * The ledger account supplies a scope title but no i18n key in its length rule.
	 */
	@TableField("ledger_account")
	@Schema(description = "会计科目")
	@SrmLength(max = 100, scopeTitle = "会计科目")
	private String ledgerAccount;

	@Schema(description = "国贸条件")
	@TableField("international_trade_conditions")
	private String internationalTradeConditions;

	/**
	 * Not persisted. It is filled only by code that sets it and is never written to
	 * purchase_contract_head.
	 */
	@Schema(description = "验收阶段")
	@TableField(exist = false)
	private String acceptStage;

	/**
	 * Not persisted, and held as a string, so a ratio such as "0.5" or "50%" is kept exactly as
	 * given.
	 */
	@Schema(description = "已验收比例")
	@TableField(exist = false)
	private String acceptRatio;
	
}
