/*
 * Carries a purchase contract header as a plain data holder: purchaser, supplier, performing,
 * invoicing and payee parties, contract and template identity, dates, statuses, totals and payment
 * amounts. Lombok generates a getter and a setter for each instance field, with setters returning
 * this so calls chain. It also generates toString, equals and hashCode, and these use only the
 * fields declared here, not BaseDTO's, because callSuper is false. Equality is field by field, so
 * BigDecimal scale matters: totalTaxAmount 1.0 against 1.00 makes otherwise identical instances
 * unequal. Getters hand back the stored Date objects, so changing a returned date changes this
 * instance.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 采购合同主实体
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper=false)
public class PurchaseContractHeadExtDTO extends BaseDTO {
    /**
     * Pinned at 1 so that, under Java serialization, the stream identifier is not derived from the
     * class shape. Adding or removing fields leaves it unchanged, and a reader then gives fields
     * absent from the stream their default null instead of rejecting the stream. Being static, it
     * has no Lombok accessors and is left out of toString and equals.
     */
    private static final long serialVersionUID = 1L;

    /**采购商名称*/
    @FieldDescribe(name = "采购商名称")
    private java.lang.String purchaseName;

    /**业务账号*/
    @FieldDescribe(name = "业务账号")
    private java.lang.String busAccount;

    /**关联id*/
    @FieldDescribe(name = "关联id")
    private java.lang.String relationId;

    /**合同单号*/
    @FieldDescribe(name = "合同单号")
    private java.lang.String contractNumber;

    /**合同名称*/
    @FieldDescribe(name = "合同名称")
    private java.lang.String contractName;

    /**合同描述*/
    @FieldDescribe(name = "合同描述")
    private java.lang.String contractDesc;

    /**合同类型*/
    @FieldDescribe(name = "合同类型")
    @Dict(dicCode = "srmContractType")
    private java.lang.String contractType;

    /**合同版本*/
    @FieldDescribe(name = "合同版本")
    private java.lang.String contractVersion;

    /**签订地址*/
    @FieldDescribe(name = "签订地址")
    private java.lang.String contractSignAddress;

    /**签订日期*/
    @FieldDescribe(name = "签订日期")
    private java.util.Date contractSignDate;

    /**生效日期*/
    @FieldDescribe(name = "生效日期")
    private java.util.Date effectiveDate;

    /**失效日期*/
    @FieldDescribe(name = "失效日期")
    private java.util.Date expiryDate;

    /**合同状态*/
    @FieldDescribe(name = "合同状态")
    private java.lang.String contractStatus;

    /**审批状态*/
    @FieldDescribe(name = "审批状态")
    private java.lang.String auditStatus;

    /**流程id*/
    @FieldDescribe(name = "流程id")
    private java.lang.String flowId;

    /**主合同id*/
    @FieldDescribe(name = "主合同id")
    private java.lang.String masterContractId;

    /**主合同单号*/
    @FieldDescribe(name = "主合同单号")
    private java.lang.String masterContractNumber;

    /**主合同名称*/
    @FieldDescribe(name = "主合同名称")
    private java.lang.String masterContractName;

    /**价格单位*/
    @FieldDescribe(name = "价格单位")
    private java.lang.String priceUnit;

    /**币别*/
    @FieldDescribe(name = "币别")
    private java.lang.String currency;

    /**含税总金额*/
    @FieldDescribe(name = "含税总金额")
    private java.math.BigDecimal totalTaxAmount;

    /**未税总金额*/
    @FieldDescribe(name = "未税总金额")
    private java.math.BigDecimal totalNetAmount;

    /**模板id*/
    @FieldDescribe(name = "模板id")
    private java.lang.String templateId;

    /**模板编号*/
    @FieldDescribe(name = "模板编号")
    private java.lang.String templateNumber;

    /**模板名称*/
    @FieldDescribe(name = "模板名称")
    private java.lang.String templateName;

    /**模板版本*/
    @FieldDescribe(name = "模板版本")
    private java.lang.String templateVersion;

    /**模板账号*/
    @FieldDescribe(name = "模板账号")
    private java.lang.String templateAccount;

    /**合同模板编码*/
    @FieldDescribe(name = "合同模板编码")
    private java.lang.String contractTemplateNumber;

    /**合同模板名称*/
    @FieldDescribe(name = "合同模板名称")
    private java.lang.String contractTemplateName;

    /**合同模板版本*/
    @FieldDescribe(name = "合同模板版本")
    private java.lang.Integer contractTemplateVersion;

    /**供应商id*/
    @FieldDescribe(name = "供应商id")
    private java.lang.String toElsAccount;

    /**供应商编码*/
    @FieldDescribe(name = "供应商编码")
    private java.lang.String supplierCode;

    /**供应商名称*/
    @FieldDescribe(name = "供应商名称")
    private java.lang.String supplierName;

    /**供应商地址*/
    @FieldDescribe(name = "供应商地址")
    private java.lang.String supplierAddress;

    /**供应商邮件*/
    @FieldDescribe(name = "供应商邮件")
    private java.lang.String supplierMail;

    /**供应商电话*/
    @FieldDescribe(name = "供应商电话")
    private java.lang.String supplierPhone;

    /**供应商法定代表人*/
    @FieldDescribe(name = "供应商法定代表人")
    private java.lang.String supplierLegalPerson;

    /**供应商税号*/
    @FieldDescribe(name = "供应商税号")
    private java.lang.String supplierTaxNumber;

    /**供应商开户行*/
    @FieldDescribe(name = "供应商开户行")
    private java.lang.String supplierBankName;

    /**供应商银行账号*/
    @FieldDescribe(name = "供应商银行账号")
    private java.lang.String supplierBankAccount;

    /**地址*/
    @FieldDescribe(name = "地址")
    private java.lang.String address;

    /**电话*/
    @FieldDescribe(name = "电话")
    private java.lang.String phone;

    /**邮件*/
    @FieldDescribe(name = "邮件")
    private java.lang.String mail;

    /**法定代表人*/
    @FieldDescribe(name = "法定代表人")
    private java.lang.String legalPerson;

    /**税号*/
    @FieldDescribe(name = "税号")
    private java.lang.String taxNumber;

    /**开户行*/
    @FieldDescribe(name = "开户行")
    private java.lang.String bankName;

    /**银行账号*/
    @FieldDescribe(name = "银行账号")
    private java.lang.String bankAccount;

    /**采购组*/
    @FieldDescribe(name = "采购组")
    private java.lang.String purchaseGroup;

    /**采购组名称*/
    @FieldDescribe(name = "采购组名称")
    private java.lang.String purchaseGroupName;

    /**采购组织*/
    @FieldDescribe(name = "采购组织")
    private java.lang.String purchaseOrg;

    /**采购组织名称*/
    @FieldDescribe(name = "采购组织名称")
    private java.lang.String purchaseOrgName;

    /**公司代码*/
    @FieldDescribe(name = "公司代码")
    private java.lang.String company;

    /**公司名称*/
    @FieldDescribe(name = "公司名称")
    private java.lang.String companyName;

    /**是否发起签署*/
    @FieldDescribe(name = "是否发起签署")
    private java.lang.String startSign;

    /**签署状态*/
    @FieldDescribe(name = "签署状态")
    private java.lang.String endSign;

    /**采购负责人*/
    @FieldDescribe(name = "采购负责人")
    private java.lang.String purchasePrincipal;

    /**销售负责人*/
    @FieldDescribe(name = "销售负责人")
    private java.lang.String salePrincipal;

    /**采购备注*/
    @FieldDescribe(name = "采购备注")
    private java.lang.String purchaseRemark;

    /**销售备注*/
    @FieldDescribe(name = "销售备注")
    private java.lang.String saleRemark;

    /**签署类型*/
    private java.lang.String signType;

    /**文档id*/
    private java.lang.String documentId;

    /**上级文档id*/
    private java.lang.String documentParentId;

    /**
     * The twenty fbk fields carry no FieldDescribe annotation, as with extendField, signType,
     * documentId and the four source amounts, so no display name is attached to them. They still
     * take full part in the generated accessors, toString and equals/hashCode, so giving only fbk7
     * a different value makes two otherwise equal DTOs unequal and changes the hash.
     */
    private java.lang.String fbk1;
    /**
     * Lombok builds accessor names by capitalizing the field's first letter, so this field is
     * reached through getFbk2 and setFbk2. Since setters return the DTO, a caller can fill the
     * block in one chain, for example setFbk1(a).setFbk2(b).
     */
    private java.lang.String fbk2;
    private java.lang.String fbk3;
    private java.lang.String fbk4;
    private java.lang.String fbk5;
    private java.lang.String fbk6;
    private java.lang.String fbk7;
    private java.lang.String fbk8;
    private java.lang.String fbk9;
    private java.lang.String fbk10;
    private java.lang.String fbk11;
    private java.lang.String fbk12;
    private java.lang.String fbk13;
    private java.lang.String fbk14;
    private java.lang.String fbk15;
    private java.lang.String fbk16;
    private java.lang.String fbk17;
    private java.lang.String fbk18;
    private java.lang.String fbk19;
    /**
     * The block runs from fbk1 to fbk20 with no gaps, so an index outside 1 to 20 has no matching
     * field or accessor.
     */
    private java.lang.String fbk20;

    /**
     * A single free String with no annotation and no structure imposed here. The DTO neither
     * parses nor checks its content, so whatever format a caller stores passes through unchanged
     * and equals compares it as plain text. Because hashCode covers this and every other field,
     * changing it after the DTO has been put into a HashSet or used as a HashMap key leaves the
     * entry filed under its old hash.
     */
    private java.lang.String extendField;

    /**履约方Els账号*/
    private String performingPartyElsAccount;
    /**履约方编码*/
    @FieldDescribe(name = "履约方编码")
    private String performingPartyCode;
    /**履约方名称*/
    @FieldDescribe(name = "履约方名称")
    private String performingPartyName;
    /**履约方地址*/
    @FieldDescribe(name = "履约方地址")
    private String performingPartyAddress;
    /**履约方邮件*/
    @FieldDescribe(name = "履约方邮件")
    private String performingPartyMail;
    /**履约方联系电话*/
    @FieldDescribe(name = "履约方联系电话")
    private String performingPartyPhone;

    /**开票方Els账号*/
    @FieldDescribe(name = "开票方Els账号")
    private String invoicedElsAccount;
    /**开票方ERP编码*/
    @FieldDescribe(name = "开票方ERP编码")
    private String invoicedErpCode;
    /**开票方名称*/
    @FieldDescribe(name = "开票方名称")
    private String invoicedName;
    /**开票方税号*/
    @FieldDescribe(name = "开票方税号")
    private String invoicedTaxNumber;
    /**开票方电话*/
    @FieldDescribe(name = "开票方电话")
    private String invoicedPhone;
    /**开票方地址*/
    @FieldDescribe(name = "开票方地址")
    private String invoicedAddress;
    /**开票方银行开户行*/
    @FieldDescribe(name = "开票方银行开户行")
    private String invoicedBankName;
    /**开票方银行账号*/
    @FieldDescribe(name = "开票方银行账号")
    private String invoicedBankAccount;
    /**复核员*/
    @FieldDescribe(name = "复核员")
    private String reviewer;
    /**开票员*/
    @FieldDescribe(name = "开票员")
    private String billingClerk;

    /**收款方ELS账号*/
    @FieldDescribe(name = "收款方ELS账号")
    private String payeeElsAccount;
    /**收款方ERP编码*/
    @FieldDescribe(name = "收款方ERP编码")
    private String payeeErpCode;
    /**收款方名称*/
    @FieldDescribe(name = "收款方名称")
    private String payeeName;
    /**收款方地址*/
    @FieldDescribe(name = "收款方地址")
    private String payeeAddress;
    /**收款方邮件*/
    @FieldDescribe(name = "收款方邮件")
    private String payeeMail;
    /**收款方联系电话*/
    @FieldDescribe(name = "收款方联系电话")
    private String payeePhone;
    /**收款方银行开户行*/
    @FieldDescribe(name = "收款方银行开户行")
    private String payeeBankName;
    /**收款方银行账号*/
    @FieldDescribe(name = "收款方银行账号")
    private String payeeBankAccount;
    /**收款人*/
    @FieldDescribe(name = "收款人")
    private String payee;

    /**付款方式*/
    @FieldDescribe(name = "付款方式")
    private String paymentType;
    /**付款条件*/
    @FieldDescribe(name = "付款条件")
    private String paymentCondition;

    /**未付款金额*/
    private java.math.BigDecimal sourceUnPaidAmount;
    /**已付款金额*/
    private java.math.BigDecimal sourcePaidAmount;
    /**付款金额*/
    private java.math.BigDecimal sourcePaymentAmount;
    /**结算金额*/
    private java.math.BigDecimal sourceClosingAmount;

    /**已下单金额*/
    @FieldDescribe(name = "已下单金额")
    private java.math.BigDecimal toOrderAmount;

}
