/*
 * Carries the header data of a purchase contract between layers as a plain serializable bean whose
 * accessors, equals, hashCode and toString are generated by Lombok. MyBatis-Plus TableField
 * annotations bind fields to the column names given, and Swagger ApiModelProperty entries give
 * each field a label and an ordering position in the API docs. The three Date fields use one
 * yyyy-MM-dd pattern for both JSON output and Spring request binding. Fields carrying Dict name a
 * dictionary code or a table query for looking up display text for the stored code. The type holds
 * no logic, so its values are only as consistent as whatever code fills them.
 */
package com.selbelor.modules.extend.api.dto.contract;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok's generated equals and hashCode compare every field listed here, the twenty fbk slots
 * included, so two headers differing in any single slot are unequal.
 */
@Data
public class PurchaseContractHeadDTO implements Serializable {

    /**
     * Without a TableField annotation this field is mapped by MyBatis-Plus's default naming
     * strategy rather than by an explicit column name.
     */
    @ApiModelProperty(value = "采购商名称", position = 2)
    private String purchaseName;

    /**
     * This and participateSimpleQuantity share one Swagger label and differ only by position, 81
     * against 80, which puts the simple quantity first in the docs.
     */
    @ApiModelProperty(value = "参与数量", position = 81)
    private Integer participateQuantity;

    @ApiModelProperty(value = "参与数量", position = 80)
    private Integer participateSimpleQuantity;

    /**
     * Free-form strings with no TableField, so their column names come from the default naming
     * strategy.
     */
    @ApiModelProperty(value = "业务账号", position = 3)
    private String busAccount;

    @ApiModelProperty(value = "关联id", position = 4)
    private String relationId;

    @ApiModelProperty(value = "合同单号", position = 4)
    private String contractNumber;

    @ApiModelProperty(value = "合同名称", position = 5)
    private String contractName;

    @ApiModelProperty(value = "合同描述", position = 6)
    private String contractDesc;

    @ApiModelProperty(value = "合同类型", position = 7)
    private String contractType;

    @ApiModelProperty(value = "履约方式", position = 9)
    private String promiseType;

    @ApiModelProperty(value = "合同版本", position = 8)
    private String contractVersion;

    @ApiModelProperty(value = "签订地址", position = 9)
    private String contractSignAddress;

    /**
     * Jackson writes this Date in GMT+8 and drops the time of day, so an instant at 20:00 UTC is
     * rendered as the following calendar day. DateTimeFormat only covers form and query
     * parameters, while JSON bodies are read with the JsonFormat pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "签订日期", position = 10)
    private Date contractSignDate;

    /**
     * Same formatting as contractSignDate, so a value that arrives with a time of day keeps only
     * its date when serialized.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "生效日期", position = 11)
    private Date effectiveDate;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "失效日期", position = 12)
    private Date expiryDate;

    /**
     * Holds the stored status code, while Dict names the srmContractStatus dictionary used for its
     * display text, so only codes present in that dictionary get a readable label.
     */
    @TableField(value = "contract_status")
    @ApiModelProperty(value = "合同状态", position = 13)
    @Dict(dicCode = "srmContractStatus")
    private String contractStatus;

    /**
     * Has no TableField, unlike its neighbours, yet still carries the srmAuditStatus dictionary
     * code.
     */
    @ApiModelProperty(value = "审批状态", position = 14)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    @ApiModelProperty(value = "流程id", position = 15)
    private String flowId;

    @TableField(value = "contract_levels")
    @ApiModelProperty(value = "合同层级", position = 18)
    @Dict(dicCode = "srmContractLevels")
    private String contractLevels;

    /**
     * Together with the number and name below, identifies the master contract this contract hangs
     * under when contractLevels marks it as subordinate.
     */
    @TableField(value = "master_contract_id")
    @ApiModelProperty(value = "主合同id", position = 16)
    private String masterContractId;

    @TableField(value = "master_contract_number")
    @ApiModelProperty(value = "主合同单号", position = 17)
    private String masterContractNumber;

    @TableField(value = "master_contract_name")
    @ApiModelProperty(value = "主合同名称", position = 18)
    private String masterContractName;

