/*
 * Represents one purchase contract header as a mutable bean that MyBatis-Plus maps onto the
 * purchase_contract_head table, on top of whatever BaseHeadEntity supplies. Most fields pair a
 * column name with a Swagger label and position, a declared length limit and, for coded values, a
 * dictionary code or a lookup into another table. Three fields are marked exist = false and have
 * no column. Values arrive through JSON or form binding or through setters that store the argument
 * and return this. equals, hashCode and toString read only the fields declared here, through their
 * getters, and ignore inherited state.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("purchase_contract_head")
@ApiModel(value = "purchase_contract_head对象", description = "采购合同头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseContractHead extends BaseHeadEntity {
    /**
     * Pinned to 1L so Java serialization keeps reading streams written before fields were added or
     * removed. Fields missing from a stream come back null or zero. Changing a field's type still
     * makes old streams unreadable.
     */
    private static final long serialVersionUID = 1L;

	/**采购商名称*/
	@TableField(value="purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 2)
	@SrmLength(max = 100)
	private String purchaseName;

	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量", position = 81)
	private Integer participateQuantity;

	/**参与数量*/
	@TableField(exist = false)
	@ApiModelProperty(value = "参与数量", position = 80)
	private Integer participateSimpleQuantity;

	/**业务账号*/
	@TableField(value="bus_account")
	@ApiModelProperty(value = "业务账号", position = 3)
	@SrmLength(max = 50)
	private String busAccount;

	/**关联id*/
	@TableField(value="relation_id")
	@ApiModelProperty(value = "关联id", position = 4)
	@SrmLength(max = 50)
	private String relationId;

	/**合同编号*/
	@TableField(value="contract_number")
	@ApiModelProperty(value = "合同单号", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	@BusinessNumber
	private String contractNumber;

	/**合同名称*/
	@TableField(value="contract_name")
	@ApiModelProperty(value = "合同名称", position = 5)
	@KeyWord
	@SrmLength(max = 100)
	private String contractName;

	/**合同描述*/
	@TableField(value="contract_desc")
	@ApiModelProperty(value = "合同描述", position = 6)
	@SrmLength(max = 1000)
	private String contractDesc;

	/**合同类型*/
	@TableField(value="contract_type")
	@ApiModelProperty(value = "合同类型", position = 7)
	@Dict(dicCode = "srmContractType")
	@SrmLength(max = 100)
	private String contractType;

	/**履约方式*/
	@TableField(value="promise_type")
	@ApiModelProperty(value = "履约方式", position = 9)
	@Dict(dicCode = "srmPromiseType")
	@SrmLength(max = 100)
	private String promiseType;


	/**合同版本*/
	@TableField(value="contract_version")
	@ApiModelProperty(value = "合同版本", position = 8)
	@SrmLength(max = 100)
	private String contractVersion;

	/**签订地址*/
	@TableField(value="contract_sign_address")
	@ApiModelProperty(value = "签订地址", position = 9)
	@SrmLength(max = 100)
	private String contractSignAddress;


	/**签订日期*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value="contract_sign_date")
	@ApiModelProperty(value = "签订日期", position = 10)
	private Date contractSignDate;

	/**生效日期*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value="effective_date")
	@ApiModelProperty(value = "生效日期", position = 11)
	private Date effectiveDate;

	/**失效日期*/
	@JsonFormat(timezone="GMT+8",pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value="expiry_date")
	@ApiModelProperty(value = "失效日期", position = 12)
	private Date expiryDate;

	/**合同状态*/
	@TableField(value="contract_status")
	@ApiModelProperty(value = "合同状态", position = 13)
	@Dict(dicCode = "srmContractStatus")
	@SrmLength(max = 100)
	private String contractStatus;

	/**审批状态*/
	@TableField(value="audit_status")
	@ApiModelProperty(value = "审批状态", position = 14)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**流程id*/
	@TableField(value="flow_id")
	@ApiModelProperty(value = "流程id", position = 15)
	@SrmLength(max = 50)
	private String flowId;

	/**合同层级*/
	@TableField(value="contract_levels")
	@ApiModelProperty(value = "合同层级", position = 18)
	@Dict(dicCode = "srmContractLevels")
	@SrmLength(max = 100)
	private String contractLevels;

	/**主合同*/
	@TableField(value="master_contract_id")
	@ApiModelProperty(value = "主合同id", position = 16)
	@SrmLength(max = 50)
	private String masterContractId;

	/**
	 * Number of the master contract, stored in its own column next to masterContractId rather than
	 * looked up from it. Each setter is independent, so code that repoints masterContractId must
	 * also refresh this value and masterContractName. Otherwise the row keeps showing the previous
	 * master's number.
	 */
	@TableField(value="master_contract_number")
	@ApiModelProperty(value = "主合同单号", position = 17)
	@SrmLength(max = 100)
	private String masterContractNumber;

	@TableField(value="master_contract_name")
	@ApiModelProperty(value = "主合同名称", position = 18)
	@SrmLength(max = 100)
	private String masterContractName;

	/**价格单位*/
	@TableField(value="price_unit")
	@ApiModelProperty(value = "价格单位", position = 19)
	@SrmLength(max = 100)
	private String priceUnit;

	/**币别*/
	@TableField(value="currency")
	@ApiModelProperty(value = "币别", position = 20)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100)
	private String currency;

	/**含税总金额*/
	@TableField(value="total_tax_amount")
	@ApiModelProperty(value = "含税总金额", position = 21)
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal totalTaxAmount;

	/**未税总金额*/
	@TableField(value="total_net_amount")
	@ApiModelProperty(value = "未税总金额", position = 22)
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal totalNetAmount;

	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField(value="work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
	@SrmLength(max = 100)
	private String workFlowType;

	/*模板id*/
	@TableField(value = "template_id")
	@ApiModelProperty(value = "模板id", position = 23)
	@SrmLength(max = 50)
	private String templateId;

	/**模板编号*/
	@TableField(value="template_number")
	@ApiModelProperty(value = "模板编号", position = 24)
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板名称*/
	@TableField(value="template_name")
	@ApiModelProperty(value = "模板名称", position = 25)
	@SrmLength(max = 100)
	private String templateName;

	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 26)
	@SrmLength(max = 100)
	private String templateVersion;


	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private String templateAccount;

	/**合同模板编码*/
	@TableField(value = "contract_template_number")
	@ApiModelProperty(value = "合同模板编码", position = 27)
	@SrmLength(max = 100)
	private String contractTemplateNumber;

	/**合同模板名称*/
	@TableField(value = "contract_template_name")
	@ApiModelProperty(value = "合同模板名称", position = 28)
	@SrmLength(max = 100)
	private String contractTemplateName;

	/**合同模板版本*/
	@TableField(value = "contract_template_version")
	@ApiModelProperty(value = "合同模板版本", position = 29)
	private Integer contractTemplateVersion;


	/**供应商id*/
	@TableField(value="to_els_account")
	@ApiModelProperty(value = "供应商id", position = 30)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**供应商编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商编码", position = 31)
	@SrmLength(max = 100)
	private String supplierCode;

	/**审批意见*/
	@TableField(value="audit_remark")
	@ApiModelProperty(value = "审批意见", position = 73)
	@SrmLength(max = 1000)
	private String auditRemark;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 32)
	@SrmLength(max = 100)
	private String supplierName;

	/**供应商地址*/
	@TableField(value = "supplier_address")
	@ApiModelProperty(value = "供应商地址", position = 33)
	@SrmLength(max = 100)
	private String supplierAddress;

	/**供应商邮件*/
	@TableField(value = "supplier_mail")
	@ApiModelProperty(value = "供应商邮件", position = 34)
	@SrmLength(max = 100)
	private String supplierMail;

	/**供应商电话*/
	@TableField(value = "supplier_phone")
	@ApiModelProperty(value = "供应商电话", position = 35)
	@SrmLength(max = 100)
	private String supplierPhone;

	/**供应商法定代表人*/
	@TableField(value = "supplier_legal_person")
	@ApiModelProperty(value = "供应商法定代表人", position = 36)
	@SrmLength(max = 100)
	@Dict(dicCode = "sub_account = '${supplierLegalPerson}'",dictTable = "els_subaccount_info",dicText = "concat(sub_account,'_',realname)")
	private String supplierLegalPerson;

	/**供应商税号*/
	@TableField(value = "supplier_tax_number")
	@ApiModelProperty(value = "供应商税号", position = 37)
	@SrmLength(max = 100)
	private String supplierTaxNumber;

	/**供应商开户行*/
	@TableField(value = "supplier_bank_name")
	@ApiModelProperty(value = "供应商开户行", position = 38)
	@SrmLength(max = 100)
	private String supplierBankName;

	/**供应商银行账号*/
	@TableField(value = "supplier_bank_account")
	@ApiModelProperty(value = "供应商银行账号", position = 39)
	@SrmLength(max = 50)
	private String supplierBankAccount;

	/**地址*/
	@TableField(value = "address")
	@ApiModelProperty(value = "地址", position = 40)
	@SrmLength(max = 100)
	private String address;

	/**电话*/
	@TableField(value = "phone")
	@ApiModelProperty(value = "电话", position = 41)
	@SrmLength(max = 100)
	private String phone;

	/**邮件*/
	@TableField(value = "mail")
	@ApiModelProperty(value = "邮件", position = 42)
	@SrmLength(max = 100)
	private String mail;

	/**法定代表人*/
	@TableField(value = "legal_person")
	@ApiModelProperty(value = "法定代表人", position = 43)
	@SrmLength(max = 100)
	@Dict(dicCode = "sub_account = '${legalPerson}'",dictTable = "els_subaccount_info",dicText = "concat(sub_account,'_',realname)")
	private String legalPerson;

	/**税号*/
	@TableField(value = "tax_number")
	@ApiModelProperty(value = "税号", position = 44)
	@SrmLength(max = 100)
	private String taxNumber;

	/**开户行*/
	@TableField(value = "bank_name")
	@ApiModelProperty(value = "开户行", position = 45)
	@SrmLength(max = 100)
	private String bankName;

	/**银行账号*/
	@TableField(value = "bank_account")
	@ApiModelProperty(value = "银行账号", position = 46)
	@SrmLength(max = 50)
	private String bankAccount;

	/**采购组*/
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组", position = 47)
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@ApiModelProperty(value = "采购组名称", position = 48)
	@SrmLength(max = 100)
	private String purchaseGroupName;

	/**采购组织*/
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 49)
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称", position = 50)
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/**公司代码*/
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 51)
	@SrmLength(max = 100)
	private String company;

	/**公司名称*/
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称", position = 52)
	@SrmLength(max = 100)
	private String companyName;

	/**是否电子签章*/
	@TableField(value = "is_sign")
	@ApiModelProperty(value = "是否电子签章", position = 57)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String sign;

	/**电子签章类型*/
	@TableField(value = "sign_type")
	@ApiModelProperty(value = "电子签章类型", position = 57)
	@SrmLength(max = 100)
	private String signType;

	/**是否发起签署*/
	@TableField(value = "is_start_sign")
	@ApiModelProperty(value = "是否发起签署", position = 52)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String startSign;

	/**签署状态*/
	@TableField(value = "is_end_sign")
	@ApiModelProperty(value = "签署状态", position = 52)
	@Dict(dicCode = "srmEsignStatus")
	@SrmLength(max = 100)
	private String endSign;

	/**目标值类型*/
	@Dict(dicCode = "srmContractTargetType")
    @TableField(value = "target_type")
    @ApiModelProperty(value = "目标值类型", position = 60)
    @SrmLength(max = 100)
    private String targetType;

	/**目标值*/
    @TableField(value = "target_quantity")
    @ApiModelProperty(value = "目标值", position = 60)
    @SrmLength(max = 100)
    private String targetQuantity;

	/**目标值*/
	@TableField(exist = false)
	@ApiModelProperty(value = "目标值", position = 60)
	@SrmLength(max = 100)
	private String targetQuantityAlready;

	/**采购负责人*/
	@TableField(value = "purchase_principal")
	@ApiModelProperty(value = "采购负责人", position = 53)
	@SrmLength(max = 100)
	private String purchasePrincipal;

	/**销售负责人*/
	@TableField(value = "sale_principal")
	@ApiModelProperty(value = "销售负责人", position = 54)
	@SrmLength(max = 100)
	private String salePrincipal;

	/**采购备注*/
	@TableField(value = "purchase_remark")
	@ApiModelProperty(value = "采购备注", position = 55)
	@SrmLength(max = 1000)
	private String purchaseRemark;

	/**销售备注*/
	@TableField(value = "sale_remark")
	@ApiModelProperty(value = "销售备注", position = 56)
	@SrmLength(max = 1000)
	private String saleRemark;

	/**
	 * The flag column is_water_mark surfaces as the property waterMark. SQL therefore uses the
	 * prefixed name, while JSON and the getter use the name without is. The value is a String
	 * tagged with the yn dictionary code rather than a Java boolean, so tests on it compare
	 * strings, and null means unset.
	 */
	@TableField(value ="is_water_mark")
	@ApiModelProperty(value = "是否文件下载水印", position = 56)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String waterMark;

	/**
	 * Watermark text, declared with max 100. It is stored independently of waterMark, so this
	 * column can hold text while the flag holds its no code, and the reverse.
	 */
	@TableField(value ="water_mark_comment")
	@ApiModelProperty(value = "水印内容", position = 56)
	@SrmLength(max = 100)
	private String waterMarkComment;


	/**是否显示标的*/
	@TableField(value = "is_show_item")
	@ApiModelProperty(value = "是否显示标的", position = 65)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String showItem;

	/**联查id*/
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 6)
	private String documentId;

	/**父节点ID*/
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点ID", position = 6)
	private String documentParentId;

	/**
	 * First of six performing-party columns: ELS account, code, name, address, mail and phone.
	 * This account column is declared with max 50, matching toElsAccount, busAccount,
	 * invoicedElsAccount and payeeElsAccount. The descriptive party columns use 100.
	 */
	@ApiModelProperty(value = "履约方ELS账号", position = 100)
	@TableField(value = "performing_party_els_account")
	@SrmLength(max = 50)
	private String performingPartyElsAccount;

	/**
	 * Performing party code as plain text with no dictionary tag. Nothing in this class checks it
	 * against performingPartyElsAccount or any master list.
	 */
	@ApiModelProperty(value = "履约方编码", position = 101)
	@TableField(value = "performing_party_code")
	@SrmLength(max = 100)
	private String performingPartyCode;

	/**
	 * Display name of the performing party, held in its own column rather than derived from the
	 * code. When the party changes, this must be set together with performingPartyCode.
	 */
	@ApiModelProperty(value = "履约方名称", position = 102)
	@TableField(value = "performing_party_name")
	@SrmLength(max = 100)
	private String performingPartyName;

	/**
	 * Performing party address, declared with the same 100-character limit as contractSignAddress
	 * and supplierAddress.
	 */
	@ApiModelProperty(value = "履约方地址", position = 103)
	@TableField(value = "performing_party_address")
	@SrmLength(max = 100)
	private String performingPartyAddress;

	/**
	 * Mail address of the performing party, stored as free text. No format rule is declared on
	 * this field, only the 100-character limit.
	 */
	@ApiModelProperty(value = "履约方邮件", position = 104)
	@TableField(value = "performing_party_mail")
	@SrmLength(max = 100)
	private String performingPartyMail;

	/**
	 * Contact phone of the performing party. Because it is a String, leading zeros, plus signs and
	 * dashes survive storage and JSON unchanged.
	 */
	@ApiModelProperty(value = "履约方联系电话", position = 105)
	@TableField(value = "performing_party_phone")
	@SrmLength(max = 100)
	private String performingPartyPhone;

	/**
	 * Opens the eight invoicing-party columns: ELS account, ERP code, name, tax number, phone,
	 * address, bank name and bank account. The account columns use max 50 and the rest 100.
	 */
	@ApiModelProperty(value = "开票方Els账号", position = 106)
	@TableField(value = "invoiced_els_account")
	@SrmLength(max = 50)
	private String invoicedElsAccount;

	/**
	 * ERP code of the invoicing party, kept apart from invoicedElsAccount so the two identifiers
	 * can be filled independently.
	 */
	@ApiModelProperty(value = "开票方ERP编码", position = 107)
	@TableField(value = "invoiced_erp_code")
	@SrmLength(max = 100)
	private String invoicedErpCode;

	/**
	 * Invoicing party name. It has no dictionary tag, so it is stored and shown exactly as given.
	 */
	@ApiModelProperty(value = "开票方名称", position = 108)
	@TableField(value = "invoiced_name")
	@SrmLength(max = 100)
	private String invoicedName;

	/**
	 * Tax number of the invoicing party, held as a String so alphanumeric registration codes and
	 * leading zeros stay intact.
	 */
	@ApiModelProperty(value = "开票方税号", position = 109)
	@TableField(value = "invoiced_tax_number")
	@SrmLength(max = 100)
	private String invoicedTaxNumber;

	/**
	 * Invoicing party phone, free text up to the declared 100 characters.
	 */
	@ApiModelProperty(value = "开票方电话", position = 110)
	@TableField(value = "invoiced_phone")
	@SrmLength(max = 100)
	private String invoicedPhone;

	/**
	 * Invoicing party address, a separate column from the performing-party and payee addresses.
	 * Copying one party's address into another therefore takes explicit setter calls.
	 */
	@ApiModelProperty(value = "开票方地址", position = 111)
	@TableField(value = "invoiced_address")
	@SrmLength(max = 100)
	private String invoicedAddress;

	/**
	 * Bank name of the invoicing party, free text with no lookup table.
	 */
	@ApiModelProperty(value = "开票方银行开户行", position = 112)
	@TableField(value = "invoiced_bank_name")
	@SrmLength(max = 100)
	private String invoicedBankName;

	/**
	 * Bank account of the invoicing party. It carries the 50-character limit shared by
	 * supplierBankAccount, bankAccount and payeeBankAccount.
	 */
	@ApiModelProperty(value = "开票方银行账号", position = 113)
	@TableField(value = "invoiced_bank_account")
	@SrmLength(max = 50)
	private String invoicedBankAccount;

	@ApiModelProperty(value = "复核员", position = 114)
	@TableField(value = "reviewer")
	@SrmLength(max = 100)
	private String reviewer;

	@ApiModelProperty(value = "开票员", position = 115)
	@TableField(value = "billing_clerk")
	@SrmLength(max = 100)
	private String billingClerk;

	/**
	 * Opens the payee block: ELS account, ERP code, name, address, mail, phone, bank name and bank
	 * account. It parallels the invoicing block but lives in separate columns, so the two parties
	 * can differ.
	 */
	@ApiModelProperty(value = "收款方ELS账号", position = 116)
	@TableField(value = "payee_els_account")
	@SrmLength(max = 50)
	private String payeeElsAccount;

    /**
     * Payee ERP code, independent of payeeElsAccount. Neither value is derived from the other
     * here.
     */
    @ApiModelProperty(value = "收款方ERP编码", position = 117)
    @TableField(value = "payee_erp_code")
    @SrmLength(max = 100)
    private String payeeErpCode;

    /**
     * Payee organisation name, distinct from the payee person field further down.
     */
    @ApiModelProperty(value = "收款方名称", position = 118)
    @TableField(value = "payee_name")
    @SrmLength(max = 100)
    private String payeeName;

    /**
     * Payee address, free text limited to the declared 100 characters.
     */
    @ApiModelProperty(value = "收款方地址", position = 119)
    @TableField(value = "payee_address")
    @SrmLength(max = 100)
    private String payeeAddress;

    /**
     * Payee mail, stored as given with no format rule declared here.
     */
    @ApiModelProperty(value = "收款方邮件", position = 120)
    @TableField(value = "payee_mail")
    @SrmLength(max = 100)
    private String payeeMail;

    /**
     * Payee contact phone as text, so separators and leading zeros are kept.
     */
    @ApiModelProperty(value = "收款方联系电话", position = 121)
    @TableField(value = "payee_phone")
    @SrmLength(max = 100)
    private String payeePhone;

    /**
     * Payee bank name, free text without a lookup table.
     */
    @ApiModelProperty(value = "收款方银行开户行", position = 122)
    @TableField(value = "payee_bank_name")
    @SrmLength(max = 100)
    private String payeeBankName;

    /**
     * Payee bank account, declared with max 50 like the other bank-account fields in this class.
     */
    @ApiModelProperty(value = "收款方银行账号", position = 123)
    @TableField(value = "payee_bank_account")
    @SrmLength(max = 50)
    private String payeeBankAccount;

    /**
     * The individual payee, separate from payeeName above. Both are free text and can be set
     * independently.
     */
    @ApiModelProperty(value = "收款人", position = 124)
    @TableField(value = "payee")
    @SrmLength(max = 100)
    private String payee;

    /**
     * Payment type tagged with the paymentMethod dictionary code, the same code that
     * lastYearPaymentMethod carries. The two fields can therefore be compared code for code.
     */
    @ApiModelProperty(value = "付款方式", position = 125)
    @TableField(value = "payment_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentMethod")
    private String paymentType;

    /**
     * Payment condition as free text. Unlike paymentType, it carries no dictionary code.
     */
    @ApiModelProperty(value = "付款条件", position = 126)
    @TableField(value = "payment_condition")
    @SrmLength(max = 100)
    private String paymentCondition;

    /**
     * Return note with a 1000-character limit. This larger limit is also used by contractDesc,
     * auditRemark, purchaseRemark and saleRemark.
     */
    @ApiModelProperty(value = "合同退回备注", position = 78)
    @TableField(value = "refund_remark")
    @SrmLength(max = 1000)
    private String refundRemark;

    /**
     * Supplementary-entry marker tagged with the yn dictionary. As a String, it has three states:
     * null, the yes code and the no code.
     */
    @ApiModelProperty(value = "补录标识", position = 127)
    @TableField(value = "supplement")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String supplement;

    @ApiModelProperty(value = "招标分包ID", position = 78)
    @TableField("subpackage_id")
    @SrmLength(max = 50)
    private String subpackageId;


    /**
     * 本位币
     */
    @ApiModelProperty(value = "本位币", position = 22)
    @TableField(value = "local_currency")
    @Dict(dicCode = "srmCurrency")
    private String localCurrency;

    /**
     * 汇率
     */
    @ApiModelProperty(value = "汇率", position = 23)
    @TableField(value = "exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;

    /**
     * 基准单位
     */
    @ApiModelProperty(value = "基准单位", position = 4)
    @TableField(value = "standard_unit")
    @Dict(dicCode = "srmExchangeUnit")
    @SrmLength(max = 100, scopeTitle = "基准单位", scopeI18key = "i18n_field_trtL_293b4ca4")
    private String standardUnit;

    /**
     * 项目编号
     */
    @ApiModelProperty(value = "项目编号", position = 18)
    @TableField(value = "project_number")
    @SrmLength(max = 100, scopeTitle = "项目编号", scopeI18key = "i18n_field_projectNumber")
    private String projectNumber;

    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称", position = 6)
    @TableField(value = "project_name")
    @SrmLength(max = 100)
    private String projectName;

    /**
     * 资金来源
     */
    @ApiModelProperty(value = "资金来源", position = 48)
    @TableField(value = "fund_source")
    @SrmLength(max = 100)
    private String fundSource;

    /**
     * 成本中心
     */
    @ApiModelProperty(value = "成本中心", position = 13)
    @TableField(value = "cost_center")
    @SrmLength(max = 100, scopeTitle = "成本中心", scopeI18key = "i18n_field_costCenterName")
    private String costCenter;

    /**
     * Ledger account, declared with scopeTitle but no scopeI18key. costCenter and projectNumber
     * supply both.
     */
    @ApiModelProperty(value = "会计科目", position = 13)
    @TableField(value = "ledger_account")
    @SrmLength(max = 100, scopeTitle = "会计科目")
    private String ledgerAccount;

    /**
     * 国贸条件
     */
    @ApiModelProperty(value = "国贸条件", position = 89)
    @TableField(value = "international_trade_conditions")
    private String internationalTradeConditions;

    /**
     * 业务类型
     */
    @ApiModelProperty(value = "业务类型", position = 89)
    @TableField(value = "business_type")
    @Dict(dicCode = "contractBusinessType")
    private String businessType;
    /**
     * 合同性质
     */
    @ApiModelProperty(value = "合同性质", position = 89)
    @TableField(value = "nature_of_contract")
    @Dict(dicCode = "natureOfContract")
    private String natureOfContract;
    /**
     * 期限类型
     */
    @ApiModelProperty(value = "期限类型", position = 89)
    @TableField(value = "deadline_type")
    @Dict(dicCode = "deadlineType")
    private String deadlineType;
    /**
     * 协议负责一级部门
     */
    @ApiModelProperty(value = "协议负责一级部门", position = 89)
    @TableField(value = "responsible_primary_dept")
    private String responsiblePrimaryDept;
    /**
     * 协议负责二级级部门
     */
    @ApiModelProperty(value = "协议负责二级级部门", position = 89)
    @TableField(value = "responsible_secondary_dept")
    private String responsibleSecondaryDept;
    /**
     * 协议单位名称
     */
    @ApiModelProperty(value = "协议单位名称", position = 89)
    @TableField(value = "agreement_unit_name")
    private String agreementUnitName;
    /**
     * 合同中返利描述
     */
    @ApiModelProperty(value = "合同中返利描述", position = 89)
    @TableField(value = "rebate_policy")
    private String rebatePolicy;

    /**
     * Signature status as free text with no dictionary code. The e-sign progress in endSign, by
     * contrast, is tagged with srmEsignStatus.
     */
    @ApiModelProperty(value = "签章状态", position = 57)
    @TableField(value = "sign_status")
    @SrmLength(max = 100)
    private String signStatus;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "签章日期", position = 57)
    @TableField(value = "sign_date")
    @SrmLength(max = 100)
    private Date signDate;
    /**
     * Work number of the signer, free text up to 100 characters, held beside signName rather than
     * linked to an account table.
     */
    @ApiModelProperty(value = "签章工号", position = 57)
    @TableField(value = "sign_work_no")
    @SrmLength(max = 100)
    private String signWorkNo;
    /**
     * Signer name, set independently of signWorkNo. The pair only agrees if both are set together.
     */
    @ApiModelProperty(value = "签章姓名", position = 57)
    @TableField(value = "sign_name")
    @SrmLength(max = 100)
    private String signName;
    /**
     * 工商分类
     */
    @ApiModelProperty(value = "工商分类", position = 89)
    @TableField(value = "business_classification")
    @Dict(dicCode = "businessClassification")
    private String businessClassification;

    
    /**
     * 负责签订品类经理
     */
    @ApiModelProperty(value = "负责签订品类经理", example = "张三")
    @TableField(value = "responsible_manager")
    private String responsibleManager;

    /**
     * 承兑比例描述
     */
    @ApiModelProperty(value = "承兑比例描述", example = "50%")
    @TableField(value = "acceptance_ratio_description")
    private String acceptanceRatioDescription;

    /**
     * 退货条件
     */
    @ApiModelProperty(value = "退货条件", example = "无理由退货")
    @TableField(value = "return_conditions")
    @Dict(dicCode = "returnConditions")
    private String returnConditions;

    /**
     * 退货条件描述
     */
    @ApiModelProperty(value = "退货条件描述", example = "7天内可退")
    @TableField(value = "return_conditions_description")
    private String returnConditionsDescription;

    /**
     * 结算方式
     */
    @ApiModelProperty(value = "结算方式", example = "现金结算")
    @TableField(value = "settlement_method")
    @Dict(dicCode = "settlementMethod")
    private String settlementMethod;

    /**
     * 上年度付款方式
     */
    @ApiModelProperty(value = "上年度付款方式", example = "月结")
    @TableField(value = "last_year_payment_method")
    @Dict(dicCode = "paymentMethod")
    private String lastYearPaymentMethod;

    /**
     * 上年度承兑比例描述
     */
    @ApiModelProperty(value = "上年度承兑比例描述", example = "50%")
    @TableField(value = "last_year_acceptance_ratio_description")
    private String lastYearAcceptanceRatioDescription;

    /**
     * 上年度退货条件
     */
    @ApiModelProperty(value = "上年度退货条件", example = "无理由退货")
    @TableField(value = "last_year_return_conditions")
    @Dict(dicCode = "returnConditions")
    private String lastYearReturnConditions;

    /**
     * 上年度退货条件描述
     */
    @ApiModelProperty(value = "上年度退货条件描述", example = "7天内可退")
    @TableField(value = "last_year_return_conditions_description")
    private String lastYearReturnConditionsDescription;

    /**
     * 上年度结算方式
     */
    @ApiModelProperty(value = "上年度结算方式", example = "现金结算")
    @TableField(value = "last_year_settlement_method")
    @Dict(dicCode = "settlementMethod")
    private String lastYearSettlementMethod;

    /**
     * 结算方式是否优化
     */
    @ApiModelProperty(value = "结算方式是否优化", example = "0")
    @TableField(value = "is_settlement_optimized")
    @Dict(dicCode = "yn")
    private String settlementOptimized;

    /**
     * 发/退货省份
     */
    @ApiModelProperty(value = "发/退货省份", example = "广东省")
    @TableField(value = "send_return_province")
    private String sendReturnProvince;

    /**
     * 发/退货市区
     */
    @ApiModelProperty(value = "发/退货市区", example = "广州市")
    @TableField(value = "send_return_city")
    private String sendReturnCity;

    /**
     * 在途时间
     */
    @ApiModelProperty(value = "在途时间", example = "3天")
    @TableField(value = "in_transit_time")
    private String inTransitTime;

    /**
     * 是否执行统谈分采
     */
    @ApiModelProperty(value = "是否执行统谈分采", example = "0")
    @TableField(value = "is_unified_talk_separate_purchase")
    @Dict(dicCode = "yn")
    private String unifiedTalkSeparatePurchase;

    /**
     * 是否一级/二级
     */
    @ApiModelProperty(value = "是否一级/二级", example = "0")
    @TableField(value = "is_first_second_level")
    @Dict(dicCode = "firstSecondLevel")
    private String firstSecondLevel;

    /**
     * 铺底金额
     */
    @ApiModelProperty(value = "铺底金额", example = "10000.00")
    @TableField(value = "initial_amount")
    private BigDecimal initialAmount;

    /**
     * 实际铺底金额
     */
    @ApiModelProperty(value = "实际铺底金额", example = "5000.00")
    @TableField(value = "laid_amount")
    private BigDecimal laidAmount;

    /**
     * 铺底状态
     */
    @ApiModelProperty(value = "铺底状态", example = "已完成")
    @TableField(value = "initial_status")
    private String initialStatus;

    /**
     * 未铺住金额
     */
    @ApiModelProperty(value = "未铺住金额", example = "2000.00")
    @TableField(value = "occupied_amount")
    private BigDecimal occupiedAmount;

    /**
     * SAP铺底协议号
     */
    @ApiModelProperty(value = "SAP铺底协议号", example = "SA123456")
    @TableField(value = "sap_initial_agreement_no")
    private String sapInitialAgreementNo;

    /**
     * 应付账款
     */
    @ApiModelProperty(value = "应付账款", example = "3000.00")
    @TableField(value = "accounts_payable")
    private BigDecimal accountsPayable;

    /**
     * 库存成本额
     */
    @ApiModelProperty(value = "库存成本额", example = "10000.00")
    @TableField(value = "inventory_cost_amount")
    private BigDecimal inventoryCostAmount;

    /**
     * 供应商联系人
     */
    @ApiModelProperty(value = "供应商联系人", example = "张三")
    @TableField(value = "supplier_contact_person")
    private String supplierContactPerson;

    /**
     * 供应商人员及电话
     */
    @ApiModelProperty(value = "供应商人员及电话", example = "王五 13800138001")
    @TableField(value = "supplier_staff_and_phone")
    private String supplierStaffAndPhone;

    /**
     * 授权委托人及电话
     */
    @ApiModelProperty(value = "授权委托人及电话", example = "赵六 13800138002")
    @TableField(value = "authorized_delegate_and_phone")
    private String authorizedDelegateAndPhone;

    /**
     * 订/退货联系人电话
     */
    @ApiModelProperty(value = "订/退货联系人电话", example = "13800138003")
    @TableField(value = "order_return_contact_phone")
    private String orderReturnContactPhone;

    /**
     * 业务总监/总经理电话
     */
    @ApiModelProperty(value = "业务总监/总经理电话", example = "13800138004")
    @TableField(value = "business_director_general_manager_phone")
    private String businessDirectorGeneralManagerPhone;

    /**
     * 协议类型
     */
    @ApiModelProperty(value = "协议类型", position = 1)
    @TableField(value = "agreement_type")
    @Dict(dicCode = "protocolType")
    private String protocolType;

    /**
     * 支付时间
     */
    @ApiModelProperty(value = "支付时间", position = 2)
    @TableField(value = "payment_time")
    @Dict(dicCode = "payTime")
    private String paymentTime;

    /**
     * 票款状态
     */
    @ApiModelProperty(value = "票款状态", position = 4)
    @TableField(value = "ticket_status")
    @Dict(dicCode = "InvoiceStatus")
    private String ticketStatus;

    /**
     * 开票服务类型
     */
    @ApiModelProperty(value = "开票服务类型", position = 5)
    @TableField(value = "invoice_service_type")
    @Dict(dicCode = "InvoicingProject")
    private String invoiceServiceType;

    /**
     * 发票类型
     */
    @ApiModelProperty(value = "发票类型", position = 6)
    @TableField(value = "invoice_type")
    @Dict(dicCode = "srmRebateInvoiceType")
    private String invoiceType;

    /**
     * 授权委托书
     */
    @ApiModelProperty(value = "授权委托书", position = 7)
    @TableField(value = "authorization_letter")
    @Dict(dicCode = "yn")
    private String authorizationLetter;

    /**
     * 协议金额
     */
    @ApiModelProperty(value = "协议金额", position = 8)
    @TableField(value = "agreement_amount")
    private BigDecimal agreementAmount;

    /**
     * 已达金额
     */
    @ApiModelProperty(value = "已达金额", position = 9)
    @TableField(value = "reached_amount")
    private BigDecimal reachedAmount;

    /**
     * 未达金额
     */
    @ApiModelProperty(value = "未达金额", position = 10)
    @TableField(value = "unreached_amount")
    private BigDecimal unreachedAmount;


    /**
     * 是否首次
     */
    @ApiModelProperty(value = "是否首次", position = 1)
    @TableField(value = "is_first_time")
    @Dict(dicCode = "yn")
    private String firstTime;

    /**
     * 运输方式
     */
    @ApiModelProperty(value = "运输方式", position = 2)
    @TableField(value = "transport_mode")
    @Dict(dicCode = "modeOfTransport")
    private String transportMode;

    /**
     * 铺底类型
     */
    @ApiModelProperty(value = "铺底类型", position = 1)
    @TableField(value = "initial_type")
    private String initialType;

    /**
     * 预铺底金额
     */
    @ApiModelProperty(value = "预铺底金额", position = 2)
    @TableField(value = "forecast_initial_amount")
    private BigDecimal forecastInitialAmount;

    /**
     * 解铺底金额
     */
    @ApiModelProperty(value = "解铺底金额", position = 5)
    @TableField(value = "release_initial_amount")
    private BigDecimal releaseInitialAmount;
    /**
     * 解铺底次数
     */
    @ApiModelProperty(value = "解铺底次数", position = 6)
    @TableField(value = "release_initial_times")
    private BigDecimal releaseInitialTimes;
    /**
     * 未解铺金额
     */
    @ApiModelProperty(value = "未解铺金额", position = 7)
    @TableField(value = "unreleased_amount")
    private BigDecimal unreleasedAmount;
    /**
     * 应付暂估金额
     */
    @ApiModelProperty(value = "应付暂估金额", position = 8)
    @TableField(value = "accounts_payable_estimate")
    private BigDecimal accountsPayableEstimate;

    /**
     * 供应商签署时间
     */
    @ApiModelProperty(value = "供应商签署时间", position = 150)
    @TableField(value = "supplier_sign_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date supplierSignTime;

    /**
     * 存档人
     */
    @ApiModelProperty(value = "存档人", position = 151)
    @TableField(value = "archiver")
    @Dict(dicCode = "sub_account = '${archiver}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
    @SrmLength(max = 100)
    private String archiver;


    /**
     * 对应采购员
     */
    @ApiModelProperty(value = "对应采购员", position = 152)
    @TableField(value = "corresponding_purchaser")
    @SrmLength(max = 100)
    private String correspondingPurchaser;

    /**
     * 解铺单号
     */
    @ApiModelProperty(value = "解铺单号", position = 5)
    @TableField(value = "release_initial_no")
    private String releaseInitialNo;

    /**
     * Like every getter in this class, it returns the stored value directly, with no defaulting.
     * An unset column therefore reads as null, and callers must check before calling methods on
     * it.
     */
    public String getPurchaseName() {
        return purchaseName;
    }

    /**
     * Reads a field with no column (exist = false). After a database load it stays null unless
     * something sets it in memory, yet it still counts in equals and hashCode.
     */
    public Integer getParticipateQuantity() {
        return participateQuantity;
    }

    /**
     * Also column-less, so it is null on a freshly loaded row. It is returned as Integer, so
     * unboxing to int while null throws NullPointerException.
     */
    public Integer getParticipateSimpleQuantity() {
        return participateSimpleQuantity;
    }

    /**
     * Business account as text, capped by a declared 50-character limit. It is returned unchanged.
     */
    public String getBusAccount() {
        return busAccount;
    }

    /**
     * Relation id returned as stored. No parsing or lookup happens here.
     */
    public String getRelationId() {
        return relationId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getContractName() {
        return contractName;
    }

    public String getContractDesc() {
        return contractDesc;
    }

    /**
     * Returns the contract type as a srmContractType dictionary code, not its display text.
     */
    public String getContractType() {
        return contractType;
    }

    public String getPromiseType() {
        return promiseType;
    }

    public String getContractVersion() {
        return contractVersion;
    }

    public String getContractSignAddress() {
        return contractSignAddress;
    }

    /**
     * Returns the same java.util.Date instance the entity holds. Calling setTime on the result
     * changes this entity's sign date, and with it the value equals and hashCode see.
     */
    public Date getContractSignDate() {
        return contractSignDate;
    }

    /**
     * Live Date reference, like the other date getters. It is serialised at day precision in
     * GMT+8.
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * Hands out the live Date. Nothing in this class requires effectiveDate to precede expiryDate,
     * so a reversed pair is returned as stored.
     */
    public Date getExpiryDate() {
        return expiryDate;
    }

    /**
     * Contract status code from the srmContractStatus dictionary. It is returned as a raw String,
     * so comparisons must match the stored code exactly.
     */
    public String getContractStatus() {
        return contractStatus;
    }

    /**
     * Audit status code tagged with srmAuditStatus. It changes only through setAuditStatus or a
     * database load.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    /**
     * Flow id as text, with the 50-character limit used for id-like columns here.
     */
    public String getFlowId() {
        return flowId;
    }

    public String getContractLevels() {
        return contractLevels;
    }

    /**
     * Master contract id as text. masterContractNumber and masterContractName are separate columns
     * and are not resolved from this value.
     */
    public String getMasterContractId() {
        return masterContractId;
    }

    public String getMasterContractNumber() {
        return masterContractNumber;
    }

    public String getMasterContractName() {
        return masterContractName;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the BigDecimal exactly as set, scale included. That matters because equals treats
     * 100.0 and 100.00 as different values.
     */
    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    /**
     * Net total returned as stored. Nothing here recomputes it from totalTaxAmount or checks one
     * against the other.
     */
    public BigDecimal getTotalNetAmount() {
        return totalNetAmount;
    }

    /**
     * Returns the raw stored value. A null here is a distinct state that callers must handle
     * rather than unbox or compare with equals on.
     */
    public String getWorkFlowType() {
        return workFlowType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getContractTemplateNumber() {
        return contractTemplateNumber;
    }

    public String getContractTemplateName() {
        return contractTemplateName;
    }

    /**
     * Template version as Integer, while templateVersion is a String. The two are separate
     * columns, and neither is derived from the other.
     */
    public Integer getContractTemplateVersion() {
        return contractTemplateVersion;
    }

    /**
     * Reads column to_els_account, which Swagger labels as the supplier id. supplierCode and
     * supplierName are separate columns and are not resolved through this value.
     */
    public String getToElsAccount() {
        return toElsAccount;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierAddress() {
        return supplierAddress;
    }

    public String getSupplierMail() {
        return supplierMail;
    }

    public String getSupplierPhone() {
        return supplierPhone;
    }

    public String getSupplierLegalPerson() {
        return supplierLegalPerson;
    }

    public String getSupplierTaxNumber() {
        return supplierTaxNumber;
    }

    public String getSupplierBankName() {
        return supplierBankName;
    }

    public String getSupplierBankAccount() {
        return supplierBankAccount;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getMail() {
        return mail;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getPurchaseGroupName() {
        return purchaseGroupName;
    }

    /**
     * Purchase organisation code. The display name lives separately in purchaseOrgName and is not
     * derived here.
     */
    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getPurchaseOrgName() {
        return purchaseOrgName;
    }

    /**
     * Company code, looked up in the same organisation table as purchaseGroup and purchaseOrg but
     * under the category 'companyCode'.
     */
    public String getCompany() {
        return company;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * The property sign reads column is_sign. It holds a yn dictionary code as a String, not a
     * boolean, so null means unset rather than no.
     */
    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * Start-sign flag read from is_start_sign. It follows the same String-coded yes/no convention
     * as getSign.
     */
    public String getStartSign() {
        return startSign;
    }

    /**
     * Despite the is_end_sign column name, the value is tagged with the srmEsignStatus dictionary
     * and may hold more than two states.
     */
    public String getEndSign() {
        return endSign;
    }

    public String getTargetType() {
        return targetType;
    }

    /**
     * Target value returned as text. Numeric use needs parsing by the caller, and an empty or
     * non-numeric string fails there, not here.
     */
    public String getTargetQuantity() {
        return targetQuantity;
    }

    /**
     * Column-less companion to targetQuantity. It is null after a plain load unless set in memory.
     */
    public String getTargetQuantityAlready() {
        return targetQuantityAlready;
    }

    public String getPurchasePrincipal() {
        return purchasePrincipal;
    }

    public String getSalePrincipal() {
        return salePrincipal;
    }

    public String getPurchaseRemark() {
        return purchaseRemark;
    }

    public String getSaleRemark() {
        return saleRemark;
    }

    /**
     * Watermark flag as a yn code read from is_water_mark.
     */
    public String getWaterMark() {
        return waterMark;
    }

    public String getWaterMarkComment() {
        return waterMarkComment;
    }

    /**
     * Show-item flag from column is_show_item, a yn code String rather than a boolean.
     */
    public String getShowItem() {
        return showItem;
    }

    /**
     * Link id with no length annotation, unlike most String fields here. It is returned as stored.
     */
    public String getDocumentId() {
        return documentId;
    }

    /**
     * Parent link id, also without a declared length limit and stored independently of documentId.
     */
    public String getDocumentParentId() {
        return documentParentId;
    }

    public String getPerformingPartyElsAccount() {
        return performingPartyElsAccount;
    }

    public String getPerformingPartyCode() {
        return performingPartyCode;
    }

    public String getPerformingPartyName() {
        return performingPartyName;
    }

    public String getPerformingPartyAddress() {
        return performingPartyAddress;
    }

    public String getPerformingPartyMail() {
        return performingPartyMail;
    }

    public String getPerformingPartyPhone() {
        return performingPartyPhone;
    }

    public String getInvoicedElsAccount() {
        return invoicedElsAccount;
    }

    public String getInvoicedErpCode() {
        return invoicedErpCode;
    }

    public String getInvoicedName() {
        return invoicedName;
    }

    public String getInvoicedTaxNumber() {
        return invoicedTaxNumber;
    }

    public String getInvoicedPhone() {
        return invoicedPhone;
    }

    public String getInvoicedAddress() {
        return invoicedAddress;
    }

    public String getInvoicedBankName() {
        return invoicedBankName;
    }

    public String getInvoicedBankAccount() {
        return invoicedBankAccount;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getBillingClerk() {
        return billingClerk;
    }

    public String getPayeeElsAccount() {
        return payeeElsAccount;
    }

    public String getPayeeErpCode() {
        return payeeErpCode;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeAddress() {
        return payeeAddress;
    }

    public String getPayeeMail() {
        return payeeMail;
    }

    public String getPayeePhone() {
        return payeePhone;
    }

    public String getPayeeBankName() {
        return payeeBankName;
    }

    public String getPayeeBankAccount() {
        return payeeBankAccount;
    }

    public String getPayee() {
        return payee;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentCondition() {
        return paymentCondition;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public String getSupplement() {
        return supplement;
    }

    public String getSubpackageId() {
        return subpackageId;
    }

    /**
     * Local currency code, tagged with the same srmCurrency dictionary as currency. Both are
     * separate columns, so they may differ.
     */
    public String getLocalCurrency() {
        return localCurrency;
    }

    /**
     * The exchange rate is kept as a String, so arithmetic needs conversion. new
     * BigDecimal(getExchangeRate()) on "7.1" yields 7.1, but that constructor throws
     * NullPointerException when the rate is unset.
     */
    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getStandardUnit() {
        return standardUnit;
    }

    public String getProjectNumber() {
        return projectNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getFundSource() {
        return fundSource;
    }

    public String getCostCenter() {
        return costCenter;
    }

    public String getLedgerAccount() {
        return ledgerAccount;
    }

    public String getInternationalTradeConditions() {
        return internationalTradeConditions;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getNatureOfContract() {
        return natureOfContract;
    }

    public String getDeadlineType() {
        return deadlineType;
    }

    public String getResponsiblePrimaryDept() {
        return responsiblePrimaryDept;
    }

    public String getResponsibleSecondaryDept() {
        return responsibleSecondaryDept;
    }

    public String getAgreementUnitName() {
        return agreementUnitName;
    }

    public String getRebatePolicy() {
        return rebatePolicy;
    }

    public String getSignStatus() {
        return signStatus;
    }

    /**
     * Live Date reference. Like the other signing dates, it is serialised at day precision.
     */
    public Date getSignDate() {
        return signDate;
    }

    public String getSignWorkNo() {
        return signWorkNo;
    }

    public String getSignName() {
        return signName;
    }

    public String getBusinessClassification() {
        return businessClassification;
    }

    public String getResponsibleManager() {
        return responsibleManager;
    }

    public String getAcceptanceRatioDescription() {
        return acceptanceRatioDescription;
    }

    public String getReturnConditions() {
        return returnConditions;
    }

    public String getReturnConditionsDescription() {
        return returnConditionsDescription;
    }

    public String getSettlementMethod() {
        return settlementMethod;
    }

    public String getLastYearPaymentMethod() {
        return lastYearPaymentMethod;
    }

    public String getLastYearAcceptanceRatioDescription() {
        return lastYearAcceptanceRatioDescription;
    }

    public String getLastYearReturnConditions() {
        return lastYearReturnConditions;
    }

    public String getLastYearReturnConditionsDescription() {
        return lastYearReturnConditionsDescription;
    }

    public String getLastYearSettlementMethod() {
        return lastYearSettlementMethod;
    }

    public String getSettlementOptimized() {
        return settlementOptimized;
    }

    public String getSendReturnProvince() {
        return sendReturnProvince;
    }

    public String getSendReturnCity() {
        return sendReturnCity;
    }

    public String getInTransitTime() {
        return inTransitTime;
    }

    public String getUnifiedTalkSeparatePurchase() {
        return unifiedTalkSeparatePurchase;
    }

    public String getFirstSecondLevel() {
        return firstSecondLevel;
    }

    /**
     * Initial amount as stored. Its scale comes from whoever set it, and that scale takes part in
     * equality and hashing.
     */
    public BigDecimal getInitialAmount() {
        return initialAmount;
    }

    public BigDecimal getLaidAmount() {
        return laidAmount;
    }

    public String getInitialStatus() {
        return initialStatus;
    }

    /**
     * Column occupied_amount, labelled as the amount not yet covered. Nothing here ties it to
     * initialAmount and laidAmount: values of 10000, 8000 and 2000 only line up if the writers
     * keep them so.
     */
    public BigDecimal getOccupiedAmount() {
        return occupiedAmount;
    }

    public String getSapInitialAgreementNo() {
        return sapInitialAgreementNo;
    }

    public BigDecimal getAccountsPayable() {
        return accountsPayable;
    }

    public BigDecimal getInventoryCostAmount() {
        return inventoryCostAmount;
    }

    public String getSupplierContactPerson() {
        return supplierContactPerson;
    }

    public String getSupplierStaffAndPhone() {
        return supplierStaffAndPhone;
    }

    public String getAuthorizedDelegateAndPhone() {
        return authorizedDelegateAndPhone;
    }

    public String getOrderReturnContactPhone() {
        return orderReturnContactPhone;
    }

    public String getBusinessDirectorGeneralManagerPhone() {
        return businessDirectorGeneralManagerPhone;
    }

    /**
     * The property protocolType maps to column agreement_type. SQL filters must use
     * agreement_type, while JSON and the getter use protocolType.
     */
    public String getProtocolType() {
        return protocolType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public String getTicketStatus() {
        return ticketStatus;
    }

    public String getInvoiceServiceType() {
        return invoiceServiceType;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getAuthorizationLetter() {
        return authorizationLetter;
    }

    /**
     * Agreement amount as stored, with no rounding applied on read.
     */
    public BigDecimal getAgreementAmount() {
        return agreementAmount;
    }

    public BigDecimal getReachedAmount() {
        return reachedAmount;
    }

    /**
     * Returned as stored. Nothing in this class enforces agreementAmount = reachedAmount +
     * unreachedAmount; for example, 1000, 600 and 400 agree only if every writer sets all three.
     */
    public BigDecimal getUnreachedAmount() {
        return unreachedAmount;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public String getInitialType() {
        return initialType;
    }

    public BigDecimal getForecastInitialAmount() {
        return forecastInitialAmount;
    }

    public BigDecimal getReleaseInitialAmount() {
        return releaseInitialAmount;
    }

    /**
     * The release count is held as a BigDecimal, not an integer type. A count of 3 can be stored
     * as 3 or as 3.0, and equals treats those as different.
     */
    public BigDecimal getReleaseInitialTimes() {
        return releaseInitialTimes;
    }

    /**
     * Unreleased amount as stored. It is not recomputed from releaseInitialAmount.
     */
    public BigDecimal getUnreleasedAmount() {
        return unreleasedAmount;
    }

    public BigDecimal getAccountsPayableEstimate() {
        return accountsPayableEstimate;
    }

    /**
     * Supplier sign time. Unlike the day-only date fields, it is serialised with hours, minutes
     * and seconds in GMT+8.
     */
    public Date getSupplierSignTime() {
        return supplierSignTime;
    }

    public String getArchiver() {
        return archiver;
    }

    public String getCorrespondingPurchaser() {
        return correspondingPurchaser;
    }

    public String getReleaseInitialNo() {
        return releaseInitialNo;
    }

    /**
     * Each setter stores the argument as is, with no trimming, length check or null guard, and
     * returns this. Calls therefore chain, as in new
     * PurchaseContractHead().setPurchaseName(a).setContractName(b).
     */
    public PurchaseContractHead setPurchaseName(final String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    /**
     * Sets a column-less field. MyBatis-Plus inserts and updates skip exist = false fields, so
     * this value never reaches the table.
     */
    public PurchaseContractHead setParticipateQuantity(final Integer participateQuantity) {
        this.participateQuantity = participateQuantity;
        return this;
    }

    /**
     * Also column-less: kept only in memory, and a later database reload returns null for it.
     */
    public PurchaseContractHead setParticipateSimpleQuantity(final Integer participateSimpleQuantity) {
        this.participateSimpleQuantity = participateSimpleQuantity;
        return this;
    }

    /**
     * Business account stored unchanged. The 50-character limit is declared on the field, not
     * checked here.
     */
    public PurchaseContractHead setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public PurchaseContractHead setRelationId(final String relationId) {
        this.relationId = relationId;
        return this;
    }

    /**
     * Stores the contract number with no uniqueness or format check in this method.
     */
    public PurchaseContractHead setContractNumber(final String contractNumber) {
        this.contractNumber = contractNumber;
        return this;
    }

    public PurchaseContractHead setContractName(final String contractName) {
        this.contractName = contractName;
        return this;
    }

    public PurchaseContractHead setContractDesc(final String contractDesc) {
        this.contractDesc = contractDesc;
        return this;
    }

    /**
     * Takes a srmContractType code. Any string is accepted here.
     */
    public PurchaseContractHead setContractType(final String contractType) {
        this.contractType = contractType;
        return this;
    }

    public PurchaseContractHead setPromiseType(final String promiseType) {
        this.promiseType = promiseType;
        return this;
    }

    public PurchaseContractHead setContractVersion(final String contractVersion) {
        this.contractVersion = contractVersion;
        return this;
    }

    public PurchaseContractHead setContractSignAddress(final String contractSignAddress) {
        this.contractSignAddress = contractSignAddress;
        return this;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseContractHead setContractSignDate(final Date contractSignDate) {
        this.contractSignDate = contractSignDate;
        return this;
    }

    /**
     * Same day-pattern parsing as setContractSignDate. The Date is kept by reference, so a caller
     * that later mutates the same object changes this field too.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseContractHead setEffectiveDate(final Date effectiveDate) {
        this.effectiveDate = effectiveDate;
        return this;
    }

    /**
     * Sets the expiry date without comparing it to effectiveDate. Ordering between the two is left
     * to callers.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseContractHead setExpiryDate(final Date expiryDate) {
        this.expiryDate = expiryDate;
        return this;
    }

    public PurchaseContractHead setContractStatus(final String contractStatus) {
        this.contractStatus = contractStatus;
        return this;
    }

    /**
     * Replaces the audit status code outright. No transition rule is checked here.
     */
    public PurchaseContractHead setAuditStatus(final String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * Stores the flow id as given. Nothing links it to auditStatus in this class.
     */
    public PurchaseContractHead setFlowId(final String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchaseContractHead setContractLevels(final String contractLevels) {
        this.contractLevels = contractLevels;
        return this;
    }

    /**
     * Changes only the master id. masterContractNumber and masterContractName keep their old
     * values until set separately.
     */
    public PurchaseContractHead setMasterContractId(final String masterContractId) {
        this.masterContractId = masterContractId;
        return this;
    }

    public PurchaseContractHead setMasterContractNumber(final String masterContractNumber) {
        this.masterContractNumber = masterContractNumber;
        return this;
    }

    public PurchaseContractHead setMasterContractName(final String masterContractName) {
        this.masterContractName = masterContractName;
        return this;
    }

    public PurchaseContractHead setPriceUnit(final String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public PurchaseContractHead setCurrency(final String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * Stored without setScale or rounding, so the caller's scale survives into equals, hashCode
     * and toString.
     */
    public PurchaseContractHead setTotalTaxAmount(final BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
        return this;
    }

    /**
     * The net total is set independently of totalTaxAmount. Neither setter recomputes the other.
     */
    public PurchaseContractHead setTotalNetAmount(final BigDecimal totalNetAmount) {
        this.totalNetAmount = totalNetAmount;
        return this;
    }

    /**
     * Accepts any string, including null.
     */
    public PurchaseContractHead setWorkFlowType(final String workFlowType) {
        this.workFlowType = workFlowType;
        return this;
    }

	/**
	 * From here on, the setters take non-final parameters. This makes no difference at runtime,
	 * and the store-and-return-this behaviour is the same as above.
	 */
	public PurchaseContractHead setTemplateId(String templateId){
		this.templateId = templateId;
		return this;
	}

	public PurchaseContractHead setTemplateNumber(String templateNumber){
		this.templateNumber = templateNumber;
		return this;
	}

	public PurchaseContractHead setTemplateName(String templateName){
		this.templateName = templateName;
		return this;
	}

	public PurchaseContractHead setTemplateVersion(String templateVersion){
		this.templateVersion = templateVersion;
		return this;
	}

	public PurchaseContractHead setTemplateAccount(String templateAccount){
		this.templateAccount = templateAccount;
		return this;
	}

	public PurchaseContractHead setContractTemplateNumber(String contractTemplateNumber){
		this.contractTemplateNumber = contractTemplateNumber;
		return this;
	}

	public PurchaseContractHead setContractTemplateName(String contractTemplateName){
		this.contractTemplateName = contractTemplateName;
		return this;
	}

	/**
	 * Integer version, which may be null. It is separate from the String value set by
	 * setTemplateVersion.
	 */
	public PurchaseContractHead setContractTemplateVersion(Integer contractTemplateVersion){
		this.contractTemplateVersion = contractTemplateVersion;
		return this;
	}

	/**
	 * Writes column to_els_account. supplierCode and supplierName are not updated with it.
	 */
	public PurchaseContractHead setToElsAccount(String toElsAccount){
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseContractHead setSupplierCode(String supplierCode){
		this.supplierCode = supplierCode;
		return this;
	}

	public PurchaseContractHead setAuditRemark(String auditRemark){
		this.auditRemark = auditRemark;
		return this;
	}

	public PurchaseContractHead setSupplierName(String supplierName){
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseContractHead setSupplierAddress(String supplierAddress){
		this.supplierAddress = supplierAddress;
		return this;
	}

	public PurchaseContractHead setSupplierMail(String supplierMail){
		this.supplierMail = supplierMail;
		return this;
	}

	public PurchaseContractHead setSupplierPhone(String supplierPhone){
		this.supplierPhone = supplierPhone;
		return this;
	}

	public PurchaseContractHead setSupplierLegalPerson(String supplierLegalPerson){
		this.supplierLegalPerson = supplierLegalPerson;
		return this;
	}

	public PurchaseContractHead setSupplierTaxNumber(String supplierTaxNumber){
		this.supplierTaxNumber = supplierTaxNumber;
		return this;
	}

	public PurchaseContractHead setSupplierBankName(String supplierBankName){
		this.supplierBankName = supplierBankName;
		return this;
	}

	public PurchaseContractHead setSupplierBankAccount(String supplierBankAccount){
		this.supplierBankAccount = supplierBankAccount;
		return this;
	}

	public PurchaseContractHead setAddress(String address){
		this.address = address;
		return this;
	}

	public PurchaseContractHead setPhone(String phone){
		this.phone = phone;
		return this;
	}

	public PurchaseContractHead setMail(String mail){
		this.mail = mail;
		return this;
	}

	public PurchaseContractHead setLegalPerson(String legalPerson){
		this.legalPerson = legalPerson;
		return this;
	}

	public PurchaseContractHead setTaxNumber(String taxNumber){
		this.taxNumber = taxNumber;
		return this;
	}

	public PurchaseContractHead setBankName(String bankName){
		this.bankName = bankName;
		return this;
	}

	public PurchaseContractHead setBankAccount(String bankAccount){
		this.bankAccount = bankAccount;
		return this;
	}

	public PurchaseContractHead setPurchaseGroup(String purchaseGroup){
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchaseContractHead setPurchaseGroupName(String purchaseGroupName){
		this.purchaseGroupName = purchaseGroupName;
		return this;
	}

	public PurchaseContractHead setPurchaseOrg(String purchaseOrg){
		this.purchaseOrg = purchaseOrg;
		return this;
	}

	public PurchaseContractHead setPurchaseOrgName(String purchaseOrgName){
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}

	/**
	 * Stores the company code, matched in the same organisation table under the category
	 * 'companyCode'.
	 */
	public PurchaseContractHead setCompany(String company){
		this.company = company;
		return this;
	}

	public PurchaseContractHead setCompanyName(String companyName){
		this.companyName = companyName;
		return this;
	}

	/**
	 * Writes the is_sign flag through the property name sign. Pass the yn code string used by that
	 * dictionary, since the field is not a boolean.
	 */
	public PurchaseContractHead setSign(String sign){
		this.sign = sign;
		return this;
	}

	public PurchaseContractHead setSignType(String signType){
		this.signType = signType;
		return this;
	}

	public PurchaseContractHead setStartSign(String startSign){
		this.startSign = startSign;
		return this;
	}

	/**
	 * Accepts any string. The srmEsignStatus tag on the field is not checked in this setter.
	 */
	public PurchaseContractHead setEndSign(String endSign){
		this.endSign = endSign;
		return this;
	}

	public PurchaseContractHead setTargetType(String targetType){
		this.targetType = targetType;
		return this;
	}

	/**
	 * Stores the target as text without parsing, so "1,000" and "1000" are both accepted and
	 * compare unequal.
	 */
	public PurchaseContractHead setTargetQuantity(String targetQuantity){
		this.targetQuantity = targetQuantity;
		return this;
	}

	/**
	 * Column-less, so inserts and updates skip it. Set it after loading when a view needs it.
	 */
	public PurchaseContractHead setTargetQuantityAlready(String targetQuantityAlready){
		this.targetQuantityAlready = targetQuantityAlready;
		return this;
	}

	public PurchaseContractHead setPurchasePrincipal(String purchasePrincipal){
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}

	public PurchaseContractHead setSalePrincipal(String salePrincipal){
		this.salePrincipal = salePrincipal;
		return this;
	}

	public PurchaseContractHead setPurchaseRemark(String purchaseRemark){
		this.purchaseRemark = purchaseRemark;
		return this;
	}

	public PurchaseContractHead setSaleRemark(String saleRemark){
		this.saleRemark = saleRemark;
		return this;
	}

	public PurchaseContractHead setWaterMark(String waterMark){
		this.waterMark = waterMark;
		return this;
	}

	public PurchaseContractHead setWaterMarkComment(String waterMarkComment){
		this.waterMarkComment = waterMarkComment;
		return this;
	}

	public PurchaseContractHead setShowItem(String showItem){
		this.showItem = showItem;
		return this;
	}

	/**
	 * Stores the link id with no length check, since none is declared on this field.
	 */
	public PurchaseContractHead setDocumentId(String documentId){
		this.documentId = documentId;
		return this;
	}

	public PurchaseContractHead setDocumentParentId(String documentParentId){
		this.documentParentId = documentParentId;
		return this;
	}

	public PurchaseContractHead setPerformingPartyElsAccount(String performingPartyElsAccount){
		this.performingPartyElsAccount = performingPartyElsAccount;
		return this;
	}

	public PurchaseContractHead setPerformingPartyCode(String performingPartyCode){
		this.performingPartyCode = performingPartyCode;
		return this;
	}

	public PurchaseContractHead setPerformingPartyName(String performingPartyName){
		this.performingPartyName = performingPartyName;
		return this;
	}

	public PurchaseContractHead setPerformingPartyAddress(String performingPartyAddress){
		this.performingPartyAddress = performingPartyAddress;
		return this;
	}

	public PurchaseContractHead setPerformingPartyMail(String performingPartyMail){
		this.performingPartyMail = performingPartyMail;
		return this;
	}

	public PurchaseContractHead setPerformingPartyPhone(String performingPartyPhone){
		this.performingPartyPhone = performingPartyPhone;
		return this;
	}

	public PurchaseContractHead setInvoicedElsAccount(String invoicedElsAccount){
		this.invoicedElsAccount = invoicedElsAccount;
		return this;
	}

	public PurchaseContractHead setInvoicedErpCode(String invoicedErpCode){
		this.invoicedErpCode = invoicedErpCode;
		return this;
	}

	public PurchaseContractHead setInvoicedName(String invoicedName){
		this.invoicedName = invoicedName;
		return this;
	}

	public PurchaseContractHead setInvoicedTaxNumber(String invoicedTaxNumber){
		this.invoicedTaxNumber = invoicedTaxNumber;
		return this;
	}

	public PurchaseContractHead setInvoicedPhone(String invoicedPhone){
		this.invoicedPhone = invoicedPhone;
		return this;
	}

	public PurchaseContractHead setInvoicedAddress(String invoicedAddress){
		this.invoicedAddress = invoicedAddress;
		return this;
	}

	public PurchaseContractHead setInvoicedBankName(String invoicedBankName){
		this.invoicedBankName = invoicedBankName;
		return this;
	}

	public PurchaseContractHead setInvoicedBankAccount(String invoicedBankAccount){
		this.invoicedBankAccount = invoicedBankAccount;
		return this;
	}

	public PurchaseContractHead setReviewer(String reviewer){
		this.reviewer = reviewer;
		return this;
	}

	public PurchaseContractHead setBillingClerk(String billingClerk){
		this.billingClerk = billingClerk;
		return this;
	}

	public PurchaseContractHead setPayeeElsAccount(String payeeElsAccount){
		this.payeeElsAccount = payeeElsAccount;
		return this;
	}

	public PurchaseContractHead setPayeeErpCode(String payeeErpCode){
		this.payeeErpCode = payeeErpCode;
		return this;
	}

	public PurchaseContractHead setPayeeName(String payeeName){
		this.payeeName = payeeName;
		return this;
	}

	public PurchaseContractHead setPayeeAddress(String payeeAddress){
		this.payeeAddress = payeeAddress;
		return this;
	}

	public PurchaseContractHead setPayeeMail(String payeeMail){
		this.payeeMail = payeeMail;
		return this;
	}

	public PurchaseContractHead setPayeePhone(String payeePhone){
		this.payeePhone = payeePhone;
		return this;
	}

	public PurchaseContractHead setPayeeBankName(String payeeBankName){
		this.payeeBankName = payeeBankName;
		return this;
	}

	public PurchaseContractHead setPayeeBankAccount(String payeeBankAccount){
		this.payeeBankAccount = payeeBankAccount;
		return this;
	}

	public PurchaseContractHead setPayee(String payee){
		this.payee = payee;
		return this;
	}

	public PurchaseContractHead setPaymentType(String paymentType){
		this.paymentType = paymentType;
		return this;
	}

	public PurchaseContractHead setPaymentCondition(String paymentCondition){
		this.paymentCondition = paymentCondition;
		return this;
	}

	public PurchaseContractHead setRefundRemark(String refundRemark){
		this.refundRemark = refundRemark;
		return this;
	}

	public PurchaseContractHead setSupplement(String supplement){
		this.supplement = supplement;
		return this;
	}

	public PurchaseContractHead setSubpackageId(String subpackageId){
		this.subpackageId = subpackageId;
		return this;
	}

	public PurchaseContractHead setLocalCurrency(String localCurrency){
		this.localCurrency = localCurrency;
		return this;
	}

	/**
	 * Accepts any text as the rate. Malformed values surface only where the string is converted to
	 * a number.
	 */
	public PurchaseContractHead setExchangeRate(String exchangeRate){
		this.exchangeRate = exchangeRate;
		return this;
	}

	public PurchaseContractHead setStandardUnit(String standardUnit){
		this.standardUnit = standardUnit;
		return this;
	}

	public PurchaseContractHead setProjectNumber(String projectNumber){
		this.projectNumber = projectNumber;
		return this;
	}

	public PurchaseContractHead setProjectName(String projectName){
		this.projectName = projectName;
		return this;
	}

	public PurchaseContractHead setFundSource(String fundSource){
		this.fundSource = fundSource;
		return this;
	}

	public PurchaseContractHead setCostCenter(String costCenter){
		this.costCenter = costCenter;
		return this;
	}

	public PurchaseContractHead setLedgerAccount(String ledgerAccount){
		this.ledgerAccount = ledgerAccount;
		return this;
	}

	public PurchaseContractHead setInternationalTradeConditions(String internationalTradeConditions){
		this.internationalTradeConditions = internationalTradeConditions;
		return this;
	}

	public PurchaseContractHead setBusinessType(String businessType){
		this.businessType = businessType;
		return this;
	}

	public PurchaseContractHead setNatureOfContract(String natureOfContract){
		this.natureOfContract = natureOfContract;
		return this;
	}

	public PurchaseContractHead setDeadlineType(String deadlineType){
		this.deadlineType = deadlineType;
		return this;
	}

	public PurchaseContractHead setResponsiblePrimaryDept(String responsiblePrimaryDept){
		this.responsiblePrimaryDept = responsiblePrimaryDept;
		return this;
	}

	public PurchaseContractHead setResponsibleSecondaryDept(String responsibleSecondaryDept){
		this.responsibleSecondaryDept = responsibleSecondaryDept;
		return this;
	}

	public PurchaseContractHead setAgreementUnitName(String agreementUnitName){
		this.agreementUnitName = agreementUnitName;
		return this;
	}

	public PurchaseContractHead setRebatePolicy(String rebatePolicy){
		this.rebatePolicy = rebatePolicy;
		return this;
	}

	public PurchaseContractHead setSignStatus(String signStatus){
		this.signStatus = signStatus;
		return this;
	}

	/**
	 * Day-precision parsing, like the other signing dates: a bare day string becomes 00:00 in
	 * GMT+8.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseContractHead setSignDate(Date signDate){
		this.signDate = signDate;
		return this;
	}

	public PurchaseContractHead setSignWorkNo(String signWorkNo){
		this.signWorkNo = signWorkNo;
		return this;
	}

	public PurchaseContractHead setSignName(String signName){
		this.signName = signName;
		return this;
	}

	public PurchaseContractHead setBusinessClassification(String businessClassification){
		this.businessClassification = businessClassification;
		return this;
	}

	public PurchaseContractHead setResponsibleManager(String responsibleManager){
		this.responsibleManager = responsibleManager;
		return this;
	}

	public PurchaseContractHead setAcceptanceRatioDescription(String acceptanceRatioDescription){
		this.acceptanceRatioDescription = acceptanceRatioDescription;
		return this;
	}

	public PurchaseContractHead setReturnConditions(String returnConditions){
		this.returnConditions = returnConditions;
		return this;
	}

	public PurchaseContractHead setReturnConditionsDescription(String returnConditionsDescription){
		this.returnConditionsDescription = returnConditionsDescription;
		return this;
	}

	public PurchaseContractHead setSettlementMethod(String settlementMethod){
		this.settlementMethod = settlementMethod;
		return this;
	}

	public PurchaseContractHead setLastYearPaymentMethod(String lastYearPaymentMethod){
		this.lastYearPaymentMethod = lastYearPaymentMethod;
		return this;
	}

	public PurchaseContractHead setLastYearAcceptanceRatioDescription(String lastYearAcceptanceRatioDescription){
		this.lastYearAcceptanceRatioDescription = lastYearAcceptanceRatioDescription;
		return this;
	}

	public PurchaseContractHead setLastYearReturnConditions(String lastYearReturnConditions){
		this.lastYearReturnConditions = lastYearReturnConditions;
		return this;
	}

	public PurchaseContractHead setLastYearReturnConditionsDescription(String lastYearReturnConditionsDescription){
		this.lastYearReturnConditionsDescription = lastYearReturnConditionsDescription;
		return this;
	}

	public PurchaseContractHead setLastYearSettlementMethod(String lastYearSettlementMethod){
		this.lastYearSettlementMethod = lastYearSettlementMethod;
		return this;
	}

	public PurchaseContractHead setSettlementOptimized(String settlementOptimized){
		this.settlementOptimized = settlementOptimized;
		return this;
	}

	public PurchaseContractHead setSendReturnProvince(String sendReturnProvince){
		this.sendReturnProvince = sendReturnProvince;
		return this;
	}

	public PurchaseContractHead setSendReturnCity(String sendReturnCity) {
		this.sendReturnCity = sendReturnCity;
		return this;
	}

	public PurchaseContractHead setInTransitTime(String inTransitTime) {
		this.inTransitTime = inTransitTime;
		return this;
	}

	public PurchaseContractHead setUnifiedTalkSeparatePurchase(String unifiedTalkSeparatePurchase) {
		this.unifiedTalkSeparatePurchase = unifiedTalkSeparatePurchase;
		return this;
	}

	public PurchaseContractHead setFirstSecondLevel(String firstSecondLevel) {
		this.firstSecondLevel = firstSecondLevel;
		return this;
	}

	/**
	 * Initial amount stored with the caller's scale. BigDecimal.valueOf(10000) and new
	 * BigDecimal("10000.00") hold equal values but unequal scales.
	 */
	public PurchaseContractHead setInitialAmount(BigDecimal initialAmount) {
		this.initialAmount = initialAmount;
		return this;
	}

	public PurchaseContractHead setLaidAmount(BigDecimal laidAmount) {
		this.laidAmount = laidAmount;
		return this;
	}

	public PurchaseContractHead setInitialStatus(String initialStatus) {
		this.initialStatus = initialStatus;
		return this;
	}

	public PurchaseContractHead setOccupiedAmount(BigDecimal occupiedAmount) {
		this.occupiedAmount = occupiedAmount;
		return this;
	}

	public PurchaseContractHead setSapInitialAgreementNo(String sapInitialAgreementNo) {
		this.sapInitialAgreementNo = sapInitialAgreementNo;
		return this;
	}

	public PurchaseContractHead setAccountsPayable(BigDecimal accountsPayable) {
		this.accountsPayable = accountsPayable;
		return this;
	}

	public PurchaseContractHead setInventoryCostAmount(BigDecimal inventoryCostAmount) {
		this.inventoryCostAmount = inventoryCostAmount;
		return this;
	}

	public PurchaseContractHead setSupplierContactPerson(String supplierContactPerson) {
		this.supplierContactPerson = supplierContactPerson;
		return this;
	}

	public PurchaseContractHead setSupplierStaffAndPhone(String supplierStaffAndPhone) {
		this.supplierStaffAndPhone = supplierStaffAndPhone;
		return this;
	}

	public PurchaseContractHead setAuthorizedDelegateAndPhone(String authorizedDelegateAndPhone) {
		this.authorizedDelegateAndPhone = authorizedDelegateAndPhone;
		return this;
	}

	public PurchaseContractHead setOrderReturnContactPhone(String orderReturnContactPhone) {
		this.orderReturnContactPhone = orderReturnContactPhone;
		return this;
	}

	public PurchaseContractHead setBusinessDirectorGeneralManagerPhone(String businessDirectorGeneralManagerPhone) {
		this.businessDirectorGeneralManagerPhone = businessDirectorGeneralManagerPhone;
		return this;
	}

	/**
	 * Sets the value that MyBatis-Plus writes to column agreement_type.
	 */
	public PurchaseContractHead setProtocolType(String protocolType) {
		this.protocolType = protocolType;
		return this;
	}

	public PurchaseContractHead setPaymentTime(String paymentTime) {
		this.paymentTime = paymentTime;
		return this;
	}

	public PurchaseContractHead setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
		return this;
	}

	public PurchaseContractHead setInvoiceServiceType(String invoiceServiceType) {
		this.invoiceServiceType = invoiceServiceType;
		return this;
	}

	public PurchaseContractHead setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
		return this;
	}

	public PurchaseContractHead setAuthorizationLetter(String authorizationLetter) {
		this.authorizationLetter = authorizationLetter;
		return this;
	}

	/**
	 * Agreement amount stored as given. reachedAmount and unreachedAmount are not adjusted.
	 */
	public PurchaseContractHead setAgreementAmount(BigDecimal agreementAmount) {
		this.agreementAmount = agreementAmount;
		return this;
	}

	public PurchaseContractHead setReachedAmount(BigDecimal reachedAmount) {
		this.reachedAmount = reachedAmount;
		return this;
	}

	/**
	 * Sets only the unreached amount. Keeping it equal to agreementAmount minus reachedAmount is
	 * up to the caller.
	 */
	public PurchaseContractHead setUnreachedAmount(BigDecimal unreachedAmount) {
		this.unreachedAmount = unreachedAmount;
		return this;
	}

	public PurchaseContractHead setFirstTime(String firstTime) {
		this.firstTime = firstTime;
		return this;
	}

	public PurchaseContractHead setTransportMode(String transportMode) {
		this.transportMode = transportMode;
		return this;
	}

	public PurchaseContractHead setInitialType(String initialType) {
		this.initialType = initialType;
		return this;
	}

	public PurchaseContractHead setForecastInitialAmount(BigDecimal forecastInitialAmount) {
		this.forecastInitialAmount = forecastInitialAmount;
		return this;
	}

	public PurchaseContractHead setReleaseInitialAmount(BigDecimal releaseInitialAmount) {
		this.releaseInitialAmount = releaseInitialAmount;
		return this;
	}

	/**
	 * Count held as a BigDecimal. BigDecimal.valueOf(3) stores scale 0 while new BigDecimal("3.0")
	 * stores scale 1, and equals then sees them as different.
	 */
	public PurchaseContractHead setReleaseInitialTimes(BigDecimal releaseInitialTimes) {
		this.releaseInitialTimes = releaseInitialTimes;
		return this;
	}

	public PurchaseContractHead setUnreleasedAmount(BigDecimal unreleasedAmount) {
		this.unreleasedAmount = unreleasedAmount;
		return this;
	}

	public PurchaseContractHead setAccountsPayableEstimate(BigDecimal accountsPayableEstimate) {
		this.accountsPayableEstimate = accountsPayableEstimate;
		return this;
	}

    /**
     * Unlike the other date setters, this pattern keeps the time of day. Text such as 08:00:00 in
     * yyyy-MM-dd HH:mm:ss is read in GMT+8, giving 00:00:00 UTC.
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseContractHead setSupplierSignTime(Date supplierSignTime) {
		this.supplierSignTime = supplierSignTime;
		return this;
	}

	public PurchaseContractHead setArchiver(String archiver) {
		this.archiver = archiver;
		return this;
	}

	public PurchaseContractHead setCorrespondingPurchaser(String correspondingPurchaser) {
		this.correspondingPurchaser = correspondingPurchaser;
		return this;
	}

	/**
	 * Last setter. It follows the same store-and-return-this contract as the others.
	 */
	public PurchaseContractHead setReleaseInitialNo(String releaseInitialNo) {
		this.releaseInitialNo = releaseInitialNo;
		return this;
	}

	@Override
	public String toString() {
		// Builds the text by concatenating every getter in declaration order. Null values print as
		// "null", Dates print through Date.toString in the JVM default zone rather than GMT+8, and
		// BigDecimals can print in exponent form such as 1E+3. Inherited fields are left out.
		return "PurchaseContractHead(purchaseName=" + getPurchaseName() + ", participateQuantity="
				+ getParticipateQuantity() + ", participateSimpleQuantity=" + getParticipateSimpleQuantity()
				+ ", busAccount=" + getBusAccount() + ", relationId=" + getRelationId() + ", contractNumber="
				+ getContractNumber() + ", contractName=" + getContractName() + ", contractDesc=" + getContractDesc()
				+ ", contractType=" + getContractType() + ", promiseType=" + getPromiseType() + ", contractVersion="
				+ getContractVersion() + ", contractSignAddress=" + getContractSignAddress() + ", contractSignDate="
				+ getContractSignDate() + ", effectiveDate=" + getEffectiveDate() + ", expiryDate=" + getExpiryDate()
				+ ", contractStatus=" + getContractStatus() + ", auditStatus=" + getAuditStatus() + ", flowId="
				+ getFlowId() + ", contractLevels=" + getContractLevels() + ", masterContractId="
				+ getMasterContractId() + ", masterContractNumber=" + getMasterContractNumber()
				+ ", masterContractName=" + getMasterContractName() + ", priceUnit=" + getPriceUnit() + ", currency="
				+ getCurrency() + ", totalTaxAmount=" + getTotalTaxAmount() + ", totalNetAmount=" + getTotalNetAmount()
				+ ", workFlowType=" + getWorkFlowType() + ", templateId=" + getTemplateId() + ", templateNumber="
				+ getTemplateNumber() + ", templateName=" + getTemplateName() + ", templateVersion="
				+ getTemplateVersion() + ", templateAccount=" + getTemplateAccount() + ", contractTemplateNumber="
				+ getContractTemplateNumber() + ", contractTemplateName=" + getContractTemplateName()
				+ ", contractTemplateVersion=" + getContractTemplateVersion() + ", toElsAccount=" + getToElsAccount()
				+ ", supplierCode=" + getSupplierCode() + ", auditRemark=" + getAuditRemark() + ", supplierName="
				+ getSupplierName() + ", supplierAddress=" + getSupplierAddress() + ", supplierMail="
				+ getSupplierMail() + ", supplierPhone=" + getSupplierPhone() + ", supplierLegalPerson="
				+ getSupplierLegalPerson() + ", supplierTaxNumber=" + getSupplierTaxNumber() + ", supplierBankName="
				+ getSupplierBankName() + ", supplierBankAccount=" + getSupplierBankAccount() + ", address="
				+ getAddress() + ", phone=" + getPhone() + ", mail=" + getMail() + ", legalPerson=" + getLegalPerson()
				+ ", taxNumber=" + getTaxNumber() + ", bankName=" + getBankName() + ", bankAccount=" + getBankAccount()
				+ ", purchaseGroup=" + getPurchaseGroup() + ", purchaseGroupName=" + getPurchaseGroupName()
				+ ", purchaseOrg=" + getPurchaseOrg() + ", purchaseOrgName=" + getPurchaseOrgName() + ", company="
				+ getCompany() + ", companyName=" + getCompanyName() + ", sign=" + getSign() + ", signType="
				+ getSignType() + ", startSign=" + getStartSign() + ", endSign=" + getEndSign() + ", targetType="
				+ getTargetType() + ", targetQuantity=" + getTargetQuantity() + ", targetQuantityAlready="
				+ getTargetQuantityAlready() + ", purchasePrincipal=" + getPurchasePrincipal() + ", salePrincipal="
				+ getSalePrincipal() + ", purchaseRemark=" + getPurchaseRemark() + ", saleRemark=" + getSaleRemark()
				+ ", waterMark=" + getWaterMark() + ", waterMarkComment=" + getWaterMarkComment() + ", showItem="
				+ getShowItem() + ", documentId=" + getDocumentId() + ", documentParentId=" + getDocumentParentId()
				+ ", performingPartyElsAccount=" + getPerformingPartyElsAccount() + ", performingPartyCode="
				+ getPerformingPartyCode() + ", performingPartyName=" + getPerformingPartyName()
				+ ", performingPartyAddress=" + getPerformingPartyAddress() + ", performingPartyMail="
				+ getPerformingPartyMail() + ", performingPartyPhone=" + getPerformingPartyPhone()
				+ ", invoicedElsAccount=" + getInvoicedElsAccount() + ", invoicedErpCode=" + getInvoicedErpCode()
				+ ", invoicedName=" + getInvoicedName() + ", invoicedTaxNumber=" + getInvoicedTaxNumber()
				+ ", invoicedPhone=" + getInvoicedPhone() + ", invoicedAddress=" + getInvoicedAddress()
				+ ", invoicedBankName=" + getInvoicedBankName() + ", invoicedBankAccount=" + getInvoicedBankAccount()
				+ ", reviewer=" + getReviewer() + ", billingClerk=" + getBillingClerk() + ", payeeElsAccount="
				+ getPayeeElsAccount() + ", payeeErpCode=" + getPayeeErpCode() + ", payeeName=" + getPayeeName()
				+ ", payeeAddress=" + getPayeeAddress() + ", payeeMail=" + getPayeeMail() + ", payeePhone="
				+ getPayeePhone() + ", payeeBankName=" + getPayeeBankName() + ", payeeBankAccount="
				+ getPayeeBankAccount() + ", payee="
				+ getPayee() + ", paymentType=" + getPaymentType() + ", paymentCondition=" + getPaymentCondition()
				+ ", refundRemark=" + getRefundRemark() + ", supplement=" + getSupplement() + ", subpackageId="
				+ getSubpackageId() + ", localCurrency=" + getLocalCurrency() + ", exchangeRate=" + getExchangeRate()
				+ ", standardUnit=" + getStandardUnit() + ", projectNumber=" + getProjectNumber() + ", projectName="
				+ getProjectName() + ", fundSource=" + getFundSource() + ", costCenter=" + getCostCenter()
				+ ", ledgerAccount=" + getLedgerAccount() + ", internationalTradeConditions="
				+ getInternationalTradeConditions() + ", businessType=" + getBusinessType() + ", natureOfContract="
				+ getNatureOfContract() + ", deadlineType=" + getDeadlineType() + ", responsiblePrimaryDept="
				+ getResponsiblePrimaryDept() + ", responsibleSecondaryDept=" + getResponsibleSecondaryDept()
				+ ", agreementUnitName=" + getAgreementUnitName() + ", rebatePolicy=" + getRebatePolicy()
				+ ", signStatus=" + getSignStatus() + ", signDate=" + getSignDate() + ", signWorkNo=" + getSignWorkNo()
				+ ", signName=" + getSignName() + ", businessClassification=" + getBusinessClassification()
				+ ", responsibleManager=" + getResponsibleManager() + ", acceptanceRatioDescription="
				+ getAcceptanceRatioDescription() + ", returnConditions=" + getReturnConditions()
				+ ", returnConditionsDescription=" + getReturnConditionsDescription() + ", settlementMethod="
				+ getSettlementMethod() + ", lastYearPaymentMethod=" + getLastYearPaymentMethod()
				+ ", lastYearAcceptanceRatioDescription=" + getLastYearAcceptanceRatioDescription()
				+ ", lastYearReturnConditions=" + getLastYearReturnConditions()
				+ ", lastYearReturnConditionsDescription=" + getLastYearReturnConditionsDescription()
				+ ", lastYearSettlementMethod=" + getLastYearSettlementMethod() + ", settlementOptimized="
				+ getSettlementOptimized() + ", sendReturnProvince=" + getSendReturnProvince() + ", sendReturnCity="
				+ getSendReturnCity() + ", inTransitTime=" + getInTransitTime() + ", unifiedTalkSeparatePurchase="
				+ getUnifiedTalkSeparatePurchase() + ", firstSecondLevel=" + getFirstSecondLevel() + ", initialAmount="
				+ getInitialAmount() + ", laidAmount=" + getLaidAmount() + ", initialStatus=" + getInitialStatus()
				+ ", occupiedAmount=" + getOccupiedAmount() + ", sapInitialAgreementNo=" + getSapInitialAgreementNo()
				+ ", accountsPayable=" + getAccountsPayable() + ", inventoryCostAmount=" + getInventoryCostAmount()
				+ ", supplierContactPerson=" + getSupplierContactPerson() + ", supplierStaffAndPhone="
				+ getSupplierStaffAndPhone() + ", authorizedDelegateAndPhone=" + getAuthorizedDelegateAndPhone()
				+ ", orderReturnContactPhone=" + getOrderReturnContactPhone() + ", businessDirectorGeneralManagerPhone="
				+ getBusinessDirectorGeneralManagerPhone() + ", protocolType=" + getProtocolType() + ", paymentTime="
				+ getPaymentTime() + ", ticketStatus=" + getTicketStatus() + ", invoiceServiceType="
				+ getInvoiceServiceType() + ", invoiceType=" + getInvoiceType() + ", authorizationLetter="
				+ getAuthorizationLetter() + ", agreementAmount=" + getAgreementAmount() + ", reachedAmount="
				+ getReachedAmount() + ", unreachedAmount=" + getUnreachedAmount() + ", firstTime=" + getFirstTime()
				+ ", transportMode=" + getTransportMode() + ", initialType=" + getInitialType()
				+ ", forecastInitialAmount=" + getForecastInitialAmount() + ", releaseInitialAmount="
				+ getReleaseInitialAmount() + ", releaseInitialTimes=" + getReleaseInitialTimes()
				+ ", unreleasedAmount=" + getUnreleasedAmount() + ", accountsPayableEstimate="
				+ getAccountsPayableEstimate() + ", supplierSignTime=" + getSupplierSignTime() + ", archiver="
				+ getArchiver() + ", correspondingPurchaser=" + getCorrespondingPurchaser() + ", releaseInitialNo="
				+ getReleaseInitialNo() + ")";
	}

    /**
     * Compares the fields declared in this class, read through getters. It never calls
     * super.equals, so two heads that differ only in inherited state compare equal. Separate rows
     * with identical business fields also count as equal.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference short-circuits before any getter runs.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate
        // check.
        if (!(o instanceof PurchaseContractHead)) return false;
        // The cast cannot fail because the instanceof test above passed.
        final PurchaseContractHead other = (PurchaseContractHead) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // to require its own type returns false here, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual((Object) this)) return false;
        // The three Integer-typed fields are compared first, then the rest in declaration order.
        // The order affects only how soon a mismatch returns false, not the outcome.
        final Object this$participateQuantity = this.getParticipateQuantity();
        final Object other$participateQuantity = other.getParticipateQuantity();
        // Null-safe test: two nulls count as equal, exactly one null is a mismatch, and otherwise
        // Integer.equals compares values. Two separately boxed 5s therefore match.
        if (this$participateQuantity == null ? other$participateQuantity != null : !this$participateQuantity.equals(other$participateQuantity))
            return false;
        // A column-less count that still takes part in equality. Two heads loaded from the same
        // row differ once only one of them has this filled in memory.
        final Object this$participateSimpleQuantity = this.getParticipateSimpleQuantity();
        final Object other$participateSimpleQuantity = other.getParticipateSimpleQuantity();
        if (this$participateSimpleQuantity == null ? other$participateSimpleQuantity != null : !this$participateSimpleQuantity.equals(other$participateSimpleQuantity))
            return false;
        // Integer comparison for the template version. The String templateVersion is compared
        // further down on its own.
        final Object this$contractTemplateVersion = this.getContractTemplateVersion();
        final Object other$contractTemplateVersion = other.getContractTemplateVersion();
        if (this$contractTemplateVersion == null ? other$contractTemplateVersion != null : !this$contractTemplateVersion.equals(other$contractTemplateVersion))
            return false;
        // String.equals is case- and whitespace-sensitive, so "Acme" and "acme " count as
        // different names.
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName))
            return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId))
            return false;
        // Contract numbers must match as exact text, trailing spaces included.
        final Object this$contractNumber = this.getContractNumber();
        final Object other$contractNumber = other.getContractNumber();
        if (this$contractNumber == null ? other$contractNumber != null : !this$contractNumber.equals(other$contractNumber))
            return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$contractDesc = this.getContractDesc();
        final Object other$contractDesc = other.getContractDesc();
        if (this$contractDesc == null ? other$contractDesc != null : !this$contractDesc.equals(other$contractDesc))
            return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        final Object this$promiseType = this.getPromiseType();
        final Object other$promiseType = other.getPromiseType();
        if (this$promiseType == null ? other$promiseType != null : !this$promiseType.equals(other$promiseType))
            return false;
        final Object this$contractVersion = this.getContractVersion();
        final Object other$contractVersion = other.getContractVersion();
        if (this$contractVersion == null ? other$contractVersion != null : !this$contractVersion.equals(other$contractVersion))
            return false;
        final Object this$contractSignAddress = this.getContractSignAddress();
        final Object other$contractSignAddress = other.getContractSignAddress();
        if (this$contractSignAddress == null ? other$contractSignAddress != null : !this$contractSignAddress.equals(other$contractSignAddress))
            return false;
        // Date.equals compares millisecond instants. Two dates that both serialise as the same
        // yyyy-MM-dd day still differ here if their times of day differ.
        final Object this$contractSignDate = this.getContractSignDate();
        final Object other$contractSignDate = other.getContractSignDate();
        if (this$contractSignDate == null ? other$contractSignDate != null : !this$contractSignDate.equals(other$contractSignDate))
            return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate))
            return false;
        final Object this$contractStatus = this.getContractStatus();
        final Object other$contractStatus = other.getContractStatus();
        if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus))
            return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId))
            return false;
        final Object this$contractLevels = this.getContractLevels();
        final Object other$contractLevels = other.getContractLevels();
        if (this$contractLevels == null ? other$contractLevels != null : !this$contractLevels.equals(other$contractLevels))
            return false;
        final Object this$masterContractId = this.getMasterContractId();
        final Object other$masterContractId = other.getMasterContractId();
        if (this$masterContractId == null ? other$masterContractId != null : !this$masterContractId.equals(other$masterContractId))
            return false;
        final Object this$masterContractNumber = this.getMasterContractNumber();
        final Object other$masterContractNumber = other.getMasterContractNumber();
        if (this$masterContractNumber == null ? other$masterContractNumber != null : !this$masterContractNumber.equals(other$masterContractNumber))
            return false;
        final Object this$masterContractName = this.getMasterContractName();
        final Object other$masterContractName = other.getMasterContractName();
        if (this$masterContractName == null ? other$masterContractName != null : !this$masterContractName.equals(other$masterContractName))
            return false;
        final Object this$priceUnit = this.getPriceUnit();
        final Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit))
            return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency))
            return false;
        // BigDecimal.equals also compares scale. 100.0 (scale 1) and 100.00 (scale 2) are unequal
        // here even though compareTo returns 0.
        final Object this$totalTaxAmount = this.getTotalTaxAmount();
        final Object other$totalTaxAmount = other.getTotalTaxAmount();
        if (this$totalTaxAmount == null ? other$totalTaxAmount != null : !this$totalTaxAmount.equals(other$totalTaxAmount))
            return false;
        // The same scale rule applies to the net total: 50 and 50.00 make the heads unequal.
        final Object this$totalNetAmount = this.getTotalNetAmount();
        final Object other$totalNetAmount = other.getTotalNetAmount();
        if (this$totalNetAmount == null ? other$totalNetAmount != null : !this$totalNetAmount.equals(other$totalNetAmount))
            return false;
        final Object this$workFlowType = this.getWorkFlowType();
        final Object other$workFlowType = other.getWorkFlowType();
        if (this$workFlowType == null ? other$workFlowType != null : !this$workFlowType.equals(other$workFlowType))
            return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId))
            return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount))
            return false;
        final Object this$contractTemplateNumber = this.getContractTemplateNumber();
        final Object other$contractTemplateNumber = other.getContractTemplateNumber();
        if (this$contractTemplateNumber == null ? other$contractTemplateNumber != null : !this$contractTemplateNumber.equals(other$contractTemplateNumber))
            return false;
        final Object this$contractTemplateName = this.getContractTemplateName();
        final Object other$contractTemplateName = other.getContractTemplateName();
        if (this$contractTemplateName == null ? other$contractTemplateName != null : !this$contractTemplateName.equals(other$contractTemplateName))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        final Object this$auditRemark = this.getAuditRemark();
        final Object other$auditRemark = other.getAuditRemark();
        if (this$auditRemark == null ? other$auditRemark != null : !this$auditRemark.equals(other$auditRemark))
            return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName))
            return false;
        final Object this$supplierAddress = this.getSupplierAddress();
        final Object other$supplierAddress = other.getSupplierAddress();
        if (this$supplierAddress == null ? other$supplierAddress != null : !this$supplierAddress.equals(other$supplierAddress))
            return false;
        final Object this$supplierMail = this.getSupplierMail();
        final Object other$supplierMail = other.getSupplierMail();
        if (this$supplierMail == null ? other$supplierMail != null : !this$supplierMail.equals(other$supplierMail))
            return false;
        final Object this$supplierPhone = this.getSupplierPhone();
        final Object other$supplierPhone = other.getSupplierPhone();
        if (this$supplierPhone == null ? other$supplierPhone != null : !this$supplierPhone.equals(other$supplierPhone))
            return false;
        final Object this$supplierLegalPerson = this.getSupplierLegalPerson();
        final Object other$supplierLegalPerson = other.getSupplierLegalPerson();
        if (this$supplierLegalPerson == null ? other$supplierLegalPerson != null : !this$supplierLegalPerson.equals(other$supplierLegalPerson))
            return false;
        final Object this$supplierTaxNumber = this.getSupplierTaxNumber();
        final Object other$supplierTaxNumber = other.getSupplierTaxNumber();
        if (this$supplierTaxNumber == null ? other$supplierTaxNumber != null : !this$supplierTaxNumber.equals(other$supplierTaxNumber))
            return false;
        final Object this$supplierBankName = this.getSupplierBankName();
        final Object other$supplierBankName = other.getSupplierBankName();
        if (this$supplierBankName == null ? other$supplierBankName != null : !this$supplierBankName.equals(other$supplierBankName))
            return false;
        final Object this$supplierBankAccount = this.getSupplierBankAccount();
        final Object other$supplierBankAccount = other.getSupplierBankAccount();
        if (this$supplierBankAccount == null ? other$supplierBankAccount != null : !this$supplierBankAccount.equals(other$supplierBankAccount))
            return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address))
            return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone))
            return false;
        final Object this$mail = this.getMail();
        final Object other$mail = other.getMail();
        if (this$mail == null ? other$mail != null : !this$mail.equals(other$mail))
            return false;
        final Object this$legalPerson = this.getLegalPerson();
        final Object other$legalPerson = other.getLegalPerson();
        if (this$legalPerson == null ? other$legalPerson != null : !this$legalPerson.equals(other$legalPerson))
            return false;
        final Object this$taxNumber = this.getTaxNumber();
        final Object other$taxNumber = other.getTaxNumber();
        if (this$taxNumber == null ? other$taxNumber != null : !this$taxNumber.equals(other$taxNumber))
            return false;
        final Object this$bankName = this.getBankName();
        final Object other$bankName = other.getBankName();
        if (this$bankName == null ? other$bankName != null : !this$bankName.equals(other$bankName))
            return false;
        final Object this$bankAccount = this.getBankAccount();
        final Object other$bankAccount = other.getBankAccount();
        if (this$bankAccount == null ? other$bankAccount != null : !this$bankAccount.equals(other$bankAccount))
            return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup))
            return false;
        final Object this$purchaseGroupName = this.getPurchaseGroupName();
        final Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName))
            return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg))
            return false;
        final Object this$purchaseOrgName = this.getPurchaseOrgName();
        final Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName))
            return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company))
            return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$sign = this.getSign();
        final Object other$sign = other.getSign();
        // The same null-safe test written on one line. It behaves like the other field checks.
        if (this$sign == null ? other$sign != null : !this$sign.equals(other$sign)) return false;
        final Object this$signType = this.getSignType();
        final Object other$signType = other.getSignType();
        if (this$signType == null ? other$signType != null : !this$signType.equals(other$signType))
            return false;
        final Object this$startSign = this.getStartSign();
        final Object other$startSign = other.getStartSign();
        if (this$startSign == null ? other$startSign != null : !this$startSign.equals(other$startSign))
            return false;
        final Object this$endSign = this.getEndSign();
        final Object other$endSign = other.getEndSign();
        if (this$endSign == null ? other$endSign != null : !this$endSign.equals(other$endSign))
            return false;
        final Object this$targetType = this.getTargetType();
        final Object other$targetType = other.getTargetType();
        if (this$targetType == null ? other$targetType != null : !this$targetType.equals(other$targetType))
            return false;
        final Object this$targetQuantity = this.getTargetQuantity();
        final Object other$targetQuantity = other.getTargetQuantity();
        if (this$targetQuantity == null ? other$targetQuantity != null : !this$targetQuantity.equals(other$targetQuantity))
            return false;
        // The column-less targetQuantityAlready is part of equality too.
        final Object this$targetQuantityAlready = this.getTargetQuantityAlready();
        final Object other$targetQuantityAlready = other.getTargetQuantityAlready();
        if (this$targetQuantityAlready == null ? other$targetQuantityAlready != null : !this$targetQuantityAlready.equals(other$targetQuantityAlready))
            return false;
        final Object this$purchasePrincipal = this.getPurchasePrincipal();
        final Object other$purchasePrincipal = other.getPurchasePrincipal();
        if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal))
            return false;
        final Object this$salePrincipal = this.getSalePrincipal();
        final Object other$salePrincipal = other.getSalePrincipal();
        if (this$salePrincipal == null ? other$salePrincipal != null : !this$salePrincipal.equals(other$salePrincipal))
            return false;
        final Object this$purchaseRemark = this.getPurchaseRemark();
        final Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark))
            return false;
        final Object this$saleRemark = this.getSaleRemark();
        final Object other$saleRemark = other.getSaleRemark();
        if (this$saleRemark == null ? other$saleRemark != null : !this$saleRemark.equals(other$saleRemark))
            return false;
        final Object this$waterMark = this.getWaterMark();
        final Object other$waterMark = other.getWaterMark();
        if (this$waterMark == null ? other$waterMark != null : !this$waterMark.equals(other$waterMark))
            return false;
        final Object this$waterMarkComment = this.getWaterMarkComment();
        final Object other$waterMarkComment = other.getWaterMarkComment();
        if (this$waterMarkComment == null ? other$waterMarkComment != null : !this$waterMarkComment.equals(other$waterMarkComment))
            return false;
        final Object this$showItem = this.getShowItem();
        final Object other$showItem = other.getShowItem();
        if (this$showItem == null ? other$showItem != null : !this$showItem.equals(other$showItem))
            return false;
        final Object this$documentId = this.getDocumentId();
        final Object other$documentId = other.getDocumentId();
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId))
            return false;
        final Object this$documentParentId = this.getDocumentParentId();
        final Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId))
            return false;
        // The performing-party block is compared field by field, like every other String here.
        final Object this$performingPartyElsAccount = this.getPerformingPartyElsAccount();
        final Object other$performingPartyElsAccount = other.getPerformingPartyElsAccount();
        if (this$performingPartyElsAccount == null ? other$performingPartyElsAccount != null : !this$performingPartyElsAccount.equals(other$performingPartyElsAccount))
            return false;
        final Object this$performingPartyCode = this.getPerformingPartyCode();
        final Object other$performingPartyCode = other.getPerformingPartyCode();
        if (this$performingPartyCode == null ? other$performingPartyCode != null : !this$performingPartyCode.equals(other$performingPartyCode))
            return false;
        final Object this$performingPartyName = this.getPerformingPartyName();
        final Object other$performingPartyName = other.getPerformingPartyName();
        if (this$performingPartyName == null ? other$performingPartyName != null : !this$performingPartyName.equals(other$performingPartyName))
            return false;
        final Object this$performingPartyAddress = this.getPerformingPartyAddress();
        final Object other$performingPartyAddress = other.getPerformingPartyAddress();
        if (this$performingPartyAddress == null ? other$performingPartyAddress != null : !this$performingPartyAddress.equals(other$performingPartyAddress))
            return false;
        final Object this$performingPartyMail = this.getPerformingPartyMail();
        final Object other$performingPartyMail = other.getPerformingPartyMail();
        if (this$performingPartyMail == null ? other$performingPartyMail != null : !this$performingPartyMail.equals(other$performingPartyMail))
            return false;
        final Object this$performingPartyPhone = this.getPerformingPartyPhone();
        final Object other$performingPartyPhone = other.getPerformingPartyPhone();
        if (this$performingPartyPhone == null ? other$performingPartyPhone != null : !this$performingPartyPhone.equals(other$performingPartyPhone))
            return false;
        final Object this$invoicedElsAccount = this.getInvoicedElsAccount();
        final Object other$invoicedElsAccount = other.getInvoicedElsAccount();
        if (this$invoicedElsAccount == null ? other$invoicedElsAccount != null : !this$invoicedElsAccount.equals(other$invoicedElsAccount))
            return false;
        final Object this$invoicedErpCode = this.getInvoicedErpCode();
        final Object other$invoicedErpCode = other.getInvoicedErpCode();
        if (this$invoicedErpCode == null ? other$invoicedErpCode != null : !this$invoicedErpCode.equals(other$invoicedErpCode))
            return false;
        final Object this$invoicedName = this.getInvoicedName();
        final Object other$invoicedName = other.getInvoicedName();
        if (this$invoicedName == null ? other$invoicedName != null : !this$invoicedName.equals(other$invoicedName))
            return false;
        final Object this$invoicedTaxNumber = this.getInvoicedTaxNumber();
        final Object other$invoicedTaxNumber = other.getInvoicedTaxNumber();
        if (this$invoicedTaxNumber == null ? other$invoicedTaxNumber != null : !this$invoicedTaxNumber.equals(other$invoicedTaxNumber))
            return false;
        final Object this$invoicedPhone = this.getInvoicedPhone();
        final Object other$invoicedPhone = other.getInvoicedPhone();
        if (this$invoicedPhone == null ? other$invoicedPhone != null : !this$invoicedPhone.equals(other$invoicedPhone))
            return false;
        final Object this$invoicedAddress = this.getInvoicedAddress();
        final Object other$invoicedAddress = other.getInvoicedAddress();
        if (this$invoicedAddress == null ? other$invoicedAddress != null : !this$invoicedAddress.equals(other$invoicedAddress))
            return false;
        final Object this$invoicedBankName = this.getInvoicedBankName();
        final Object other$invoicedBankName = other.getInvoicedBankName();
        if (this$invoicedBankName == null ? other$invoicedBankName != null : !this$invoicedBankName.equals(other$invoicedBankName))
            return false;
        final Object this$invoicedBankAccount = this.getInvoicedBankAccount();
        final Object other$invoicedBankAccount = other.getInvoicedBankAccount();
        if (this$invoicedBankAccount == null ? other$invoicedBankAccount != null : !this$invoicedBankAccount.equals(other$invoicedBankAccount))
            return false;
        final Object this$reviewer = this.getReviewer();
        final Object other$reviewer = other.getReviewer();
        if (this$reviewer == null ? other$reviewer != null : !this$reviewer.equals(other$reviewer))
            return false;
        final Object this$billingClerk = this.getBillingClerk();
        final Object other$billingClerk = other.getBillingClerk();
        if (this$billingClerk == null ? other$billingClerk != null : !this$billingClerk.equals(other$billingClerk))
            return false;
        final Object this$payeeElsAccount = this.getPayeeElsAccount();
        final Object other$payeeElsAccount = other.getPayeeElsAccount();
        if (this$payeeElsAccount == null ? other$payeeElsAccount != null : !this$payeeElsAccount.equals(other$payeeElsAccount))
            return false;
        final Object this$payeeErpCode = this.getPayeeErpCode();
        final Object other$payeeErpCode = other.getPayeeErpCode();
        if (this$payeeErpCode == null ? other$payeeErpCode != null : !this$payeeErpCode.equals(other$payeeErpCode))
            return false;
        final Object this$payeeName = this.getPayeeName();
        final Object other$payeeName = other.getPayeeName();
        if (this$payeeName == null ? other$payeeName != null : !this$payeeName.equals(other$payeeName))
            return false;
        final Object this$payeeAddress = this.getPayeeAddress();
        final Object other$payeeAddress = other.getPayeeAddress();
        if (this$payeeAddress == null ? other$payeeAddress != null : !this$payeeAddress.equals(other$payeeAddress))
            return false;
        final Object this$payeeMail = this.getPayeeMail();
        final Object other$payeeMail = other.getPayeeMail();
        if (this$payeeMail == null ? other$payeeMail != null : !this$payeeMail.equals(other$payeeMail))
            return false;
        final Object this$payeePhone = this.getPayeePhone();
        final Object other$payeePhone = other.getPayeePhone();
        if (this$payeePhone == null ? other$payeePhone != null : !this$payeePhone.equals(other$payeePhone))
            return false;
        final Object this$payeeBankName = this.getPayeeBankName();
        final Object other$payeeBankName = other.getPayeeBankName();
        if (this$payeeBankName == null ? other$payeeBankName != null : !this$payeeBankName.equals(other$payeeBankName))
            return false;
        final Object this$payeeBankAccount = this.getPayeeBankAccount();
        final Object other$payeeBankAccount = other.getPayeeBankAccount();
        if (this$payeeBankAccount == null ? other$payeeBankAccount != null : !this$payeeBankAccount.equals(other$payeeBankAccount))
            return false;
        final Object this$payee = this.getPayee();
        final Object other$payee = other.getPayee();
        if (this$payee == null ? other$payee != null : !this$payee.equals(other$payee))
            return false;
        final Object this$paymentType = this.getPaymentType();
        final Object other$paymentType = other.getPaymentType();
        if (this$paymentType == null ? other$paymentType != null : !this$paymentType.equals(other$paymentType))
            return false;
        final Object this$paymentCondition = this.getPaymentCondition();
        final Object other$paymentCondition = other.getPaymentCondition();
        if (this$paymentCondition == null ? other$paymentCondition != null : !this$paymentCondition.equals(other$paymentCondition))
            return false;
        final Object this$refundRemark = this.getRefundRemark();
        final Object other$refundRemark = other.getRefundRemark();
        if (this$refundRemark == null ? other$refundRemark != null : !this$refundRemark.equals(other$refundRemark))
            return false;
        final Object this$supplement = this.getSupplement();
        final Object other$supplement = other.getSupplement();
        if (this$supplement == null ? other$supplement != null : !this$supplement.equals(other$supplement))
            return false;
        final Object this$subpackageId = this.getSubpackageId();
        final Object other$subpackageId = other.getSubpackageId();
        if (this$subpackageId == null ? other$subpackageId != null : !this$subpackageId.equals(other$subpackageId))
            return false;
        final Object this$localCurrency = this.getLocalCurrency();
        final Object other$localCurrency = other.getLocalCurrency();
        if (this$localCurrency == null ? other$localCurrency != null : !this$localCurrency.equals(other$localCurrency))
            return false;
        // The exchange rate is compared as text, so "7.10" and "7.1" are unequal.
        final Object this$exchangeRate = this.getExchangeRate();
        final Object other$exchangeRate = other.getExchangeRate();
        if (this$exchangeRate == null ? other$exchangeRate != null : !this$exchangeRate.equals(other$exchangeRate))
            return false;
        final Object this$standardUnit = this.getStandardUnit();
        final Object other$standardUnit = other.getStandardUnit();
        if (this$standardUnit == null ? other$standardUnit != null : !this$standardUnit.equals(other$standardUnit))
            return false;
        final Object this$projectNumber = this.getProjectNumber();
        final Object other$projectNumber = other.getProjectNumber();
        if (this$projectNumber == null ? other$projectNumber != null : !this$projectNumber.equals(other$projectNumber))
            return false;
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final Object this$fundSource = this.getFundSource();
        final Object other$fundSource = other.getFundSource();
        if (this$fundSource == null ? other$fundSource != null : !this$fundSource.equals(other$fundSource))
            return false;
        final Object this$costCenter = this.getCostCenter();
        final Object other$costCenter = other.getCostCenter();
        if (this$costCenter == null ? other$costCenter != null : !this$costCenter.equals(other$costCenter))
            return false;
        final Object this$ledgerAccount = this.getLedgerAccount();
        final Object other$ledgerAccount = other.getLedgerAccount();
        if (this$ledgerAccount == null ? other$ledgerAccount != null : !this$ledgerAccount.equals(other$ledgerAccount))
            return false;
        final Object this$internationalTradeConditions = this.getInternationalTradeConditions();
        final Object other$internationalTradeConditions = other.getInternationalTradeConditions();
        if (this$internationalTradeConditions == null ? other$internationalTradeConditions != null : !this$internationalTradeConditions.equals(other$internationalTradeConditions))
            return false;
        final Object this$businessType = this.getBusinessType();
        final Object other$businessType = other.getBusinessType();
        if (this$businessType == null ? other$businessType != null : !this$businessType.equals(other$businessType))
            return false;
        final Object this$natureOfContract = this.getNatureOfContract();
        final Object other$natureOfContract = other.getNatureOfContract();
        if (this$natureOfContract == null ? other$natureOfContract != null : !this$natureOfContract.equals(other$natureOfContract))
            return false;
        final Object this$deadlineType = this.getDeadlineType();
        final Object other$deadlineType = other.getDeadlineType();
        if (this$deadlineType == null ? other$deadlineType != null : !this$deadlineType.equals(other$deadlineType))
            return false;
        final Object this$responsiblePrimaryDept = this.getResponsiblePrimaryDept();
        final Object other$responsiblePrimaryDept = other.getResponsiblePrimaryDept();
        if (this$responsiblePrimaryDept == null ? other$responsiblePrimaryDept != null : !this$responsiblePrimaryDept.equals(other$responsiblePrimaryDept))
            return false;
        final Object this$responsibleSecondaryDept = this.getResponsibleSecondaryDept();
        final Object other$responsibleSecondaryDept = other.getResponsibleSecondaryDept();
        if (this$responsibleSecondaryDept == null ? other$responsibleSecondaryDept != null : !this$responsibleSecondaryDept.equals(other$responsibleSecondaryDept))
            return false;
        final Object this$agreementUnitName = this.getAgreementUnitName();
        final Object other$agreementUnitName = other.getAgreementUnitName();
        if (this$agreementUnitName == null ? other$agreementUnitName != null : !this$agreementUnitName.equals(other$agreementUnitName))
            return false;
        final Object this$rebatePolicy = this.getRebatePolicy();
        final Object other$rebatePolicy = other.getRebatePolicy();
        if (this$rebatePolicy == null ? other$rebatePolicy != null : !this$rebatePolicy.equals(other$rebatePolicy))
            return false;
        final Object this$signStatus = this.getSignStatus();
        final Object other$signStatus = other.getSignStatus();
        if (this$signStatus == null ? other$signStatus != null : !this$signStatus.equals(other$signStatus))
            return false;
        // Sign date compared as a full instant, not by day.
        final Object this$signDate = this.getSignDate();
        final Object other$signDate = other.getSignDate();
        if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate))
            return false;
        final Object this$signWorkNo = this.getSignWorkNo();
        final Object other$signWorkNo = other.getSignWorkNo();
        if (this$signWorkNo == null ? other$signWorkNo != null : !this$signWorkNo.equals(other$signWorkNo))
            return false;
        final Object this$signName = this.getSignName();
        final Object other$signName = other.getSignName();
        if (this$signName == null ? other$signName != null : !this$signName.equals(other$signName))
            return false;
        final Object this$businessClassification = this.getBusinessClassification();
        final Object other$businessClassification = other.getBusinessClassification();
        if (this$businessClassification == null ? other$businessClassification != null : !this$businessClassification.equals(other$businessClassification))
            return false;
        final Object this$responsibleManager = this.getResponsibleManager();
        final Object other$responsibleManager = other.getResponsibleManager();
        if (this$responsibleManager == null ? other$responsibleManager != null : !this$responsibleManager.equals(other$responsibleManager))
            return false;
        final Object this$acceptanceRatioDescription = this.getAcceptanceRatioDescription();
        final Object other$acceptanceRatioDescription = other.getAcceptanceRatioDescription();
        if (this$acceptanceRatioDescription == null ? other$acceptanceRatioDescription != null : !this$acceptanceRatioDescription.equals(other$acceptanceRatioDescription))
            return false;
        final Object this$returnConditions = this.getReturnConditions();
        final Object other$returnConditions = other.getReturnConditions();
        if (this$returnConditions == null ? other$returnConditions != null : !this$returnConditions.equals(other$returnConditions))
            return false;
        final Object this$returnConditionsDescription = this.getReturnConditionsDescription();
        final Object other$returnConditionsDescription = other.getReturnConditionsDescription();
        if (this$returnConditionsDescription == null ? other$returnConditionsDescription != null : !this$returnConditionsDescription.equals(other$returnConditionsDescription))
            return false;
        final Object this$settlementMethod = this.getSettlementMethod();
        final Object other$settlementMethod = other.getSettlementMethod();
        if (this$settlementMethod == null ? other$settlementMethod != null : !this$settlementMethod.equals(other$settlementMethod))
            return false;
        final Object this$lastYearPaymentMethod = this.getLastYearPaymentMethod();
        final Object other$lastYearPaymentMethod = other.getLastYearPaymentMethod();
        if (this$lastYearPaymentMethod == null ? other$lastYearPaymentMethod != null : !this$lastYearPaymentMethod.equals(other$lastYearPaymentMethod))
            return false;
        final Object this$lastYearAcceptanceRatioDescription = this.getLastYearAcceptanceRatioDescription();
        final Object other$lastYearAcceptanceRatioDescription = other.getLastYearAcceptanceRatioDescription();
        if (this$lastYearAcceptanceRatioDescription == null ? other$lastYearAcceptanceRatioDescription != null : !this$lastYearAcceptanceRatioDescription.equals(other$lastYearAcceptanceRatioDescription))
            return false;
        final Object this$lastYearReturnConditions = this.getLastYearReturnConditions();
        final Object other$lastYearReturnConditions = other.getLastYearReturnConditions();
        if (this$lastYearReturnConditions == null ? other$lastYearReturnConditions != null : !this$lastYearReturnConditions.equals(other$lastYearReturnConditions))
            return false;
        final Object this$lastYearReturnConditionsDescription = this.getLastYearReturnConditionsDescription();
        final Object other$lastYearReturnConditionsDescription = other.getLastYearReturnConditionsDescription();
        if (this$lastYearReturnConditionsDescription == null ? other$lastYearReturnConditionsDescription != null : !this$lastYearReturnConditionsDescription.equals(other$lastYearReturnConditionsDescription))
            return false;
        final Object this$lastYearSettlementMethod = this.getLastYearSettlementMethod();
        final Object other$lastYearSettlementMethod = other.getLastYearSettlementMethod();
        if (this$lastYearSettlementMethod == null ? other$lastYearSettlementMethod != null : !this$lastYearSettlementMethod.equals(other$lastYearSettlementMethod))
            return false;
        final Object this$settlementOptimized = this.getSettlementOptimized();
        final Object other$settlementOptimized = other.getSettlementOptimized();
        if (this$settlementOptimized == null ? other$settlementOptimized != null : !this$settlementOptimized.equals(other$settlementOptimized))
            return false;
        final Object this$sendReturnProvince = this.getSendReturnProvince();
        final Object other$sendReturnProvince = other.getSendReturnProvince();
        if (this$sendReturnProvince == null ? other$sendReturnProvince != null : !this$sendReturnProvince.equals(other$sendReturnProvince))
            return false;
        final Object this$sendReturnCity = this.getSendReturnCity();
        final Object other$sendReturnCity = other.getSendReturnCity();
        if (this$sendReturnCity == null ? other$sendReturnCity != null : !this$sendReturnCity.equals(other$sendReturnCity))
            return false;
        final Object this$inTransitTime = this.getInTransitTime();
        final Object other$inTransitTime = other.getInTransitTime();
        if (this$inTransitTime == null ? other$inTransitTime != null : !this$inTransitTime.equals(other$inTransitTime))
            return false;
        final Object this$unifiedTalkSeparatePurchase = this.getUnifiedTalkSeparatePurchase();
        final Object other$unifiedTalkSeparatePurchase = other.getUnifiedTalkSeparatePurchase();
        if (this$unifiedTalkSeparatePurchase == null ? other$unifiedTalkSeparatePurchase != null : !this$unifiedTalkSeparatePurchase.equals(other$unifiedTalkSeparatePurchase))
            return false;
        final Object this$firstSecondLevel = this.getFirstSecondLevel();
        final Object other$firstSecondLevel = other.getFirstSecondLevel();
        if (this$firstSecondLevel == null ? other$firstSecondLevel != null : !this$firstSecondLevel.equals(other$firstSecondLevel))
            return false;
        // Scale-sensitive BigDecimal comparison for the initial amount.
        final Object this$initialAmount = this.getInitialAmount();
        final Object other$initialAmount = other.getInitialAmount();
        if (this$initialAmount == null ? other$initialAmount != null : !this$initialAmount.equals(other$initialAmount))
            return false;
        final Object this$laidAmount = this.getLaidAmount();
        final Object other$laidAmount = other.getLaidAmount();
        if (this$laidAmount == null ? other$laidAmount != null : !this$laidAmount.equals(other$laidAmount))
            return false;
        final Object this$initialStatus = this.getInitialStatus();
        final Object other$initialStatus = other.getInitialStatus();
        if (this$initialStatus == null ? other$initialStatus != null : !this$initialStatus.equals(other$initialStatus))
            return false;
        final Object this$occupiedAmount = this.getOccupiedAmount();
        final Object other$occupiedAmount = other.getOccupiedAmount();
        if (this$occupiedAmount == null ? other$occupiedAmount != null : !this$occupiedAmount.equals(other$occupiedAmount))
            return false;
        final Object this$sapInitialAgreementNo = this.getSapInitialAgreementNo();
        final Object other$sapInitialAgreementNo = other.getSapInitialAgreementNo();
        if (this$sapInitialAgreementNo == null ? other$sapInitialAgreementNo != null : !this$sapInitialAgreementNo.equals(other$sapInitialAgreementNo))
            return false;
        final Object this$accountsPayable = this.getAccountsPayable();
        final Object other$accountsPayable = other.getAccountsPayable();
        if (this$accountsPayable == null ? other$accountsPayable != null : !this$accountsPayable.equals(other$accountsPayable))
            return false;
        final Object this$inventoryCostAmount = this.getInventoryCostAmount();
        final Object other$inventoryCostAmount = other.getInventoryCostAmount();
        if (this$inventoryCostAmount == null ? other$inventoryCostAmount != null : !this$inventoryCostAmount.equals(other$inventoryCostAmount))
            return false;
        final Object this$supplierContactPerson = this.getSupplierContactPerson();
        final Object other$supplierContactPerson = other.getSupplierContactPerson();
        if (this$supplierContactPerson == null ? other$supplierContactPerson != null : !this$supplierContactPerson.equals(other$supplierContactPerson))
            return false;
        final Object this$supplierStaffAndPhone = this.getSupplierStaffAndPhone();
        final Object other$supplierStaffAndPhone = other.getSupplierStaffAndPhone();
        if (this$supplierStaffAndPhone == null ? other$supplierStaffAndPhone != null : !this$supplierStaffAndPhone.equals(other$supplierStaffAndPhone))
            return false;
        final Object this$authorizedDelegateAndPhone = this.getAuthorizedDelegateAndPhone();
        final Object other$authorizedDelegateAndPhone = other.getAuthorizedDelegateAndPhone();
        if (this$authorizedDelegateAndPhone == null ? other$authorizedDelegateAndPhone != null : !this$authorizedDelegateAndPhone.equals(other$authorizedDelegateAndPhone))
            return false;
        final Object this$orderReturnContactPhone = this.getOrderReturnContactPhone();
        final Object other$orderReturnContactPhone = other.getOrderReturnContactPhone();
        if (this$orderReturnContactPhone == null ? other$orderReturnContactPhone != null : !this$orderReturnContactPhone.equals(other$orderReturnContactPhone))
            return false;
        final Object this$businessDirectorGeneralManagerPhone = this.getBusinessDirectorGeneralManagerPhone();
        final Object other$businessDirectorGeneralManagerPhone = other.getBusinessDirectorGeneralManagerPhone();
        if (this$businessDirectorGeneralManagerPhone == null ? other$businessDirectorGeneralManagerPhone != null : !this$businessDirectorGeneralManagerPhone.equals(other$businessDirectorGeneralManagerPhone))
            return false;
        final Object this$protocolType = this.getProtocolType();
        final Object other$protocolType = other.getProtocolType();
        if (this$protocolType == null ? other$protocolType != null : !this$protocolType.equals(other$protocolType))
            return false;
        final Object this$paymentTime = this.getPaymentTime();
        final Object other$paymentTime = other.getPaymentTime();
        if (this$paymentTime == null ? other$paymentTime != null : !this$paymentTime.equals(other$paymentTime))
            return false;
        final Object this$ticketStatus = this.getTicketStatus();
        final Object other$ticketStatus = other.getTicketStatus();
        if (this$ticketStatus == null ? other$ticketStatus != null : !this$ticketStatus.equals(other$ticketStatus))
            return false;
        final Object this$invoiceServiceType = this.getInvoiceServiceType();
        final Object other$invoiceServiceType = other.getInvoiceServiceType();
        if (this$invoiceServiceType == null ? other$invoiceServiceType != null : !this$invoiceServiceType.equals(other$invoiceServiceType))
            return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
            return false;
        final Object this$authorizationLetter = this.getAuthorizationLetter();
        final Object other$authorizationLetter = other.getAuthorizationLetter();
        if (this$authorizationLetter == null ? other$authorizationLetter != null : !this$authorizationLetter.equals(other$authorizationLetter))
            return false;
        final Object this$agreementAmount = this.getAgreementAmount();
        final Object other$agreementAmount = other.getAgreementAmount();
        if (this$agreementAmount == null ? other$agreementAmount != null : !this$agreementAmount.equals(other$agreementAmount))
            return false;
        final Object this$reachedAmount = this.getReachedAmount();
        final Object other$reachedAmount = other.getReachedAmount();
        if (this$reachedAmount == null ? other$reachedAmount != null : !this$reachedAmount.equals(other$reachedAmount))
            return false;
        final Object this$unreachedAmount = this.getUnreachedAmount();
        final Object other$unreachedAmount = other.getUnreachedAmount();
        if (this$unreachedAmount == null ? other$unreachedAmount != null : !this$unreachedAmount.equals(other$unreachedAmount))
            return false;
        final Object this$firstTime = this.getFirstTime();
        final Object other$firstTime = other.getFirstTime();
        if (this$firstTime == null ? other$firstTime != null : !this$firstTime.equals(other$firstTime))
            return false;
        final Object this$transportMode = this.getTransportMode();
        final Object other$transportMode = other.getTransportMode();
        if (this$transportMode == null ? other$transportMode != null : !this$transportMode.equals(other$transportMode))
            return false;
        final Object this$initialType = this.getInitialType();
        final Object other$initialType = other.getInitialType();
        if (this$initialType == null ? other$initialType != null : !this$initialType.equals(other$initialType))
            return false;
        final Object this$forecastInitialAmount = this.getForecastInitialAmount();
        final Object other$forecastInitialAmount = other.getForecastInitialAmount();
        if (this$forecastInitialAmount == null ? other$forecastInitialAmount != null : !this$forecastInitialAmount.equals(other$forecastInitialAmount))
            return false;
        final Object this$releaseInitialAmount = this.getReleaseInitialAmount();
        final Object other$releaseInitialAmount = other.getReleaseInitialAmount();
        if (this$releaseInitialAmount == null ? other$releaseInitialAmount != null : !this$releaseInitialAmount.equals(other$releaseInitialAmount))
            return false;
        // The release count is compared by BigDecimal.equals, so 3 and 3.0 do not match.
        final Object this$releaseInitialTimes = this.getReleaseInitialTimes();
        final Object other$releaseInitialTimes = other.getReleaseInitialTimes();
        if (this$releaseInitialTimes == null ? other$releaseInitialTimes != null : !this$releaseInitialTimes.equals(other$releaseInitialTimes))
            return false;
        final Object this$unreleasedAmount = this.getUnreleasedAmount();
        final Object other$unreleasedAmount = other.getUnreleasedAmount();
        if (this$unreleasedAmount == null ? other$unreleasedAmount != null : !this$unreleasedAmount.equals(other$unreleasedAmount))
            return false;
        final Object this$accountsPayableEstimate = this.getAccountsPayableEstimate();
        final Object other$accountsPayableEstimate = other.getAccountsPayableEstimate();
        if (this$accountsPayableEstimate == null ? other$accountsPayableEstimate != null : !this$accountsPayableEstimate.equals(other$accountsPayableEstimate))
            return false;
        // The full timestamp is compared, so a one-second difference is a mismatch.
        final Object this$supplierSignTime = this.getSupplierSignTime();
        final Object other$supplierSignTime = other.getSupplierSignTime();
        if (this$supplierSignTime == null ? other$supplierSignTime != null : !this$supplierSignTime.equals(other$supplierSignTime))
            return false;
        final Object this$archiver = this.getArchiver();
        final Object other$archiver = other.getArchiver();
        if (this$archiver == null ? other$archiver != null : !this$archiver.equals(other$archiver))
            return false;
        final Object this$correspondingPurchaser = this.getCorrespondingPurchaser();
        final Object other$correspondingPurchaser = other.getCorrespondingPurchaser();
        if (this$correspondingPurchaser == null ? other$correspondingPurchaser != null : !this$correspondingPurchaser.equals(other$correspondingPurchaser))
            return false;
        final Object this$releaseInitialNo = this.getReleaseInitialNo();
        final Object other$releaseInitialNo = other.getReleaseInitialNo();
        if (this$releaseInitialNo == null ? other$releaseInitialNo != null : !this$releaseInitialNo.equals(other$releaseInitialNo))
            return false;
        // Reached only when all the fields compared above matched.
        return true;
    }

    /**
     * Hook used by equals. It returns true for any PurchaseContractHead, subclasses included. A
     * subclass that adds state should override both this and equals so that comparisons with plain
     * heads fail in both directions.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseContractHead;
    }
	
    /**
     * Hashes the same fields equals compares, in the same order, so equal heads get equal hashes.
     * Every hashed field is mutable: changing one after the entity is stored in a HashSet or used
     * as a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // Each field's hash is added after multiplying the running total by 59. A null field
        // contributes 43 in place of a hash.
        final int PRIME = 59;
        // Starts at 1 so the first field still passes through one multiplication.
        int result = 1;
        final Object participateQuantity = this.getParticipateQuantity();
        // If participateQuantity is 5, Integer.hashCode gives 5 and the result becomes 1*59+5 =
        // 64. If it is null, the result becomes 1*59+43 = 102.
        result = result * PRIME + (participateQuantity == null ? 43 : participateQuantity.hashCode());
        final Object participateSimpleQuantity = this.getParticipateSimpleQuantity();
        // Continuing from 64 with participateSimpleQuantity null: 64*59+43 = 3819.
        result = result * PRIME + (participateSimpleQuantity == null ? 43 : participateSimpleQuantity.hashCode());
        final Object contractTemplateVersion = this.getContractTemplateVersion();
        // Continuing from 3819 with contractTemplateVersion null: 3819*59+43 = 225364.
        result = result * PRIME + (contractTemplateVersion == null ? 43 : contractTemplateVersion.hashCode());
        final Object purchaseName = this.getPurchaseName();
        // A few more steps push the product past the int range. Java int arithmetic then wraps
        // silently, which keeps the result deterministic.
        result = result * PRIME + (purchaseName == null ? 43 : purchaseName.hashCode());
        final Object busAccount = this.getBusAccount();
        result = result * PRIME + (busAccount == null ? 43 : busAccount.hashCode());
        final Object relationId = this.getRelationId();
        result = result * PRIME + (relationId == null ? 43 : relationId.hashCode());
        final Object contractNumber = this.getContractNumber();
        result = result * PRIME + (contractNumber == null ? 43 : contractNumber.hashCode());
        final Object contractName = this.getContractName();
        result = result * PRIME + (contractName == null ? 43 : contractName.hashCode());
        final Object contractDesc = this.getContractDesc();
        result = result * PRIME + (contractDesc == null ? 43 : contractDesc.hashCode());
        final Object contractType = this.getContractType();
        result = result * PRIME + (contractType == null ? 43 : contractType.hashCode());
        final Object promiseType = this.getPromiseType();
        result = result * PRIME + (promiseType == null ? 43 : promiseType.hashCode());
        final Object contractVersion = this.getContractVersion();
        result = result * PRIME + (contractVersion == null ? 43 : contractVersion.hashCode());
        final Object contractSignAddress = this.getContractSignAddress();
        result = result * PRIME + (contractSignAddress == null ? 43 : contractSignAddress.hashCode());
        final Object contractSignDate = this.getContractSignDate();
        // Date.hashCode folds the millisecond value, so the time of day changes the hash even when
        // the serialised day is the same.
        result = result * PRIME + (contractSignDate == null ? 43 : contractSignDate.hashCode());
        final Object effectiveDate = this.getEffectiveDate();
        result = result * PRIME + (effectiveDate == null ? 43 : effectiveDate.hashCode());
        final Object expiryDate = this.getExpiryDate();
        result = result * PRIME + (expiryDate == null ? 43 : expiryDate.hashCode());
        final Object contractStatus = this.getContractStatus();
        result = result * PRIME + (contractStatus == null ? 43 : contractStatus.hashCode());
        final Object auditStatus = this.getAuditStatus();
        result = result * PRIME + (auditStatus == null ? 43 : auditStatus.hashCode());
        final Object flowId = this.getFlowId();
        result = result * PRIME + (flowId == null ? 43 : flowId.hashCode());
        final Object contractLevels = this.getContractLevels();
        result = result * PRIME + (contractLevels == null ? 43 : contractLevels.hashCode());
        final Object masterContractId = this.getMasterContractId();
        result = result * PRIME + (masterContractId == null ? 43 : masterContractId.hashCode());
        final Object masterContractNumber = this.getMasterContractNumber();
        result = result * PRIME + (masterContractNumber == null ? 43 : masterContractNumber.hashCode());
        final Object masterContractName = this.getMasterContractName();
        result = result * PRIME + (masterContractName == null ? 43 : masterContractName.hashCode());
        final Object priceUnit = this.getPriceUnit();
        result = result * PRIME + (priceUnit == null ? 43 : priceUnit.hashCode());
        final Object currency = this.getCurrency();
        result = result * PRIME + (currency == null ? 43 : currency.hashCode());
        final Object totalTaxAmount = this.getTotalTaxAmount();
        // BigDecimal.hashCode depends on scale as well as value, in line with equals: 100.0 and
        // 100.00 hash differently.
        result = result * PRIME + (totalTaxAmount == null ? 43 : totalTaxAmount.hashCode());
        final Object totalNetAmount = this.getTotalNetAmount();
        result = result * PRIME + (totalNetAmount == null ? 43 : totalNetAmount.hashCode());
        final Object workFlowType = this.getWorkFlowType();
        result = result * PRIME + (workFlowType == null ? 43 : workFlowType.hashCode());
        final Object templateId = this.getTemplateId();
        result = result * PRIME + (templateId == null ? 43 : templateId.hashCode());
        final Object templateNumber = this.getTemplateNumber();
        result = result * PRIME + (templateNumber == null ? 43 : templateNumber.hashCode());
        final Object templateName = this.getTemplateName();
        result = result * PRIME + (templateName == null ? 43 : templateName.hashCode());
        final Object templateVersion = this.getTemplateVersion();
        result = result * PRIME + (templateVersion == null ? 43 : templateVersion.hashCode());
        final Object templateAccount = this.getTemplateAccount();
        result = result * PRIME + (templateAccount == null ? 43 : templateAccount.hashCode());
        final Object contractTemplateNumber = this.getContractTemplateNumber();
        result = result * PRIME + (contractTemplateNumber == null ? 43 : contractTemplateNumber.hashCode());
        final Object contractTemplateName = this.getContractTemplateName();
        result = result * PRIME + (contractTemplateName == null ? 43 : contractTemplateName.hashCode());
        final Object toElsAccount = this.getToElsAccount();
        result = result * PRIME + (toElsAccount == null ? 43 : toElsAccount.hashCode());
        final Object supplierCode = this.getSupplierCode();
        result = result * PRIME + (supplierCode == null ? 43 : supplierCode.hashCode());
        final Object auditRemark = this.getAuditRemark();
        result = result * PRIME + (auditRemark == null ? 43 : auditRemark.hashCode());
        final Object supplierName = this.getSupplierName();
        result = result * PRIME + (supplierName == null ? 43 : supplierName.hashCode());
        final Object supplierAddress = this.getSupplierAddress();
        result = result * PRIME + (supplierAddress == null ? 43 : supplierAddress.hashCode());
        final Object supplierMail = this.getSupplierMail();
        result = result * PRIME + (supplierMail == null ? 43 : supplierMail.hashCode());
        final Object supplierPhone = this.getSupplierPhone();
        result = result * PRIME + (supplierPhone == null ? 43 : supplierPhone.hashCode());
        final Object supplierLegalPerson = this.getSupplierLegalPerson();
        result = result * PRIME + (supplierLegalPerson == null ? 43 : supplierLegalPerson.hashCode());
        final Object supplierTaxNumber = this.getSupplierTaxNumber();
        result = result * PRIME + (supplierTaxNumber == null ? 43 : supplierTaxNumber.hashCode());
        final Object supplierBankName = this.getSupplierBankName();
        result = result * PRIME + (supplierBankName == null ? 43 : supplierBankName.hashCode());
        final Object supplierBankAccount = this.getSupplierBankAccount();
        result = result * PRIME + (supplierBankAccount == null ? 43 : supplierBankAccount.hashCode());
        final Object address = this.getAddress();
        result = result * PRIME + (address == null ? 43 : address.hashCode());
        final Object phone = this.getPhone();
        result = result * PRIME + (phone == null ? 43 : phone.hashCode());
        final Object mail = this.getMail();
        result = result * PRIME + (mail == null ? 43 : mail.hashCode());
        final Object legalPerson = this.getLegalPerson();
        result = result * PRIME + (legalPerson == null ? 43 : legalPerson.hashCode());
        final Object taxNumber = this.getTaxNumber();
        result = result * PRIME + (taxNumber == null ? 43 : taxNumber.hashCode());
        final Object bankName = this.getBankName();
        result = result * PRIME + (bankName == null ? 43 : bankName.hashCode());
        final Object bankAccount = this.getBankAccount();
        result = result * PRIME + (bankAccount == null ? 43 : bankAccount.hashCode());
        final Object purchaseGroup = this.getPurchaseGroup();
        result = result * PRIME + (purchaseGroup == null ? 43 : purchaseGroup.hashCode());
        final Object purchaseGroupName = this.getPurchaseGroupName();
        result = result * PRIME + (purchaseGroupName == null ? 43 : purchaseGroupName.hashCode());
        final Object purchaseOrg = this.getPurchaseOrg();
        result = result * PRIME + (purchaseOrg == null ? 43 : purchaseOrg.hashCode());
        final Object purchaseOrgName = this.getPurchaseOrgName();
        result = result * PRIME + (purchaseOrgName == null ? 43 : purchaseOrgName.hashCode());
        final Object company = this.getCompany();
        result = result * PRIME + (company == null ? 43 : company.hashCode());
        final Object companyName = this.getCompanyName();
        result = result * PRIME + (companyName == null ? 43 : companyName.hashCode());
        final Object sign = this.getSign();
        result = result * PRIME + (sign == null ? 43 : sign.hashCode());
        final Object signType = this.getSignType();
        result = result * PRIME + (signType == null ? 43 : signType.hashCode());
        final Object startSign = this.getStartSign();
        result = result * PRIME + (startSign == null ? 43 : startSign.hashCode());
        final Object endSign = this.getEndSign();
        result = result * PRIME + (endSign == null ? 43 : endSign.hashCode());
        final Object targetType = this.getTargetType();
        result = result * PRIME + (targetType == null ? 43 : targetType.hashCode());
        final Object targetQuantity = this.getTargetQuantity();
        result = result * PRIME + (targetQuantity == null ? 43 : targetQuantity.hashCode());
        final Object targetQuantityAlready = this.getTargetQuantityAlready();
        // Column-less fields feed the hash too, so filling one in memory changes the hash.
        result = result * PRIME + (targetQuantityAlready == null ? 43 : targetQuantityAlready.hashCode());
        final Object purchasePrincipal = this.getPurchasePrincipal();
        result = result * PRIME + (purchasePrincipal == null ? 43 : purchasePrincipal.hashCode());
        final Object salePrincipal = this.getSalePrincipal();
        result = result * PRIME + (salePrincipal == null ? 43 : salePrincipal.hashCode());
        final Object purchaseRemark = this.getPurchaseRemark();
        result = result * PRIME + (purchaseRemark == null ? 43 : purchaseRemark.hashCode());
        final Object saleRemark = this.getSaleRemark();
        result = result * PRIME + (saleRemark == null ? 43 : saleRemark.hashCode());
        final Object waterMark = this.getWaterMark();
        result = result * PRIME + (waterMark == null ? 43 : waterMark.hashCode());
        final Object waterMarkComment = this.getWaterMarkComment();
        result = result * PRIME + (waterMarkComment == null ? 43 : waterMarkComment.hashCode());
        final Object showItem = this.getShowItem();
        result = result * PRIME + (showItem == null ? 43 : showItem.hashCode());
        final Object documentId = this.getDocumentId();
        result = result * PRIME + (documentId == null ? 43 : documentId.hashCode());
        final Object documentParentId = this.getDocumentParentId();
        result = result * PRIME + (documentParentId == null ? 43 : documentParentId.hashCode());
        final Object performingPartyElsAccount = this.getPerformingPartyElsAccount();
        result = result * PRIME + (performingPartyElsAccount == null ? 43 : performingPartyElsAccount.hashCode());
        final Object performingPartyCode = this.getPerformingPartyCode();
        result = result * PRIME + (performingPartyCode == null ? 43 : performingPartyCode.hashCode());
        final Object performingPartyName = this.getPerformingPartyName();
        result = result * PRIME + (performingPartyName == null ? 43 : performingPartyName.hashCode());
        final Object performingPartyAddress = this.getPerformingPartyAddress();
        result = result * PRIME + (performingPartyAddress == null ? 43 : performingPartyAddress.hashCode());
        final Object performingPartyMail = this.getPerformingPartyMail();
        result = result * PRIME + (performingPartyMail == null ? 43 : performingPartyMail.hashCode());
        final Object performingPartyPhone = this.getPerformingPartyPhone();
        result = result * PRIME + (performingPartyPhone == null ? 43 : performingPartyPhone.hashCode());
        final Object invoicedElsAccount = this.getInvoicedElsAccount();
        result = result * PRIME + (invoicedElsAccount == null ? 43 : invoicedElsAccount.hashCode());
        final Object invoicedErpCode = this.getInvoicedErpCode();
        result = result * PRIME + (invoicedErpCode == null ? 43 : invoicedErpCode.hashCode());
        final Object invoicedName = this.getInvoicedName();
        result = result * PRIME + (invoicedName == null ? 43 : invoicedName.hashCode());
        final Object invoicedTaxNumber = this.getInvoicedTaxNumber();
        result = result * PRIME + (invoicedTaxNumber == null ? 43 : invoicedTaxNumber.hashCode());
        final Object invoicedPhone = this.getInvoicedPhone();
        result = result * PRIME + (invoicedPhone == null ? 43 : invoicedPhone.hashCode());
        final Object invoicedAddress = this.getInvoicedAddress();
        result = result * PRIME + (invoicedAddress == null ? 43 : invoicedAddress.hashCode());
        final Object invoicedBankName = this.getInvoicedBankName();
        result = result * PRIME + (invoicedBankName == null ? 43 : invoicedBankName.hashCode());
        final Object invoicedBankAccount = this.getInvoicedBankAccount();
        result = result * PRIME + (invoicedBankAccount == null ? 43 : invoicedBankAccount.hashCode());
        final Object reviewer = this.getReviewer();
        result = result * PRIME + (reviewer == null ? 43 : reviewer.hashCode());
        final Object billingClerk = this.getBillingClerk();
        result = result * PRIME + (billingClerk == null ? 43 : billingClerk.hashCode());
        final Object payeeElsAccount = this.getPayeeElsAccount();
        result = result * PRIME + (payeeElsAccount == null ? 43 : payeeElsAccount.hashCode());
        final Object payeeErpCode = this.getPayeeErpCode();
        result = result * PRIME + (payeeErpCode == null ? 43 : payeeErpCode.hashCode());
        final Object payeeName = this.getPayeeName();
        result = result * PRIME + (payeeName == null ? 43 : payeeName.hashCode());
        final Object payeeAddress = this.getPayeeAddress();
        result = result * PRIME + (payeeAddress == null ? 43 : payeeAddress.hashCode());
        final Object payeeMail = this.getPayeeMail();
        result = result * PRIME + (payeeMail == null ? 43 : payeeMail.hashCode());
        final Object payeePhone = this.getPayeePhone();
        result = result * PRIME + (payeePhone == null ? 43 : payeePhone.hashCode());
        final Object payeeBankName = this.getPayeeBankName();
        result = result * PRIME + (payeeBankName == null ? 43 : payeeBankName.hashCode());
        final Object payeeBankAccount = this.getPayeeBankAccount();
        result = result * PRIME + (payeeBankAccount == null ? 43 : payeeBankAccount.hashCode());
        final Object payee = this.getPayee();
        result = result * PRIME + (payee == null ? 43 : payee.hashCode());
        final Object paymentType = this.getPaymentType();
        result = result * PRIME + (paymentType == null ? 43 : paymentType.hashCode());
        final Object paymentCondition = this.getPaymentCondition();
        result = result * PRIME + (paymentCondition == null ? 43 : paymentCondition.hashCode());
        final Object refundRemark = this.getRefundRemark();
        result = result * PRIME + (refundRemark == null ? 43 : refundRemark.hashCode());
        final Object supplement = this.getSupplement();
        result = result * PRIME + (supplement == null ? 43 : supplement.hashCode());
        final Object subpackageId = this.getSubpackageId();
        result = result * PRIME + (subpackageId == null ? 43 : subpackageId.hashCode());
        final Object localCurrency = this.getLocalCurrency();
        result = result * PRIME + (localCurrency == null ? 43 : localCurrency.hashCode());
        final Object exchangeRate = this.getExchangeRate();
        // The exchange rate is hashed as its text, so "7.1" and "7.10" give different hashes.
        result = result * PRIME + (exchangeRate == null ? 43 : exchangeRate.hashCode());
        final Object standardUnit = this.getStandardUnit();
        result = result * PRIME + (standardUnit == null ? 43 : standardUnit.hashCode());
        final Object projectNumber = this.getProjectNumber();
        result = result * PRIME + (projectNumber == null ? 43 : projectNumber.hashCode());
        final Object projectName = this.getProjectName();
        result = result * PRIME + (projectName == null ? 43 : projectName.hashCode());
        final Object fundSource = this.getFundSource();
        result = result * PRIME + (fundSource == null ? 43 : fundSource.hashCode());
        final Object costCenter = this.getCostCenter();
        result = result * PRIME + (costCenter == null ? 43 : costCenter.hashCode());
        final Object ledgerAccount = this.getLedgerAccount();
        result = result * PRIME + (ledgerAccount == null ? 43 : ledgerAccount.hashCode());
        final Object internationalTradeConditions = this.getInternationalTradeConditions();
        result = result * PRIME + (internationalTradeConditions == null ? 43 : internationalTradeConditions.hashCode());
        final Object businessType = this.getBusinessType();
        result = result * PRIME + (businessType == null ? 43 : businessType.hashCode());
        final Object natureOfContract = this.getNatureOfContract();
        result = result * PRIME + (natureOfContract == null ? 43 : natureOfContract.hashCode());
        final Object deadlineType = this.getDeadlineType();
        result = result * PRIME + (deadlineType == null ? 43 : deadlineType.hashCode());
        final Object responsiblePrimaryDept = this.getResponsiblePrimaryDept();
        result = result * PRIME + (responsiblePrimaryDept == null ? 43 : responsiblePrimaryDept.hashCode());
        final Object responsibleSecondaryDept = this.getResponsibleSecondaryDept();
        result = result * PRIME + (responsibleSecondaryDept == null ? 43 : responsibleSecondaryDept.hashCode());
        final Object agreementUnitName = this.getAgreementUnitName();
        result = result * PRIME + (agreementUnitName == null ? 43 : agreementUnitName.hashCode());
        final Object rebatePolicy = this.getRebatePolicy();
        result = result * PRIME + (rebatePolicy == null ? 43 : rebatePolicy.hashCode());
        final Object signStatus = this.getSignStatus();
        result = result * PRIME + (signStatus == null ? 43 : signStatus.hashCode());
        final Object signDate = this.getSignDate();
        result = result * PRIME + (signDate == null ? 43 : signDate.hashCode());
        final Object signWorkNo = this.getSignWorkNo();
        result = result * PRIME + (signWorkNo == null ? 43 : signWorkNo.hashCode());
        final Object signName = this.getSignName();
        result = result * PRIME + (signName == null ? 43 : signName.hashCode());
        final Object businessClassification = this.getBusinessClassification();
        result = result * PRIME + (businessClassification == null ? 43 : businessClassification.hashCode());
        final Object responsibleManager = this.getResponsibleManager();
        result = result * PRIME + (responsibleManager == null ? 43 : responsibleManager.hashCode());
        final Object acceptanceRatioDescription = this.getAcceptanceRatioDescription();
        result = result * PRIME + (acceptanceRatioDescription == null ? 43 : acceptanceRatioDescription.hashCode());
        final Object returnConditions = this.getReturnConditions();
        result = result * PRIME + (returnConditions == null ? 43 : returnConditions.hashCode());
        final Object returnConditionsDescription = this.getReturnConditionsDescription();
        result = result * PRIME + (returnConditionsDescription == null ? 43 : returnConditionsDescription.hashCode());
        final Object settlementMethod = this.getSettlementMethod();
        result = result * PRIME + (settlementMethod == null ? 43 : settlementMethod.hashCode());
        final Object lastYearPaymentMethod = this.getLastYearPaymentMethod();
        result = result * PRIME + (lastYearPaymentMethod == null ? 43 : lastYearPaymentMethod.hashCode());
        final Object lastYearAcceptanceRatioDescription = this.getLastYearAcceptanceRatioDescription();
        result = result * PRIME + (lastYearAcceptanceRatioDescription == null ? 43 : lastYearAcceptanceRatioDescription.hashCode());
        final Object lastYearReturnConditions = this.getLastYearReturnConditions();
        result = result * PRIME + (lastYearReturnConditions == null ? 43 : lastYearReturnConditions.hashCode());
        final Object lastYearReturnConditionsDescription = this.getLastYearReturnConditionsDescription();
        result = result * PRIME + (lastYearReturnConditionsDescription == null ? 43 : lastYearReturnConditionsDescription.hashCode());
        final Object lastYearSettlementMethod = this.getLastYearSettlementMethod();
        result = result * PRIME + (lastYearSettlementMethod == null ? 43 : lastYearSettlementMethod.hashCode());
        final Object settlementOptimized = this.getSettlementOptimized();
        result = result * PRIME + (settlementOptimized == null ? 43 : settlementOptimized.hashCode());
        final Object sendReturnProvince = this.getSendReturnProvince();
        result = result * PRIME + (sendReturnProvince == null ? 43 : sendReturnProvince.hashCode());
        final Object sendReturnCity = this.getSendReturnCity();
        result = result * PRIME + (sendReturnCity == null ? 43 : sendReturnCity.hashCode());
        final Object inTransitTime = this.getInTransitTime();
        result = result * PRIME + (inTransitTime == null ? 43 : inTransitTime.hashCode());
        final Object unifiedTalkSeparatePurchase = this.getUnifiedTalkSeparatePurchase();
        result = result * PRIME + (unifiedTalkSeparatePurchase == null ? 43 : unifiedTalkSeparatePurchase.hashCode());
        final Object firstSecondLevel = this.getFirstSecondLevel();
        result = result * PRIME + (firstSecondLevel == null ? 43 : firstSecondLevel.hashCode());
        final Object initialAmount = this.getInitialAmount();
        result = result * PRIME + (initialAmount == null ? 43 : initialAmount.hashCode());
        final Object laidAmount = this.getLaidAmount();
        result = result * PRIME + (laidAmount == null ? 43 : laidAmount.hashCode());
        final Object initialStatus = this.getInitialStatus();
        result = result * PRIME + (initialStatus == null ? 43 : initialStatus.hashCode());
        final Object occupiedAmount = this.getOccupiedAmount();
        result = result * PRIME + (occupiedAmount == null ? 43 : occupiedAmount.hashCode());
        final Object sapInitialAgreementNo = this.getSapInitialAgreementNo();
        result = result * PRIME + (sapInitialAgreementNo == null ? 43 : sapInitialAgreementNo.hashCode());
        final Object accountsPayable = this.getAccountsPayable();
        result = result * PRIME + (accountsPayable == null ? 43 : accountsPayable.hashCode());
        final Object inventoryCostAmount = this.getInventoryCostAmount();
        result = result * PRIME + (inventoryCostAmount == null ? 43 : inventoryCostAmount.hashCode());
        final Object supplierContactPerson = this.getSupplierContactPerson();
        result = result * PRIME + (supplierContactPerson == null ? 43 : supplierContactPerson.hashCode());
        final Object supplierStaffAndPhone = this.getSupplierStaffAndPhone();
        result = result * PRIME + (supplierStaffAndPhone == null ? 43 : supplierStaffAndPhone.hashCode());
        final Object authorizedDelegateAndPhone = this.getAuthorizedDelegateAndPhone();
        result = result * PRIME + (authorizedDelegateAndPhone == null ? 43 : authorizedDelegateAndPhone.hashCode());
        final Object orderReturnContactPhone = this.getOrderReturnContactPhone();
        result = result * PRIME + (orderReturnContactPhone == null ? 43 : orderReturnContactPhone.hashCode());
        final Object businessDirectorGeneralManagerPhone = this.getBusinessDirectorGeneralManagerPhone();
        result = result * PRIME + (businessDirectorGeneralManagerPhone == null ? 43 : businessDirectorGeneralManagerPhone.hashCode());
        final Object protocolType = this.getProtocolType();
        result = result * PRIME + (protocolType == null ? 43 : protocolType.hashCode());
        final Object paymentTime = this.getPaymentTime();
        result = result * PRIME + (paymentTime == null ? 43 : paymentTime.hashCode());
        final Object ticketStatus = this.getTicketStatus();
        result = result * PRIME + (ticketStatus == null ? 43 : ticketStatus.hashCode());
        final Object invoiceServiceType = this.getInvoiceServiceType();
        result = result * PRIME + (invoiceServiceType == null ? 43 : invoiceServiceType.hashCode());
        final Object invoiceType = this.getInvoiceType();
        result = result * PRIME + (invoiceType == null ? 43 : invoiceType.hashCode());
        final Object authorizationLetter = this.getAuthorizationLetter();
        result = result * PRIME + (authorizationLetter == null ? 43 : authorizationLetter.hashCode());
        final Object agreementAmount = this.getAgreementAmount();
        result = result * PRIME + (agreementAmount == null ? 43 : agreementAmount.hashCode());
        final Object reachedAmount = this.getReachedAmount();
        result = result * PRIME + (reachedAmount == null ? 43 : reachedAmount.hashCode());
        final Object unreachedAmount = this.getUnreachedAmount();
        result = result * PRIME + (unreachedAmount == null ? 43 : unreachedAmount.hashCode());
        final Object firstTime = this.getFirstTime();
        result = result * PRIME + (firstTime == null ? 43 : firstTime.hashCode());
        final Object transportMode = this.getTransportMode();
        result = result * PRIME + (transportMode == null ? 43 : transportMode.hashCode());
        final Object initialType = this.getInitialType();
        result = result * PRIME + (initialType == null ? 43 : initialType.hashCode());
        final Object forecastInitialAmount = this.getForecastInitialAmount();
        result = result * PRIME + (forecastInitialAmount == null ? 43 : forecastInitialAmount.hashCode());
        final Object releaseInitialAmount = this.getReleaseInitialAmount();
        result = result * PRIME + (releaseInitialAmount == null ? 43 : releaseInitialAmount.hashCode());
        final Object releaseInitialTimes = this.getReleaseInitialTimes();
        // The release count hash also depends on scale.
        result = result * PRIME + (releaseInitialTimes == null ? 43 : releaseInitialTimes.hashCode());
        final Object unreleasedAmount = this.getUnreleasedAmount();
        result = result * PRIME + (unreleasedAmount == null ? 43 : unreleasedAmount.hashCode());
        final Object accountsPayableEstimate = this.getAccountsPayableEstimate();
        result = result * PRIME + (accountsPayableEstimate == null ? 43 : accountsPayableEstimate.hashCode());
        final Object supplierSignTime = this.getSupplierSignTime();
        // The full timestamp is hashed, down to the millisecond.
        result = result * PRIME + (supplierSignTime == null ? 43 : supplierSignTime.hashCode());
        final Object archiver = this.getArchiver();
        result = result * PRIME + (archiver == null ? 43 : archiver.hashCode());
        final Object correspondingPurchaser = this.getCorrespondingPurchaser();
        result = result * PRIME + (correspondingPurchaser == null ? 43 : correspondingPurchaser.hashCode());
        final Object releaseInitialNo = this.getReleaseInitialNo();
        result = result * PRIME + (releaseInitialNo == null ? 43 : releaseInitialNo.hashCode());
        // Returned as is. After wrap-around the value may be negative.
        return result;
    }

}
