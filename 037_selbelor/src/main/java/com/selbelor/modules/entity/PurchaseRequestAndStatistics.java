package com.selbelor.modules.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel(value="统计采购订单和合同页面入参", description="统计采购订单和合同页面入参")
public class PurchaseRequestAndStatistics extends BaseHeadEntity {

	/**
	 * Kept fixed at 1 because this class inherits Serializable through BaseHeadEntity. Changing
	 * the value makes instances serialized under the old value fail to deserialize, even though
	 * the fields themselves are compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**主键*/
	@KeyWord
	@SrmLength(max = 100)
	private String id;

	/**单号*/
	@TableField(value = "number")
	@ApiModelProperty(value = "单号", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String number;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 32)
	@SrmLength(max = 100)
	private String supplierName;

	/**供应商账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商id", position = 30)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**供应商编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商编码", position = 31)
	@SrmLength(max = 100)
	private String supplierCode;

	/**订单日期/申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "date")
	@ApiModelProperty(value = "订单的订单日期/合同的申请日期", position = 13)
	private Date date;

	/**type 类型：采购订单-1 采购合同-2*/
	@ApiModelProperty(value = "type 类型：采购订单-1 采购合同-2", position = 13)
	@Dict(dicCode = "statisticsType")
	private String type;

	/* 是否归档*/
	@ApiModelProperty(value = "fbk1:是否归档（已归档 6）", position = 57)
	@Dict(dicCode = "statisticsArchive")
	private String fbk1;