    @TableField(value = "price_unit")
    @ApiModelProperty(value = "价格单位", position = 19)
    private String priceUnit;

    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 20)
    @Dict(dicCode = "srmCurrency")
    private String currency;

    /**
     * BigDecimal keeps exact decimal amounts, and BigDecimalFormat marks the field for the aspect
     * package's formatting of the value.
     */
    @TableField(value = "total_tax_amount")
    @ApiModelProperty(value = "含税总金额", position = 21)
    @BigDecimalFormat
    private BigDecimal totalTaxAmount;

    @TableField(value = "total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 22)
    @BigDecimalFormat
    private BigDecimal totalNetAmount;

    /**
     * Per its label, a null value is treated the same as the uflo setting, so callers cannot treat
     * null as absent.
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    private String workFlowType;

    @TableField(value = "template_id")
    @ApiModelProperty(value = "模板id", position = 23)
    private String templateId;

    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 24)
    private String templateNumber;

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 25)
    private String templateName;

    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 26)
    private String templateVersion;

    /**
     * Shares Swagger position 6 with contractDesc, so the relative order of the two in the docs
     * follows the tool's tie-breaking.
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    private String templateAccount;

    @TableField(value = "contract_template_number")
    @ApiModelProperty(value = "合同模板编码", position = 27)
    private String contractTemplateNumber;

    @TableField(value = "contract_template_name")
    @ApiModelProperty(value = "合同模板名称", position = 28)
    private String contractTemplateName;

    /**
     * The only template field typed as Integer, so a non-numeric version string in incoming JSON
     * fails binding instead of being stored.
     */
    @TableField(value = "contract_template_version")
    @ApiModelProperty(value = "合同模板版本", position = 29)
    private Integer contractTemplateVersion;

    /**
     * Although labelled as the supplier id, it maps to the to_els_account column.
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商id", position = 30)
    private String toElsAccount;

    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 31)
    private String supplierCode;

    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 32)
    private String supplierName;

    @TableField(value = "supplier_address")
    @ApiModelProperty(value = "供应商地址", position = 33)
    private String supplierAddress;

    @TableField(value = "supplier_mail")
    @ApiModelProperty(value = "供应商邮件", position = 34)
    private String supplierMail;

    @TableField(value = "supplier_phone")
    @ApiModelProperty(value = "供应商电话", position = 35)
    private String supplierPhone;

    @TableField(value = "supplier_legal_person")
    @ApiModelProperty(value = "供应商法定代表人", position = 36)
    private String supplierLegalPerson;

    @TableField(value = "supplier_tax_number")
    @ApiModelProperty(value = "供应商税号", position = 37)
    private String supplierTaxNumber;

    @TableField(value = "supplier_bank_name")
    @ApiModelProperty(value = "供应商开户行", position = 38)
    private String supplierBankName;

    @TableField(value = "supplier_bank_account")
    @ApiModelProperty(value = "供应商银行账号", position = 39)
    private String supplierBankAccount;

    /**
     * These unprefixed contact and bank fields sit beside their supplier_ counterparts, so code
     * copying party details must pick the right group.
     */
    @TableField(value = "address")
    @ApiModelProperty(value = "地址", position = 40)
    private String address;

    @TableField(value = "phone")
    @ApiModelProperty(value = "电话", position = 41)
    private String phone;

    @TableField(value = "mail")
    @ApiModelProperty(value = "邮件", position = 42)
    private String mail;

    @TableField(value = "legal_person")
    @ApiModelProperty(value = "法定代表人", position = 43)
    private String legalPerson;

    @TableField(value = "tax_number")
    @ApiModelProperty(value = "税号", position = 44)
    private String taxNumber;

    @TableField(value = "bank_name")
    @ApiModelProperty(value = "开户行", position = 45)
    private String bankName;

    @TableField(value = "bank_account")
    @ApiModelProperty(value = "银行账号", position = 46)
    private String bankAccount;

    /**
     * Here dicCode is an SQL condition on purchase_organization_info that refers to this field's
     * own value through the ${purchaseGroup} placeholder, and dicText builds the label with
     * concat, so org_code P01 with org_name North yields P01_North.
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 47)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 48)
    private String purchaseGroupName;

    /**
     * Same lookup shape as purchaseGroup, but filtered by org_category_code purchaseOrganization
     * and bound through ${purchaseOrg}.
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 49)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 50)
    private String purchaseOrgName;

    /**
     * Same lookup shape again, filtered by companyCode, so company and companyName can disagree if
     * only one of them is updated.
     */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 51)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 52)
    private String companyName;

    /**
     * The column carries an is_ prefix that the field name drops, so the explicit column value
     * keeps the mapping, and values come from the yn dictionary.
     */
    @TableField(value = "is_sign")
    @ApiModelProperty(value = "是否电子签章", position = 57)
    @Dict(dicCode = "yn")
    private String sign;

    @TableField(value = "is_start_sign")
    @ApiModelProperty(value = "是否发起签署", position = 52)
    @Dict(dicCode = "yn")
    private String startSign;

    @TableField(value = "sign_type")
    @ApiModelProperty(value = "电子签章类型", position = 57)
    private String signType;
    
    /**
     * Unlike the yn flags around it, this field uses the srmEsignStatus dictionary, so it can hold
     * more than a yes or no code.
     */
    @TableField(value = "is_end_sign")
    @ApiModelProperty(value = "签署状态", position = 52)
    @Dict(dicCode = "srmEsignStatus")
    private String endSign;

    @TableField(value = "target_type")
    @ApiModelProperty(value = "目标值类型", position = 60)
    @Dict(dicCode = "srmContractTargetType")
    private String targetType;

    /**
     * Kept as a String even though it is a target amount, so any arithmetic must parse it first.
     */
    @TableField(value = "target_quantity")
    @ApiModelProperty(value = "目标值", position = 60)
    private String targetQuantity;

    /**
     * With exist set to false, MyBatis-Plus leaves this field out of inserts, updates and selects,
     * so it stays null unless service code fills it.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "目标值", position = 60)
    private String targetQuantityAlready;


    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "采购负责人", position = 53)
    private String purchasePrincipal;

    @TableField(value = "sale_principal")
    @ApiModelProperty(value = "销售负责人", position = 54)
    private String salePrincipal;

    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "采购备注", position = 55)
    private String purchaseRemark;

    @TableField(value = "sale_remark")
    @ApiModelProperty(value = "销售备注", position = 56)
    private String saleRemark;

    /**
     * A yn flag that pairs with waterMarkComment, which holds the text to apply when the flag is
     * set.
     */
    @TableField(value = "is_water_mark")
    @ApiModelProperty(value = "是否文件下载水印", position = 56)
    @Dict(dicCode = "yn")
    private String waterMark;

    @TableField(value = "water_mark_comment")
    @ApiModelProperty(value = "水印内容", position = 56)
    private String waterMarkComment;

    /**
     * Each of these yn flags independently controls whether one section, the subject items or a
     * custom line table, is shown.
     */
    @TableField(value = "is_show_item")
    @ApiModelProperty(value = "是否显示标的", position = 65)
    @Dict(dicCode = "yn")
    private String showItem;

    @TableField(value = "is_show_custom_1")
    @ApiModelProperty(value = "是否合同行自定义表1", position = 65)
    @Dict(dicCode = "yn")
    private String showCustom1;

    @TableField(value = "is_show_custom_2")
    @ApiModelProperty(value = "合同行自定义表1", position = 66)
    @Dict(dicCode = "yn")
    private String showCustom2;

    @TableField(value = "is_show_custom_3")
    @ApiModelProperty(value = "合同行自定义表1", position = 67)
    @Dict(dicCode = "yn")
    private String showCustom3;

    @TableField(value = "is_show_custom_4")
    @ApiModelProperty(value = "合同行自定义表1", position = 68)
    @Dict(dicCode = "yn")
    private String showCustom4;

    @TableField(value = "is_show_custom_5")
    @ApiModelProperty(value = "合同行自定义表1", position = 69)
    @Dict(dicCode = "yn")
    private String showCustom5;
    
    /**
     * Twenty generic string slots fbk1 to fbk20, each bound to the column of the same name, with
     * no meaning fixed by this type.
     */
    @TableField(value ="fbk1")
    @ApiModelProperty(value = "fbk1", position = 57)
	private String fbk1;

	@TableField(value ="fbk2")
    @ApiModelProperty(value = "fbk2", position = 58)
	private String fbk2;

	@TableField(value ="fbk3")
    @ApiModelProperty(value = "fbk3", position = 59)
	private String fbk3;

	@TableField(value ="fbk4")
    @ApiModelProperty(value = "fbk4", position = 60)
	private String fbk4;

	@TableField(value ="fbk5")
    @ApiModelProperty(value = "fbk5", position = 61)
	private String fbk5;

	@TableField(value ="fbk6")
    @ApiModelProperty(value = "fbk6", position = 62)
	private String fbk6;

	@TableField(value ="fbk7")
    @ApiModelProperty(value = "fbk7", position = 63)
	private String fbk7;

	@TableField(value ="fbk8")
    @ApiModelProperty(value = "fbk8", position = 64)
	private String fbk8;

	@TableField(value ="fbk9")
    @ApiModelProperty(value = "fbk9", position = 65)
	private String fbk9;

	@TableField(value ="fbk10")
    @ApiModelProperty(value = "fbk10", position = 66)
	private String fbk10;
	
	/**
	 * The only slot carrying a dictionary code, so fbk11 values are expected to be codes from the
	 * paymentTerm dictionary rather than free text.
	 */
	@TableField(value ="fbk11")
    @ApiModelProperty(value = "fbk11", position = 67)
    //付款条件
    @Dict(dicCode = "paymentTerm")
	private String fbk11;
	
	@TableField(value ="fbk12")
    @ApiModelProperty(value = "fbk12", position = 68)
	private String fbk12;
	
	@TableField(value ="fbk13")
    @ApiModelProperty(value = "fbk13", position = 69)
	private String fbk13;
	
	@TableField(value ="fbk14")
    @ApiModelProperty(value = "fbk14", position = 70)
	private String fbk14;
	
	@TableField(value ="fbk15")
    @ApiModelProperty(value = "fbk15", position = 71)
	private String fbk15;
	
	@TableField(value ="fbk16")
    @ApiModelProperty(value = "fbk16", position = 72)
	private String fbk16;
	
	@TableField(value ="fbk17")
    @ApiModelProperty(value = "fbk17", position = 73)
	private String fbk17;
	
	@TableField(value ="fbk18")
    @ApiModelProperty(value = "fbk18", position = 74)
	private String fbk18;
	
	@TableField(value ="fbk19")
    @ApiModelProperty(value = "fbk19", position = 75)
	private String fbk19;
	
	@TableField(value ="fbk20")
    @ApiModelProperty(value = "fbk20", position = 76)
	private String fbk20;
	
	/**
	 * A single string column whose internal format is not constrained here, so readers and writers
	 * must agree on its layout.
	 */
	@TableField(value ="extend_field")
    @ApiModelProperty(value = "扩展字段", position = 77)
	private String extendField;
}
