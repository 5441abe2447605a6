/*
 * Holds one sales-contract header row: MyBatis-Plus maps each @TableField field to a column of
 * sale_contract_head, and Lombok @Data generates the getters and setters used by the mapper,
 * Jackson and Spring binding. Fields form groups for the contract itself, the buyer, the supplier,
 * the performing party, the invoicing party, the payee, display flags and twenty spare fbk
 * columns. Yes/no flags are strings stored in columns prefixed is_, while the Java names drop that
 * prefix, so accessors read getSign rather than getIsSign. Date fields bind as yyyy-MM-dd and
 * render in GMT+8 JSON, so 20:00 UTC prints as the next day. Fields marked exist = false are left
 * out of generated SQL.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_contract_head
 */
@Data
@TableName("sale_contract_head")
@Tag(name = "sale_contract_head对象", description = "销售合同头")
@ReadConfig(value = ReadConfigType.HEAD)
public class SaleContractHead extends BaseEntity {

    /**
     * Explicit serialization version: when the class hierarchy is Serializable, Java compares this
     * value on deserialization, so keeping it at 1L lets instances written before a field change
     * still be read, while changing it makes those older instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购方名称
     */
    @TableField(value = "purchase_name")
    @Schema(description = "采购方名称")
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 合同单号
     */
    @TableField(value = "contract_number")
    @Schema(description = "合同单号")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String contractNumber;
    /**
     * 合同名字
     */
    @TableField(value = "contract_name")
    @Schema(description = "合同名称")
    @KeyWord
    @SrmLength(max = 100)
    private String contractName;
    /**
     * 合同描述
     */
    @TableField(value = "contract_desc")
    @Schema(description = "合同描述")
    @SrmLength(max = 1000)
    private String contractDesc;
    /**
     * 合同类型
     */
    @TableField(value = "contract_type")
    @Schema(description = "合同类型")
    @Dict(value = "srmContractType")
    @SrmLength(max = 100)
    private String contractType;
    /**
     * 履约方式
     */
    @TableField(value = "promise_type")
    @Schema(description = "履约方式")
    @Dict(value = "srmPromiseType")
    @SrmLength(max = 100)
    private String promiseType;
    /**
     * 合同版本
     */
    @TableField(value = "contract_version")
    @Schema(description = "合同版本")
    @SrmLength(max = 100)
    private String contractVersion;
    /**
     * 签订地址
     */
    @TableField(value = "contract_sign_address")
    @Schema(description = "签订地址")
    @SrmLength(max = 100)
    private String contractSignAddress;
    /**
     * 签订日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "contract_sign_date")
    @Schema(description = "签订日期")
    private Date contractSignDate;
    /**
     * 生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "生效日期")
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "失效日期")
    private Date expiryDate;
    /**
     * 合同状态
     */
    @TableField(value = "contract_status")
    @Schema(description = "合同状态")
    @Dict(value = "srmContractStatus")
    @SrmLength(max = 100)
    private String contractStatus;
    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @Dict(value = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 审批意见
     */
    @TableField(value = "audit_remark")
    @Schema(description = "审批意见")
    @SrmLength(max = 1000)
    private String auditRemark;
    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 合同层级
     */
    @TableField(value = "contract_levels")
    @Schema(description = "合同层级")
    @Dict(value = "srmContractLevels")
    @SrmLength(max = 100)
    private String contractLevels;
    /**
     * 主合同id
     */
    @TableField(value = "master_contract_id")
    @Schema(description = "主合同id")
    @SrmLength(max = 50)
    private String masterContractId;
    /**
     * 主合同单号
     */
    @TableField(value = "master_contract_number")
    @Schema(description = "主合同单号")
    @SrmLength(max = 100)
    private String masterContractNumber;
    /**
     * 主合同名称
     */
    @TableField(value = "master_contract_name")
    @Schema(description = "主合同名称")
    @SrmLength(max = 100)
    private String masterContractName;
    /**
     * 价格单位
     */
    @TableField(value = "price_unit")
    @Schema(description = "价格单位")
    @SrmLength(max = 100)
    private String priceUnit;
    /**
     * 币别
     */
    @TableField(value = "currency")
    @Schema(description = "币别")
    @Dict(value = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;
    /**
     * 含税总金额
     */
    @TableField(value = "total_tax_amount")
    @Schema(description = "含税总金额")
    @SrmLength(max = 12)
    private BigDecimal totalTaxAmount;
    /**
     * 未税总金额
     */
    @TableField(value = "total_net_amount")
    @Schema(description = "未税总金额")
    @SrmLength(max = 12)
    private BigDecimal totalNetAmount;
    /**
     * 模板id
     */
    @TableField(value = "template_id")
    @Schema(description = "模板id")
    @SrmLength(max = 50)
    private String templateId;
    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 合同模板编码
     */
    @TableField(value = "contract_template_number")
    @Schema(description = "合同模板编码")
    @SrmLength(max = 100)
    private String contractTemplateNumber;
    /**
     * 合同模板名称
     */
    @TableField(value = "contract_template_name")
    @Schema(description = "合同模板名称")
    @SrmLength(max = 100)
    private String contractTemplateName;
    /**
     * 合同模板版本
     */
    @TableField(value = "contract_template_version")
    @Schema(description = "合同模板版本")
    private Integer contractTemplateVersion;

    //乙方单位
    /**
     * 供应商id
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商id")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 供应商地址
     */
    @TableField(value = "supplier_address")
    @Schema(description = "供应商地址")
    @SrmLength(max = 100)
    private String supplierAddress;
    /**
     * 供应商邮件
     */
    @TableField(value = "supplier_mail")
    @Schema(description = "供应商邮件")
    @SrmLength(max = 100)
    private String supplierMail;
    /**
     * 供应商电话
     */
    @TableField(value = "supplier_phone")
    @Schema(description = "供应商电话")
    @SrmLength(max = 100)
    private String supplierPhone;
    /**
     * 供应商法定代表人
     */
    @TableField(value = "supplier_legal_person")
    @Schema(description = "供应商法定代表人")
    @SrmLength(max = 100)
    private String supplierLegalPerson;
    /**
     * 供应商税号
     */
    @TableField(value = "supplier_tax_number")
    @Schema(description = "供应商税号")
    @SrmLength(max = 100)
    private String supplierTaxNumber;
    /**
     * 供应商开户行
     */
    @TableField(value = "supplier_bank_name")
    @Schema(description = "供应商开户行")
    @SrmLength(max = 100)
    private String supplierBankName;
    /**
     * 供应商银行账号
     */
    @TableField(value = "supplier_bank_account")
    @Schema(description = "供应商银行账号")
    @SrmLength(max = 50)
    private String supplierBankAccount;

    //甲方单位
    /**
     * 地址
     */
    @TableField(value = "address")
    @Schema(description = "地址")
    @SrmLength(max = 100)
    private String address;
    /**
     * 电话
     */
    @TableField(value = "phone")
    @Schema(description = "电话")
    @SrmLength(max = 100)
    private String phone;
    /**
     * 邮件
     */
    @TableField(value = "mail")
    @Schema(description = "邮件")
    @SrmLength(max = 100)
    private String mail;
    /**
     * 法定代表人
     */
    @TableField(value = "legal_person")
    @Schema(description = "法定代表人")
    @SrmLength(max = 100)
    private String legalPerson;
    /**
     * 税号
     */
    @TableField(value = "tax_number")
    @Schema(description = "税号")
    @SrmLength(max = 100)
    private String taxNumber;
    /**
     * 开户行
     */
    @TableField(value = "bank_name")
    @Schema(description = "开户行")
    @SrmLength(max = 100)
    private String bankName;
    /**
     * 银行账号
     */
    @TableField(value = "bank_account")
    @Schema(description = "银行账号")
    @SrmLength(max = 50)
    private String bankAccount;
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

    //合同状态信息
    /**
     * 是否电子签章
     */
    @TableField(value = "is_sign")
    @Schema(description = "是否电子签章")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String sign;
    /**
     * 是否发起签署
     */
    @TableField(value = "is_start_sign")
    @Schema(description = "是否发起签署")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String startSign;
    /**
     * 签署状态
     */
    @TableField(value = "is_end_sign")
    @Schema(description = "签署状态")
    @Dict(value = "srmEsignStatus")
    @SrmLength(max = 100)
    private String endSign;
    /**
     * 目标值类型
     */
    @TableField(value = "target_type")
    @Schema(description = "目标值类型")
    @Dict(value = "srmContractTargetType")
    @SrmLength(max = 100)
    private String targetType;
    /**
     * 目标值
     */
    @TableField(value = "target_quantity")
    @Schema(description = "目标值")
    @SrmLength(max = 100)
    private String targetQuantity;
    /**
     * 目标值
     */
    @TableField(exist = false)
    @Schema(description = "目标值")
    @SrmLength(max = 100)
    private String targetQuantityAlready;

    /**
     * 采购负责人
     */
    @TableField(value = "purchase_principal")
    @Schema(description = "采购负责人")
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**
     * 销售负责人
     */
    @TableField(value = "sale_principal")
    @Schema(description = "销售负责人")
    @SrmLength(max = 100)
    private String salePrincipal;
    /**
     * 采购备注
     */
    @TableField(value = "purchase_remark")
    @Schema(description = "采购备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * 销售备注
     */
    @TableField(value = "sale_remark")
    @Schema(description = "销售备注")
    @SrmLength(max = 1000)
    private String saleRemark;

    //合同行基本信息
    /**
     * 是否显示标的
     */
    @TableField(value = "is_show_item")
    @Schema(description = "是否显示标的")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String showItem;
    /**
     * 是否合同行自定义表1
     */
    @TableField(value = "is_show_custom_1")
    @Schema(description = "是否合同行自定义表1")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String showCustom1;
    /**
     * 合同行自定义表1
     */
    @TableField(value = "is_show_custom_2")
    @Schema(description = "合同行自定义表1")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String showCustom2;
    /**
     * 合同行自定义表1
     */
    @TableField(value = "is_show_custom_3")
    @Schema(description = "合同行自定义表1")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String showCustom3;
    /**
     * 合同行自定义表1
     */
    @TableField(value = "is_show_custom_4")
    @Schema(description = "合同行自定义表1")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String showCustom4;
    /**
     * 合同行自定义表1
     */
    @TableField(value = "is_show_custom_5")
    @Schema(description = "合同行自定义表1")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String showCustom5;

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
    private String extendField;

    /**
     * 合同退回备注
     */
    @TableField(value = "refund_remark")
    @Schema(description = "合同退回备注")
    @SrmLength(max = 1000)
    private String refundRemark;

    //seller 乙方公司信息
    @Schema(description = "履约方ELS账号")
    @TableField(value = "performing_party_els_account")
    @SrmLength(max = 50)
    private String performingPartyElsAccount;
    /**
     * Performer code sits beside the ELS account above but is capped at 100 characters rather than
     * 50; the same split, 50 for account-style values and 100 for codes, names and contact text,
     * recurs through the supplier, invoicing and payee groups, so a new field of either kind
     * should follow it.
     */
    @Schema(description = "履约方编码")
    @TableField(value = "performing_party_code")
    @SrmLength(max = 100)
    private String performingPartyCode;
    @Schema(description = "履约方名称")
    @TableField(value = "performing_party_name")
    @SrmLength(max = 100)
    private String performingPartyName;
    /**
     * Shares the 100-character cap of supplierAddress, so a supplier address copied in always
     * fits, while a longer value taken from elsewhere would exceed the declared limit.
     */
    @Schema(description = "履约方地址")
    @TableField(value = "performing_party_address")
    @SrmLength(max = 100)
    private String performingPartyAddress;
    @Schema(description = "履约方邮件")
    @TableField(value = "performing_party_mail")
    @SrmLength(max = 100)
    private String performingPartyMail;
    /**
     * Held as a String rather than a number, so leading zeros, plus signs and separators survive a
     * round trip through the column and JSON; a numeric type would turn 0571 into 571.
     */
    @Schema(description = "履约方联系电话")
    @TableField(value = "performing_party_phone")
    @SrmLength(max = 100)
    private String performingPartyPhone;

    //seller 开票方信息
    @Schema(description = "开票方Els账号")
    @TableField(value = "invoiced_els_account")
    @SrmLength(max = 50)
    private String invoicedElsAccount;
    /**
     * ERP code of the invoicing party, a separate column from invoicedElsAccount; the account is
     * capped at 50 characters and this code at 100, matching payeeErpCode in the payee group
     * below.
     */
    @Schema(description = "开票方ERP编码")
    @TableField(value = "invoiced_erp_code")
    @SrmLength(max = 100)
    private String invoicedErpCode;
    @Schema(description = "开票方名称")
    @TableField(value = "invoiced_name")
    @SrmLength(max = 100)
    private String invoicedName;
    /**
     * Kept as a String capped at 100, like supplierTaxNumber and taxNumber, so letters and leading
     * zeros are stored exactly as given.
     */
    @Schema(description = "开票方税号")
    @TableField(value = "invoiced_tax_number")
    @SrmLength(max = 100)
    private String invoicedTaxNumber;
    /**
     * Same String handling as performingPartyPhone: the value is written as entered within a
     * 100-character cap.
     */
    @Schema(description = "开票方电话")
    @TableField(value = "invoiced_phone")
    @SrmLength(max = 100)
    private String invoicedPhone;
    /**
     * Invoicing address, capped at 100 characters like each other address column on this entity,
     * including contractSignAddress.
     */
    @Schema(description = "开票方地址")
    @TableField(value = "invoiced_address")
    @SrmLength(max = 100)
    private String invoicedAddress;
    /**
     * Bank name and the account in the next field form a pair; the name allows 100 characters
     * while the account allows 50, the same limits used for bankName with bankAccount and
     * supplierBankName with supplierBankAccount.
     */
    @Schema(description = "开票方银行开户行")
    @TableField(value = "invoiced_bank_name")
    @SrmLength(max = 100)
    private String invoicedBankName;
    /**
     * Account numbers are Strings so long digit runs keep every digit and any leading zero; a
     * double loses exactness past about 16 digits, and the cap here is 50 characters.
     */
    @Schema(description = "开票方银行账号")
    @TableField(value = "invoiced_bank_account")
    @SrmLength(max = 50)
    private String invoicedBankAccount;
    @Schema(description = "复核员")
    @TableField(value = "reviewer")
    @SrmLength(max = 100)
    private String reviewer;
    /**
     * The Java name differs from the column billing_clerk, so hand-written SQL must use the column
     * name while JSON and the Lombok accessors use billingClerk.
     */
    @Schema(description = "开票员")
    @TableField(value = "billing_clerk")
    @SrmLength(max = 100)
    private String billingClerk;

    //seller 收款方信息
    @Schema(description = "收款方ELS账号")
    @TableField(value = "payee_els_account")
    @SrmLength(max = 50)
    private String payeeElsAccount;
    /**
     * Payee block repeats the invoicing block's layout: an ELS account capped at 50, then ERP
     * code, name, address, mail and phone at 100, and a bank name and account at 100 and 50.
     */
    @Schema(description = "收款方ERP编码")
    @TableField(value = "payee_erp_code")
    @SrmLength(max = 100)
    private String payeeErpCode;
    /**
     * Payee name is a separate column from the payee field further down; nothing in this class
     * keeps the two in step, so each must be set on its own.
     */
    @Schema(description = "收款方名称")
    @TableField(value = "payee_name")
    @SrmLength(max = 100)
    private String payeeName;
    /**
     * Like the other contact fields it carries only the length rule and no dictionary mapping.
     */
    @Schema(description = "收款方地址")
    @TableField(value = "payee_address")
    @SrmLength(max = 100)
    private String payeeAddress;
    /**
     * Stored apart from supplierMail and performingPartyMail; each party's mail is its own column,
     * so setting one leaves the others unchanged.
     */
    @Schema(description = "收款方邮件")
    @TableField(value = "payee_mail")
    @SrmLength(max = 100)
    private String payeeMail;
    /**
     * A String for the same reason as the other phone fields: the entered form, including a
     * leading zero or a plus sign, is kept unchanged.
     */
    @Schema(description = "收款方联系电话")
    @TableField(value = "payee_phone")
    @SrmLength(max = 100)
    private String payeePhone;
    /**
     * Payee bank name, 100 characters, paired with payeeBankAccount below, which is limited to 50.
     */
    @Schema(description = "收款方银行开户行")
    @TableField(value = "payee_bank_name")
    @SrmLength(max = 100)
    private String payeeBankName;
    @Schema(description = "收款方银行账号")
    @TableField(value = "payee_bank_account")
    @SrmLength(max = 50)
    private String payeeBankAccount;
    /**
     * A single payee column separate from payeeName, also capped at 100 characters; here the Java
     * field and the column share the name payee, so no renaming happens in the mapping.
     */
    @Schema(description = "收款人")
    @TableField(value = "payee")
    @SrmLength(max = 100)
    private String payee;
    @Schema(description = "付款方式")
    @TableField(value = "payment_type")
    @SrmLength(max = 100)
    private String paymentType;
    /**
     * Stored as free text up to 100 characters beside paymentType, with no coded link between the
     * two declared in this class.
     */
    @Schema(description = "付款条件")
    @TableField(value = "payment_condition")
    @SrmLength(max = 100)
    private String paymentCondition;
    @Schema(description = "补录标识")
    @TableField(value = "supplement")
    @SrmLength(max = 100)
    @Dict(value = "yn")
    private String supplement;
    /**
     * 是否文件下载水印
     */
    @TableField(value = "is_water_mark")
    @Schema(description = "是否文件下载水印")
    @Dict(value = "yn")
    @SrmLength(max = 100)
    private String waterMark;
    /**
     * 水印内容
     */
    @TableField(value = "water_mark_comment")
    @Schema(description = "水印内容")
    @SrmLength(max = 100)
    private String waterMarkComment;
    @Schema(description = "验收阶段")
    @TableField(exist = false)
    private String acceptStage;
    /**
     * Also left out of SQL; the ratio is a String rather than a BigDecimal, so arithmetic needs
     * parsing first, and new BigDecimal fails on null or on text such as "50%".
     */
    @Schema(description = "已验收比例")
    @TableField(exist = false)
    private String acceptRatio;
}
