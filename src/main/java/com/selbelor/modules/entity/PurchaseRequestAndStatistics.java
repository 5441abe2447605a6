/*
 * Carries one flat record for the purchase order and contract statistics pages: order columns,
 * contract columns, supplier details and the performing, invoiced and payee parties side by side,
 * mapped by MyBatis-Plus on top of BaseHeadEntity. Values arrive through Jackson or Spring request
 * binding, which apply the declared date patterns. They are read through getters and written
 * through setters that return this, so calls chain. The type code, 1 for order and 2 for contract
 * in its Swagger text, tells which group of columns a record speaks for. toString, equals and
 * canEqual read the properties through the getters one by one, so a new field must be added to
 * each of them by hand.
 */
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

/**
 * The ApiModel value and description only label this class in the generated Swagger documentation,
 * as the input of the order and contract statistics page. Neither changes JSON binding or column
 * mapping. No TableName annotation is present, so if a mapper uses this class, the table name
 * comes from the MyBatis-Plus naming rules.
 */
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

	/**
	 * documentId and documentParentId are the only mapped columns here with neither an SrmLength
	 * limit nor a dictionary. Their Swagger texts call one a linked-lookup ID and the other a
	 * parent node ID. Nothing in this class fills one from the other.
	 */
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 6)
	private String documentId;

	/**
	 * This shares Swagger position 6 with documentId and templateAccount. Positions only order the
	 * documentation, so ties carry no meaning, and adding a field does not require renumbering.
	 */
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
    /**
     * The fbk12 to fbk20 columns are generic business slots, each limited to 100 characters. Their
     * meaning is not fixed by this class.
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12",position = 68)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * Swagger positions climb by one, from fbk12 at 68 to fbk20 at 76, so these slots list in
     * numeric order. Some of those numbers are also used by unrelated fields, such as showCustom5
     * at 69.
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13",position = 69)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * Unlike fbk1, which has no TableField and is decoded through the statisticsArchive
     * dictionary, fbk14 and its neighbours name their column explicitly and carry no dictionary.
     * Callers therefore see the stored text unchanged.
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14",position = 70)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 业务字段
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15",position = 71)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16, like every numbered slot from fbk2 on, is compared in equals and printed in toString.
     * Two records that differ only in this slot are therefore unequal.
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16",position = 72)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * Position 73 is also used by auditRemark and esignStartStatus. The documentation tool decides
     * their relative order, and nothing else depends on it.
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17",position = 73)
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18",position = 74)
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19",position = 75)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20 is the last numbered slot. A further slot would need the field, a getter, a chainable
     * setter, a toString part and an equals block, since all five are written out explicitly in
     * this class.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20",position = 76)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 77)
    private String extendField;

    /**
     * The ELS account fields for the performing party, invoiced party and payee are limited to 50
     * characters. Their name and code fields allow 100.
     */
    @ApiModelProperty(value = "履约方ELS账号",position = 100)
    @TableField(value = "performing_party_els_account")
    @SrmLength(max = 50)
    private String performingPartyElsAccount;

    /**
     * The code of the performing party sits next to its ELS account and name. Each of the three is
     * set on its own, so nothing here keeps the code and the name describing the same party.
     */
    @ApiModelProperty(value = "履约方编码",position = 101)
    @TableField(value = "performing_party_code")
    @SrmLength(max = 100)
    private String performingPartyCode;

    /**
     * This has no dictionary, unlike purchaseGroup or factory, so the name is neither looked up
     * nor rebuilt from performingPartyCode. It is returned exactly as it was set.
     */
    @ApiModelProperty(value = "履约方名称",position = 102)
    @TableField(value = "performing_party_name")
    @SrmLength(max = 100)
    private String performingPartyName;

    /**
     * The supplier, the buyer side, the performing party, the invoiced party and the payee each
     * have a separate address column. Filling one never fills another, and toString prints all of
     * them.
     */
    @ApiModelProperty(value = "履约方地址",position = 103)
    @TableField(value = "performing_party_address")
    @SrmLength(max = 100)
    private String performingPartyAddress;

    /**
     * No format check sits on this field in this class. Besides its column mapping, the only
     * declared rule is the SrmLength maximum of 100.
     */
    @ApiModelProperty(value = "履约方邮件",position = 104)
    @TableField(value = "performing_party_mail")
    @SrmLength(max = 100)
    private String performingPartyMail;

    /**
     * Kept as a String, so leading zeros, a plus sign or an extension survive. A numeric type
     * would lose them.
     */
    @ApiModelProperty(value = "履约方联系电话",position = 105)
    @TableField(value = "performing_party_phone")
    @SrmLength(max = 100)
    private String performingPartyPhone;

    /**
     * The invoiced group starts here. It carries its own ELS account, ERP code, name, tax number,
     * contact and bank fields, so an invoiced party can differ from both the supplier and the
     * payee.
     */
    @ApiModelProperty(value = "开票方Els账号",position = 106)
    @TableField(value = "invoiced_els_account")
    @SrmLength(max = 50)
    private String invoicedElsAccount;

    /**
     * This is the ERP-side code for the invoiced party, beside its ELS account. This class does
     * not require both to be present, so a request can carry one without the other.
     */
    @ApiModelProperty(value = "开票方ERP编码",position = 107)
    @TableField(value = "invoiced_erp_code")
    @SrmLength(max = 100)
    private String invoicedErpCode;

    /**
     * The name is stored as given, with no dictionary. Changing invoicedErpCode does not change
     * it.
     */
    @ApiModelProperty(value = "开票方名称",position = 108)
    @TableField(value = "invoiced_name")
    @SrmLength(max = 100)
    private String invoicedName;

    /**
     * The tax number is a String, so letters inside it and any leading zeros are kept. equals
     * compares it character for character.
     */
    @ApiModelProperty(value = "开票方税号",position = 109)
    @TableField(value = "invoiced_tax_number")
    @SrmLength(max = 100)
    private String invoicedTaxNumber;

    /**
     * The phone is free text up to the 100 maximum. Formatting differences such as spaces make two
     * otherwise equal records unequal.
     */
    @ApiModelProperty(value = "开票方电话",position = 110)
    @TableField(value = "invoiced_phone")
    @SrmLength(max = 100)
    private String invoicedPhone;

    @ApiModelProperty(value = "开票方地址",position = 111)
    @TableField(value = "invoiced_address")
    @SrmLength(max = 100)
    private String invoicedAddress;

    /**
     * The bank name allows 100 characters. invoicedBankAccount below has a separate column and its
     * own lower limit.
     */
    @ApiModelProperty(value = "开票方银行开户行",position = 112)
    @TableField(value = "invoiced_bank_name")
    @SrmLength(max = 100)
    private String invoicedBankName;

    /**
     * Bank account numbers are limited to 50 characters, while bank names allow 100.
     */
    @ApiModelProperty(value = "开票方银行账号",position = 113)
    @TableField(value = "invoiced_bank_account")
    @SrmLength(max = 50)
    private String invoicedBankAccount;

    /**
     * reviewer and billingClerk hold plain text with no dictionary, so they are shown exactly as
     * stored. Like every column here, they are compared in equals.
     */
    @ApiModelProperty(value = "复核员",position = 114)
    @TableField(value = "reviewer")
    @SrmLength(max = 100)
    private String reviewer;

    @ApiModelProperty(value = "开票员",position = 115)
    @TableField(value = "billing_clerk")
    @SrmLength(max = 100)
    private String billingClerk;

    /**
     * The payee group mirrors the invoiced group: ELS account, ERP code, name, address, mail,
     * phone and bank details, with the same 50 and 100 limits on the matching fields.
     */
    @ApiModelProperty(value = "收款方ELS账号",position = 116)
    @TableField(value = "payee_els_account")
    @SrmLength(max = 50)
    private String payeeElsAccount;

    @ApiModelProperty(value = "收款方ERP编码",position = 117)
    @TableField(value = "payee_erp_code")
    @SrmLength(max = 100)
    private String payeeErpCode;

    /**
     * The payee name is independent of payee further down. Both are set separately, and both must
     * match for equals to hold.
     */
    @ApiModelProperty(value = "收款方名称",position = 118)
    @TableField(value = "payee_name")
    @SrmLength(max = 100)
    private String payeeName;

    @ApiModelProperty(value = "收款方地址",position = 119)
    @TableField(value = "payee_address")
    @SrmLength(max = 100)
    private String payeeAddress;

    @ApiModelProperty(value = "收款方邮件",position = 120)
    @TableField(value = "payee_mail")
    @SrmLength(max = 100)
    private String payeeMail;

    @ApiModelProperty(value = "收款方联系电话",position = 121)
    @TableField(value = "payee_phone")
    @SrmLength(max = 100)
    private String payeePhone;

    /**
     * The payee bank name and payee bank account are separate columns. Setting one leaves the
     * other as it was.
     */
    @ApiModelProperty(value = "收款方银行开户行",position = 122)
    @TableField(value = "payee_bank_name")
    @SrmLength(max = 100)
    private String payeeBankName;

    @ApiModelProperty(value = "收款方银行账号",position = 123)
    @TableField(value = "payee_bank_account")
    @SrmLength(max = 50)
    private String payeeBankAccount;

    /**
     * payee is a separate column from payeeName. Its Swagger label names a receiving person, and
     * nothing here copies one into the other.
     */
    @ApiModelProperty(value = "收款人",position = 124)
    @TableField(value = "payee")
    @SrmLength(max = 100)
    private String payee;

    /**
     * payment_type and payment_condition are free strings. Their Swagger labels match those of
     * paymentWay and paymentClause, so map UI fields by column name, not by label.
     */
    @ApiModelProperty(value = "付款方式",position = 125)
    @TableField(value = "payment_type")
    @SrmLength(max = 100)
    private String paymentType;

    /**
     * The payment condition has no dictionary. paymentClause, the dictionaried field with the same
     * label, is the one that resolves through paymentTerm.
     */
    @ApiModelProperty(value = "付款条件",position = 126)
    @TableField(value = "payment_condition")
    @SrmLength(max = 100)
    private String paymentCondition;
    /**
     * This note is allowed 1000 characters, the same larger limit used by orderDesc and
     * supplierRemark.
     */
    @TableField(value = "refund_remark")
    @ApiModelProperty(value = "合同退回备注",position = 78)
    @SrmLength(max = 1000)
    private String refundRemark;
    /**
     * The yn dictionary turns the stored flag into a label. Other flag fields below use the same
     * dictionary.
     */
    @ApiModelProperty(value = "补录标识",position = 127)
    @TableField(value = "supplement")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String supplement;
    /**
     * 招标分包ID
     */
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "招标分包ID",position = 78)
    @SrmLength(max = 50)
    private String subpackageId;

    //订单基础信息===================================
    /**
     * 订单号
     */
    @TableField(value = "order_number")
    @ApiModelProperty(value = "订单号",position = 7)
    @KeyWord
    @SrmLength(max = 100)
    private String orderNumber;
    /**
     * This stores only the order type code. The readable label comes from the srmOrderType
     * dictionary, not from this field.
     */
    @TableField(value = "order_type")
    @ApiModelProperty(value = "订单类型",position = 11)
    @Dict(dicCode = "srmOrderType")
    @SrmLength(max = 100)
    private String orderType;
    /**
     * The order description takes the same 1000 maximum as contractDesc, the matching description
     * on the contract side.
     */
    @TableField(value = "order_desc")
    @ApiModelProperty(value = "订单描述",position = 12)
    @SrmLength(max = 1000)
    private String orderDesc;
    /**
     * 订单日期
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "order_date")
    @ApiModelProperty(value = "订单日期",position = 13)
    private Date orderDate;
    /**
     * The version is a String, so ordering by it is textual: "10" sorts before "9".
     */
    @TableField(value = "order_version")
    @ApiModelProperty(value = "订单版本",position = 14)
    @SrmLength(max = 100)
    private String orderVersion;
    /**
     * The status codes are stored as strings and turned into labels through the srmOrderStatus
     * dictionary. The codes in the description text and the dictionary entries have to stay in
     * step.
     */
    @TableField(value = "order_status")
    @ApiModelProperty(value = "订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认",position = 15)
    @Dict(dicCode = "srmOrderStatus")
    @SrmLength(max = 100)
    private String orderStatus;
    /**
     * The send status has its own dictionary, separate from orderStatus. A changed order moves to
     * codes 2 and 3 rather than returning to 0 and 1.
     */
    @TableField(value = "send_status")
    @ApiModelProperty(value = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布",position = 15)
    @Dict(dicCode = "srmOrderSendStatus")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * Code 4 means more was received than ordered. Statistics that treat 3 as the last state would
     * leave it out.
     */
    @TableField(value = "delivery_status")
    @ApiModelProperty(value = "交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货",position = 16)
    @Dict(dicCode = "srmOrderDeliveryStatus")
    @SrmLength(max = 100)
    private String deliveryStatus;
    /**
     * The Java name drops the is_ prefix of the column. Queries built from field names must use
     * urgencyOrder, while SQL uses is_urgency_order. freeze, mustMaterialNumber and createOem
     * follow the same pattern.
     */
    @TableField(value = "is_urgency_order")
    @ApiModelProperty(value = "紧急订单标识：0：不紧急、1：紧急",position = 19)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String urgencyOrder;
    /**
     * The dictionary condition holds ${factory}, which by its name is filled from this field's
     * value. dicText joins code and name with an underscore, so a factory coded F01 and named Main
     * would show as F01_Main.
     */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码",position = 26)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;
    /**
     * The factory name is stored on its own column and is not derived from the factory code above.
     */
    @TableField(value = "factory_name")
    @ApiModelProperty(value = "工厂名称",position = 27)
    @SrmLength(max = 100)
    private String factoryName;
    /**
     * 付款条件代码
     */
    @TableField(value = "payment_clause")
    @ApiModelProperty(value = "付款条件",position = 28)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    private String paymentClause;
    /**
     * This is resolved through paymentMethod. paymentType above is a separate, undictionaried
     * column.
     */
    @TableField(value = "payment_way")
    @ApiModelProperty(value = "付款方式",position = 29)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100)
    private String paymentWay;
    /**
     * The Java name drops the is_ prefix of is_freeze. The codes resolve through srmOrderIsFreeze,
     * not yn.
     */
    @TableField(value = "is_freeze")
    @ApiModelProperty(value = "是否冻结/暂挂",position = 31)
    @Dict(dicCode = "srmOrderIsFreeze")
    @SrmLength(max = 100)
    private String freeze;
    /**
     * The project number and project name are separate columns. Neither carries KeyWord, unlike
     * orderNumber.
     */
    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号",position = 34)
    @SrmLength(max = 100)
    private String projectNumber;
    /**
     * The project name allows 100 characters and has no dictionary.
     */
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称",position = 35)
    @SrmLength(max = 100)
    private String projectName;
    /**
     * The delivery address is separate from address and supplierAddress. Filling one never changes
     * the others.
     */
    @TableField(value = "delivery_address")
    @ApiModelProperty(value = "交货地址",position = 38)
    @SrmLength(max = 100)
    private String deliveryAddress;
    /**
     * The receiving contact and receivePhone form the delivery contact pair. They are plain text,
     * with no check that both are present.
     */
    @TableField(value = "receive_contact")
    @ApiModelProperty(value = "收货联系人",position = 39)
    @SrmLength(max = 100)
    private String receiveContact;
    /**
     * The receiving phone is a String for the same reason as the other phone fields: leading zeros
     * and symbols stay intact.
     */
    @TableField(value = "receive_phone")
    @ApiModelProperty(value = "收货联系人电话",position = 40)
    @SrmLength(max = 100)
    private String receivePhone;
    /**
     * 供方负责人
     */
    @TableField(value = "supplier_principal")
    @ApiModelProperty(value = "供方负责人",position = 42)
    @SrmLength(max = 100)
    private String supplierPrincipal;
    /**
     * The supplier note takes the larger 1000 maximum. It is a separate column from purchaseRemark
     * and saleRemark.
     */
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注",position = 44)
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**
     * Unlike urgencyOrder, this field keeps the is prefix in its Java name as well as in the
     * column.
     */
    @TableField(value = "is_send")
    @ApiModelProperty(value = "是否自动发送",position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isSend;

    /**
     * The Swagger value here is only the field name. The same holds for several fields at position
     * 45, so the generated documentation gives them no description.
     */
    @TableField(value = "is_audit")
    @ApiModelProperty(value = "isAudit",position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isAudit;
    /**
     * This is a yn flag code stored as a String. Compare it by value, not as a boolean.
     */
    @TableField(value = "is_bom")
    @ApiModelProperty(value = "isBom",position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isBom;
    /**
     * The source type resolves through srmOrderSourceType. sourceSystem below uses a different
     * dictionary, srmSourceSystemType, so the two codes are not interchangeable.
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "sourceType",position = 45)
    @Dict(dicCode = "srmOrderSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * Unlike orderDate, this has no JsonFormat or DateTimeFormat. The time part is kept, and the
     * JSON form follows the mapper's default Date handling rather than yyyy-MM-dd.
     */
    @TableField(value = "send_time")
    @ApiModelProperty(value = "sendTime",position = 45)
    private Date sendTime;
    /**
     * As with sendTime, no date pattern is declared, so a full timestamp is kept and written in
     * the mapper's default Date form.
     */
    @TableField(value = "confirm_time")
    @ApiModelProperty(value = "confirmTime",position = 45)
    private Date confirmTime;
    /**
     * Despite the is prefix, this field is resolved through a coordination-way dictionary rather
     * than yn, so it can hold more than two values.
     */
    @TableField(value = "is_teamwork")
    @ApiModelProperty(value = "isTeamwork",position = 45)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String isTeamwork;
    /**
     * 其他费用名称
     */
    @TableField(value = "order_cost_name")
    @ApiModelProperty(value = "orderCostName",position = 45)
    @SrmLength(max = 100)
    private String orderCostName;
    /**
     * This has no dictionary, unlike the other is_ flags, so it is returned exactly as stored.
     */
    @TableField(value = "is_order_cost")
    @ApiModelProperty(value = "isOrderCost",position = 45)
    @SrmLength(max = 100)
    private String isOrderCost;
    /**
     * 物料编号是否必填
     */
    @TableField(value = "is_must_material_number")
    @ApiModelProperty(value = "物料编号必填：0:否、1：是",position = 28)
    @SrmLength(max = 100)
    private String mustMaterialNumber;
    /**
     * 设置字段：是否自动创建OEM物料
     */
    @TableField(value = "is_create_oem")
    @ApiModelProperty(value = "是否自动创建OEM",position = 53)
    @SrmLength(max = 100)
    private String createOem;
    /**
     * exist = false means this is not a column. MyBatis-Plus neither selects nor writes it, so it
     * only carries a value within the request.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String creator;
    /**
     * 记账本位币
     */
    @TableField(value = "charge_currency")
    @ApiModelProperty(value = "记账本位币",position = 66)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String chargeCurrency;
    /**
     * 汇率
     */
    @ApiModelProperty(value = "汇率",position = 67)
    @TableField(value = "exchange")
    @SrmLength(max = 12)
    private BigDecimal exchange;
    /**
     * This holds the SRM-side source record ID. erpOrderId below holds the ERP-side ID.
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "SRM来源ID",position = 68)
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * 对应的ERP订单ID
     */
    @TableField(value = "erp_order_id")
    @ApiModelProperty(value = "ERP订单ID",position = 68)
    @SrmLength(max = 50)
    private String erpOrderId;

    /**
     * The source system code resolves through srmSourceSystemType. It is stored apart from
     * sourceId, which holds the source record itself.
     */
    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统",position = 69)
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;
    /**
     * The codes are string values resolved through the returnState dictionary. Code 3 marks
     * records that never need pushing, so it is not a failure state.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 70)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息",position = 71)
    @TableField(value = "interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;


    /**
     * This uses yn. The start and final signing states use their own dictionaries, which hold more
     * than two values.
     */
    @ApiModelProperty(value = "是否启用电签",position = 72)
    @TableField(value = "is_esign")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isEsign;
    /**
     * The signing start state resolves through orderEsignStatus. endSign, on the contract side,
     * uses srmEsignStatus, so codes from one should not be read with the other.
     */
    @ApiModelProperty(value = "签署发起状态",position = 73)
    @TableField(value = "esign_start_status")
    @Dict(dicCode = "orderEsignStatus")
    @SrmLength(max = 100)
    private String esignStartStatus;


    /**
     * The final signing state has its own dictionary, esignFinalStatus, separate from the start
     * state above.
     */
    @ApiModelProperty(value = "签署完成状态",position = 74)
    @TableField(value = "esign_final_status")
    @Dict(dicCode = "esignFinalStatus")
    @SrmLength(max = 100)
    private String esignFinalStatus;

    /**
     * 供应商公司代码
     */
    @ApiModelProperty(value = "供应商公司代码",position = 75)
    @TableField(value = "to_company")
    @SrmLength(max = 50)
    private String toCompany;


    /**
     * 申请部门
     */
    @TableField(value = "apply_dept")
    @ApiModelProperty(value = "申请部门",position = 19)
    @Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String applyDept;


    /**
     * The approval number is free text up to 100 characters, with no dictionary or KeyWord.
     */
    @TableField(value = "approval_number")
    @ApiModelProperty(value = "审批编号",position = 76)
    @SrmLength(max = 100)
    private String approvalNumber;

    /**
     * The price approval number is a separate column from approvalNumber, and both take part in
     * equals.
     */
    @TableField(value = "price_approval_number")
    @ApiModelProperty(value = "价格审批编号",position = 77)
    @SrmLength(max = 100)
    private String priceApprovalNumber;

    /**
     * This returns the stored id, which may be null when the request did not include one.
     */
    public String getId() {
        return id;
    }

    /**
     * This is the generic document number. contractNumber and orderNumber are separate fields, and
     * this class never copies either of them into number.
     */
    public String getNumber() {
        return number;
    }

    /**
     * Returns the supplier name as stored. It is not looked up from supplierCode or toElsAccount.
     */
    public String getSupplierName() {
        return supplierName;
    }

	/**
	 * Returns the value of to_els_account, which the Swagger text calls the supplier id. It is a
	 * different value from supplierCode.
	 */
	public String getToElsAccount() {
		return toElsAccount;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	/**
	 * Returns the stored Date itself, not a copy. A caller that calls setTime on the result
	 * changes this object, and with it what equals and toString see.
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * The type is a String code, so test it as "1".equals(getType()) for an order. That form is
	 * also false, not an exception, when type is null.
	 */
	public String getType() {
		return type;
	}

	/**
	 * The Swagger text marks archived as 6, so an archive check reads "6".equals(getFbk1()). Any
	 * other value, including null, counts as not archived there.
	 */
	public String getFbk1() {
		return fbk1;
	}

	public String getPurchaseName() {
		return purchaseName;
	}

	/**
	 * The result is an Integer that is null unless someone set it. Assigning it straight to an int
	 * throws NullPointerException, so test for null first.
	 */
	public Integer getParticipateQuantity() {
		return participateQuantity;
	}

	/**
	 * This follows the same non-column rule as participateQuantity and carries the same Swagger
	 * label. Only the Java name tells the two apart.
	 */
	public Integer getParticipateSimpleQuantity() {
		return participateSimpleQuantity;
	}

	/**
	 * The business account is returned as stored, limited to 50 characters like the other account
	 * fields.
	 */
	public String getBusAccount() {
		return busAccount;
	}

	/**
	 * The relation ID is a plain String with no link checked by this class.
	 */
	public String getRelationId() {
		return relationId;
	}

	/**
	 * The contract number carries KeyWord like number and orderNumber, while contractName is the
	 * only other KeyWord field on the contract side.
	 */
	public String getContractNumber() {
		return contractNumber;
	}

	public String getContractName() {
		return contractName;
	}

	public String getContractDesc() {
		return contractDesc;
	}

	public String getContractType() {
		return contractType;
	}

	/**
	 * Returns the code stored under promise_type. Its label comes from srmPromiseType, not from
	 * this getter.
	 */
	public String getPromiseType() {
		return promiseType;
	}

	/**
	 * The contract version is textual, unlike contractTemplateVersion, which is an Integer. Do not
	 * compare the two directly.
	 */
	public String getContractVersion() {
		return contractVersion;
	}

	public String getContractSignAddress() {
		return contractSignAddress;
	}

	/**
	 * As with getDate, the returned Date is the stored object itself, so changing it changes this
	 * record.
	 */
	public Date getContractSignDate() {
		return contractSignDate;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * When the value came from a yyyy-MM-dd string, it is midnight GMT+8 of the expiry day. A test
	 * such as getExpiryDate().before(new Date()) is already true during that day.
	 */
	public Date getExpiryDate() {
		return expiryDate;
	}

	/**
	 * Returns the srmContractStatus code, not its label. The codes are Strings, so compare them
	 * with equals.
	 */
	public String getContractStatus() {
		return contractStatus;
	}

	/**
	 * The audit status resolves through srmAuditStatus. auditRemark holds the free-text opinion
	 * that goes with it.
	 */
	public String getAuditStatus() {
		return auditStatus;
	}

	public String getFlowId() {
		return flowId;
	}

	public String getContractLevels() {
		return contractLevels;
	}

	/**
	 * masterContractId, masterContractNumber and masterContractName are independent fields. This
	 * class does not check that they describe the same master contract.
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
	 * BigDecimal is immutable, so sharing this reference cannot change the record. Nothing here
	 * derives it from totalNetAmount. Subtracting gives the tax part, for example 113.00 minus
	 * 100.00 is 13.00.
	 */
	public BigDecimal getTotalTaxAmount() {
		return totalTaxAmount;
	}

	/**
	 * The pre-tax total is returned with the scale it was set with, so 100 and 100.00 come back as
	 * different objects.
	 */
	public BigDecimal getTotalNetAmount() {
		return totalNetAmount;
	}

	/**
	 * The Swagger text lists null as one of the meaningful values, alongside two engine codes. A
	 * null result may therefore select a workflow rather than mean the value is missing.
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

	/**
	 * templateVersion is a String, while contractTemplateVersion is an Integer. Parse before
	 * comparing the two.
	 */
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
	 * The result is a boxed Integer and may be null. Unboxing it without a check throws
	 * NullPointerException.
	 */
	public Integer getContractTemplateVersion() {
		return contractTemplateVersion;
	}

	public String getAuditRemark() {
		return auditRemark;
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

	/**
	 * Returns the supplier bank account as text, with any leading zeros kept.
	 */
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

	/**
	 * Returns the group code, not the code_name label that the dictionary builds.
	 * purchaseGroupName is a separate field.
	 */
	public String getPurchaseGroup() {
		return purchaseGroup;
	}

	public String getPurchaseGroupName() {
		return purchaseGroupName;
	}

	public String getPurchaseOrg() {
		return purchaseOrg;
	}

	public String getPurchaseOrgName() {
		return purchaseOrgName;
	}

	public String getCompany() {
		return company;
	}

	public String getCompanyName() {
		return companyName;
	}

	/**
	 * The Java property is sign, while the column is is_sign. Field-name-based queries use sign,
	 * and SQL uses is_sign.
	 */
	public String getSign() {
		return sign;
	}

	public String getSignType() {
		return signType;
	}

	public String getStartSign() {
		return startSign;
	}

	/**
	 * Despite its name, this returns a signing status code resolved through srmEsignStatus, not a
	 * yes or no flag.
	 */
	public String getEndSign() {
		return endSign;
	}

	public String getTargetType() {
		return targetType;
	}

	/**
	 * The target is a String even though it holds a quantity. Parse it with new
	 * BigDecimal(getTargetQuantity()) before doing arithmetic, and expect an exception for
	 * non-numeric text.
	 */
	public String getTargetQuantity() {
		return targetQuantity;
	}

	/**
	 * targetQuantityAlready is not a column, so it is null on records loaded by MyBatis-Plus until
	 * some caller fills it.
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
	 * This returns the yn code that switches download watermarking. The watermark text itself is
	 * in waterMarkComment.
	 */
	public String getWaterMark() {
		return waterMark;
	}

	public String getWaterMarkComment() {
		return waterMarkComment;
	}

	public String getShowItem() {
		return showItem;
	}

	/**
	 * showCustom1 to showCustom5 each hold a separate yn code. They are read and set one by one,
	 * with no combined flag.
	 */
	public String getShowCustom1() {
		return showCustom1;
	}

	public String getShowCustom2() {
		return showCustom2;
	}

	public String getShowCustom3() {
		return showCustom3;
	}

	public String getShowCustom4() {
		return showCustom4;
	}

	public String getShowCustom5() {
		return showCustom5;
	}

	/**
	 * Returns the linked-lookup ID as stored. getDocumentParentId holds the parent side.
	 */
	public String getDocumentId() {
		return documentId;
	}

	public String getDocumentParentId() {
		return documentParentId;
	}

	public String getFbk2() {
		return fbk2;
	}

	public String getFbk3() {
		return fbk3;
	}

	public String getFbk4() {
		return fbk4;
	}

	public String getFbk5() {
		return fbk5;
	}

	public String getFbk6() {
		return fbk6;
	}

	public String getFbk7() {
		return fbk7;
	}

	public String getFbk8() {
		return fbk8;
	}

	public String getFbk9() {
		return fbk9;
	}

	public String getFbk10() {
		return fbk10;
	}

	public String getFbk11() {
		return fbk11;
	}

	public String getFbk12() {
		return fbk12;
	}

	public String getFbk13() {
		return fbk13;
	}

	public String getFbk14() {
		return fbk14;
	}

	public String getFbk15() {
		return fbk15;
	}

	public String getFbk16() {
		return fbk16;
	}

	public String getFbk17() {
		return fbk17;
	}

	public String getFbk18() {
		return fbk18;
	}

	public String getFbk19() {
		return fbk19;
	}

	public String getFbk20() {
		return fbk20;
	}

	/**
	 * Returns the extension field as one String. This class neither parses nor validates its
	 * contents.
	 */
	public String getExtendField() {
		return extendField;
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
	 * The order number carries KeyWord and is a separate value from number and contractNumber.
	 */
	public String getOrderNumber() {
		return orderNumber;
	}

	public String getOrderType() {
		return orderType;
	}

	public String getOrderDesc() {
		return orderDesc;
	}

	/**
	 * Returns the stored Date object. When written as JSON, a value at 16:00 UTC appears as the
	 * next day, because 16 plus 8 hours reaches midnight in GMT+8.
	 */
	public Date getOrderDate() {
		return orderDate;
	}

	public String getOrderVersion() {
		return orderVersion;
	}

	/**
	 * The status is a String code, so "5".equals(getOrderStatus()) tests the confirmed state named
	 * in the Swagger text, and is false rather than throwing when the status is null.
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	/**
	 * By the Swagger text, a published order is "1" or, after a change, "3", so a published check
	 * has to accept both codes.
	 */
	public String getSendStatus() {
		return sendStatus;
	}

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	/**
	 * By the Swagger text, 1 is urgent, so "1".equals(getUrgencyOrder()) is the null-safe test.
	 */
	public String getUrgencyOrder() {
		return urgencyOrder;
	}

	public String getFactory() {
		return factory;
	}

	public String getFactoryName() {
		return factoryName;
	}

	public String getPaymentClause() {
		return paymentClause;
	}

	public String getPaymentWay() {
		return paymentWay;
	}

	/**
	 * Returns the freeze code as stored. Its meaning depends on srmOrderIsFreeze.
	 */
	public String getFreeze() {
		return freeze;
	}

	public String getProjectNumber() {
		return projectNumber;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getReceiveContact() {
		return receiveContact;
	}

	public String getReceivePhone() {
		return receivePhone;
	}

	public String getSupplierPrincipal() {
		return supplierPrincipal;
	}

	public String getSupplierRemark() {
		return supplierRemark;
	}

	/**
	 * Jackson derives the JSON name from this getter as isSend. getUrgencyOrder yields
	 * urgencyOrder, so flag names in JSON follow the Java names, not the columns.
	 */
	public String getIsSend() {
		return isSend;
	}

	public String getIsAudit() {
		return isAudit;
	}

	public String getIsBom() {
		return isBom;
	}

	public String getSourceType() {
		return sourceType;
	}

	/**
	 * The returned Date keeps its full time and is the stored object itself, not a copy.
	 */
	public Date getSendTime() {
		return sendTime;
	}

	public Date getConfirmTime() {
		return confirmTime;
	}

	/**
	 * This returns a coordination-way code. Test it against that dictionary's codes, not against
	 * yes or no.
	 */
	public String getIsTeamwork() {
		return isTeamwork;
	}

	public String getOrderCostName() {
		return orderCostName;
	}

	public String getIsOrderCost() {
		return isOrderCost;
	}

	/**
	 * The Swagger text gives 0 for no and 1 for yes. No dictionary is attached, so the raw code is
	 * what callers receive.
	 */
	public String getMustMaterialNumber() {
		return mustMaterialNumber;
	}

	public String getCreateOem() {
		return createOem;
	}

	/**
	 * creator is marked exist = false, so it is null on every record read through MyBatis-Plus
	 * until code sets it.
	 */
	public String getCreator() {
		return creator;
	}

	public String getChargeCurrency() {
		return chargeCurrency;
	}

	/**
	 * This is returned as set. Multiplying by it gives a scale equal to the sum of both scales,
	 * for example 100 times 7.1 gives 710.0.
	 */
	public BigDecimal getExchange() {
		return exchange;
	}

	public String getSourceId() {
		return sourceId;
	}

	public String getErpOrderId() {
		return erpOrderId;
	}

	public String getSourceSystem() {
		return sourceSystem;
	}

	/**
	 * The state is a String code: "2" means push failed and "3" no push needed, per the Swagger
	 * text, so a retry test picks "0" or "2".
	 */
	public String getReturnState() {
		return returnState;
	}

	/**
	 * The interface message is limited to 100 characters by its SrmLength declaration.
	 */
	public String getInterfaceMsg() {
		return interfaceMsg;
	}

	public String getIsEsign() {
		return isEsign;
	}

	public String getEsignStartStatus() {
		return esignStartStatus;
	}

	public String getEsignFinalStatus() {
		return esignFinalStatus;
	}

	public String getToCompany() {
		return toCompany;
	}

	/**
	 * Returns the department code. Its label, built as code_name from purchase_organization_info,
	 * comes from the dictionary, not from this getter.
	 */
	public String getApplyDept() {
		return applyDept;
	}

	public String getApprovalNumber() {
		return approvalNumber;
	}

	/**
	 * The price approval number is returned as stored, with no link to approvalNumber.
	 */
	public String getPriceApprovalNumber() {
		return priceApprovalNumber;
	}

	/**
	 * Narrows the inherited return type, so chained calls keep this class's setters available.
	 */
	@Override
	public PurchaseRequestAndStatistics setId(String id) {
		this.id = id;
		// Returning this lets a caller write new
		// PurchaseRequestAndStatistics().setId(a).setNumber(b). Every setter in this class returns
		// the subclass type, so the chain never loses it.
		return this;
	}

	/**
	 * The number is stored as given. Setting it does not touch contractNumber or orderNumber.
	 */
	public PurchaseRequestAndStatistics setNumber(String number) {
		this.number = number;
		return this;
	}

	public PurchaseRequestAndStatistics setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseRequestAndStatistics setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseRequestAndStatistics setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	/**
	 * Jackson reads the incoming date with the pattern and the GMT+8 zone. A bare "2024-03-01"
	 * becomes midnight in that zone, not in the server's default zone. Change the zone here and on
	 * the field together, or a date can shift by a day.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseRequestAndStatistics setDate(Date date) {
		this.date = date;
		return this;
	}

	/**
	 * Nothing here rejects codes other than the "1" and "2" named in the Swagger text, so any
	 * String, including null, is stored as given.
	 */
	public PurchaseRequestAndStatistics setType(String type) {
		this.type = type;
		return this;
	}

	/**
	 * Writes the archive flag code. The Swagger text reads 6 as archived, and nothing here limits
	 * the value to known codes.
	 */
	public PurchaseRequestAndStatistics setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public PurchaseRequestAndStatistics setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
		return this;
	}

	/**
	 * Accepts null as well as any Integer. The value is never written to a column because the
	 * field is not mapped.
	 */
	public PurchaseRequestAndStatistics setParticipateQuantity(Integer participateQuantity) {
		this.participateQuantity = participateQuantity;
		return this;
	}

	public PurchaseRequestAndStatistics setParticipateSimpleQuantity(Integer participateSimpleQuantity) {
		this.participateSimpleQuantity = participateSimpleQuantity;
		return this;
	}

	public PurchaseRequestAndStatistics setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public PurchaseRequestAndStatistics setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	/**
	 * The contract number is stored as given, with no trimming. A trailing space would make equals
	 * and KeyWord-based matching see a different value.
	 */
	public PurchaseRequestAndStatistics setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
		return this;
	}

	public PurchaseRequestAndStatistics setContractName(String contractName) {
		this.contractName = contractName;
		return this;
	}

	public PurchaseRequestAndStatistics setContractDesc(String contractDesc) {
		this.contractDesc = contractDesc;
		return this;
	}

	public PurchaseRequestAndStatistics setContractType(String contractType) {
		this.contractType = contractType;
		return this;
	}

	public PurchaseRequestAndStatistics setPromiseType(String promiseType) {
		this.promiseType = promiseType;
		return this;
	}

	public PurchaseRequestAndStatistics setContractVersion(String contractVersion) {
		this.contractVersion = contractVersion;
		return this;
	}

	public PurchaseRequestAndStatistics setContractSignAddress(String contractSignAddress) {
		this.contractSignAddress = contractSignAddress;
		return this;
	}

	/**
	 * Same GMT+8, yyyy-MM-dd binding as on the field, so the sign date parses and prints the same
	 * both ways.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseRequestAndStatistics setContractSignDate(Date contractSignDate) {
		this.contractSignDate = contractSignDate;
		return this;
	}

	/**
	 * Keep this pattern and zone in step with the effectiveDate field annotations, or a JSON round
	 * trip can move the date.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseRequestAndStatistics setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
		return this;
	}

	/**
	 * Keep this pattern and zone in step with the expiryDate field annotations, or a JSON round
	 * trip can move the date.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseRequestAndStatistics setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
		return this;
	}

	/**
	 * Stores the status code only. The srmContractStatus dictionary supplies the label, and no
	 * state transition is checked here.
	 */
	public PurchaseRequestAndStatistics setContractStatus(String contractStatus) {
		this.contractStatus = contractStatus;
		return this;
	}

	public PurchaseRequestAndStatistics setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public PurchaseRequestAndStatistics setFlowId(String flowId) {
		this.flowId = flowId;
		return this;
	}

	public PurchaseRequestAndStatistics setContractLevels(String contractLevels) {
		this.contractLevels = contractLevels;
		return this;
	}

	/**
	 * Setting the master contract ID leaves masterContractNumber and masterContractName as they
	 * were. Update all three together when the master changes.
	 */
	public PurchaseRequestAndStatistics setMasterContractId(String masterContractId) {
		this.masterContractId = masterContractId;
		return this;
	}

    public PurchaseRequestAndStatistics setMasterContractNumber(String masterContractNumber) {
        this.masterContractNumber = masterContractNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setMasterContractName(String masterContractName) {
        this.masterContractName = masterContractName;
        return this;
    }

    public PurchaseRequestAndStatistics setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        return this;
    }

    public PurchaseRequestAndStatistics setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    /**
     * The amount is stored with its scale unchanged. Any formatting that BigDecimalFormat implies
     * is not applied by this setter.
     */
    public PurchaseRequestAndStatistics setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
        return this;
    }

    public PurchaseRequestAndStatistics setTotalNetAmount(BigDecimal totalNetAmount) {
        this.totalNetAmount = totalNetAmount;
        return this;
    }

    /**
     * workFlowType is not declared in this class, so it comes from BaseHeadEntity or an ancestor.
     * This setter only adds a chaining return on top of that inherited state.
     */
    public PurchaseRequestAndStatistics setWorkFlowType(String workFlowType) {
        this.workFlowType = workFlowType;
        return this;
    }

    public PurchaseRequestAndStatistics setTemplateId(String templateId) {
        this.templateId = templateId;
        return this;
    }

    public PurchaseRequestAndStatistics setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public PurchaseRequestAndStatistics setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchaseRequestAndStatistics setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchaseRequestAndStatistics setContractTemplateNumber(String contractTemplateNumber) {
        this.contractTemplateNumber = contractTemplateNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setContractTemplateName(String contractTemplateName) {
        this.contractTemplateName = contractTemplateName;
        return this;
    }

    /**
     * Takes a boxed Integer, so null clears the version rather than setting it to 0.
     */
    public PurchaseRequestAndStatistics setContractTemplateVersion(Integer contractTemplateVersion) {
        this.contractTemplateVersion = contractTemplateVersion;
        return this;
    }

    public PurchaseRequestAndStatistics setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierAddress(String supplierAddress) {
        this.supplierAddress = supplierAddress;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierMail(String supplierMail) {
        this.supplierMail = supplierMail;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierPhone(String supplierPhone) {
        this.supplierPhone = supplierPhone;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierLegalPerson(String supplierLegalPerson) {
        this.supplierLegalPerson = supplierLegalPerson;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierTaxNumber(String supplierTaxNumber) {
        this.supplierTaxNumber = supplierTaxNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierBankName(String supplierBankName) {
        this.supplierBankName = supplierBankName;
        return this;
    }

    /**
     * Stores the bank account text as given, with no format check in this method.
     */
    public PurchaseRequestAndStatistics setSupplierBankAccount(String supplierBankAccount) {
        this.supplierBankAccount = supplierBankAccount;
        return this;
    }

    public PurchaseRequestAndStatistics setAddress(String address) {
        this.address = address;
        return this;
    }

    public PurchaseRequestAndStatistics setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * From here on, most setters write fields that are not declared in this class, so they must be
     * inherited and visible here. Changing one of those fields in the base class affects every
     * setter that writes it.
     */
    public PurchaseRequestAndStatistics setMail(String mail) {
        this.mail = mail;
        return this;
    }

    public PurchaseRequestAndStatistics setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
        return this;
    }

    public PurchaseRequestAndStatistics setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public PurchaseRequestAndStatistics setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
        return this;
    }

    /**
     * Writes only the group code. purchaseGroupName keeps its old value unless
     * setPurchaseGroupName is also called.
     */
    public PurchaseRequestAndStatistics setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseRequestAndStatistics setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }

    /**
     * Only the organization code changes. purchaseOrgName must be set on its own to stay in step.
     */
    public PurchaseRequestAndStatistics setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseRequestAndStatistics setPurchaseOrgName(String purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }

    /**
     * The company code and companyName are separate fields. This setter writes only the code.
     */
    public PurchaseRequestAndStatistics setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseRequestAndStatistics setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    /**
     * Stores the yn code for electronic signing. signType, startSign and endSign are separate
     * fields and are not reset here.
     */
    public PurchaseRequestAndStatistics setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public PurchaseRequestAndStatistics setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public PurchaseRequestAndStatistics setStartSign(String startSign) {
        this.startSign = startSign;
        return this;
    }

    public PurchaseRequestAndStatistics setEndSign(String endSign) {
        this.endSign = endSign;
        return this;
    }

    public PurchaseRequestAndStatistics setTargetType(String targetType) {
        this.targetType = targetType;
        return this;
    }

    /**
     * Stores the target as text. A numeric string such as "10.5" is kept exactly, not normalised.
     */
    public PurchaseRequestAndStatistics setTargetQuantity(String targetQuantity) {
        this.targetQuantity = targetQuantity;
        return this;
    }

    /**
     * Sets a value that exists only in memory, since the field is not a column.
     */
    public PurchaseRequestAndStatistics setTargetQuantityAlready(String targetQuantityAlready) {
        this.targetQuantityAlready = targetQuantityAlready;
        return this;
    }

    public PurchaseRequestAndStatistics setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public PurchaseRequestAndStatistics setSalePrincipal(String salePrincipal) {
        this.salePrincipal = salePrincipal;
        return this;
    }

    public PurchaseRequestAndStatistics setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public PurchaseRequestAndStatistics setSaleRemark(String saleRemark) {
        this.saleRemark = saleRemark;
        return this;
    }

    /**
     * Turning the watermark flag on does not fill waterMarkComment. The two are set independently.
     */
    public PurchaseRequestAndStatistics setWaterMark(String waterMark) {
        this.waterMark = waterMark;
        return this;
    }

    /**
     * The watermark text is limited to 100 characters by its declaration.
     */
    public PurchaseRequestAndStatistics setWaterMarkComment(String waterMarkComment) {
        this.waterMarkComment = waterMarkComment;
        return this;
    }

    public PurchaseRequestAndStatistics setShowItem(String showItem) {
        this.showItem = showItem;
        return this;
    }

    /**
     * Each showCustom flag has its own setter, so showing several custom tables takes one call per
     * table.
     */
    public PurchaseRequestAndStatistics setShowCustom1(String showCustom1) {
        this.showCustom1 = showCustom1;
        return this;
    }

    public PurchaseRequestAndStatistics setShowCustom2(String showCustom2) {
        this.showCustom2 = showCustom2;
        return this;
    }

    public PurchaseRequestAndStatistics setShowCustom3(String showCustom3) {
        this.showCustom3 = showCustom3;
        return this;
    }

    public PurchaseRequestAndStatistics setShowCustom4(String showCustom4) {
        this.showCustom4 = showCustom4;
        return this;
    }

    public PurchaseRequestAndStatistics setShowCustom5(String showCustom5) {
        this.showCustom5 = showCustom5;
        return this;
    }

    /**
     * The document ID is stored as given. documentParentId is set separately.
     */
    public PurchaseRequestAndStatistics setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public PurchaseRequestAndStatistics setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    /**
     * The setters cover fbk2 through fbk20. None is shown for fbk1, so fbk1 cannot be set through
     * a chained call on this type.
     */
    public PurchaseRequestAndStatistics setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    public PurchaseRequestAndStatistics setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    /**
     * extendField is set as a single String, and this class applies no parsing or length rule to
     * it.
     */
    public PurchaseRequestAndStatistics setExtendField(String extendField) {
        this.extendField = extendField;
        return this;
    }

    /**
     * The performing-party, invoiced and payee groups each carry their own contact and bank
     * details. Each setter writes only its own field, so filling one group never copies values
     * into another.
     */
    public PurchaseRequestAndStatistics setPerformingPartyElsAccount(String performingPartyElsAccount) {
        this.performingPartyElsAccount = performingPartyElsAccount;
        return this;
    }

    public PurchaseRequestAndStatistics setPerformingPartyCode(String performingPartyCode) {
        this.performingPartyCode = performingPartyCode;
        return this;
    }

    public PurchaseRequestAndStatistics setPerformingPartyName(String performingPartyName) {
        this.performingPartyName = performingPartyName;
        return this;
    }

    public PurchaseRequestAndStatistics setPerformingPartyAddress(String performingPartyAddress) {
        this.performingPartyAddress = performingPartyAddress;
        return this;
    }

    public PurchaseRequestAndStatistics setPerformingPartyMail(String performingPartyMail) {
        this.performingPartyMail = performingPartyMail;
        return this;
    }

    public PurchaseRequestAndStatistics setPerformingPartyPhone(String performingPartyPhone) {
        this.performingPartyPhone = performingPartyPhone;
        return this;
    }

    /**
     * Fills only the invoiced party's ELS account. The payee and performing groups are unaffected.
     */
    public PurchaseRequestAndStatistics setInvoicedElsAccount(String invoicedElsAccount) {
        this.invoicedElsAccount = invoicedElsAccount;
        return this;
    }

    public PurchaseRequestAndStatistics setInvoicedErpCode(String invoicedErpCode) {
        this.invoicedErpCode = invoicedErpCode;
        return this;
    }

    public PurchaseRequestAndStatistics setInvoicedName(String invoicedName) {
        this.invoicedName = invoicedName;
        return this;
    }

    public PurchaseRequestAndStatistics setInvoicedTaxNumber(String invoicedTaxNumber) {
        this.invoicedTaxNumber = invoicedTaxNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setInvoicedPhone(String invoicedPhone) {
        this.invoicedPhone = invoicedPhone;
        return this;
    }

    public PurchaseRequestAndStatistics setInvoicedAddress(String invoicedAddress) {
        this.invoicedAddress = invoicedAddress;
        return this;
    }

    public PurchaseRequestAndStatistics setInvoicedBankName(String invoicedBankName) {
        this.invoicedBankName = invoicedBankName;
        return this;
    }

    public PurchaseRequestAndStatistics setInvoicedBankAccount(String invoicedBankAccount) {
        this.invoicedBankAccount = invoicedBankAccount;
        return this;
    }

    public PurchaseRequestAndStatistics setReviewer(String reviewer) {
        this.reviewer = reviewer;
        return this;
    }

    public PurchaseRequestAndStatistics setBillingClerk(String billingClerk) {
        this.billingClerk = billingClerk;
        return this;
    }

    /**
     * Fills only the payee's ELS account. payeeErpCode and payeeName need their own calls.
     */
    public PurchaseRequestAndStatistics setPayeeElsAccount(String payeeElsAccount) {
        this.payeeElsAccount = payeeElsAccount;
        return this;
    }

    public PurchaseRequestAndStatistics setPayeeErpCode(String payeeErpCode) {
        this.payeeErpCode = payeeErpCode;
        return this;
    }

    public PurchaseRequestAndStatistics setPayeeName(String payeeName) {
        this.payeeName = payeeName;
        return this;
    }

    public PurchaseRequestAndStatistics setPayeeAddress(String payeeAddress) {
        this.payeeAddress = payeeAddress;
        return this;
    }

    public PurchaseRequestAndStatistics setPayeeMail(String payeeMail) {
        this.payeeMail = payeeMail;
        return this;
    }

    public PurchaseRequestAndStatistics setPayeePhone(String payeePhone) {
        this.payeePhone = payeePhone;
        return this;
    }

    public PurchaseRequestAndStatistics setPayeeBankName(String payeeBankName) {
        this.payeeBankName = payeeBankName;
        return this;
    }

    public PurchaseRequestAndStatistics setPayeeBankAccount(String payeeBankAccount) {
        this.payeeBankAccount = payeeBankAccount;
        return this;
    }

    public PurchaseRequestAndStatistics setPayee(String payee) {
        this.payee = payee;
        return this;
    }

    /**
     * paymentType has no dictionary, so the String is stored and later returned unchanged.
     */
    public PurchaseRequestAndStatistics setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        return this;
    }

    public PurchaseRequestAndStatistics setPaymentCondition(String paymentCondition) {
        this.paymentCondition = paymentCondition;
        return this;
    }

    public PurchaseRequestAndStatistics setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
        return this;
    }

    /**
     * Stores the supplement flag code. Its label comes from yn.
     */
    public PurchaseRequestAndStatistics setSupplement(String supplement) {
        this.supplement = supplement;
        return this;
    }

    public PurchaseRequestAndStatistics setSubpackageId(String subpackageId) {
        this.subpackageId = subpackageId;
        return this;
    }

    /**
     * Stores the order number with no trimming or case change. equals later compares it exactly.
     */
    public PurchaseRequestAndStatistics setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    /**
     * Returns this so setters can be chained. Because the return type is not void, a tool that
     * only accepts void setters will not see this as a bean setter.
     */
    public PurchaseRequestAndStatistics setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    /**
     * The description is stored as given. The 1000 maximum is declared on the field, not checked
     * in this method.
     */
    public PurchaseRequestAndStatistics setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
        return this;
    }

    /**
     * The JSON format sits on the setter as well as on the field, which ties deserialization of
     * orderDate to the same pattern and GMT+8 zone as its serialization. An input with a time
     * part, or in another layout, will not match yyyy-MM-dd.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    public PurchaseRequestAndStatistics setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
        return this;
    }

    /**
     * The version is kept as text, so "2" and "02" are different values.
     */
    public PurchaseRequestAndStatistics setOrderVersion(String orderVersion) {
        this.orderVersion = orderVersion;
        return this;
    }

    /**
     * orderStatus is not declared in this class, so this setter writes an inherited field.
     */
    public PurchaseRequestAndStatistics setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        return this;
    }

    /**
     * sendStatus is inherited; it is not declared here.
     */
    public PurchaseRequestAndStatistics setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    /**
     * deliveryStatus is inherited; it is not declared here.
     */
    public PurchaseRequestAndStatistics setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
        return this;
    }

    /**
     * urgencyOrder is inherited; it is not declared here.
     */
    public PurchaseRequestAndStatistics setUrgencyOrder(String urgencyOrder) {
        this.urgencyOrder = urgencyOrder;
        return this;
    }

    /**
     * The factory dictionary looks the code up in purchase_organization_info and renders it as
     * code_name. Setting factory alone leaves factoryName unchanged, so the two can hold different
     * values.
     */
    public PurchaseRequestAndStatistics setFactory(String factory) {
        this.factory = factory;
        return this;
    }

    /**
     * Writes only the factory name. The factory code and its dictionary label stay as they were.
     */
    public PurchaseRequestAndStatistics setFactoryName(String factoryName) {
        this.factoryName = factoryName;
        return this;
    }

    /**
     * Stores the payment clause code that the paymentTerm dictionary turns into a label.
     */
    public PurchaseRequestAndStatistics setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    /**
     * Stores the payment method code. It is a different column from paymentType, which carries the
     * same label.
     */
    public PurchaseRequestAndStatistics setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
        return this;
    }

    /**
     * Stores the raw code. The text for it comes from the srmOrderIsFreeze dictionary, not from
     * this setter.
     */
    public PurchaseRequestAndStatistics setFreeze(String freeze) {
        this.freeze = freeze;
        return this;
    }

    public PurchaseRequestAndStatistics setProjectNumber(String projectNumber) {
        this.projectNumber = projectNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public PurchaseRequestAndStatistics setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    public PurchaseRequestAndStatistics setReceiveContact(String receiveContact) {
        this.receiveContact = receiveContact;
        return this;
    }

    public PurchaseRequestAndStatistics setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierPrincipal(String supplierPrincipal) {
        this.supplierPrincipal = supplierPrincipal;
        return this;
    }

    public PurchaseRequestAndStatistics setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
        return this;
    }

    /**
     * Stores the raw yn dictionary code; nothing here checks that the value is one of its codes.
     */
    public PurchaseRequestAndStatistics setIsSend(String isSend) {
        this.isSend = isSend;
        return this;
    }

    /**
     * Stores the raw yn dictionary code, as for isSend.
     */
    public PurchaseRequestAndStatistics setIsAudit(String isAudit) {
        this.isAudit = isAudit;
        return this;
    }

    /**
     * Stores the raw yn code, with no check that it is a known code.
     */
    public PurchaseRequestAndStatistics setIsBom(String isBom) {
        this.isBom = isBom;
        return this;
    }

    /**
     * Stores the source type code from srmOrderSourceType. sourceSystem is unaffected.
     */
    public PurchaseRequestAndStatistics setSourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * The full Date is kept, including its time part, since no pattern narrows it.
     */
    public PurchaseRequestAndStatistics setSendTime(Date sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    /**
     * As with setSendTime, the time part is kept and the Date is stored as passed, not copied.
     */
    public PurchaseRequestAndStatistics setConfirmTime(Date confirmTime) {
        this.confirmTime = confirmTime;
        return this;
    }

    /**
     * Despite the is prefix, this holds a code from srmSupplierCoordinationWay, not a yes/no
     * value.
     */
    public PurchaseRequestAndStatistics setIsTeamwork(String isTeamwork) {
        this.isTeamwork = isTeamwork;
        return this;
    }

    /**
     * This and all setters from here down write fields not declared in this class, so they depend
     * on the parent keeping those fields and their exact names.
     */
    public PurchaseRequestAndStatistics setOrderCostName(String orderCostName) {
        this.orderCostName = orderCostName;
        return this;
    }

    public PurchaseRequestAndStatistics setIsOrderCost(String isOrderCost) {
        this.isOrderCost = isOrderCost;
        return this;
    }

    public PurchaseRequestAndStatistics setMustMaterialNumber(String mustMaterialNumber) {
        this.mustMaterialNumber = mustMaterialNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setCreateOem(String createOem) {
        this.createOem = createOem;
        return this;
    }

    /**
     * The creator is held only in memory. MyBatis-Plus does not write it, because the field is
     * marked exist = false.
     */
    public PurchaseRequestAndStatistics setCreator(String creator) {
        this.creator = creator;
        return this;
    }

    /**
     * The charge currency uses the same srmCurrency dictionary as currency. The two are set
     * separately, and exchange is not recalculated.
     */
    public PurchaseRequestAndStatistics setChargeCurrency(String chargeCurrency) {
        this.chargeCurrency = chargeCurrency;
        return this;
    }

    /**
     * exchange is a BigDecimal, so scale is kept as given. 1.0 and 1.00 differ under equals but
     * are equal under compareTo.
     */
    public PurchaseRequestAndStatistics setExchange(BigDecimal exchange) {
        this.exchange = exchange;
        return this;
    }

    /**
     * Stores the SRM-side source ID. erpOrderId is set through its own method.
     */
    public PurchaseRequestAndStatistics setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseRequestAndStatistics setErpOrderId(String erpOrderId) {
        this.erpOrderId = erpOrderId;
        return this;
    }

    /**
     * Stores the source system code. No check ties it to sourceId.
     */
    public PurchaseRequestAndStatistics setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
        return this;
    }

    /**
     * Stores the write-back state code as given. Moving a record from "2" back to "0" for a retry
     * is up to the caller.
     */
    public PurchaseRequestAndStatistics setReturnState(String returnState) {
        this.returnState = returnState;
        return this;
    }

    /**
     * The message is stored as passed. The 100 maximum is declared on the field, not checked in
     * this method.
     */
    public PurchaseRequestAndStatistics setInterfaceMsg(String interfaceMsg) {
        this.interfaceMsg = interfaceMsg;
        return this;
    }
    /**
     * Stores the yn code for electronic signing on the order. The start and final signing states
     * are not reset.
     */
    public PurchaseRequestAndStatistics setIsEsign(String isEsign) {
        this.isEsign = isEsign;
        return this;
    }

    /**
     * Stores the start state code. esignFinalStatus is set through its own method.
     */
    public PurchaseRequestAndStatistics setEsignStartStatus(String esignStartStatus) {
        this.esignStartStatus = esignStartStatus;
        return this;
    }

    public PurchaseRequestAndStatistics setEsignFinalStatus(String esignFinalStatus) {
        this.esignFinalStatus = esignFinalStatus;
        return this;
    }
    /**
     * toCompany is inherited, like the other fields written from here down.
     */
    public PurchaseRequestAndStatistics setToCompany(String toCompany) {
        this.toCompany = toCompany;
        return this;
    }


    /**
     * Stores the department code. The dictionary builds the readable label from it.
     */
    public PurchaseRequestAndStatistics setApplyDept(String applyDept) {
        this.applyDept = applyDept;
        return this;
    }

    /**
     * Stores the approval number as given. priceApprovalNumber is independent.
     */
    public PurchaseRequestAndStatistics setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
        return this;
    }

    public PurchaseRequestAndStatistics setPriceApprovalNumber(String priceApprovalNumber) {
        this.priceApprovalNumber = priceApprovalNumber;
        return this;
    }
    /**
     * Date values print through Date.toString in the JVM default zone, not in the GMT+8 yyyy-MM-dd
     * JSON form. BigDecimal values print through BigDecimal.toString, which can switch to exponent
     * form: unscaled 1 with scale -3 prints as 1E+3.
     */
    @Override
    public String toString() {
        // Concatenates every getter from the parent and from this class into one string, so a null
        // field prints as the text "null" and nothing here throws. Any field added to or removed
        // from either class must be edited here by hand. The output includes bank accounts, tax
        // numbers, phone numbers and addresses, so anything that logs this object writes those
        // values too.
        return "PurchaseRequestAndStatistics(id=" + this.getId() + ", number=" + this.getNumber() + ", supplierName=" + this.getSupplierName() + ", toElsAccount=" + this.getToElsAccount() + ", supplierCode=" + this.getSupplierCode() + ", date=" + this.getDate() + ", type=" + this.getType() + ", fbk1=" + this.getFbk1() + ", purchaseName=" + this.getPurchaseName() + ", participateQuantity=" + this.getParticipateQuantity() + ", participateSimpleQuantity=" + this.getParticipateSimpleQuantity() + ", busAccount=" + this.getBusAccount() + ", relationId=" + this.getRelationId() + ", contractNumber=" + this.getContractNumber() + ", contractName=" + this.getContractName() + ", contractDesc=" + this.getContractDesc() + ", contractType=" + this.getContractType() + ", promiseType=" + this.getPromiseType() + ", contractVersion=" + this.getContractVersion() + ", contractSignAddress=" + this.getContractSignAddress() + ", contractSignDate=" + this.getContractSignDate() + ", effectiveDate=" + this.getEffectiveDate() + ", expiryDate=" + this.getExpiryDate() + ", contractStatus=" + this.getContractStatus() + ", auditStatus=" + this.getAuditStatus() + ", flowId=" + this.getFlowId() + ", contractLevels=" + this.getContractLevels() + ", masterContractId=" + this.getMasterContractId() + ", masterContractNumber=" + this.getMasterContractNumber() + ", masterContractName=" + this.getMasterContractName() + ", priceUnit=" + this.getPriceUnit() + ", currency=" + this.getCurrency() + ", totalTaxAmount=" + this.getTotalTaxAmount() + ", totalNetAmount=" + this.getTotalNetAmount() + ", workFlowType=" + this.getWorkFlowType() + ", templateId=" + this.getTemplateId() + ", templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", contractTemplateNumber=" + this.getContractTemplateNumber() + ", contractTemplateName=" + this.getContractTemplateName() + ", contractTemplateVersion=" + this.getContractTemplateVersion() + ", auditRemark=" + this.getAuditRemark() + ", supplierAddress=" + this.getSupplierAddress() + ", supplierMail=" + this.getSupplierMail() + ", supplierPhone=" + this.getSupplierPhone() + ", supplierLegalPerson=" + this.getSupplierLegalPerson() + ", supplierTaxNumber=" + this.getSupplierTaxNumber() + ", supplierBankName=" + this.getSupplierBankName() + ", supplierBankAccount=" + this.getSupplierBankAccount() + ", address=" + this.getAddress() + ", phone=" + this.getPhone() + ", mail=" + this.getMail() + ", legalPerson=" + this.getLegalPerson() + ", taxNumber=" + this.getTaxNumber() + ", bankName=" + this.getBankName() + ", bankAccount=" + this.getBankAccount() + ", purchaseGroup=" + this.getPurchaseGroup() + ", purchaseGroupName=" + this.getPurchaseGroupName() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseOrgName=" + this.getPurchaseOrgName() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", sign=" + this.getSign() + ", signType=" + this.getSignType() + ", startSign=" + this.getStartSign() + ", endSign=" + this.getEndSign() + ", targetType=" + this.getTargetType() + ", targetQuantity=" + this.getTargetQuantity() + ", targetQuantityAlready=" + this.getTargetQuantityAlready() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", salePrincipal=" + this.getSalePrincipal() + ", purchaseRemark=" + this.getPurchaseRemark() + ", saleRemark=" + this.getSaleRemark() + ", waterMark=" + this.getWaterMark() + ", waterMarkComment=" + this.getWaterMarkComment() + ", showItem=" + this.getShowItem() + ", showCustom1=" + this.getShowCustom1() + ", showCustom2=" + this.getShowCustom2() + ", showCustom3=" + this.getShowCustom3() + ", showCustom4=" + this.getShowCustom4() + ", showCustom5=" + this.getShowCustom5() + ", documentId=" + this.getDocumentId() + ", documentParentId=" + this.getDocumentParentId() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ", extendField=" + this.getExtendField() + ", performingPartyElsAccount=" + this.getPerformingPartyElsAccount() + ", performingPartyCode=" + this.getPerformingPartyCode() + ", performingPartyName=" + this.getPerformingPartyName() + ", performingPartyAddress=" + this.getPerformingPartyAddress() + ", performingPartyMail=" + this.getPerformingPartyMail() + ", performingPartyPhone=" + this.getPerformingPartyPhone() + ", invoicedElsAccount=" + this.getInvoicedElsAccount() + ", invoicedErpCode=" + this.getInvoicedErpCode() + ", invoicedName=" + this.getInvoicedName() + ", invoicedTaxNumber=" + this.getInvoicedTaxNumber() + ", invoicedPhone=" + this.getInvoicedPhone() + ", invoicedAddress=" + this.getInvoicedAddress() + ", invoicedBankName=" + this.getInvoicedBankName() + ", invoicedBankAccount=" + this.getInvoicedBankAccount() + ", reviewer=" + this.getReviewer() + ", billingClerk=" + this.getBillingClerk() + ", payeeElsAccount=" + this.getPayeeElsAccount() + ", payeeErpCode=" + this.getPayeeErpCode() + ", payeeName=" + this.getPayeeName() + ", payeeAddress=" + this.getPayeeAddress() + ", payeeMail=" + this.getPayeeMail() + ", payeePhone=" + this.getPayeePhone() + ", payeeBankName=" + this.getPayeeBankName() + ", payeeBankAccount=" + this.getPayeeBankAccount() + ", payee=" + this.getPayee() + ", paymentType=" + this.getPaymentType() + ", paymentCondition=" + this.getPaymentCondition() + ", refundRemark=" + this.getRefundRemark() + ", supplement=" + this.getSupplement() + ", subpackageId=" + this.getSubpackageId() + ", orderNumber=" + this.getOrderNumber() + ", orderType=" + this.getOrderType() + ", orderDesc=" + this.getOrderDesc() + ", orderDate=" + this.getOrderDate() + ", orderVersion=" + this.getOrderVersion() + ", orderStatus=" + this.getOrderStatus() + ", sendStatus=" + this.getSendStatus() + ", deliveryStatus=" + this.getDeliveryStatus() + ", urgencyOrder=" + this.getUrgencyOrder() + ", factory=" + this.getFactory() + ", factoryName=" + this.getFactoryName() + ", paymentClause=" + this.getPaymentClause() + ", paymentWay=" + this.getPaymentWay() + ", freeze=" + this.getFreeze() + ", projectNumber=" + this.getProjectNumber() + ", projectName=" + this.getProjectName() + ", deliveryAddress=" + this.getDeliveryAddress() + ", receiveContact=" + this.getReceiveContact() + ", receivePhone=" + this.getReceivePhone() + ", supplierPrincipal=" + this.getSupplierPrincipal() + ", supplierRemark=" + this.getSupplierRemark() + ", isSend=" + this.getIsSend() + ", isAudit=" + this.getIsAudit() + ", isBom=" + this.getIsBom() + ", sourceType=" + this.getSourceType() + ", sendTime=" + this.getSendTime() + ", confirmTime=" + this.getConfirmTime() + ", isTeamwork=" + this.getIsTeamwork() + ", orderCostName=" + this.getOrderCostName() + ", isOrderCost=" + this.getIsOrderCost() + ", mustMaterialNumber=" + this.getMustMaterialNumber() + ", createOem=" + this.getCreateOem() + ", creator=" + this.getCreator() + ", chargeCurrency=" + this.getChargeCurrency() + ", exchange=" + this.getExchange() + ", sourceId=" + this.getSourceId() + ", erpOrderId=" + this.getErpOrderId() + ", sourceSystem=" + this.getSourceSystem() + ", returnState=" + this.getReturnState() + ", interfaceMsg=" + this.getInterfaceMsg() + ", isEsign=" + this.getIsEsign() + ", esignStartStatus=" + this.getEsignStartStatus() + ", esignFinalStatus=" + this.getEsignFinalStatus() + ", toCompany=" + this.getToCompany() + ", applyDept=" + this.getApplyDept() + ", approvalNumber=" + this.getApprovalNumber() + ", priceApprovalNumber=" + this.getPriceApprovalNumber() + ")";
    }

/**
 * Two instances are equal when every property listed below matches, compared through its getter.
 * No field declared by the superclass is compared here except the id, number and other values read
 * through this class's getters. Adding a property to this entity without adding a matching check
 * leaves it out of equality. Two objects that differ in that property would then still count as
 * equal.
 */
@Override
    public boolean equals(final Object o) {
        // Same reference is equal at once. This also skips all per-field reads when a set or map
        // checks an element against itself.
        if (o == this) return true;
        // Null and objects of other types fail here, since instanceof is false for null. So
        // equals(null) returns false without throwing.
        if (!(o instanceof PurchaseRequestAndStatistics)) return false;
        // The cast cannot fail, because instanceof has just passed. other is then read only
        // through its getters, so a subclass that overrides a getter takes part with its own
        // value.
        final PurchaseRequestAndStatistics other = (PurchaseRequestAndStatistics) o;
        // The check runs in both directions. A subclass that overrides canEqual to accept only its
        // own type can refuse equality with a plain instance. That keeps a.equals(b) and
        // b.equals(a) in agreement even when one side carries extra state.
        if (!other.canEqual((Object) this)) return false;
        // Each property follows the same null-safe rule. Two nulls are equal. A null and a
        // non-null are unequal. Otherwise the value's own equals decides. For example, an absent
        // participateQuantity on both sides passes, but null on one side and 0 on the other fails.
        final Object this$participateQuantity = this.getParticipateQuantity();
        // The non-column counts are compared too. A record read back from the database, where they
        // stay null, is unequal to the same record once a response has filled them in.
        final Object other$participateQuantity = other.getParticipateQuantity();
        if (this$participateQuantity == null ? other$participateQuantity != null : !this$participateQuantity.equals(other$participateQuantity)) return false;
        final Object this$participateSimpleQuantity = this.getParticipateSimpleQuantity();
        final Object other$participateSimpleQuantity = other.getParticipateSimpleQuantity();
        if (this$participateSimpleQuantity == null ? other$participateSimpleQuantity != null : !this$participateSimpleQuantity.equals(other$participateSimpleQuantity)) return false;
        final Object this$contractTemplateVersion = this.getContractTemplateVersion();
        final Object other$contractTemplateVersion = other.getContractTemplateVersion();
        // contractTemplateVersion is an Integer, so equality is by value. Two separately boxed
        // 300s are equal here, even though == on them can be false outside the small-value cache.
        if (this$contractTemplateVersion == null ? other$contractTemplateVersion != null : !this$contractTemplateVersion.equals(other$contractTemplateVersion)) return false;
        // The id is one property among many here, not a shortcut. Two objects with the same id but
        // any other differing value are still unequal, and two objects with null ids can still be
        // equal.
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$number = this.getNumber();
        final Object other$number = other.getNumber();
        // String.equals is exact and case-sensitive, so "PO01" and "po01" make two records
        // unequal, as does a trailing space.
        if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
        final Object this$supplierName = this.getSupplierName();
        final Object other$supplierName = other.getSupplierName();
        if (this$supplierName == null ? other$supplierName != null : !this$supplierName.equals(other$supplierName)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount)) return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode)) return false;
        // Date-valued properties are compared with their own equals. Two values for the same day
        // but with different time parts therefore make the objects unequal.
        final Object this$date = this.getDate();
        final Object other$date = other.getDate();
        if (this$date == null ? other$date != null : !this$date.equals(other$date)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        // The type code takes part like any other property. An order and a contract with different
        // type codes never compare equal, whatever else they share.
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        // fbk1 is compared although it has no TableField. Its default column mapping makes no
        // difference to equality.
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$purchaseName = this.getPurchaseName();
        final Object other$purchaseName = other.getPurchaseName();
        if (this$purchaseName == null ? other$purchaseName != null : !this$purchaseName.equals(other$purchaseName)) return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals(other$relationId)) return false;
        final Object this$contractNumber = this.getContractNumber();
        final Object other$contractNumber = other.getContractNumber();
        if (this$contractNumber == null ? other$contractNumber != null : !this$contractNumber.equals(other$contractNumber)) return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName)) return false;
        final Object this$contractDesc = this.getContractDesc();
        final Object other$contractDesc = other.getContractDesc();
        if (this$contractDesc == null ? other$contractDesc != null : !this$contractDesc.equals(other$contractDesc)) return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType)) return false;
        final Object this$promiseType = this.getPromiseType();
        final Object other$promiseType = other.getPromiseType();
        if (this$promiseType == null ? other$promiseType != null : !this$promiseType.equals(other$promiseType)) return false;
        final Object this$contractVersion = this.getContractVersion();
        final Object other$contractVersion = other.getContractVersion();
        if (this$contractVersion == null ? other$contractVersion != null : !this$contractVersion.equals(other$contractVersion)) return false;
        final Object this$contractSignAddress = this.getContractSignAddress();
        final Object other$contractSignAddress = other.getContractSignAddress();
        if (this$contractSignAddress == null ? other$contractSignAddress != null : !this$contractSignAddress.equals(other$contractSignAddress)) return false;
        final Object this$contractSignDate = this.getContractSignDate();
        final Object other$contractSignDate = other.getContractSignDate();
        if (this$contractSignDate == null ? other$contractSignDate != null : !this$contractSignDate.equals(other$contractSignDate)) return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate)) return false;
        final Object this$expiryDate = this.getExpiryDate();
        final Object other$expiryDate = other.getExpiryDate();
        if (this$expiryDate == null ? other$expiryDate != null : !this$expiryDate.equals(other$expiryDate)) return false;
        final Object this$contractStatus = this.getContractStatus();
        final Object other$contractStatus = other.getContractStatus();
        if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus)) return false;
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus)) return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$contractLevels = this.getContractLevels();
        final Object other$contractLevels = other.getContractLevels();
        if (this$contractLevels == null ? other$contractLevels != null : !this$contractLevels.equals(other$contractLevels)) return false;
        final Object this$masterContractId = this.getMasterContractId();
        final Object other$masterContractId = other.getMasterContractId();
        if (this$masterContractId == null ? other$masterContractId != null : !this$masterContractId.equals(other$masterContractId)) return false;
        final Object this$masterContractNumber = this.getMasterContractNumber();
        final Object other$masterContractNumber = other.getMasterContractNumber();
        if (this$masterContractNumber == null ? other$masterContractNumber != null : !this$masterContractNumber.equals(other$masterContractNumber)) return false;
        final Object this$masterContractName = this.getMasterContractName();
        final Object other$masterContractName = other.getMasterContractName();
        if (this$masterContractName == null ? other$masterContractName != null : !this$masterContractName.equals(other$masterContractName)) return false;
        final Object this$priceUnit = this.getPriceUnit();
        final Object other$priceUnit = other.getPriceUnit();
        if (this$priceUnit == null ? other$priceUnit != null : !this$priceUnit.equals(other$priceUnit)) return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
        // Amounts are compared with the value type's own equals. If these are BigDecimal, 1.0 and
        // 1.00 differ because BigDecimal.equals also compares scale.
        final Object this$totalTaxAmount = this.getTotalTaxAmount();
        final Object other$totalTaxAmount = other.getTotalTaxAmount();
        if (this$totalTaxAmount == null ? other$totalTaxAmount != null : !this$totalTaxAmount.equals(other$totalTaxAmount)) return false;
        final Object this$totalNetAmount = this.getTotalNetAmount();
        final Object other$totalNetAmount = other.getTotalNetAmount();
        if (this$totalNetAmount == null ? other$totalNetAmount != null : !this$totalNetAmount.equals(other$totalNetAmount)) return false;
        final Object this$workFlowType = this.getWorkFlowType();
        final Object other$workFlowType = other.getWorkFlowType();
        if (this$workFlowType == null ? other$workFlowType != null : !this$workFlowType.equals(other$workFlowType)) return false;
        final Object this$templateId = this.getTemplateId();
        final Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId)) return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber)) return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName)) return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion)) return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount)) return false;
        final Object this$contractTemplateNumber = this.getContractTemplateNumber();
        final Object other$contractTemplateNumber = other.getContractTemplateNumber();
        if (this$contractTemplateNumber == null ? other$contractTemplateNumber != null : !this$contractTemplateNumber.equals(other$contractTemplateNumber)) return false;
        final Object this$contractTemplateName = this.getContractTemplateName();
        final Object other$contractTemplateName = other.getContractTemplateName();
        if (this$contractTemplateName == null ? other$contractTemplateName != null : !this$contractTemplateName.equals(other$contractTemplateName)) return false;
        final Object this$auditRemark = this.getAuditRemark();
        final Object other$auditRemark = other.getAuditRemark();
        if (this$auditRemark == null ? other$auditRemark != null : !this$auditRemark.equals(other$auditRemark)) return false;
        final Object this$supplierAddress = this.getSupplierAddress();
        final Object other$supplierAddress = other.getSupplierAddress();
        if (this$supplierAddress == null ? other$supplierAddress != null : !this$supplierAddress.equals(other$supplierAddress)) return false;
        final Object this$supplierMail = this.getSupplierMail();
        final Object other$supplierMail = other.getSupplierMail();
        if (this$supplierMail == null ? other$supplierMail != null : !this$supplierMail.equals(other$supplierMail)) return false;
        final Object this$supplierPhone = this.getSupplierPhone();
        final Object other$supplierPhone = other.getSupplierPhone();
        if (this$supplierPhone == null ? other$supplierPhone != null : !this$supplierPhone.equals(other$supplierPhone)) return false;
        final Object this$supplierLegalPerson = this.getSupplierLegalPerson();
        final Object other$supplierLegalPerson = other.getSupplierLegalPerson();
        if (this$supplierLegalPerson == null ? other$supplierLegalPerson != null : !this$supplierLegalPerson.equals(other$supplierLegalPerson)) return false;
        final Object this$supplierTaxNumber = this.getSupplierTaxNumber();
        final Object other$supplierTaxNumber = other.getSupplierTaxNumber();
        if (this$supplierTaxNumber == null ? other$supplierTaxNumber != null : !this$supplierTaxNumber.equals(other$supplierTaxNumber)) return false;
        final Object this$supplierBankName = this.getSupplierBankName();
        final Object other$supplierBankName = other.getSupplierBankName();
        if (this$supplierBankName == null ? other$supplierBankName != null : !this$supplierBankName.equals(other$supplierBankName)) return false;
        final Object this$supplierBankAccount = this.getSupplierBankAccount();
        final Object other$supplierBankAccount = other.getSupplierBankAccount();
        if (this$supplierBankAccount == null ? other$supplierBankAccount != null : !this$supplierBankAccount.equals(other$supplierBankAccount)) return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        final Object this$mail = this.getMail();
        final Object other$mail = other.getMail();
        if (this$mail == null ? other$mail != null : !this$mail.equals(other$mail)) return false;
        final Object this$legalPerson = this.getLegalPerson();
        final Object other$legalPerson = other.getLegalPerson();
        if (this$legalPerson == null ? other$legalPerson != null : !this$legalPerson.equals(other$legalPerson)) return false;
        final Object this$taxNumber = this.getTaxNumber();
        final Object other$taxNumber = other.getTaxNumber();
        if (this$taxNumber == null ? other$taxNumber != null : !this$taxNumber.equals(other$taxNumber)) return false;
        final Object this$bankName = this.getBankName();
        final Object other$bankName = other.getBankName();
        if (this$bankName == null ? other$bankName != null : !this$bankName.equals(other$bankName)) return false;
        final Object this$bankAccount = this.getBankAccount();
        final Object other$bankAccount = other.getBankAccount();
        if (this$bankAccount == null ? other$bankAccount != null : !this$bankAccount.equals(other$bankAccount)) return false;
        final Object this$purchaseGroup = this.getPurchaseGroup();
        final Object other$purchaseGroup = other.getPurchaseGroup();
        if (this$purchaseGroup == null ? other$purchaseGroup != null : !this$purchaseGroup.equals(other$purchaseGroup)) return false;
        final Object this$purchaseGroupName = this.getPurchaseGroupName();
        final Object other$purchaseGroupName = other.getPurchaseGroupName();
        if (this$purchaseGroupName == null ? other$purchaseGroupName != null : !this$purchaseGroupName.equals(other$purchaseGroupName)) return false;
        final Object this$purchaseOrg = this.getPurchaseOrg();
        final Object other$purchaseOrg = other.getPurchaseOrg();
        if (this$purchaseOrg == null ? other$purchaseOrg != null : !this$purchaseOrg.equals(other$purchaseOrg)) return false;
        final Object this$purchaseOrgName = this.getPurchaseOrgName();
        final Object other$purchaseOrgName = other.getPurchaseOrgName();
        if (this$purchaseOrgName == null ? other$purchaseOrgName != null : !this$purchaseOrgName.equals(other$purchaseOrgName)) return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName)) return false;
        final Object this$sign = this.getSign();
        final Object other$sign = other.getSign();
        if (this$sign == null ? other$sign != null : !this$sign.equals(other$sign)) return false;
        final Object this$signType = this.getSignType();
        final Object other$signType = other.getSignType();
        if (this$signType == null ? other$signType != null : !this$signType.equals(other$signType)) return false;
        final Object this$startSign = this.getStartSign();
        final Object other$startSign = other.getStartSign();
        if (this$startSign == null ? other$startSign != null : !this$startSign.equals(other$startSign)) return false;
        final Object this$endSign = this.getEndSign();
        final Object other$endSign = other.getEndSign();
        if (this$endSign == null ? other$endSign != null : !this$endSign.equals(other$endSign)) return false;
        final Object this$targetType = this.getTargetType();
        final Object other$targetType = other.getTargetType();
        if (this$targetType == null ? other$targetType != null : !this$targetType.equals(other$targetType)) return false;
        final Object this$targetQuantity = this.getTargetQuantity();
        final Object other$targetQuantity = other.getTargetQuantity();
        // The target is compared as text, so "10" and "10.0" are unequal here even though they are
        // the same number.
        if (this$targetQuantity == null ? other$targetQuantity != null : !this$targetQuantity.equals(other$targetQuantity)) return false;
        final Object this$targetQuantityAlready = this.getTargetQuantityAlready();
        final Object other$targetQuantityAlready = other.getTargetQuantityAlready();
        // targetQuantityAlready is not a column either. It can only differ when some caller has
        // filled it on one side.
        if (this$targetQuantityAlready == null ? other$targetQuantityAlready != null : !this$targetQuantityAlready.equals(other$targetQuantityAlready)) return false;
        final Object this$purchasePrincipal = this.getPurchasePrincipal();
        final Object other$purchasePrincipal = other.getPurchasePrincipal();
        if (this$purchasePrincipal == null ? other$purchasePrincipal != null : !this$purchasePrincipal.equals(other$purchasePrincipal)) return false;
        final Object this$salePrincipal = this.getSalePrincipal();
        final Object other$salePrincipal = other.getSalePrincipal();
        if (this$salePrincipal == null ? other$salePrincipal != null : !this$salePrincipal.equals(other$salePrincipal)) return false;
        final Object this$purchaseRemark = this.getPurchaseRemark();
        final Object other$purchaseRemark = other.getPurchaseRemark();
        if (this$purchaseRemark == null ? other$purchaseRemark != null : !this$purchaseRemark.equals(other$purchaseRemark)) return false;
        final Object this$saleRemark = this.getSaleRemark();
        final Object other$saleRemark = other.getSaleRemark();
        if (this$saleRemark == null ? other$saleRemark != null : !this$saleRemark.equals(other$saleRemark)) return false;
        final Object this$waterMark = this.getWaterMark();
        final Object other$waterMark = other.getWaterMark();
        if (this$waterMark == null ? other$waterMark != null : !this$waterMark.equals(other$waterMark)) return false;
        final Object this$waterMarkComment = this.getWaterMarkComment();
        final Object other$waterMarkComment = other.getWaterMarkComment();
        if (this$waterMarkComment == null ? other$waterMarkComment != null : !this$waterMarkComment.equals(other$waterMarkComment)) return false;
        final Object this$showItem = this.getShowItem();
        final Object other$showItem = other.getShowItem();
        if (this$showItem == null ? other$showItem != null : !this$showItem.equals(other$showItem)) return false;
        final Object this$showCustom1 = this.getShowCustom1();
        final Object other$showCustom1 = other.getShowCustom1();
        if (this$showCustom1 == null ? other$showCustom1 != null : !this$showCustom1.equals(other$showCustom1)) return false;
        final Object this$showCustom2 = this.getShowCustom2();
        final Object other$showCustom2 = other.getShowCustom2();
        if (this$showCustom2 == null ? other$showCustom2 != null : !this$showCustom2.equals(other$showCustom2)) return false;
        final Object this$showCustom3 = this.getShowCustom3();
        final Object other$showCustom3 = other.getShowCustom3();
        if (this$showCustom3 == null ? other$showCustom3 != null : !this$showCustom3.equals(other$showCustom3)) return false;
        final Object this$showCustom4 = this.getShowCustom4();
        final Object other$showCustom4 = other.getShowCustom4();
        if (this$showCustom4 == null ? other$showCustom4 != null : !this$showCustom4.equals(other$showCustom4)) return false;
        final Object this$showCustom5 = this.getShowCustom5();
        final Object other$showCustom5 = other.getShowCustom5();
        if (this$showCustom5 == null ? other$showCustom5 != null : !this$showCustom5.equals(other$showCustom5)) return false;
        final Object this$documentId = this.getDocumentId();
        final Object other$documentId = other.getDocumentId();
        if (this$documentId == null ? other$documentId != null : !this$documentId.equals(other$documentId)) return false;
        final Object this$documentParentId = this.getDocumentParentId();
        final Object other$documentParentId = other.getDocumentParentId();
        if (this$documentParentId == null ? other$documentParentId != null : !this$documentParentId.equals(other$documentParentId)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        final Object this$fbk11 = this.getFbk11();
        final Object other$fbk11 = other.getFbk11();
        if (this$fbk11 == null ? other$fbk11 != null : !this$fbk11.equals(other$fbk11)) return false;
        final Object this$fbk12 = this.getFbk12();
        final Object other$fbk12 = other.getFbk12();
        if (this$fbk12 == null ? other$fbk12 != null : !this$fbk12.equals(other$fbk12)) return false;
        final Object this$fbk13 = this.getFbk13();
        final Object other$fbk13 = other.getFbk13();
        if (this$fbk13 == null ? other$fbk13 != null : !this$fbk13.equals(other$fbk13)) return false;
        final Object this$fbk14 = this.getFbk14();
        final Object other$fbk14 = other.getFbk14();
        if (this$fbk14 == null ? other$fbk14 != null : !this$fbk14.equals(other$fbk14)) return false;
        final Object this$fbk15 = this.getFbk15();
        final Object other$fbk15 = other.getFbk15();
        if (this$fbk15 == null ? other$fbk15 != null : !this$fbk15.equals(other$fbk15)) return false;
        final Object this$fbk16 = this.getFbk16();
        final Object other$fbk16 = other.getFbk16();
        if (this$fbk16 == null ? other$fbk16 != null : !this$fbk16.equals(other$fbk16)) return false;
        final Object this$fbk17 = this.getFbk17();
        final Object other$fbk17 = other.getFbk17();
        if (this$fbk17 == null ? other$fbk17 != null : !this$fbk17.equals(other$fbk17)) return false;
        final Object this$fbk18 = this.getFbk18();
        final Object other$fbk18 = other.getFbk18();
        if (this$fbk18 == null ? other$fbk18 != null : !this$fbk18.equals(other$fbk18)) return false;
        final Object this$fbk19 = this.getFbk19();
        final Object other$fbk19 = other.getFbk19();
        if (this$fbk19 == null ? other$fbk19 != null : !this$fbk19.equals(other$fbk19)) return false;
        final Object this$fbk20 = this.getFbk20();
        final Object other$fbk20 = other.getFbk20();
        if (this$fbk20 == null ? other$fbk20 != null : !this$fbk20.equals(other$fbk20)) return false;
        // The extension field is compared as a whole value. Its equality therefore depends
        // entirely on the equals of whatever type the getter returns.
        final Object this$extendField = this.getExtendField();
        final Object other$extendField = other.getExtendField();
        if (this$extendField == null ? other$extendField != null : !this$extendField.equals(other$extendField)) return false;
        final Object this$performingPartyElsAccount = this.getPerformingPartyElsAccount();
        final Object other$performingPartyElsAccount = other.getPerformingPartyElsAccount();
        if (this$performingPartyElsAccount == null ? other$performingPartyElsAccount != null : !this$performingPartyElsAccount.equals(other$performingPartyElsAccount)) return false;
        final Object this$performingPartyCode = this.getPerformingPartyCode();
        final Object other$performingPartyCode = other.getPerformingPartyCode();
        if (this$performingPartyCode == null ? other$performingPartyCode != null : !this$performingPartyCode.equals(other$performingPartyCode)) return false;
        final Object this$performingPartyName = this.getPerformingPartyName();
        final Object other$performingPartyName = other.getPerformingPartyName();
        if (this$performingPartyName == null ? other$performingPartyName != null : !this$performingPartyName.equals(other$performingPartyName)) return false;
        final Object this$performingPartyAddress = this.getPerformingPartyAddress();
        final Object other$performingPartyAddress = other.getPerformingPartyAddress();
        if (this$performingPartyAddress == null ? other$performingPartyAddress != null : !this$performingPartyAddress.equals(other$performingPartyAddress)) return false;
        final Object this$performingPartyMail = this.getPerformingPartyMail();
        final Object other$performingPartyMail = other.getPerformingPartyMail();
        if (this$performingPartyMail == null ? other$performingPartyMail != null : !this$performingPartyMail.equals(other$performingPartyMail)) return false;
        final Object this$performingPartyPhone = this.getPerformingPartyPhone();
        final Object other$performingPartyPhone = other.getPerformingPartyPhone();
        if (this$performingPartyPhone == null ? other$performingPartyPhone != null : !this$performingPartyPhone.equals(other$performingPartyPhone)) return false;
        final Object this$invoicedElsAccount = this.getInvoicedElsAccount();
        final Object other$invoicedElsAccount = other.getInvoicedElsAccount();
        if (this$invoicedElsAccount == null ? other$invoicedElsAccount != null : !this$invoicedElsAccount.equals(other$invoicedElsAccount)) return false;
        final Object this$invoicedErpCode = this.getInvoicedErpCode();
        final Object other$invoicedErpCode = other.getInvoicedErpCode();
        if (this$invoicedErpCode == null ? other$invoicedErpCode != null : !this$invoicedErpCode.equals(other$invoicedErpCode)) return false;
        final Object this$invoicedName = this.getInvoicedName();
        final Object other$invoicedName = other.getInvoicedName();
        if (this$invoicedName == null ? other$invoicedName != null : !this$invoicedName.equals(other$invoicedName)) return false;
        final Object this$invoicedTaxNumber = this.getInvoicedTaxNumber();
        final Object other$invoicedTaxNumber = other.getInvoicedTaxNumber();
        if (this$invoicedTaxNumber == null ? other$invoicedTaxNumber != null : !this$invoicedTaxNumber.equals(other$invoicedTaxNumber)) return false;
        final Object this$invoicedPhone = this.getInvoicedPhone();
        final Object other$invoicedPhone = other.getInvoicedPhone();
        if (this$invoicedPhone == null ? other$invoicedPhone != null : !this$invoicedPhone.equals(other$invoicedPhone)) return false;
        final Object this$invoicedAddress = this.getInvoicedAddress();
        final Object other$invoicedAddress = other.getInvoicedAddress();
        if (this$invoicedAddress == null ? other$invoicedAddress != null : !this$invoicedAddress.equals(other$invoicedAddress)) return false;
        final Object this$invoicedBankName = this.getInvoicedBankName();
        final Object other$invoicedBankName = other.getInvoicedBankName();
        if (this$invoicedBankName == null ? other$invoicedBankName != null : !this$invoicedBankName.equals(other$invoicedBankName)) return false;
        final Object this$invoicedBankAccount = this.getInvoicedBankAccount();
        final Object other$invoicedBankAccount = other.getInvoicedBankAccount();
        if (this$invoicedBankAccount == null ? other$invoicedBankAccount != null : !this$invoicedBankAccount.equals(other$invoicedBankAccount)) return false;
        final Object this$reviewer = this.getReviewer();
        final Object other$reviewer = other.getReviewer();
        if (this$reviewer == null ? other$reviewer != null : !this$reviewer.equals(other$reviewer)) return false;
        final Object this$billingClerk = this.getBillingClerk();
        final Object other$billingClerk = other.getBillingClerk();
        if (this$billingClerk == null ? other$billingClerk != null : !this$billingClerk.equals(other$billingClerk)) return false;
        final Object this$payeeElsAccount = this.getPayeeElsAccount();
        final Object other$payeeElsAccount = other.getPayeeElsAccount();
        if (this$payeeElsAccount == null ? other$payeeElsAccount != null : !this$payeeElsAccount.equals(other$payeeElsAccount)) return false;
        final Object this$payeeErpCode = this.getPayeeErpCode();
        final Object other$payeeErpCode = other.getPayeeErpCode();
        if (this$payeeErpCode == null ? other$payeeErpCode != null : !this$payeeErpCode.equals(other$payeeErpCode)) return false;
        final Object this$payeeName = this.getPayeeName();
        final Object other$payeeName = other.getPayeeName();
        if (this$payeeName == null ? other$payeeName != null : !this$payeeName.equals(other$payeeName)) return false;
        final Object this$payeeAddress = this.getPayeeAddress();
        final Object other$payeeAddress = other.getPayeeAddress();
        if (this$payeeAddress == null ? other$payeeAddress != null : !this$payeeAddress.equals(other$payeeAddress)) return false;
        final Object this$payeeMail = this.getPayeeMail();
        final Object other$payeeMail = other.getPayeeMail();
        if (this$payeeMail == null ? other$payeeMail != null : !this$payeeMail.equals(other$payeeMail)) return false;
        final Object this$payeePhone = this.getPayeePhone();
        final Object other$payeePhone = other.getPayeePhone();
        if (this$payeePhone == null ? other$payeePhone != null : !this$payeePhone.equals(other$payeePhone)) return false;
        final Object this$payeeBankName = this.getPayeeBankName();
        final Object other$payeeBankName = other.getPayeeBankName();
        if (this$payeeBankName == null ? other$payeeBankName != null : !this$payeeBankName.equals(other$payeeBankName)) return false;
        final Object this$payeeBankAccount = this.getPayeeBankAccount();
        final Object other$payeeBankAccount = other.getPayeeBankAccount();
        if (this$payeeBankAccount == null ? other$payeeBankAccount != null : !this$payeeBankAccount.equals(other$payeeBankAccount)) return false;
        final Object this$payee = this.getPayee();
        final Object other$payee = other.getPayee();
        if (this$payee == null ? other$payee != null : !this$payee.equals(other$payee)) return false;
        final Object this$paymentType = this.getPaymentType();
        final Object other$paymentType = other.getPaymentType();
        if (this$paymentType == null ? other$paymentType != null : !this$paymentType.equals(other$paymentType)) return false;
        final Object this$paymentCondition = this.getPaymentCondition();
        final Object other$paymentCondition = other.getPaymentCondition();
        if (this$paymentCondition == null ? other$paymentCondition != null : !this$paymentCondition.equals(other$paymentCondition)) return false;
        final Object this$refundRemark = this.getRefundRemark();
        final Object other$refundRemark = other.getRefundRemark();
        if (this$refundRemark == null ? other$refundRemark != null : !this$refundRemark.equals(other$refundRemark)) return false;
        final Object this$supplement = this.getSupplement();
        final Object other$supplement = other.getSupplement();
        if (this$supplement == null ? other$supplement != null : !this$supplement.equals(other$supplement)) return false;
        final Object this$subpackageId = this.getSubpackageId();
        final Object other$subpackageId = other.getSubpackageId();
        if (this$subpackageId == null ? other$subpackageId != null : !this$subpackageId.equals(other$subpackageId)) return false;
        final Object this$orderNumber = this.getOrderNumber();
        final Object other$orderNumber = other.getOrderNumber();
        if (this$orderNumber == null ? other$orderNumber != null : !this$orderNumber.equals(other$orderNumber)) return false;
        final Object this$orderType = this.getOrderType();
        final Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        final Object this$orderDesc = this.getOrderDesc();
        final Object other$orderDesc = other.getOrderDesc();
        if (this$orderDesc == null ? other$orderDesc != null : !this$orderDesc.equals(other$orderDesc)) return false;
        final Object this$orderDate = this.getOrderDate();
        final Object other$orderDate = other.getOrderDate();
        // A yyyy-MM-dd binding gives midnight GMT+8. An orderDate set from code with a time part
        // never equals one bound from JSON for the same day.
        if (this$orderDate == null ? other$orderDate != null : !this$orderDate.equals(other$orderDate)) return false;
        final Object this$orderVersion = this.getOrderVersion();
        final Object other$orderVersion = other.getOrderVersion();
        if (this$orderVersion == null ? other$orderVersion != null : !this$orderVersion.equals(other$orderVersion)) return false;
        final Object this$orderStatus = this.getOrderStatus();
        final Object other$orderStatus = other.getOrderStatus();
        if (this$orderStatus == null ? other$orderStatus != null : !this$orderStatus.equals(other$orderStatus)) return false;
        final Object this$sendStatus = this.getSendStatus();
        final Object other$sendStatus = other.getSendStatus();
        if (this$sendStatus == null ? other$sendStatus != null : !this$sendStatus.equals(other$sendStatus)) return false;
        final Object this$deliveryStatus = this.getDeliveryStatus();
        final Object other$deliveryStatus = other.getDeliveryStatus();
        if (this$deliveryStatus == null ? other$deliveryStatus != null : !this$deliveryStatus.equals(other$deliveryStatus)) return false;
        final Object this$urgencyOrder = this.getUrgencyOrder();
        final Object other$urgencyOrder = other.getUrgencyOrder();
        if (this$urgencyOrder == null ? other$urgencyOrder != null : !this$urgencyOrder.equals(other$urgencyOrder)) return false;
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
        final Object this$factoryName = this.getFactoryName();
        final Object other$factoryName = other.getFactoryName();
        if (this$factoryName == null ? other$factoryName != null : !this$factoryName.equals(other$factoryName)) return false;
        final Object this$paymentClause = this.getPaymentClause();
        final Object other$paymentClause = other.getPaymentClause();
        if (this$paymentClause == null ? other$paymentClause != null : !this$paymentClause.equals(other$paymentClause)) return false;
        final Object this$paymentWay = this.getPaymentWay();
        final Object other$paymentWay = other.getPaymentWay();
        if (this$paymentWay == null ? other$paymentWay != null : !this$paymentWay.equals(other$paymentWay)) return false;
        final Object this$freeze = this.getFreeze();
        final Object other$freeze = other.getFreeze();
        if (this$freeze == null ? other$freeze != null : !this$freeze.equals(other$freeze)) return false;
        final Object this$projectNumber = this.getProjectNumber();
        final Object other$projectNumber = other.getProjectNumber();
        if (this$projectNumber == null ? other$projectNumber != null : !this$projectNumber.equals(other$projectNumber)) return false;
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName)) return false;
        final Object this$deliveryAddress = this.getDeliveryAddress();
        final Object other$deliveryAddress = other.getDeliveryAddress();
        if (this$deliveryAddress == null ? other$deliveryAddress != null : !this$deliveryAddress.equals(other$deliveryAddress)) return false;
        final Object this$receiveContact = this.getReceiveContact();
        final Object other$receiveContact = other.getReceiveContact();
        if (this$receiveContact == null ? other$receiveContact != null : !this$receiveContact.equals(other$receiveContact)) return false;
        final Object this$receivePhone = this.getReceivePhone();
        final Object other$receivePhone = other.getReceivePhone();
        if (this$receivePhone == null ? other$receivePhone != null : !this$receivePhone.equals(other$receivePhone)) return false;
        final Object this$supplierPrincipal = this.getSupplierPrincipal();
        final Object other$supplierPrincipal = other.getSupplierPrincipal();
        if (this$supplierPrincipal == null ? other$supplierPrincipal != null : !this$supplierPrincipal.equals(other$supplierPrincipal)) return false;
        final Object this$supplierRemark = this.getSupplierRemark();
        final Object other$supplierRemark = other.getSupplierRemark();
        if (this$supplierRemark == null ? other$supplierRemark != null : !this$supplierRemark.equals(other$supplierRemark)) return false;
        final Object this$isSend = this.getIsSend();
        final Object other$isSend = other.getIsSend();
        if (this$isSend == null ? other$isSend != null : !this$isSend.equals(other$isSend)) return false;
        final Object this$isAudit = this.getIsAudit();
        final Object other$isAudit = other.getIsAudit();
        if (this$isAudit == null ? other$isAudit != null : !this$isAudit.equals(other$isAudit)) return false;
        final Object this$isBom = this.getIsBom();
        final Object other$isBom = other.getIsBom();
        if (this$isBom == null ? other$isBom != null : !this$isBom.equals(other$isBom)) return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType)) return false;
        final Object this$sendTime = this.getSendTime();
        final Object other$sendTime = other.getSendTime();
        // sendTime keeps its time, so two records sent one second apart are unequal. Date.equals
        // compares the millisecond values.
        if (this$sendTime == null ? other$sendTime != null : !this$sendTime.equals(other$sendTime)) return false;
        final Object this$confirmTime = this.getConfirmTime();
        final Object other$confirmTime = other.getConfirmTime();
        if (this$confirmTime == null ? other$confirmTime != null : !this$confirmTime.equals(other$confirmTime)) return false;
        final Object this$isTeamwork = this.getIsTeamwork();
        final Object other$isTeamwork = other.getIsTeamwork();
        if (this$isTeamwork == null ? other$isTeamwork != null : !this$isTeamwork.equals(other$isTeamwork)) return false;
        final Object this$orderCostName = this.getOrderCostName();
        final Object other$orderCostName = other.getOrderCostName();
        if (this$orderCostName == null ? other$orderCostName != null : !this$orderCostName.equals(other$orderCostName)) return false;
        final Object this$isOrderCost = this.getIsOrderCost();
        final Object other$isOrderCost = other.getIsOrderCost();
        if (this$isOrderCost == null ? other$isOrderCost != null : !this$isOrderCost.equals(other$isOrderCost)) return false;
        final Object this$mustMaterialNumber = this.getMustMaterialNumber();
        final Object other$mustMaterialNumber = other.getMustMaterialNumber();
        if (this$mustMaterialNumber == null ? other$mustMaterialNumber != null : !this$mustMaterialNumber.equals(other$mustMaterialNumber)) return false;
        final Object this$createOem = this.getCreateOem();
        final Object other$createOem = other.getCreateOem();
        if (this$createOem == null ? other$createOem != null : !this$createOem.equals(other$createOem)) return false;
        final Object this$creator = this.getCreator();
        final Object other$creator = other.getCreator();
        // creator exists only in memory, so a record that was given a creator in a request is
        // unequal to its freshly loaded copy.
        if (this$creator == null ? other$creator != null : !this$creator.equals(other$creator)) return false;
        final Object this$chargeCurrency = this.getChargeCurrency();
        final Object other$chargeCurrency = other.getChargeCurrency();
        if (this$chargeCurrency == null ? other$chargeCurrency != null : !this$chargeCurrency.equals(other$chargeCurrency)) return false;
        final Object this$exchange = this.getExchange();
        final Object other$exchange = other.getExchange();
        if (this$exchange == null ? other$exchange != null : !this$exchange.equals(other$exchange)) return false;
        final Object this$sourceId = this.getSourceId();
        final Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
        final Object this$erpOrderId = this.getErpOrderId();
        final Object other$erpOrderId = other.getErpOrderId();
        if (this$erpOrderId == null ? other$erpOrderId != null : !this$erpOrderId.equals(other$erpOrderId)) return false;
        final Object this$sourceSystem = this.getSourceSystem();
        final Object other$sourceSystem = other.getSourceSystem();
        if (this$sourceSystem == null ? other$sourceSystem != null : !this$sourceSystem.equals(other$sourceSystem)) return false;
        final Object this$returnState = this.getReturnState();
        final Object other$returnState = other.getReturnState();
        if (this$returnState == null ? other$returnState != null : !this$returnState.equals(other$returnState)) return false;
        final Object this$interfaceMsg = this.getInterfaceMsg();
        final Object other$interfaceMsg = other.getInterfaceMsg();
        if (this$interfaceMsg == null ? other$interfaceMsg != null : !this$interfaceMsg.equals(other$interfaceMsg)) return false;
        final Object this$isEsign = this.getIsEsign();
        final Object other$isEsign = other.getIsEsign();
        if (this$isEsign == null ? other$isEsign != null : !this$isEsign.equals(other$isEsign)) return false;
        final Object this$esignStartStatus = this.getEsignStartStatus();
        final Object other$esignStartStatus = other.getEsignStartStatus();
        if (this$esignStartStatus == null ? other$esignStartStatus != null : !this$esignStartStatus.equals(other$esignStartStatus)) return false;
        final Object this$esignFinalStatus = this.getEsignFinalStatus();
        final Object other$esignFinalStatus = other.getEsignFinalStatus();
        if (this$esignFinalStatus == null ? other$esignFinalStatus != null : !this$esignFinalStatus.equals(other$esignFinalStatus)) return false;
        final Object this$toCompany = this.getToCompany();
        final Object other$toCompany = other.getToCompany();
        // toCompany is compared like the other supplier-side fields, with the same null-safe rule.
        if (this$toCompany == null ? other$toCompany != null : !this$toCompany.equals(other$toCompany)) return false;
        final Object this$applyDept = this.getApplyDept();
        final Object other$applyDept = other.getApplyDept();
        if (this$applyDept == null ? other$applyDept != null : !this$applyDept.equals(other$applyDept)) return false;
        final Object this$approvalNumber = this.getApprovalNumber();
        final Object other$approvalNumber = other.getApprovalNumber();
        if (this$approvalNumber == null ? other$approvalNumber != null : !this$approvalNumber.equals(other$approvalNumber)) return false;
        final Object this$priceApprovalNumber = this.getPriceApprovalNumber();
        final Object other$priceApprovalNumber = other.getPriceApprovalNumber();
        // This is the last property checked. The order of the checks only changes how soon a
        // mismatch returns false, never the result.
        if (this$priceApprovalNumber == null ? other$priceApprovalNumber != null : !this$priceApprovalNumber.equals(other$priceApprovalNumber)) return false;
        // Reached only when every listed property matched under the null-safe rule above.
        return true;
    }

    /**
     * Pairs with the reverse check in equals. A subclass that adds its own compared state should
     * override this to require its own type, so that equality stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        // instanceof is false for null, so canEqual(null) returns false without throwing.
        return other instanceof PurchaseRequestAndStatistics;
    }
}