	/**采购商名称*/
	@TableField(value = "purchase_name")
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
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 3)
	@SrmLength(max = 50)
	private String busAccount;

	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position = 4)
	@SrmLength(max = 50)
	private String relationId;

	/*合同部分*/

	/**合同单号*/
	@TableField(value = "contract_number")
	@ApiModelProperty(value = "合同单号", position = 4)
	@KeyWord
	@SrmLength(max = 100)
	private String contractNumber;

	/**合同名称*/
	@TableField(value = "contract_name")
	@ApiModelProperty(value = "合同名称", position = 5)
	@KeyWord
	@SrmLength(max = 100)
	private String contractName;

	/**合同描述*/
	@TableField(value = "contract_desc")
	@ApiModelProperty(value = "合同描述", position = 6)
	@SrmLength(max = 1000)
	private String contractDesc;

	/**合同类型*/
	@TableField(value = "contract_type")
	@ApiModelProperty(value = "合同类型", position = 7)
	@Dict(dicCode = "srmContractType")
	@SrmLength(max = 100)
	private String contractType;

	/**履约方式*/
	@TableField(value = "promise_type")
	@ApiModelProperty(value = "履约方式", position = 9)
	@Dict(dicCode = "srmPromiseType")
	@SrmLength(max = 100)
	private String promiseType;

	/**合同版本*/
	@TableField(value = "contract_version")
	@ApiModelProperty(value = "合同版本", position = 8)
	@SrmLength(max = 100)
	private String contractVersion;

	/**签订地址*/
	@TableField(value = "contract_sign_address")
	@ApiModelProperty(value = "签订地址", position = 9)
	@SrmLength(max = 100)
	private String contractSignAddress;

	/**签订日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "contract_sign_date")
	@ApiModelProperty(value = "签订日期", position = 10)
	private Date contractSignDate;

	/**生效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "effective_date")
	@ApiModelProperty(value = "生效日期", position = 11)
	private Date effectiveDate;

	/**失效日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "expiry_date")
	@ApiModelProperty(value = "失效日期", position = 12)
	private Date expiryDate;

	/**合同状态*/
	@TableField(value = "contract_status")
	@ApiModelProperty(value = "合同状态", position = 13)
	@Dict(dicCode = "srmContractStatus")
	@SrmLength(max = 100)
	private String contractStatus;

	/**审批状态*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态", position = 14)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
	private String auditStatus;

	/**流程id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id", position = 15)
	@SrmLength(max = 50)
	private String flowId;

	/**合同层级*/
	@TableField(value = "contract_levels")
	@ApiModelProperty(value = "合同层级", position = 18)
	@Dict(dicCode = "srmContractLevels")
	@SrmLength(max = 100)
	private String contractLevels;

	/**主合同id*/
	@TableField(value = "master_contract_id")
	@ApiModelProperty(value = "主合同id", position = 16)
	@SrmLength(max = 50)
	private String masterContractId;

	/**主合同单号*/
	@TableField(value = "master_contract_number")
	@ApiModelProperty(value = "主合同单号", position = 17)
	@SrmLength(max = 100)
	private String masterContractNumber;

	/**主合同名称*/
	@TableField(value = "master_contract_name")
	@ApiModelProperty(value = "主合同名称", position = 18)
	@SrmLength(max = 100)
	private String masterContractName;

	/**价格单位*/
	@TableField(value = "price_unit")
	@ApiModelProperty(value = "价格单位", position = 19)
	@SrmLength(max = 100)
	private String priceUnit;

	/**币别*/
	@TableField(value = "currency")
	@ApiModelProperty(value = "币别", position = 20)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100)
	private String currency;

	/**含税总金额*/
	@TableField(value = "total_tax_amount")
	@ApiModelProperty(value = "含税总金额", position = 21)
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal totalTaxAmount;

	/**未税总金额*/
	@TableField(value = "total_net_amount")
	@ApiModelProperty(value = "未税总金额", position = 22)
	@BigDecimalFormat
	@SrmLength(max = 12)
	private BigDecimal totalNetAmount;

	/**工作流类型*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
	@SrmLength(max = 100)
	private String workFlowType;

	/**模板id*/
	@TableField(value = "template_id")
	@ApiModelProperty(value = "模板id", position = 23)
	@SrmLength(max = 50)
	private String templateId;

	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 24)
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板名称*/
	@TableField(value = "template_name")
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

	/**审批意见*/
	@TableField(value = "audit_remark")
	@ApiModelProperty(value = "审批意见", position = 73)
	@SrmLength(max = 1000)
	private String auditRemark;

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
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组", position = 47)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@ApiModelProperty(value = "采购组名称", position = 48)
	@SrmLength(max = 100)
	private String purchaseGroupName;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 49)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称", position = 50)
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 51)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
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
	@TableField(value = "target_type")
	@ApiModelProperty(value = "目标值类型", position = 60)
	@Dict(dicCode = "srmContractTargetType")
	@SrmLength(max = 100)
	private String targetType;

	/**目标值*/
	@TableField(value = "target_quantity")
	@ApiModelProperty(value = "目标值", position = 60)
	@SrmLength(max = 100)
	private String targetQuantity;

	/**目标值 实际*/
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

	/**是否文件下载水印*/
	@TableField(value = "is_water_mark")
	@ApiModelProperty(value = "是否文件下载水印", position = 56)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String waterMark;

	/**水印内容*/
	@TableField(value = "water_mark_comment")
	@ApiModelProperty(value = "水印内容", position = 56)
	@SrmLength(max = 100)
	private String waterMarkComment;

	/**是否显示标的*/
	@TableField(value = "is_show_item")
	@ApiModelProperty(value = "是否显示标的", position = 65)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String showItem;

	/**是否合同行自定义表1*/
	@TableField(value = "is_show_custom_1")
	@ApiModelProperty(value = "是否合同行自定义表1", position = 65)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String showCustom1;

	/**是否合同行自定义表2*/
	@TableField(value = "is_show_custom_2")
	@ApiModelProperty(value = "合同行自定义表1", position = 66)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String showCustom2;

	/**是否合同行自定义表3*/
	@TableField(value = "is_show_custom_3")
	@ApiModelProperty(value = "合同行自定义表1", position = 67)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String showCustom3;

	/**是否合同行自定义表4*/
	@TableField(value = "is_show_custom_4")
	@ApiModelProperty(value = "合同行自定义表1", position = 68)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String showCustom4;

	/**是否合同行自定义表5*/
	@TableField(value = "is_show_custom_5")
	@ApiModelProperty(value = "合同行自定义表1", position = 69)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String showCustom5;

	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 6)
	private String documentId;

	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点ID", position = 6)
	private String documentParentId;

	/**fbk2 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 58)
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3 */
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 59)
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 60)
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5 */
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 61)
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 62)
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7 */
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 63)
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 64)
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9 */
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 65)
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10 */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 66)
	@SrmLength(max = 100)
	private String fbk10;

	/**fbk11 */
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 67)
	@SrmLength(max = 100)
	private String fbk11;

}
