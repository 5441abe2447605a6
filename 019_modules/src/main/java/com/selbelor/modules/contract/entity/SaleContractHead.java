/*
 * Maps one row of the sale_contract_head table to a MyBatis-Plus entity, binding each persisted
 * field to a column through an explicit @TableField name, so renaming a Java field leaves its
 * column unchanged. Lombok's @Data supplies the getters, equals, hashCode and toString. The
 * hand-written setters each assign one field and return this, matching @Accessors(chain = true).
 * Date fields pair Jackson @JsonFormat with Spring @DateTimeFormat, so JSON bodies and request
 * parameters share one text form in GMT+8. No setter validates, trims or copies its argument.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 销售合同头
 */
@Data
@TableName("sale_contract_head")
@Accessors(chain = true)
@ApiModel(value="sale_contract_head对象", description="销售合同头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleContractHead extends BaseEntity {

    /**
     * Fixed at 1L, so Java serialization never sees a version mismatch for this class. Adding or
     * removing fields does not change it: a stream written before such a change still loads, with
     * new fields left null and fields the class no longer has ignored.
     */
    private static final long serialVersionUID = 1L;

    /**采购方名称*/
    @TableField("purchase_name")
    @ApiModelProperty(value = "采购方名称",position = 2)
    @SrmLength(max = 100)
    private java.lang.String purchaseName;

    /**业务账号*/
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号",position = 3)
    @SrmLength(max = 50)
    private java.lang.String busAccount;

    /**关联ID*/
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id",position = 3)
    @SrmLength(max = 50)
    private java.lang.String relationId;

    /**合同单号*/
    @TableField("contract_number")
    @ApiModelProperty(value = "合同单号",position = 4)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private java.lang.String contractNumber;

    /**合同名称*/
    @TableField("contract_name")
    @ApiModelProperty(value = "合同名称",position = 5)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String contractName;

    /**合同描述*/
    @TableField("contract_desc")
    @ApiModelProperty(value = "合同描述",position = 6)
    @SrmLength(max = 1000)
    private java.lang.String contractDesc;

    /**合同类型*/
    @TableField("contract_type")
    @ApiModelProperty(value = "合同类型",position = 7)
    @Dict(dicCode = "srmContractType")
    @SrmLength(max = 100)
    private java.lang.String contractType;

    /**履约方式*/
    @TableField("promise_type")
    @ApiModelProperty(value = "履约方式",position = 9)
    @Dict(dicCode = "srmPromiseType")
    @SrmLength(max = 100)
    private java.lang.String promiseType;

    /**合同版本*/
    @TableField("contract_version")
    @ApiModelProperty(value = "合同版本",position = 8)
    @SrmLength(max = 100)
    private java.lang.String contractVersion;

    /**签订地址*/
    @TableField("contract_sign_address")
    @ApiModelProperty(value = "签订地址",position = 9)
    @SrmLength(max = 100)
    private java.lang.String contractSignAddress;

    /**签订日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("contract_sign_date")
    @ApiModelProperty(value = "签订日期",position = 10)
    private Date contractSignDate;

    /**生效日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期",position = 11)
    private Date effectiveDate;

    /**失效日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期",position = 12)
    private Date expiryDate;

    /**合同状态*/
    @TableField("contract_status")
    @ApiModelProperty(value = "合同状态",position = 13)
    @Dict(dicCode = "srmContractStatus")
    @SrmLength(max = 100)
    private java.lang.String contractStatus;

    /**审批状态*/
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态",position = 14)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private java.lang.String auditStatus;

    /**审批意见*/
    @TableField("audit_remark")
    @ApiModelProperty(value = "审批意见",position = 73)
    @SrmLength(max = 1000)
    private java.lang.String auditRemark;

    /**流程id*/
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id",position = 15)
    @SrmLength(max = 50)
    private java.lang.String flowId;

    /**合同层级*/
    @TableField("contract_levels")
    @ApiModelProperty(value = "合同层级",position = 18)
    @Dict(dicCode = "srmContractLevels")
    @SrmLength(max = 100)
    private java.lang.String contractLevels;

    /**主合同id*/
    @TableField("master_contract_id")
    @ApiModelProperty(value = "主合同id",position = 16)
    @SrmLength(max = 50)
    private java.lang.String masterContractId;

    /**主合同单号*/
    @TableField("master_contract_number")
    @ApiModelProperty(value = "主合同单号",position = 17)
    @SrmLength(max = 100)
    private java.lang.String masterContractNumber;

    /**主合同名称*/
    @TableField("master_contract_name")
    @ApiModelProperty(value = "主合同名称",position = 18)
    @SrmLength(max = 100)
    private java.lang.String masterContractName;

    /**价格单位*/
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位",position = 19)
    @SrmLength(max = 100)
    private java.lang.String priceUnit;

    /**币别*/
    @TableField("currency")
    @ApiModelProperty(value = "币别" ,position = 20)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private java.lang.String currency;

    /**含税总金额*/
    @TableField("total_tax_amount")
    @ApiModelProperty(value = "含税总金额", position = 21)
    @SrmLength(max = 12)
    private BigDecimal totalTaxAmount;

    /**未税总金额*/
    @TableField("total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 22)
    @SrmLength(max = 12)
    private BigDecimal totalNetAmount;

    /**模板id*/
    @TableField("template_id")
    @ApiModelProperty(value = "模板id",position = 23)
    @SrmLength(max = 50)
    private java.lang.String templateId;

    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 24)
    @SrmLength(max = 100)
    private java.lang.String templateNumber;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 25)
    @SrmLength(max = 100)
    private java.lang.String templateName;

    /**模板版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本",position = 26)
    @SrmLength(max = 100)
    private java.lang.String templateVersion;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private java.lang.String templateAccount;

    /**合同模板编码*/
    @TableField("contract_template_number")
    @ApiModelProperty(value = "合同模板编码",position = 27)
    @SrmLength(max = 100)
    private java.lang.String contractTemplateNumber;

    /**合同模板名称*/
    @TableField("contract_template_name")
    @ApiModelProperty(value = "合同模板名称",position = 28)
    @SrmLength(max = 100)
    private java.lang.String contractTemplateName;

    /**合同模板版本*/
    @TableField("contract_template_version")
    @ApiModelProperty(value = "合同模板版本",position = 29)
    private Integer contractTemplateVersion;

    /**供应商ID*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商id",position = 30)
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**供应商编码*/
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码",position = 31)
    @SrmLength(max = 100)
    private java.lang.String supplierCode;

    /**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 32)
    @SrmLength(max = 100)
    private java.lang.String supplierName;

    /**供应商地址*/
    @TableField("supplier_address")
    @ApiModelProperty(value = "供应商地址",position = 33)
    @SrmLength(max = 100)
    private java.lang.String supplierAddress;

    /**供应商邮件*/
    @TableField("supplier_mail")
    @ApiModelProperty(value = "供应商邮件",position = 34)
    @SrmLength(max = 100)
    private java.lang.String supplierMail;

    /**供应商电话*/
    @TableField("supplier_phone")
    @ApiModelProperty(value = "供应商电话",position = 35)
    @SrmLength(max = 100)
    private java.lang.String supplierPhone;

    /**供应商法定代表人*/
    @TableField("supplier_legal_person")
    @ApiModelProperty(value = "供应商法定代表人",position = 36)
    @SrmLength(max = 100)
    private java.lang.String supplierLegalPerson;

    /**供应商税号*/
    @TableField("supplier_tax_number")
    @ApiModelProperty(value = "供应商税号",position = 37)
    @SrmLength(max = 100)
    private java.lang.String supplierTaxNumber;

    /**供应商开户行*/
    @TableField("supplier_bank_name")
    @ApiModelProperty(value = "供应商开户行",position = 38)
    @SrmLength(max = 100)
    private java.lang.String supplierBankName;

    /**供应商银行账号*/
    @TableField("supplier_bank_account")
    @ApiModelProperty(value = "供应商银行账号",position = 39)
    @SrmLength(max = 50)
    private java.lang.String supplierBankAccount;

    /**地址*/
    @TableField("address")
    @ApiModelProperty(value = "地址",position = 40)
    @SrmLength(max = 100)
    private java.lang.String address;

    /**电话*/
    @TableField("phone")
    @ApiModelProperty(value = "电话",position = 41)
    @SrmLength(max = 100)
    private java.lang.String phone;

    /**邮件*/
    @TableField("mail")
    @ApiModelProperty(value = "邮件",position = 42)
    @SrmLength(max = 100)
    private java.lang.String mail;

    /**法定代表人*/
    @TableField("legal_person")
    @ApiModelProperty(value = "法定代表人",position = 43)
    @SrmLength(max = 100)
    private java.lang.String legalPerson;

    /**税号*/
    @TableField("tax_number")
    @ApiModelProperty(value = "税号",position = 44)
    @SrmLength(max = 100)
    private java.lang.String taxNumber;

    /**开户行*/
    @TableField("bank_name")
    @ApiModelProperty(value = "开户行",position = 45)
    @SrmLength(max = 100)
    private java.lang.String bankName;

    /**银行账号*/
    @TableField("bank_account")
    @ApiModelProperty(value = "银行账号",position = 46)
    @SrmLength(max = 50)
    private java.lang.String bankAccount;

    /**采购组*/
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组",position = 47)
    @Dict( dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String purchaseGroup;

    /**采购组名称*/
    @TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组名称",position = 48)
    @SrmLength(max = 100)
    private java.lang.String purchaseGroupName;

    /**采购组织*/
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织",position = 49)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String purchaseOrg;

    /**采购组织名称*/
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称",position = 50)
    @SrmLength(max = 100)
    private java.lang.String purchaseOrgName;

    /**公司代码*/
    @TableField("company")
    @ApiModelProperty(value = "公司代码",position = 51)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String company;

    /**公司名称*/
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称",position = 52)
    @SrmLength(max = 100)
    private java.lang.String companyName;

    /**是否电子签章*/
    @TableField("is_sign")
    @ApiModelProperty(value = "是否电子签章",position = 57)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String sign;

    /**是否发起签署*/
    @TableField("is_start_sign")
    @ApiModelProperty(value = "是否发起签署",position = 52)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String startSign;

    /**签署状态*/
    @TableField("is_end_sign")
    @ApiModelProperty(value = "签署状态",position = 52)
    @Dict(dicCode = "srmEsignStatus")
    @SrmLength(max = 100)
    private java.lang.String endSign;

    /**目标值类型*/
    @TableField("target_type")
    @ApiModelProperty(value = "目标值类型",position = 60)
    @Dict(dicCode = "srmContractTargetType")
    @SrmLength(max = 100)
    private java.lang.String targetType;

    /**目标值*/
    @TableField("target_quantity")
    @ApiModelProperty(value = "目标值",position = 60)
    @SrmLength(max = 100)
    private java.lang.String targetQuantity;

    /**目标值*/
    @TableField(exist = false)
    @ApiModelProperty(value = "目标值",position = 60)
    @SrmLength(max = 100)
    private java.lang.String targetQuantityAlready;

    /**采购负责人*/
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购负责人",position = 53)
    @SrmLength(max = 100)
    private java.lang.String purchasePrincipal;

    /**销售负责人*/
    @TableField("sale_principal")
    @ApiModelProperty(value = "销售负责人",position = 54)
    @SrmLength(max = 100)
    private java.lang.String salePrincipal;

    /**采购备注*/
    @TableField("purchase_remark")
    @ApiModelProperty(value = "采购备注",position = 55)
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;

    /**销售备注*/
    @TableField("sale_remark")
    @ApiModelProperty(value = "销售备注",position = 56)
    @SrmLength(max = 1000)
    private java.lang.String saleRemark;

    /**是否显示标的*/
    @TableField("is_show_item")
    @ApiModelProperty(value = "是否显示标的",position = 65)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String showItem;

    /**联查id*/
    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private java.lang.String documentId;

    /**父节点ID*/
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private java.lang.String documentParentId;

    /**合同退回备注*/
    @TableField("refund_remark")
    @ApiModelProperty(value = "合同退回备注", position = 78)
    @SrmLength(max = 1000)
    private java.lang.String refundRemark;

    /**履约方ELS账号*/
    @ApiModelProperty(value = "履约方ELS账号", position = 79)
    @TableField("performing_party_els_account")
    @SrmLength(max = 50)
    private java.lang.String performingPartyElsAccount;

    /**履约方编码*/
    @ApiModelProperty(value = "履约方编码", position = 80)
    @TableField("performing_party_code")
    @SrmLength(max = 100)
    private java.lang.String performingPartyCode;

    /**履约方名称*/
    @ApiModelProperty(value = "履约方名称", position = 81)
    @TableField("performing_party_name")
    @SrmLength(max = 100)
    private java.lang.String performingPartyName;

    /**履约方地址*/
    @ApiModelProperty(value = "履约方地址", position = 82)
    @TableField("performing_party_address")
    @SrmLength(max = 100)
    private java.lang.String performingPartyAddress;

    /**履约方邮件*/
    @ApiModelProperty(value = "履约方邮件", position = 83)
    @TableField("performing_party_mail")
    @SrmLength(max = 100)
    private java.lang.String performingPartyMail;

    /**履约方联系电话*/
    @ApiModelProperty(value = "履约方联系电话", position = 84)
    @TableField("performing_party_phone")
    @SrmLength(max = 100)
    private java.lang.String performingPartyPhone;

    /**开票方Els账号*/
    @ApiModelProperty(value = "开票方Els账号", position = 85)
    @TableField("invoiced_els_account")
    @SrmLength(max = 50)
    private java.lang.String invoicedElsAccount;

    /**开票方ERP编码*/
    @ApiModelProperty(value = "开票方ERP编码", position = 86)
    @TableField("invoiced_erp_code")
    @SrmLength(max = 100)
    private java.lang.String invoicedErpCode;

    /**开票方名称*/
    @ApiModelProperty(value = "开票方名称", position = 87)
    @TableField("invoiced_name")
    @SrmLength(max = 100)
    private java.lang.String invoicedName;

    /**开票方税号*/
    @ApiModelProperty(value = "开票方税号", position = 88)
    @TableField("invoiced_tax_number")
    @SrmLength(max = 100)
    private java.lang.String invoicedTaxNumber;

    /**开票方电话*/
    @ApiModelProperty(value = "开票方电话", position = 89)
    @TableField("invoiced_phone")
    @SrmLength(max = 100)
    private java.lang.String invoicedPhone;

    /**开票方地址*/
    @ApiModelProperty(value = "开票方地址", position = 90)
    @TableField("invoiced_address")
    @SrmLength(max = 100)
    private java.lang.String invoicedAddress;

    /**开票方银行开户行*/
    @ApiModelProperty(value = "开票方银行开户行", position = 91)
    @TableField("invoiced_bank_name")
    @SrmLength(max = 100)
    private java.lang.String invoicedBankName;

    /**开票方银行账号*/
    @ApiModelProperty(value = "开票方银行账号", position = 92)
    @TableField("invoiced_bank_account")
    @SrmLength(max = 50)
    private java.lang.String invoicedBankAccount;

    /**复核员*/
    @ApiModelProperty(value = "复核员", position = 93)
    @TableField("reviewer")
    @SrmLength(max = 100)
    private java.lang.String reviewer;

    /**开票员*/
    @ApiModelProperty(value = "开票员", position = 94)
    @TableField("billing_clerk")
    @SrmLength(max = 100)
    private java.lang.String billingClerk;

    /**收款方Els账号*/
    @ApiModelProperty(value = "收款方ELS账号", position = 95)
    @TableField("payee_els_account")
    @SrmLength(max = 50)
    private java.lang.String payeeElsAccount;

    /**收款方ERP编码*/
    @ApiModelProperty(value = "收款方ERP编码", position = 96)
    @TableField("payee_erp_code")
    @SrmLength(max = 100)
    private java.lang.String payeeErpCode;

    /**收款方名称*/
    @ApiModelProperty(value = "收款方名称", position = 97)
    @TableField("payee_name")
    @SrmLength(max = 100)
    private java.lang.String payeeName;

    /**收款方地址*/
    @ApiModelProperty(value = "收款方地址", position = 98)
    @TableField("payee_address")
    @SrmLength(max = 100)
    private java.lang.String payeeAddress;

    /**收款方邮件*/
    @ApiModelProperty(value = "收款方邮件", position = 99)
    @TableField("payee_mail")
    @SrmLength(max = 100)
    private java.lang.String payeeMail;

    /**收款方联系电话*/
    @ApiModelProperty(value = "收款方联系电话", position = 100)
    @TableField("payee_phone")
    @SrmLength(max = 100)
    private java.lang.String payeePhone;

    /**收款方银行开户行*/
    @ApiModelProperty(value = "收款方银行开户行", position = 101)
    @TableField("payee_bank_name")
    @SrmLength(max = 100)
    private java.lang.String payeeBankName;

    /**收款方银行账号*/
    @ApiModelProperty(value = "收款方银行账号", position = 102)
    @TableField("payee_bank_account")
    @SrmLength(max = 50)
    private java.lang.String payeeBankAccount;

    /**收款人*/
    @ApiModelProperty(value = "收款人", position = 103)
    @TableField("payee")
    @SrmLength(max = 100)
    private java.lang.String payee;

    /**付款方式*/
    @ApiModelProperty(value = "付款方式", position = 104)
    @TableField("payment_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "paymentMethod")
    private java.lang.String paymentType;

    /**付款条件*/
    @ApiModelProperty(value = "付款条件", position = 105)
    @TableField("payment_condition")
    @SrmLength(max = 100)
    private java.lang.String paymentCondition;

    /**补录标识*/
    @ApiModelProperty(value = "补录标识", position = 106)
    @TableField("supplement")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private java.lang.String supplement;

    /**是否文件下载水印*/
    @TableField("is_water_mark")
    @ApiModelProperty(value = "是否文件下载水印",position = 56)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private java.lang.String waterMark;

    /**水印内容*/
    @TableField("water_mark_comment")
    @ApiModelProperty(value = "水印内容",position = 56)
    @SrmLength(max = 100)
    private java.lang.String waterMarkComment;
    /**业务类型*/
    @ApiModelProperty(value = "业务类型", position = 89)
    @TableField("business_type")
    @Dict(dicCode = "contractBusinessType")
    private java.lang.String businessType;
    /**合同性质*/
    @ApiModelProperty(value = "合同性质", position = 89)
    @TableField("nature_of_contract")
    @Dict(dicCode = "natureOfContract")
    private java.lang.String natureOfContract;
    /**期限类型*/
    @ApiModelProperty(value = "期限类型", position = 89)
    @TableField("deadline_type")
    @Dict(dicCode = "deadlineType")
    private java.lang.String deadlineType;
    /**协议负责一级部门*/
    @ApiModelProperty(value = "协议负责一级部门", position = 89)
    @TableField("responsible_primary_dept")
    private java.lang.String responsiblePrimaryDept;
    /**协议负责二级级部门*/
    @ApiModelProperty(value = "协议负责二级级部门", position = 89)
    @TableField("responsible_secondary_dept")
    private java.lang.String responsibleSecondaryDept;
    /**协议单位名称*/
    @ApiModelProperty(value = "协议单位名称", position = 89)
    @TableField("agreement_unit_name")
    private java.lang.String agreementUnitName;
    /**合同中返利描述*/
    @ApiModelProperty(value = "合同中返利描述", position = 89)
    @TableField("rebate_policy")
    private java.lang.String rebatePolicy;
    /**签章状态*/
    @TableField("sign_status")
    @ApiModelProperty(value = "签章状态",position = 57)
    @SrmLength(max = 100)
    private java.lang.String signStatus;

    /**签章日期*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("sign_date")
    @ApiModelProperty(value = "签章日期",position = 57)
    @SrmLength(max = 100)
    private Date signDate;

    /**签章工号*/
    @TableField("sign_work_no")
    @ApiModelProperty(value = "签章工号",position = 57)
    @SrmLength(max = 100)
    private java.lang.String signWorkNo;

    /**签章姓名*/
    @TableField("sign_name")
    @ApiModelProperty(value = "签章姓名",position = 57)
    @SrmLength(max = 100)
    private java.lang.String signName;
    /**工商分类*/
    @ApiModelProperty(value = "工商分类", position = 89)
    @TableField("business_classification")
    @Dict(dicCode = "businessClassification")
    private java.lang.String businessClassification;
    /**负责签订品类经理*/
    @TableField("responsible_manager")
    @ApiModelProperty(value = "负责签订品类经理", example = "张三")
    private java.lang.String responsibleManager;
    /**承兑比例描述*/
    @TableField("acceptance_ratio_description")
    @ApiModelProperty(value = "承兑比例描述", example = "50%")
    private java.lang.String acceptanceRatioDescription;

    /**退货条件*/
    @TableField("return_conditions")
    @ApiModelProperty(value = "退货条件", example = "无理由退货")
    @Dict(dicCode = "returnConditions")
    private java.lang.String returnConditions;

    /**退货条件描述*/
    @TableField("return_conditions_description")
    @ApiModelProperty(value = "退货条件描述", example = "7天内可退")
    private java.lang.String returnConditionsDescription;

    /**结算方式*/
    @TableField("settlement_method")
    @ApiModelProperty(value = "结算方式", example = "现金结算")
    @Dict(dicCode = "settlementMethod")
    private java.lang.String settlementMethod;

    /**上年度付款方式*/
    @TableField("last_year_payment_method")
    @ApiModelProperty(value = "上年度付款方式", example = "月结")
    @Dict(dicCode = "paymentMethod")
    private java.lang.String lastYearPaymentMethod;

    /**上年度承兑比例描述*/
    @TableField("last_year_acceptance_ratio_description")
    @ApiModelProperty(value = "上年度承兑比例描述", example = "50%")
    private java.lang.String lastYearAcceptanceRatioDescription;

    /**上年度退货条件*/
    @TableField("last_year_return_conditions")
    @ApiModelProperty(value = "上年度退货条件", example = "无理由退货")
    @Dict(dicCode = "returnConditions")
    private java.lang.String lastYearReturnConditions;

    /**上年度退货条件描述*/
    @TableField("last_year_return_conditions_description")
    @ApiModelProperty(value = "上年度退货条件描述", example = "7天内可退")
    private java.lang.String lastYearReturnConditionsDescription;

    /**上年度结算方式*/
    @TableField("last_year_settlement_method")
    @ApiModelProperty(value = "上年度结算方式", example = "现金结算")
    @Dict(dicCode = "settlementMethod")
    private java.lang.String lastYearSettlementMethod;

    /**结算方式是否优化*/
    @TableField("is_settlement_optimized")
    @ApiModelProperty(value = "结算方式是否优化", example = "0")
    @Dict(dicCode = "yn")
    private java.lang.String settlementOptimized;

    /**发/退货省份*/
    @TableField("send_return_province")
    @ApiModelProperty(value = "发/退货省份", example = "广东省")
    private java.lang.String sendReturnProvince;

    /**发/退货市区*/
    @TableField("send_return_city")
    @ApiModelProperty(value = "发/退货市区", example = "广州市")
    private java.lang.String sendReturnCity;

    /**在途时间*/
    @TableField("in_transit_time")
    @ApiModelProperty(value = "在途时间", example = "3天")
    private java.lang.String inTransitTime;

    /**是否执行统谈分采*/
    @TableField("is_unified_talk_separate_purchase")
    @ApiModelProperty(value = "是否执行统谈分采", example = "0")
    @Dict(dicCode = "yn")
    private java.lang.String unifiedTalkSeparatePurchase;

    /**是否一级/二级*/
    @TableField("is_first_second_level")
    @ApiModelProperty(value = "是否一级/二级", example = "0")
    @Dict(dicCode = "firstSecondLevel")
    private java.lang.String firstSecondLevel;

    /**铺底金额*/
    @TableField("initial_amount")
    @ApiModelProperty(value = "铺底金额", example = "10000.00")
    private BigDecimal initialAmount;

    /**已铺金额*/
    @TableField("laid_amount")
    @ApiModelProperty(value = "已铺金额", example = "5000.00")
    private BigDecimal laidAmount;

    /**铺底状态*/
    @TableField("initial_status")
    @ApiModelProperty(value = "铺底状态", example = "已完成")
    private java.lang.String initialStatus;

    /**占用金额*/
    @TableField("occupied_amount")
    @ApiModelProperty(value = "占用金额", example = "2000.00")
    private BigDecimal occupiedAmount;

    /**SAP铺底协议号*/
    @TableField("sap_initial_agreement_no")
    @ApiModelProperty(value = "SAP铺底协议号", example = "SA123456")
    private java.lang.String sapInitialAgreementNo;

    /**应付账款*/
    @TableField("accounts_payable")
    @ApiModelProperty(value = "应付账款", example = "3000.00")
    private BigDecimal accountsPayable;

    /**库存成本额*/
    @TableField("inventory_cost_amount")
    @ApiModelProperty(value = "库存成本额", example = "10000.00")
    private BigDecimal inventoryCostAmount;

    /**供应商联系人*/
    @TableField("supplier_contact_person")
    @ApiModelProperty(value = "供应商联系人", example = "张三")
    private java.lang.String supplierContactPerson;

    /**供应商人员及电话*/
    @TableField("supplier_staff_and_phone")
    @ApiModelProperty(value = "供应商人员及电话", example = "王五 13800138001")
    private java.lang.String supplierStaffAndPhone;

    /**授权委托人及电话*/
    @TableField("authorized_delegate_and_phone")
    @ApiModelProperty(value = "授权委托人及电话", example = "赵六 13800138002")
    private java.lang.String authorizedDelegateAndPhone;

    /**订/退货联系人电话*/
    @TableField("order_return_contact_phone")
    @ApiModelProperty(value = "订/退货联系人电话", example = "13800138003")
    private java.lang.String orderReturnContactPhone;

    /**业务总监/总经理电话*/
    @TableField("business_director_general_manager_phone")
    @ApiModelProperty(value = "业务总监/总经理电话", example = "13800138004")
    private java.lang.String businessDirectorGeneralManagerPhone;

    /**协议类型*/
    @TableField("agreement_type")
    @ApiModelProperty(value = "协议类型", position = 1)
    @Dict(dicCode = "protocolType")
    private java.lang.String protocolType;

    /**支付时间*/
    @TableField("payment_time")
    @ApiModelProperty(value = "支付时间", position = 2)
    @Dict(dicCode = "payTime")
    private java.lang.String paymentTime;

    /**票款状态*/
    @TableField("ticket_status")
    @ApiModelProperty(value = "票款状态", position = 4)
    @Dict(dicCode = "InvoiceStatus")
    private java.lang.String ticketStatus;

    /**开票服务类型*/
    @TableField("invoice_service_type")
    @ApiModelProperty(value = "开票服务类型", position = 5)
    @Dict(dicCode = "InvoicingProject")
    private java.lang.String invoiceServiceType;

    /**发票类型*/
    @TableField("invoice_type")
    @ApiModelProperty(value = "发票类型", position = 6)
    @Dict(dicCode = "srmRebateInvoiceType")
    private java.lang.String invoiceType;

    /**授权委托书*/
    @TableField("authorization_letter")
    @ApiModelProperty(value = "授权委托书", position = 7)
    @Dict(dicCode = "yn")
    private java.lang.String authorizationLetter;

    /**协议金额*/
    @TableField("agreement_amount")
    @ApiModelProperty(value = "协议金额", position = 8)
    private BigDecimal agreementAmount;

    /**已达金额*/
    @TableField("reached_amount")
    @ApiModelProperty(value = "已达金额", position = 9)
    private BigDecimal reachedAmount;

    /**未达金额*/
    @TableField("unreached_amount")
    @ApiModelProperty(value = "未达金额", position = 10)
    private BigDecimal unreachedAmount;

    /**是否首次*/
    @TableField("is_first_time")
    @ApiModelProperty(value = "是否首次", position = 1)
    @Dict(dicCode = "yn")
    private java.lang.String firstTime;

    /**运输方式*/
    @TableField("transport_mode")
    @ApiModelProperty(value = "运输方式", position = 2)
    @Dict(dicCode = "modeOfTransport")
    private java.lang.String transportMode;

    /**铺底类型*/
    @TableField("initial_type")
    @ApiModelProperty(value = "铺底类型", position = 1)
    private java.lang.String initialType;

    /**预铺底金额*/
    @TableField("forecast_initial_amount")
    @ApiModelProperty(value = "预铺底金额", position = 2)
    private BigDecimal forecastInitialAmount;

    /**解铺底金额*/
    @TableField("release_initial_amount")
    @ApiModelProperty(value = "解铺底金额", position = 5)
    private BigDecimal releaseInitialAmount;

    /**解铺底次数*/
    @TableField("release_initial_times")
    @ApiModelProperty(value = "解铺底次数", position = 6)
    private BigDecimal releaseInitialTimes;

    /**未解铺金额*/
    @TableField("unreleased_amount")
    @ApiModelProperty(value = "未解铺金额", position = 7)
    private BigDecimal unreleasedAmount;

    /**应付暂估金额*/
    @TableField("accounts_payable_estimate")
    @ApiModelProperty(value = "应付暂估金额", position = 8)
    private BigDecimal accountsPayableEstimate;

    /**供应商签署时间*/
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("supplier_sign_time")
    @ApiModelProperty(value = "供应商签署时间", position = 150)
    private Date supplierSignTime;

    /**存档人*/
    @TableField("archiver")
    @ApiModelProperty(value = "存档人", position = 151)
    @SrmLength(max = 100)
    private java.lang.String archiver;

    /**对应采购员*/
    @TableField("corresponding_purchaser")
    @ApiModelProperty(value = "对应采购员", position = 152)
    @SrmLength(max = 100)
    private java.lang.String correspondingPurchaser;

    /**解铺单号*/
    @TableField("release_initial_no")
    @ApiModelProperty(value = "解铺单号", position = 5)
    private java.lang.String releaseInitialNo;

    /**
     * Lombok skips generating a setter when a method with the same name and parameter count
     * already exists, so this hand-written method is the one callers and reflection-based binders
     * use. Returning this keeps chains working, for example new
     * SaleContractHead().setPurchaseName(a).setBusAccount(b) fills two columns in one expression.
     */
    public SaleContractHead setPurchaseName(java.lang.String purchaseName){
        // The @SrmLength(max = 100) on purchaseName is only an annotation on the field and is not
        // checked here, so a 150-character name is stored as given, and null simply clears the
        // value.
        this.purchaseName = purchaseName;
        return this;
    }
    /**
     * busAccount is limited to 50 by its annotation rather than the 100 used by most name fields,
     * but this setter enforces neither bound.
     */
    public SaleContractHead setBusAccount(java.lang.String busAccount){
        this.busAccount = busAccount;
        return this;
    }
    /**
     * relationId is a free-form identifier with a 50 limit on the field; the setter does not check
     * that it refers to any existing record.
     */
    public SaleContractHead setRelationId(java.lang.String relationId){
        this.relationId = relationId;
        return this;
    }
    public SaleContractHead setContractNumber(java.lang.String contractNumber){
        this.contractNumber = contractNumber;
        return this;
    }
    public SaleContractHead setContractName(java.lang.String contractName){
        this.contractName = contractName;
        return this;
    }
    /**
     * Description and remark fields carry a 1000 limit instead of 100; changing one of these
     * bounds means changing the field annotation, not this setter.
     */
    public SaleContractHead setContractDesc(java.lang.String contractDesc){
        this.contractDesc = contractDesc;
        return this;
    }
    /**
     * The value is tagged with the srmContractType dictionary code, but the setter does not
     * consult that dictionary, so a code missing from it is stored without complaint.
     */
    public SaleContractHead setContractType(java.lang.String contractType){
        this.contractType = contractType;
        return this;
    }
    /**
     * promiseType is tagged with the srmPromiseType dictionary; as with contractType, any string
     * or null is accepted.
     */
    public SaleContractHead setPromiseType(java.lang.String promiseType){
        this.promiseType = promiseType;
        return this;
    }
    /**
     * contractVersion is a String, unlike contractTemplateVersion, which is an Integer, so values
     * such as a version with a letter suffix fit here but not in the template field.
     */
    public SaleContractHead setContractVersion(java.lang.String contractVersion){
        this.contractVersion = contractVersion;
        return this;
    }
    /**
     * The signing address has its own 100 limit and is independent of the party address fields
     * further down; no setter copies between them.
     */
    public SaleContractHead setContractSignAddress(java.lang.String contractSignAddress){
        this.contractSignAddress = contractSignAddress;
        return this;
    }
    /**
     * The field's date-only pattern drops the time on output. An instant at 23:30 UTC is already
     * 07:30 the next morning in GMT+8, so it is written as the following calendar day. Parsing a
     * yyyy-MM-dd text gives midnight GMT+8, which is 16:00 UTC on the previous day.
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    public SaleContractHead setContractSignDate(Date contractSignDate){
        // The caller's Date object is kept by reference, not copied. Calling setTime on that same
        // object afterwards changes this entity's sign date as well.
        this.contractSignDate = contractSignDate;
        return this;
    }
    /**
     * effectiveDate and expiryDate are set independently. Nothing here checks that the effective
     * date comes before the expiry date or after the sign date.
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    public SaleContractHead setEffectiveDate(Date effectiveDate){
        this.effectiveDate = effectiveDate;
        return this;
    }
    /**
     * Shares the GMT+8 date-only format. A JVM running in UTC that formats this Date itself,
     * without Jackson, can show the day before the one a client sent.
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    public SaleContractHead setExpiryDate(Date expiryDate){
        this.expiryDate = expiryDate;
        return this;
    }
    /**
     * contractStatus uses the srmContractStatus dictionary and is independent of auditStatus;
     * setting one never changes the other.
     */
    public SaleContractHead setContractStatus(java.lang.String contractStatus){
        this.contractStatus = contractStatus;
        return this;
    }
    /**
     * auditStatus is tagged with srmAuditStatus; like every setter here, it makes no checks on
     * status transitions.
     */
    public SaleContractHead setAuditStatus(java.lang.String auditStatus){
        this.auditStatus = auditStatus;
        return this;
    }
    /**
     * The audit remark is free text up to 1000 characters by annotation, stored as passed,
     * including empty strings.
     */
    public SaleContractHead setAuditRemark(java.lang.String auditRemark){
        this.auditRemark = auditRemark;
        return this;
    }
    /**
     * flowId is a 50-character string; the setter keeps no link to any flow record.
     */
    public SaleContractHead setFlowId(java.lang.String flowId){
        this.flowId = flowId;
        return this;
    }
    /**
     * contractLevels is tagged with srmContractLevels. The three master-contract fields beside it
     * are not cleared or filled when the level changes.
     */
    public SaleContractHead setContractLevels(java.lang.String contractLevels){
        this.contractLevels = contractLevels;
        return this;
    }
    /**
     * Setting the master contract id leaves masterContractNumber and masterContractName as they
     * were, so a caller who switches master contracts must set all three to keep them consistent.
     */
    public SaleContractHead setMasterContractId(java.lang.String masterContractId){
        this.masterContractId = masterContractId;
        return this;
    }
    public SaleContractHead setMasterContractNumber(java.lang.String masterContractNumber){
        this.masterContractNumber = masterContractNumber;
        return this;
    }
    public SaleContractHead setMasterContractName(java.lang.String masterContractName){
        this.masterContractName = masterContractName;
        return this;
    }
    /**
     * priceUnit is a plain string with no dictionary, so any unit text is kept as given.
     */
    public SaleContractHead setPriceUnit(java.lang.String priceUnit){
        this.priceUnit = priceUnit;
        return this;
    }
    /**
     * currency is tagged with srmCurrency. The amount fields carry no currency of their own, so
     * their meaning depends on this value being set alongside them.
     */
    public SaleContractHead setCurrency(java.lang.String currency){
        this.currency = currency;
        return this;
    }
    /**
     * totalTaxAmount is not derived from totalNetAmount or from any line items; each total holds
     * exactly what its setter was given. Because BigDecimal is immutable, keeping the caller's
     * instance cannot be altered later, unlike the Date fields.
     */
    public SaleContractHead setTotalTaxAmount(BigDecimal totalTaxAmount){
        this.totalTaxAmount = totalTaxAmount;
        return this;
    }
    public SaleContractHead setTotalNetAmount(BigDecimal totalNetAmount){
        this.totalNetAmount = totalNetAmount;
        return this;
    }
    public SaleContractHead setTemplateId(java.lang.String templateId){
        this.templateId = templateId;
        return this;
    }
    /**
     * templateNumber and templateName are stored separately from templateId; no lookup fills them
     * from the id.
     */
    public SaleContractHead setTemplateNumber(java.lang.String templateNumber){
        this.templateNumber = templateNumber;
        return this;
    }
    public SaleContractHead setTemplateName(java.lang.String templateName){
        this.templateName = templateName;
        return this;
    }
    /**
     * templateVersion is a String, while contractTemplateVersion below is an Integer, so the two
     * version fields cannot be compared directly without conversion.
     */
    public SaleContractHead setTemplateVersion(java.lang.String templateVersion){
        this.templateVersion = templateVersion;
        return this;
    }
    /**
     * templateAccount has a 50 limit, matching the other account-style fields such as busAccount.
     */
    public SaleContractHead setTemplateAccount(java.lang.String templateAccount){
        this.templateAccount = templateAccount;
        return this;
    }
    /**
     * The contract-template fields form a second group next to the template fields above; neither
     * group's setters update the other.
     */
    public SaleContractHead setContractTemplateNumber(java.lang.String contractTemplateNumber){
        this.contractTemplateNumber = contractTemplateNumber;
        return this;
    }
    public SaleContractHead setContractTemplateName(java.lang.String contractTemplateName){
        this.contractTemplateName = contractTemplateName;
        return this;
    }
    /**
     * Takes Integer, so null is allowed and means unset. A caller that unboxes the getter result
     * into an int gets a NullPointerException when no version was set.
     */
    public SaleContractHead setContractTemplateVersion(Integer contractTemplateVersion){
        this.contractTemplateVersion = contractTemplateVersion;
        return this;
    }
    public SaleContractHead setToElsAccount(java.lang.String toElsAccount){
        this.toElsAccount = toElsAccount;
        return this;
    }
    /**
     * The supplier fields from code through bank account are plain strings with no dictionary,
     * each set independently.
     */
    public SaleContractHead setSupplierCode(java.lang.String supplierCode){
        this.supplierCode = supplierCode;
        return this;
    }
    public SaleContractHead setSupplierName(java.lang.String supplierName){
        this.supplierName = supplierName;
        return this;
    }
    public SaleContractHead setSupplierAddress(java.lang.String supplierAddress){
        this.supplierAddress = supplierAddress;
        return this;
    }
    public SaleContractHead setSupplierMail(java.lang.String supplierMail){
        this.supplierMail = supplierMail;
        return this;
    }
    public SaleContractHead setSupplierPhone(java.lang.String supplierPhone){
        this.supplierPhone = supplierPhone;
        return this;
    }
    /**
     * supplierLegalPerson and supplierTaxNumber are kept separate from the unprefixed legalPerson
     * and taxNumber below.
     */
    public SaleContractHead setSupplierLegalPerson(java.lang.String supplierLegalPerson){
        this.supplierLegalPerson = supplierLegalPerson;
        return this;
    }
    public SaleContractHead setSupplierTaxNumber(java.lang.String supplierTaxNumber){
        this.supplierTaxNumber = supplierTaxNumber;
        return this;
    }
    public SaleContractHead setSupplierBankName(java.lang.String supplierBankName){
        this.supplierBankName = supplierBankName;
        return this;
    }
    /**
     * Bank account fields use a 50 limit rather than the 100 on bank names; the setter enforces
     * neither.
     */
    public SaleContractHead setSupplierBankAccount(java.lang.String supplierBankAccount){
        this.supplierBankAccount = supplierBankAccount;
        return this;
    }
    /**
     * The unprefixed address, phone, mail, legal person, tax number and bank fields are distinct
     * columns from the supplier-prefixed ones; setting one group never touches the other.
     */
    public SaleContractHead setAddress(java.lang.String address){
        this.address = address;
        return this;
    }
    public SaleContractHead setPhone(java.lang.String phone){
        this.phone = phone;
        return this;
    }
    public SaleContractHead setMail(java.lang.String mail){
        this.mail = mail;
        return this;
    }
    public SaleContractHead setLegalPerson(java.lang.String legalPerson){
        this.legalPerson = legalPerson;
        return this;
    }
    public SaleContractHead setTaxNumber(java.lang.String taxNumber){
        this.taxNumber = taxNumber;
        return this;
    }
    public SaleContractHead setBankName(java.lang.String bankName){
        this.bankName = bankName;
        return this;
    }
    public SaleContractHead setBankAccount(java.lang.String bankAccount){
        this.bankAccount = bankAccount;
        return this;
    }
    public SaleContractHead setPurchaseGroup(java.lang.String purchaseGroup){
        this.purchaseGroup = purchaseGroup;
        return this;
    }
    /**
     * The stored group name is independent of the concat text produced from the dictionary table
     * and can differ from it.
     */
    public SaleContractHead setPurchaseGroupName(java.lang.String purchaseGroupName){
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }
    /**
     * Same pattern as purchaseGroup, but the condition filters org_category_code =
     * 'purchaseOrganization'; purchaseOrgName is not derived from it.
     */
    public SaleContractHead setPurchaseOrg(java.lang.String purchaseOrg){
        this.purchaseOrg = purchaseOrg;
        return this;
    }
    public SaleContractHead setPurchaseOrgName(java.lang.String purchaseOrgName){
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }
    /**
     * The company dictionary condition filters org_category_code = 'companyCode' in the same
     * table; companyName must be set separately.
     */
    public SaleContractHead setCompany(java.lang.String company){
        this.company = company;
        return this;
    }
    public SaleContractHead setCompanyName(java.lang.String companyName){
        this.companyName = companyName;
        return this;
    }
    /**
     * The field sign maps to column is_sign. The setter follows the field name without the is
     * prefix, and the value is a yn dictionary string, not a boolean.
     */
    public SaleContractHead setSign(java.lang.String sign){
        this.sign = sign;
        return this;
    }
    /**
     * startSign maps to column is_start_sign and is likewise a yn string.
     */
    public SaleContractHead setStartSign(java.lang.String startSign){
        this.startSign = startSign;
        return this;
    }
    /**
     * Although its column is is_end_sign, this field uses the srmEsignStatus dictionary, so it
     * holds a status code rather than a yn value.
     */
    public SaleContractHead setEndSign(java.lang.String endSign){
        this.endSign = endSign;
        return this;
    }
    public SaleContractHead setTargetType(java.lang.String targetType){
        this.targetType = targetType;
        return this;
    }
    /**
     * targetQuantity is stored as text, so numeric comparisons or sums require parsing; a value
     * such as 1,000 with a separator would be kept exactly as typed.
     */
    public SaleContractHead setTargetQuantity(java.lang.String targetQuantity){
        this.targetQuantity = targetQuantity;
        return this;
    }
    /**
     * targetQuantityAlready is marked exist = false, so inserts and updates skip it and selects
     * never fill it; whatever is set here lives only in this object, for example to return in a
     * response.
     */
    public SaleContractHead setTargetQuantityAlready(java.lang.String targetQuantityAlready){
        this.targetQuantityAlready = targetQuantityAlready;
        return this;
    }
    /**
     * The purchase and sale principals are free-text names with no link to user records in this
     * class.
     */
    public SaleContractHead setPurchasePrincipal(java.lang.String purchasePrincipal){
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }
    public SaleContractHead setSalePrincipal(java.lang.String salePrincipal){
        this.salePrincipal = salePrincipal;
        return this;
    }
    /**
     * The purchase and sale remarks are separate 1000-character columns; neither setter writes the
     * other.
     */
    public SaleContractHead setPurchaseRemark(java.lang.String purchaseRemark){
        this.purchaseRemark = purchaseRemark;
        return this;
    }
    public SaleContractHead setSaleRemark(java.lang.String saleRemark){
        this.saleRemark = saleRemark;
        return this;
    }
    /**
     * showItem maps to column is_show_item and is a yn dictionary string.
     */
    public SaleContractHead setShowItem(java.lang.String showItem){
        this.showItem = showItem;
        return this;
    }
    /**
     * documentId and documentParentId carry no length annotation, unlike most strings here; both
     * are stored as given.
     */
    public SaleContractHead setDocumentId(java.lang.String documentId){
        this.documentId = documentId;
        return this;
    }
    public SaleContractHead setDocumentParentId(java.lang.String documentParentId){
        this.documentParentId = documentParentId;
        return this;
    }
    /**
     * The refund remark is kept apart from auditRemark; recording a refund reason does not alter
     * the audit text.
     */
    public SaleContractHead setRefundRemark(java.lang.String refundRemark){
        this.refundRemark = refundRemark;
        return this;
    }
    /**
     * The performing-party fields form their own group from ELS account through phone, each set
     * independently of the supplier group.
     */
    public SaleContractHead setPerformingPartyElsAccount(java.lang.String performingPartyElsAccount){
        this.performingPartyElsAccount = performingPartyElsAccount;
        return this;
    }
    public SaleContractHead setPerformingPartyCode(java.lang.String performingPartyCode){
        this.performingPartyCode = performingPartyCode;
        return this;
    }
    public SaleContractHead setPerformingPartyName(java.lang.String performingPartyName){
        this.performingPartyName = performingPartyName;
        return this;
    }
    public SaleContractHead setPerformingPartyAddress(java.lang.String performingPartyAddress){
        this.performingPartyAddress = performingPartyAddress;
        return this;
    }
    public SaleContractHead setPerformingPartyMail(java.lang.String performingPartyMail){
        this.performingPartyMail = performingPartyMail;
        return this;
    }
    public SaleContractHead setPerformingPartyPhone(java.lang.String performingPartyPhone){
        this.performingPartyPhone = performingPartyPhone;
        return this;
    }
    /**
     * The invoicing party fields mirror the performing-party group, adding ERP code, tax number
     * and bank details, with the same 50 limit on the bank account.
     */
    public SaleContractHead setInvoicedElsAccount(java.lang.String invoicedElsAccount){
        this.invoicedElsAccount = invoicedElsAccount;
        return this;
    }
    public SaleContractHead setInvoicedErpCode(java.lang.String invoicedErpCode){
        this.invoicedErpCode = invoicedErpCode;
        return this;
    }
    public SaleContractHead setInvoicedName(java.lang.String invoicedName){
        this.invoicedName = invoicedName;
        return this;
    }
    public SaleContractHead setInvoicedTaxNumber(java.lang.String invoicedTaxNumber){
        this.invoicedTaxNumber = invoicedTaxNumber;
        return this;
    }
    public SaleContractHead setInvoicedPhone(java.lang.String invoicedPhone){
        this.invoicedPhone = invoicedPhone;
        return this;
    }
    public SaleContractHead setInvoicedAddress(java.lang.String invoicedAddress){
        this.invoicedAddress = invoicedAddress;
        return this;
    }
    public SaleContractHead setInvoicedBankName(java.lang.String invoicedBankName){
        this.invoicedBankName = invoicedBankName;
        return this;
    }
    public SaleContractHead setInvoicedBankAccount(java.lang.String invoicedBankAccount){
        this.invoicedBankAccount = invoicedBankAccount;
        return this;
    }
    /**
     * reviewer and billingClerk are plain names set independently.
     */
    public SaleContractHead setReviewer(java.lang.String reviewer){
        this.reviewer = reviewer;
        return this;
    }
    public SaleContractHead setBillingClerk(java.lang.String billingClerk){
        this.billingClerk = billingClerk;
        return this;
    }
    /**
     * The payee fields repeat the party pattern again; payee below is a separate single name
     * field, not derived from payeeName.
     */
    public SaleContractHead setPayeeElsAccount(java.lang.String payeeElsAccount){
        this.payeeElsAccount = payeeElsAccount;
        return this;
    }
    public SaleContractHead setPayeeErpCode(java.lang.String payeeErpCode){
        this.payeeErpCode = payeeErpCode;
        return this;
    }
    public SaleContractHead setPayeeName(java.lang.String payeeName){
        this.payeeName = payeeName;
        return this;
    }
    public SaleContractHead setPayeeAddress(java.lang.String payeeAddress){
        this.payeeAddress = payeeAddress;
        return this;
    }
    public SaleContractHead setPayeeMail(java.lang.String payeeMail){
        this.payeeMail = payeeMail;
        return this;
    }
    public SaleContractHead setPayeePhone(java.lang.String payeePhone){
        this.payeePhone = payeePhone;
        return this;
    }
    public SaleContractHead setPayeeBankName(java.lang.String payeeBankName){
        this.payeeBankName = payeeBankName;
        return this;
    }
    public SaleContractHead setPayeeBankAccount(java.lang.String payeeBankAccount){
        this.payeeBankAccount = payeeBankAccount;
        return this;
    }
    public SaleContractHead setPayee(java.lang.String payee){
        this.payee = payee;
        return this;
    }
    /**
     * paymentType uses the paymentMethod dictionary, the same one as lastYearPaymentMethod, so
     * both store codes from one list.
     */
    public SaleContractHead setPaymentType(java.lang.String paymentType){
        this.paymentType = paymentType;
        return this;
    }
    /**
     * paymentCondition has no dictionary and accepts free text.
     */
    public SaleContractHead setPaymentCondition(java.lang.String paymentCondition){
        this.paymentCondition = paymentCondition;
        return this;
    }
    /**
     * supplement is a yn flag stored as a string; the setter does not normalise case or values.
     */
    public SaleContractHead setSupplement(java.lang.String supplement){
        this.supplement = supplement;
        return this;
    }
    /**
     * waterMark maps to is_water_mark. The watermark text is held separately in waterMarkComment,
     * which this setter leaves unchanged.
     */
    public SaleContractHead setWaterMark(java.lang.String waterMark){
        this.waterMark = waterMark;
        return this;
    }
    public SaleContractHead setWaterMarkComment(java.lang.String waterMarkComment){
        this.waterMarkComment = waterMarkComment;
        return this;
    }

    public SaleContractHead setBusinessType(java.lang.String businessType){
        this.businessType = businessType;
        return this;
    }

    /**
     * natureOfContract and deadlineType each use their own dictionary code, and are stored as
     * passed.
     */
    public SaleContractHead setNatureOfContract(java.lang.String natureOfContract){
        this.natureOfContract = natureOfContract;
        return this;
    }
    public SaleContractHead setDeadlineType(java.lang.String deadlineType){
        this.deadlineType = deadlineType;
        return this;
    }
    /**
     * The primary and secondary department fields are independent strings; setting one does not
     * clear the other.
     */
    public SaleContractHead setResponsiblePrimaryDept(java.lang.String responsiblePrimaryDept){
        this.responsiblePrimaryDept = responsiblePrimaryDept;
        return this;
    }
    public SaleContractHead setResponsibleSecondaryDept(java.lang.String responsibleSecondaryDept){
        this.responsibleSecondaryDept = responsibleSecondaryDept;
        return this;
    }
    public SaleContractHead setAgreementUnitName(java.lang.String agreementUnitName){
        this.agreementUnitName = agreementUnitName;
        return this;
    }
    /**
     * rebatePolicy maps to column rebate_policy and holds free text.
     */
    public SaleContractHead setRebatePolicy(java.lang.String rebatePolicy){
        this.rebatePolicy = rebatePolicy;
        return this;
    }

    /**
     * signStatus has no dictionary, unlike endSign, so the two status-like fields may hold
     * different vocabularies.
     */
    public SaleContractHead setSignStatus(java.lang.String signStatus){
        this.signStatus = signStatus;
        return this;
    }
    /**
     * signDate uses the same date-only GMT+8 format as the contract dates, so its time of day is
     * lost when serialized.
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    public SaleContractHead setSignDate(Date signDate){
        this.signDate = signDate;
        return this;
    }
    public SaleContractHead setSignWorkNo(java.lang.String signWorkNo){
        this.signWorkNo = signWorkNo;
        return this;
    }
    public SaleContractHead setSignName(java.lang.String signName){
        this.signName = signName;
        return this;
    }

    public SaleContractHead setBusinessClassification(java.lang.String businessClassification){
        this.businessClassification = businessClassification;
        return this;
    }
    /**
     * The manager field is a plain string; the example in its annotation is only documentation
     * text.
     */
    public SaleContractHead setResponsibleManager(java.lang.String responsibleManager){
        this.responsibleManager = responsibleManager;
        return this;
    }
    public SaleContractHead setAcceptanceRatioDescription(java.lang.String acceptanceRatioDescription){
        this.acceptanceRatioDescription = acceptanceRatioDescription;
        return this;
    }
    /**
     * returnConditions and lastYearReturnConditions share the returnConditions dictionary, with
     * separate free-text description fields.
     */
    public SaleContractHead setReturnConditions(java.lang.String returnConditions){
        this.returnConditions = returnConditions;
        return this;
    }
    public SaleContractHead setReturnConditionsDescription(java.lang.String returnConditionsDescription){
        this.returnConditionsDescription = returnConditionsDescription;
        return this;
    }
    /**
     * settlementMethod and lastYearSettlementMethod share the settlementMethod dictionary; the
     * current and last-year values are never copied into each other.
     */
    public SaleContractHead setSettlementMethod(java.lang.String settlementMethod){
        this.settlementMethod = settlementMethod;
        return this;
    }
    public SaleContractHead setLastYearPaymentMethod(java.lang.String lastYearPaymentMethod){
        this.lastYearPaymentMethod = lastYearPaymentMethod;
        return this;
    }
    public SaleContractHead setLastYearAcceptanceRatioDescription(java.lang.String lastYearAcceptanceRatioDescription){
        this.lastYearAcceptanceRatioDescription = lastYearAcceptanceRatioDescription;
        return this;
    }
    public SaleContractHead setLastYearReturnConditions(java.lang.String lastYearReturnConditions){
        this.lastYearReturnConditions = lastYearReturnConditions;
        return this;
    }
    public SaleContractHead setLastYearReturnConditionsDescription(java.lang.String lastYearReturnConditionsDescription){
        this.lastYearReturnConditionsDescription = lastYearReturnConditionsDescription;
        return this;
    }
    public SaleContractHead setLastYearSettlementMethod(java.lang.String lastYearSettlementMethod){
        this.lastYearSettlementMethod = lastYearSettlementMethod;
        return this;
    }
    /**
     * settlementOptimized maps to is_settlement_optimized and is a yn string.
     */
    public SaleContractHead setSettlementOptimized(java.lang.String settlementOptimized){
        this.settlementOptimized = settlementOptimized;
        return this;
    }
    public SaleContractHead setSendReturnProvince(java.lang.String sendReturnProvince){
        this.sendReturnProvince = sendReturnProvince;
        return this;
    }
    public SaleContractHead setSendReturnCity(java.lang.String sendReturnCity){
        this.sendReturnCity = sendReturnCity;
        return this;
    }
    public SaleContractHead setInTransitTime(java.lang.String inTransitTime){
        this.inTransitTime = inTransitTime;
        return this;
    }
    /**
     * unifiedTalkSeparatePurchase maps to is_unified_talk_separate_purchase and follows the same
     * yn convention.
     */
    public SaleContractHead setUnifiedTalkSeparatePurchase(java.lang.String unifiedTalkSeparatePurchase){
        this.unifiedTalkSeparatePurchase = unifiedTalkSeparatePurchase;
        return this;
    }
    /**
     * Despite its is_ column, firstSecondLevel uses its own firstSecondLevel dictionary rather
     * than yn.
     */
    public SaleContractHead setFirstSecondLevel(java.lang.String firstSecondLevel){
        this.firstSecondLevel = firstSecondLevel;
        return this;
    }
    /**
     * initialAmount, laidAmount and occupiedAmount are stored independently. Setting 10000 and
     * then 5000 does not compute a remaining 5000 anywhere in this class.
     */
    public SaleContractHead setInitialAmount(BigDecimal initialAmount){
        this.initialAmount = initialAmount;
        return this;
    }
    public SaleContractHead setLaidAmount(BigDecimal laidAmount){
        this.laidAmount = laidAmount;
        return this;
    }
    /**
     * initialStatus is free text with no dictionary.
     */
    public SaleContractHead setInitialStatus(java.lang.String initialStatus){
        this.initialStatus = initialStatus;
        return this;
    }
    public SaleContractHead setOccupiedAmount(BigDecimal occupiedAmount){
        this.occupiedAmount = occupiedAmount;
        return this;
    }
    public SaleContractHead setSapInitialAgreementNo(java.lang.String sapInitialAgreementNo){
        this.sapInitialAgreementNo = sapInitialAgreementNo;
        return this;
    }
    public SaleContractHead setAccountsPayable(BigDecimal accountsPayable){
        this.accountsPayable = accountsPayable;
        return this;
    }
    public SaleContractHead setInventoryCostAmount(BigDecimal inventoryCostAmount){
        this.inventoryCostAmount = inventoryCostAmount;
        return this;
    }
    public SaleContractHead setSupplierContactPerson(java.lang.String supplierContactPerson){
        this.supplierContactPerson = supplierContactPerson;
        return this;
    }
    public SaleContractHead setSupplierStaffAndPhone(java.lang.String supplierStaffAndPhone){
        this.supplierStaffAndPhone = supplierStaffAndPhone;
        return this;
    }
    public SaleContractHead setAuthorizedDelegateAndPhone(java.lang.String authorizedDelegateAndPhone){
        this.authorizedDelegateAndPhone = authorizedDelegateAndPhone;
        return this;
    }
    public SaleContractHead setOrderReturnContactPhone(java.lang.String orderReturnContactPhone){
        this.orderReturnContactPhone = orderReturnContactPhone;
        return this;
    }
    public SaleContractHead setBusinessDirectorGeneralManagerPhone(java.lang.String businessDirectorGeneralManagerPhone){
        this.businessDirectorGeneralManagerPhone = businessDirectorGeneralManagerPhone;
        return this;
    }
    /**
     * The field protocolType maps to column agreement_type, so queries written against the column
     * must use that name, not the field name.
     */
    public SaleContractHead setProtocolType(java.lang.String protocolType){
        this.protocolType = protocolType;
        return this;
    }
    /**
     * paymentTime is a payTime dictionary code stored as a string, not a timestamp.
     */
    public SaleContractHead setPaymentTime(java.lang.String paymentTime){
        this.paymentTime = paymentTime;
        return this;
    }
    /**
     * ticketStatus uses the InvoiceStatus code exactly as capitalised in its annotation.
     */
    public SaleContractHead setTicketStatus(java.lang.String ticketStatus){
        this.ticketStatus = ticketStatus;
        return this;
    }
    public SaleContractHead setInvoiceServiceType(java.lang.String invoiceServiceType){
        this.invoiceServiceType = invoiceServiceType;
        return this;
    }
    public SaleContractHead setInvoiceType(java.lang.String invoiceType){
        this.invoiceType = invoiceType;
        return this;
    }
    public SaleContractHead setAuthorizationLetter(java.lang.String authorizationLetter){
        this.authorizationLetter = authorizationLetter;
        return this;
    }
    /**
     * agreementAmount, reachedAmount and unreachedAmount are not kept consistent: with 100 agreed
     * and 40 reached, unreachedAmount holds whatever was last set, not 60.
     */
    public SaleContractHead setAgreementAmount(BigDecimal agreementAmount){
        this.agreementAmount = agreementAmount;
        return this;
    }
    public SaleContractHead setReachedAmount(BigDecimal reachedAmount){
        this.reachedAmount = reachedAmount;
        return this;
    }
    public SaleContractHead setUnreachedAmount(BigDecimal unreachedAmount){
        this.unreachedAmount = unreachedAmount;
        return this;
    }
    /**
     * firstTime maps to is_first_time and uses yn.
     */
    public SaleContractHead setFirstTime(java.lang.String firstTime){
        this.firstTime = firstTime;
        return this;
    }
    public SaleContractHead setTransportMode(java.lang.String transportMode){
        this.transportMode = transportMode;
        return this;
    }
    public SaleContractHead setInitialType(java.lang.String initialType){
        this.initialType = initialType;
        return this;
    }
    /**
     * The forecast, release and unreleased amounts are separate columns with no arithmetic between
     * them in this class.
     */
    public SaleContractHead setForecastInitialAmount(BigDecimal forecastInitialAmount){
        this.forecastInitialAmount = forecastInitialAmount;
        return this;
    }
    public SaleContractHead setReleaseInitialAmount(BigDecimal releaseInitialAmount){
        this.releaseInitialAmount = releaseInitialAmount;
        return this;
    }
    /**
     * The release count is a BigDecimal, so callers pass values such as BigDecimal.valueOf(3).
     */
    public SaleContractHead setReleaseInitialTimes(BigDecimal releaseInitialTimes){
        this.releaseInitialTimes = releaseInitialTimes;
        return this;
    }
    public SaleContractHead setUnreleasedAmount(BigDecimal unreleasedAmount){
        this.unreleasedAmount = unreleasedAmount;
        return this;
    }
    /**
     * The payable estimate is independent of accountsPayable; neither setter updates the other.
     */
    public SaleContractHead setAccountsPayableEstimate(BigDecimal accountsPayableEstimate){
        this.accountsPayableEstimate = accountsPayableEstimate;
        return this;
    }
    /**
     * Unlike the date-only fields, this keeps hours, minutes and seconds: an instant at 01:30 UTC
     * is written as 09:30:00 in GMT+8.
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    public SaleContractHead setSupplierSignTime(Date supplierSignTime){
        this.supplierSignTime = supplierSignTime;
        return this;
    }
    /**
     * archiver and correspondingPurchaser carry a 100 limit by annotation and are stored
     * unchecked.
     */
    public SaleContractHead setArchiver(java.lang.String archiver){
        this.archiver = archiver;
        return this;
    }
    public SaleContractHead setCorrespondingPurchaser(java.lang.String correspondingPurchaser){
        this.correspondingPurchaser = correspondingPurchaser;
        return this;
    }
    /**
     * releaseInitialNo has no length annotation, and like every setter here it returns this for
     * chaining.
     */
    public SaleContractHead setReleaseInitialNo(java.lang.String releaseInitialNo){
        this.releaseInitialNo = releaseInitialNo;
        return this;
    }

}
