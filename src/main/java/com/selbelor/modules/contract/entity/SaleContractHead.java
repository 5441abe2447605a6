/*
 * Maps one row of the sale_contract_head table to a Java object through MyBatis-Plus, with each
 * persisted property bound to an explicit column name by TableField and one property,
 * targetQuantityAlready, kept out of the table. Lombok generates getters, setters, toString,
 * equals and hashCode from the fields declared here. Because callSuper is false, equals and
 * hashCode ignore anything inherited from BaseEntity. Setters return the same instance, so several
 * fields can be set in one chained expression. The same fields also carry Swagger model metadata,
 * Jackson and Spring date patterns for the three date fields, and project annotations for length
 * limits, dictionary codes, keyword marking and decimal formatting.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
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
 * @Description: 销售合同头
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_contract_head")
@ApiModel(value = "sale_contract_head对象", description = "销售合同头")
@Accessors(chain = true)
public class SaleContractHead extends BaseEntity {

    /**
     * Fixed serialization version, so adding or removing the fields below does not by itself
     * change the value Java uses to match serialized instances.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Name of the purchasing party; like almost every String here, its maximum length is declared
     * through SrmLength, so a change to the column width should be mirrored in that annotation.
     */
    @TableField("purchase_name")
    @ApiModelProperty(value = "采购方名称", position = 2)
    @SrmLength(max = 100)
    private String purchaseName;
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * Plain string with the same 50-character limit as flowId, templateId and masterContractId.
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 3)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * Marked with KeyWord together with contractName; these two are the only fields in the class
     * with that annotation.
     */
    @TableField("contract_number")
    @ApiModelProperty(value = "合同单号", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String contractNumber;
    @TableField("contract_name")
    @ApiModelProperty(value = "合同名称", position = 5)
    @KeyWord
    @SrmLength(max = 100)
    private String contractName;
    /**
     * One of five long free-text fields allowed 1000 characters, along with auditRemark,
     * purchaseRemark, saleRemark and refundRemark.
     */
    @TableField("contract_desc")
    @ApiModelProperty(value = "合同描述", position = 6)
    @SrmLength(max = 1000)
    private String contractDesc;
    /**
     * Holds a code rather than display text; the Dict annotation names srmContractType as the
     * dictionary that code belongs to.
     */
    @TableField("contract_type")
    @ApiModelProperty(value = "合同类型", position = 7)
    @Dict(dicCode = "srmContractType")
    @SrmLength(max = 100)
    private String contractType;
    @TableField("promise_type")
    @ApiModelProperty(value = "履约方式", position = 9)
    @Dict(dicCode = "srmPromiseType")
    @SrmLength(max = 100)
    private String promiseType;
    /**
     * Running total of payment requests; it and amountPaid are the only amounts marked
     * BigDecimalFormat, while totalTaxAmount and totalNetAmount carry no such mark.
     */
    @TableField("acc_payment_requisition_amount")
    @ApiModelProperty(value = "累计付款申请金额", position = 21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal accPaymentRequisitionAmount;
    @TableField("amount_paid")
    @ApiModelProperty(value = "已支付金额", position = 21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal amountPaid;
    /**
     * The column has an is_ prefix that the field name drops, so the explicit column name in
     * TableField is what keeps the two matched; renaming the field leaves the mapping intact as
     * long as the annotation value stays the same.
     */
    @TableField("is_need_coordination")
    @ApiModelProperty(value = "协同方式", position = 37)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String needCoordination;
    /**
     * Held as free text of up to 100 characters, unlike contractTemplateVersion, which is an
     * Integer.
     */
    @TableField("contract_version")
    @ApiModelProperty(value = "合同版本", position = 8)
    @SrmLength(max = 100)
    private String contractVersion;
    @TableField("contract_sign_address")
    @ApiModelProperty(value = "签订地址", position = 9)
    @SrmLength(max = 100)
    private String contractSignAddress;
    /**
     * Jackson writes and reads this value as a yyyy-MM-dd string in the GMT+8 zone, so any time of
     * day is dropped on output; for example, an instant at 20:00 UTC on one day is rendered as the
     * next calendar day, since that is 04:00 in GMT+8. DateTimeFormat applies the same pattern
     * when Spring binds the value from request parameters, but sets no zone of its own.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("contract_sign_date")
    @ApiModelProperty(value = "签订日期", position = 10)
    private Date contractSignDate;
    /**
     * Same date-only handling as contractSignDate; java.util.Date here is the same type as the
     * imported Date.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期", position = 11)
    private java.util.Date effectiveDate;
    /**
     * Third date field with the same yyyy-MM-dd pattern and GMT+8 zone as effectiveDate.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期", position = 12)
    private java.util.Date expiryDate;
    /**
     * Contract state and approval state are kept in two separate coded fields, each bound to its
     * own dictionary, so one can change without the other.
     */
    @TableField("contract_status")
    @ApiModelProperty(value = "合同状态", position = 13)
    @Dict(dicCode = "srmContractStatus")
    @SrmLength(max = 100)
    private String contractStatus;
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 14)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    @TableField("audit_remark")
    @ApiModelProperty(value = "审批意见", position = 73)
    @SrmLength(max = 1000)
    private String auditRemark;
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id", position = 15)
    @SrmLength(max = 50)
    private String flowId;
    /**
     * Level code for the contract; the three masterContract fields that follow store a parent
     * contract's id, number and name as plain columns, and no join or relation to that contract is
     * declared in this class.
     */
    @TableField("contract_levels")
    @ApiModelProperty(value = "合同层级", position = 18)
    @Dict(dicCode = "srmContractLevels")
    @SrmLength(max = 100)
    private String contractLevels;
    @TableField("master_contract_id")
    @ApiModelProperty(value = "主合同id", position = 16)
    @SrmLength(max = 50)
    private String masterContractId;
    @TableField("master_contract_number")
    @ApiModelProperty(value = "主合同单号", position = 17)
    @SrmLength(max = 100)
    private String masterContractNumber;
    @TableField("master_contract_name")
    @ApiModelProperty(value = "主合同名称", position = 18)
    @SrmLength(max = 100)
    private String masterContractName;
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位", position = 19)
    @SrmLength(max = 100)
    private String priceUnit;
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 20)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;
    /**
     * Tax-inclusive total stored beside totalNetAmount; the class holds both values and derives
     * neither from the other.
     */
    @TableField("total_tax_amount")
    @ApiModelProperty(value = "含税总金额", position = 21)
    @SrmLength(max = 12)
    private BigDecimal totalTaxAmount;
    @TableField("total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 22)
    @SrmLength(max = 12)
    private BigDecimal totalNetAmount;
    /**
     * The template group here and the contractTemplate group below are separate columns, and this
     * class keeps none of them in step with the others.
     */
    @TableField("template_id")
    @ApiModelProperty(value = "模板id", position = 23)
    @SrmLength(max = 50)
    private String templateId;
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 24)
    @SrmLength(max = 100)
    private String templateNumber;
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 25)
    @SrmLength(max = 100)
    private String templateName;
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 26)
    @SrmLength(max = 100)
    private String templateVersion;
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;
    @TableField("contract_template_number")
    @ApiModelProperty(value = "合同模板编码", position = 27)
    @SrmLength(max = 100)
    private String contractTemplateNumber;
    @TableField("contract_template_name")
    @ApiModelProperty(value = "合同模板名称", position = 28)
    @SrmLength(max = 100)
    private String contractTemplateName;
    /**
     * An Integer with no SrmLength limit; because the wrapper type is used, an unset version is
     * null rather than zero.
     */
    @TableField("contract_template_version")
    @ApiModelProperty(value = "合同模板版本", position = 29)
    private Integer contractTemplateVersion;
    /**
     * Start of the supplier block: account, code, name, contact, tax and bank details, each in its
     * own column.
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商id", position = 30)
    @SrmLength(max = 50)
    private String toElsAccount;
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 31)
    @SrmLength(max = 100)
    private String supplierCode;
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 32)
    @SrmLength(max = 100)
    private String supplierName;
    @TableField("supplier_address")
    @ApiModelProperty(value = "供应商地址", position = 33)
    @SrmLength(max = 100)
    private String supplierAddress;
    @TableField("supplier_mail")
    @ApiModelProperty(value = "供应商邮件", position = 34)
    @SrmLength(max = 100)
    private String supplierMail;
    @TableField("supplier_phone")
    @ApiModelProperty(value = "供应商电话", position = 35)
    @SrmLength(max = 100)
    private String supplierPhone;
    @TableField("supplier_legal_person")
    @ApiModelProperty(value = "供应商法定代表人", position = 36)
    @SrmLength(max = 100)
    private String supplierLegalPerson;
    @TableField("supplier_tax_number")
    @ApiModelProperty(value = "供应商税号", position = 37)
    @SrmLength(max = 100)
    private String supplierTaxNumber;
    @TableField("supplier_bank_name")
    @ApiModelProperty(value = "供应商开户行", position = 38)
    @SrmLength(max = 100)
    private String supplierBankName;
    /**
     * Bank account numbers here and in the unprefixed, invoiced and payee blocks are limited to 50
     * characters, half the limit of the matching bank names.
     */
    @TableField("supplier_bank_account")
    @ApiModelProperty(value = "供应商银行账号", position = 39)
    @SrmLength(max = 50)
    private String supplierBankAccount;
    /**
     * Unprefixed contact, tax and bank fields that run parallel to the supplier block above.
     */
    @TableField("address")
    @ApiModelProperty(value = "地址", position = 40)
    @SrmLength(max = 100)
    private String address;
    @TableField("phone")
    @ApiModelProperty(value = "电话", position = 41)
    @SrmLength(max = 100)
    private String phone;
    @TableField("mail")
    @ApiModelProperty(value = "邮件", position = 42)
    @SrmLength(max = 100)
    private String mail;
    @TableField("legal_person")
    @ApiModelProperty(value = "法定代表人", position = 43)
    @SrmLength(max = 100)
    private String legalPerson;
    @TableField("tax_number")
    @ApiModelProperty(value = "税号", position = 44)
    @SrmLength(max = 100)
    private String taxNumber;
    @TableField("bank_name")
    @ApiModelProperty(value = "开户行", position = 45)
    @SrmLength(max = 100)
    private String bankName;
    @TableField("bank_account")
    @ApiModelProperty(value = "银行账号", position = 46)
    @SrmLength(max = 50)
    private String bankAccount;
    /**
     * Here the Dict value is a condition on purchase_organization_info rather than a dictionary
     * code. It matches org_code against this field's own value through the ${purchaseGroup}
     * placeholder and limits org_category_code to purchaseGroup. dicText builds the display as
     * code, underscore, name; a row with org_code G01 and org_name North would show as G01_North.
     */
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组", position = 47)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;
    @TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 48)
    @SrmLength(max = 100)
    private String purchaseGroupName;
    /**
     * Same lookup table and display format as purchaseGroup, but filtered on the
     * purchaseOrganization category; the placeholder uses this field's name, so a rename should be
     * carried into the condition string.
     */
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 49)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 50)
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**
     * Third lookup against purchase_organization_info, this time with category companyCode; the
     * three lookups differ only in the placeholder and the category value.
     */
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 51)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称", position = 52)
    @SrmLength(max = 100)
    private String companyName;
    /**
     * The is_sign, is_start_sign and is_end_sign columns map to fields without the is prefix. sign
     * and startSign use the yn dictionary, while endSign uses srmEsignStatus and so holds a status
     * code rather than a yes/no value.
     */
    @TableField("is_sign")
    @ApiModelProperty(value = "是否电子签章", position = 57)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String sign;
    @TableField("is_start_sign")
    @ApiModelProperty(value = "是否发起签署", position = 52)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String startSign;
    @TableField("is_end_sign")
    @ApiModelProperty(value = "签署状态", position = 52)
    @Dict(dicCode = "srmEsignStatus")
    @SrmLength(max = 100)
    private String endSign;
    /**
     * The paired targetQuantity is stored as a String, so any numeric comparison with it has to
     * parse the value first.
     */
    @TableField("target_type")
    @ApiModelProperty(value = "目标值类型", position = 60)
    @Dict(dicCode = "srmContractTargetType")
    @SrmLength(max = 100)
    private String targetType;
    @TableField("target_quantity")
    @ApiModelProperty(value = "目标值", position = 60)
    @SrmLength(max = 100)
    private String targetQuantity;
    /**
     * exist = false keeps this property out of the inserts, updates and selects that MyBatis-Plus
     * generates, so it carries only what code sets on the object; it is the one non-persisted
     * field in the class.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "目标值", position = 60)
    @SrmLength(max = 100)
    private String targetQuantityAlready;
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购负责人", position = 53)
    @SrmLength(max = 100)
    private String purchasePrincipal;
    @TableField("sale_principal")
    @ApiModelProperty(value = "销售负责人", position = 54)
    @SrmLength(max = 100)
    private String salePrincipal;
    @TableField("purchase_remark")
    @ApiModelProperty(value = "采购备注", position = 55)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    @TableField("sale_remark")
    @ApiModelProperty(value = "销售备注", position = 56)
    @SrmLength(max = 1000)
    private String saleRemark;
    /**
     * Five showCustom flags follow showItem, all using the yn dictionary, and each maps explicitly
     * to the is_show_custom column with the same number.
     */
    @TableField("is_show_item")
    @ApiModelProperty(value = "是否显示标的", position = 65)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showItem;
    @TableField("is_show_custom_1")
    @ApiModelProperty(value = "是否合同行自定义表1", position = 65)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom1;
    @TableField("is_show_custom_2")
    @ApiModelProperty(value = "合同行自定义表1", position = 66)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom2;
    @TableField("is_show_custom_3")
    @ApiModelProperty(value = "合同行自定义表1", position = 67)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom3;
    @TableField("is_show_custom_4")
    @ApiModelProperty(value = "合同行自定义表1", position = 68)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom4;
    @TableField("is_show_custom_5")
    @ApiModelProperty(value = "合同行自定义表1", position = 69)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom5;
    /**
     * documentId, documentParentId and extendField are the only String fields in the class without
     * an SrmLength limit.
     */
    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
    /**
     * fbk1 to fbk20 are twenty general-purpose string columns of up to 100 characters each, with
     * column names identical to the field names; the class gives them no fixed meaning.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 57)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 58)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 59)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 60)
    @SrmLength(max = 100)
    private String fbk4;
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 61)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 62)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 63)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 64)
    @SrmLength(max = 100)
    private String fbk8;
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 65)
    @SrmLength(max = 100)
    private String fbk9;
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 66)
    @SrmLength(max = 100)
    private String fbk10;
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 67)
    @SrmLength(max = 100)
    private String fbk11;
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 68)
    @SrmLength(max = 100)
    private String fbk12;
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 69)
    @SrmLength(max = 100)
    private String fbk13;
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 70)
    @SrmLength(max = 100)
    private String fbk14;
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 71)
    @SrmLength(max = 100)
    private String fbk15;
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 72)
    @SrmLength(max = 100)
    private String fbk16;
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 73)
    @SrmLength(max = 100)
    private String fbk17;
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 74)
    @SrmLength(max = 100)
    private String fbk18;
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 75)
    @SrmLength(max = 100)
    private String fbk19;
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 76)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * Not limited by SrmLength, unlike the fbk columns; this class defines no format for its
     * content.
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 77)
    private String extendField;
    @TableField("refund_remark")
    @ApiModelProperty(value = "合同退回备注", position = 78)
    @SrmLength(max = 1000)
    private String refundRemark;
    /**
     * From here ApiModelProperty comes before TableField, which does not change behavior. The
     * performing party, invoiced party and payee blocks each repeat a set of account, code, name
     * and contact columns.
     */
    @ApiModelProperty(value = "履约方ELS账号", position = 79)
    @TableField(value = "performing_party_els_account")
    @SrmLength(max = 50)
    private String performingPartyElsAccount;
    @ApiModelProperty(value = "履约方编码", position = 80)
    @TableField(value = "performing_party_code")
    @SrmLength(max = 100)
    private String performingPartyCode;
    @ApiModelProperty(value = "履约方名称", position = 81)
    @TableField(value = "performing_party_name")
    @SrmLength(max = 100)
    private String performingPartyName;
    @ApiModelProperty(value = "履约方地址", position = 82)
    @TableField(value = "performing_party_address")
    @SrmLength(max = 100)
    private String performingPartyAddress;
    @ApiModelProperty(value = "履约方邮件", position = 83)
    @TableField(value = "performing_party_mail")
    @SrmLength(max = 100)
    private String performingPartyMail;
    @ApiModelProperty(value = "履约方联系电话", position = 84)
    @TableField(value = "performing_party_phone")
    @SrmLength(max = 100)
    private String performingPartyPhone;
    @ApiModelProperty(value = "开票方Els账号", position = 85)
    @TableField(value = "invoiced_els_account")
    @SrmLength(max = 50)
    private String invoicedElsAccount;
    @ApiModelProperty(value = "开票方ERP编码", position = 86)
    @TableField(value = "invoiced_erp_code")
    @SrmLength(max = 100)
    private String invoicedErpCode;
    @ApiModelProperty(value = "开票方名称", position = 87)
    @TableField(value = "invoiced_name")
    @SrmLength(max = 100)
    private String invoicedName;
    @ApiModelProperty(value = "开票方税号", position = 88)
    @TableField(value = "invoiced_tax_number")
    @SrmLength(max = 100)
    private String invoicedTaxNumber;
    @ApiModelProperty(value = "开票方电话", position = 89)
    @TableField(value = "invoiced_phone")
    @SrmLength(max = 100)
    private String invoicedPhone;
    @ApiModelProperty(value = "开票方地址", position = 90)
    @TableField(value = "invoiced_address")
    @SrmLength(max = 100)
    private String invoicedAddress;
    @ApiModelProperty(value = "开票方银行开户行", position = 91)
    @TableField(value = "invoiced_bank_name")
    @SrmLength(max = 100)
    private String invoicedBankName;
    @ApiModelProperty(value = "开票方银行账号", position = 92)
    @TableField(value = "invoiced_bank_account")
    @SrmLength(max = 50)
    private String invoicedBankAccount;
    /**
     * Reviewer and billing clerk sit between the invoiced and payee blocks as plain text of up to
     * 100 characters.
     */
    @ApiModelProperty(value = "复核员", position = 93)
    @TableField(value = "reviewer")
    @SrmLength(max = 100)
    private String reviewer;
    @ApiModelProperty(value = "开票员", position = 94)
    @TableField(value = "billing_clerk")
    @SrmLength(max = 100)
    private String billingClerk;
    @ApiModelProperty(value = "收款方ELS账号", position = 95)
    @TableField(value = "payee_els_account")
    @SrmLength(max = 50)
    private String payeeElsAccount;
    @ApiModelProperty(value = "收款方ERP编码", position = 96)
    @TableField(value = "payee_erp_code")
    @SrmLength(max = 100)
    private String payeeErpCode;
    @ApiModelProperty(value = "收款方名称", position = 97)
    @TableField(value = "payee_name")
    @SrmLength(max = 100)
    private String payeeName;
    @ApiModelProperty(value = "收款方地址", position = 98)
    @TableField(value = "payee_address")
    @SrmLength(max = 100)
    private String payeeAddress;
    @ApiModelProperty(value = "收款方邮件", position = 99)
    @TableField(value = "payee_mail")
    @SrmLength(max = 100)
    private String payeeMail;
    @ApiModelProperty(value = "收款方联系电话", position = 100)
    @TableField(value = "payee_phone")
    @SrmLength(max = 100)
    private String payeePhone;
    @ApiModelProperty(value = "收款方银行开户行", position = 101)
    @TableField(value = "payee_bank_name")
    @SrmLength(max = 100)
    private String payeeBankName;
    @ApiModelProperty(value = "收款方银行账号", position = 102)
    @TableField(value = "payee_bank_account")
    @SrmLength(max = 50)
    private String payeeBankAccount;
    @ApiModelProperty(value = "收款人", position = 103)
    @TableField(value = "payee")
    @SrmLength(max = 100)
    private String payee;
    /**
     * paymentType and paymentCondition carry no Dict annotation, unlike contractType or currency.
     */
    @ApiModelProperty(value = "付款方式", position = 104)
    @TableField(value = "payment_type")
    @SrmLength(max = 100)
    private String paymentType;
    @ApiModelProperty(value = "付款条件", position = 105)
    @TableField(value = "payment_condition")
    @SrmLength(max = 100)
    private String paymentCondition;
    /**
     * Yes/no flag on the yn dictionary; here Dict follows SrmLength, the reverse of the other
     * fields, which has no effect at runtime.
     */
    @ApiModelProperty(value = "补录标识", position = 106)
    @TableField(value = "supplement")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String supplement;

}
