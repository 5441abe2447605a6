/*
 * Holds the header of a purchase contract as a flat set of mutable fields: contract identity and
 * dates, template reference, amounts, and the contact and bank details of the purchaser, supplier,
 * performing party, invoicing party and payee. Lombok generates the accessors, toString, equals
 * and hashCode when the class is compiled, so the class has no hand-written logic. Most fields
 * carry a FieldDescribe label; the fbk slots, extendField, signType, performingPartyElsAccount and
 * the four source amounts carry none. No field has an initializer, so every value, numeric ones
 * included, is null until a setter or mapper fills it.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Getter and Setter give every instance field, fbk slots included, a public accessor pair whose
 * setter simply assigns, with no checks. ToString and EqualsAndHashCode both leave out the fields
 * inherited from BaseDTO. Two DTOs whose fields declared here all match therefore compare equal
 * and share a hash code even when their inherited state differs. Because every field is mutable,
 * changing one after the object is placed in a HashSet or used as a HashMap key changes its hash
 * code, and the collection can no longer find it.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseContractHeadDTO extends BaseDTO {

    /**
     * Fixed at 1L so that, when instances go through Java serialization, adding or removing fields
     * does not by itself change the stream id. Changing this value makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购商名称
     */
    @FieldDescribe(name = "采购商名称")
    private String purchaseName;

    /**
     * 业务账号
     */
    @FieldDescribe(name = "业务账号")
    private String busAccount;

    /**
     * 关联id
     */
    @FieldDescribe(name = "关联id")
    private String relationId;

    /**
     * 合同单号
     */
    @FieldDescribe(name = "合同单号")
    private String contractNumber;

    /**
     * 合同名称
     */
    @FieldDescribe(name = "合同名称")
    private String contractName;

    /**
     * 合同描述
     */
    @FieldDescribe(name = "合同描述")
    private String contractDesc;

    /**
     * 合同类型
     */
    @FieldDescribe(name = "合同类型")
    @Dict("srmContractType")
    private String contractType;

    /**
     * 合同版本
     */
    @FieldDescribe(name = "合同版本")
    private String contractVersion;

    /**
     * 合同签署地址
     */
    @FieldDescribe(name = "签订地址")
    private String contractSignAddress;

    /**
     * 签订日期
     */
    @FieldDescribe(name = "签订日期")
    private Date contractSignDate;

    /**
     * 生效日期
     */
    @FieldDescribe(name = "生效日期")
    private Date effectiveDate;

    /**
     * 失效日期
     */
    @FieldDescribe(name = "失效日期")
    private Date expiryDate;

    /**
     * 合同状态
     */
    @FieldDescribe(name = "合同状态")
    private String contractStatus;

    /**
     * 审批状态
     */
    @FieldDescribe(name = "审批状态")
    private String auditStatus;

    /**
     * 流程id
     */
    @FieldDescribe(name = "流程id")
    private String flowId;

    /**
     * 主合同id
     */
    @FieldDescribe(name = "主合同id")
    private String masterContractId;

    /**
     * 主合同单号
     */
    @FieldDescribe(name = "主合同单号")
    private String masterContractNumber;

    /**
     * 主合同名称
     */
    @FieldDescribe(name = "主合同名称")
    private String masterContractName;

    /**
     * 价格单位
     */
    @FieldDescribe(name = "价格单位")
    private String priceUnit;

    /**
     * 币别
     */
    @FieldDescribe(name = "币别")
    private String currency;

    /**
     * 合同含税金额
     */
    @FieldDescribe(name = "含税总金额")
    private BigDecimal totalTaxAmount;

    /**
     * 合同未税金额
     */
    @FieldDescribe(name = "未税总金额")
    private BigDecimal totalNetAmount;

    /**
     * 模板id
     */
    @FieldDescribe(name = "模板id")
    private String templateId;

    /**
     * 模板编号
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    /**
     * 模板名称
     */
    @FieldDescribe(name = "模板名称")
    private String templateName;

    /**
     * 模板版本
     */
    @FieldDescribe(name = "模板版本")
    private String templateVersion;

    /**
     * 模板账号
     */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**
     * 合同模板编码
     */
    @FieldDescribe(name = "合同模板编码")
    private String contractTemplateNumber;

    /**
     * 合同模板名称
     */
    @FieldDescribe(name = "合同模板名称")
    private String contractTemplateName;


    /**
     * 合同模板版本
     */
    @FieldDescribe(name = "合同模板版本")
    private Integer contractTemplateVersion;



    // ------------- 供应商相关 --------

    /**
     * 供应商id
     */
    @FieldDescribe(name = "供应商id")
    private String toElsAccount;

    /**
     * 供应商编码
     */
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;

    /**
     * 供应商名称
     */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;


    /**
     * 供应商地址
     */
    @FieldDescribe(name = "供应商地址")
    private String supplierAddress;

    /**
     * 供应商邮件
     */
    @FieldDescribe(name = "供应商邮件")
    private String supplierMail;

    /**
     * 供应商电话
     */
    @FieldDescribe(name = "供应商电话")
    private String supplierPhone;

    /**
     * 供应商法定代表人
     */
    @FieldDescribe(name = "供应商法定代表人")
    private String supplierLegalPerson;


    /**
     * 供应商税号
     */
    @FieldDescribe(name = "供应商税号")
    private String supplierTaxNumber;

    /**
     * 供应商开户行
     */
    @FieldDescribe(name = "供应商开户行")
    private String supplierBankName;

    /**
     * 供应商银行账号
     */
    @FieldDescribe(name = "供应商银行账号")
    private String supplierBankAccount;


    // ------------- 采购商 -------------------------

    @FieldDescribe(name = "地址")
    private String address;

    /**
     * Under the purchaser heading, the unprefixed fields hold the purchaser's own details and
     * mirror supplierPhone, supplierMail and the rest above. A mapper filling this DTO has to keep
     * the two sides apart by name alone, since both are plain Strings.
     */
    @FieldDescribe(name = "电话")
    private String phone;

    @FieldDescribe(name = "邮件")
    private String mail;

    @FieldDescribe(name = "法定代表人")
    private String legalPerson;

    @FieldDescribe(name = "税号")
    private String taxNumber;

    @FieldDescribe(name = "开户行")
    private String bankName;

    /**
     * Four parties each have a separate bank account field here: bankAccount for the purchaser,
     * plus supplierBankAccount, invoicedBankAccount and payeeBankAccount further on. Nothing in
     * the class ties them together, so copying account details must pick the intended party
     * explicitly.
     */
    @FieldDescribe(name = "银行账号")
    private String bankAccount;

    /**
     * 采购组
     */
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;

    /**
     * 采购组名称
     */
    @FieldDescribe(name = "采购组名称")
    private String purchaseGroupName;

    /**
     * 采购组织
     */
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    @FieldDescribe(name = "采购组织名称")
    private String purchaseOrgName;


    /**
     * 公司代码
     */
    @FieldDescribe(name = "公司代码")
    private String company;

    /**
     * 公司名称
     */
    @FieldDescribe(name = "公司名称")
    private String companyName;

    /**
     * 是否发起签署
     */
    @FieldDescribe(name = "是否发起签署")
    private String startSign;

    /**
     * 签署状态
     */
    @FieldDescribe(name = "签署状态")
    private String endSign;

    /**
     * 采购负责人
     */
    @FieldDescribe(name = "采购负责人")
    private String purchasePrincipal;

    /**
     * 销售负责人
     */
    @FieldDescribe(name = "销售负责人")
    private String salePrincipal;

    /**
     * 采购备注
     */
    @FieldDescribe(name = "采购备注")
    private String purchaseRemark;

    /**
     * 销售备注
     */
    @FieldDescribe(name = "销售备注")
    private String saleRemark;

    /**
     * 签署类型
     */
    private String signType;


    //自定义字段
    private String fbk1;
    /**
     * The fbk slots have no FieldDescribe label, so unlike the labelled fields this class gives
     * them no display name; each is an untyped String that takes whatever the caller stores.
     */
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;

    /**
     * The second block of ten has the same shape as the first and is included in the generated
     * equals, hashCode and toString like every other instance field.
     */
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;

    // 扩展字段
    private String extendField;

    //履约方ELS账号
    private String performingPartyElsAccount;

    /**
     * 履约方编码
     */
    @FieldDescribe(name = "履约方编码")
    private String performingPartyCode;

    /**
     * 履约方名称
     */
    @FieldDescribe(name = "履约方名称")
    private String performingPartyName;

    /**
     * 履约方地址
     */
    @FieldDescribe(name = "履约方地址")
    private String performingPartyAddress;

    /**
     * 履约方邮件
     */
    @FieldDescribe(name = "履约方邮件")
    private String performingPartyMail;

    /**
     * 履约方联系电话
     */
    @FieldDescribe(name = "履约方联系电话")
    private String performingPartyPhone;


    // -------------- 开票方 ---------------

    /**
     * 开票方Els账号
     */
    @FieldDescribe(name = "开票方Els账号")
    private String invoicedElsAccount;

    /**
     * 开票方ERP编码
     */
    @FieldDescribe(name = "开票方ERP编码")
    private String invoicedErpCode;

    /**
     * 开票方名称
     */
    @FieldDescribe(name = "开票方名称")
    private String invoicedName;

    /**
     * 开票方税号
     */
    @FieldDescribe(name = "开票方税号")
    private String invoicedTaxNumber;

    /**
     * 开票方电话
     */
    @FieldDescribe(name = "开票方电话")
    private String invoicedPhone;

    /**
     * 开票方地址
     */
    @FieldDescribe(name = "开票方地址")
    private String invoicedAddress;

    /**
     * 开票方银行开户行
     */
    @FieldDescribe(name = "开票方银行开户行")
    private String invoicedBankName;

    /**
     * 开票方银行账号
     */
    @FieldDescribe(name = "开票方银行账号")
    private String invoicedBankAccount;

    /**
     * 复核员
     */
    @FieldDescribe(name = "复核员")
    private String reviewer;

    /**
     * 开票员
     */
    @FieldDescribe(name = "开票员")
    private String billingClerk;


    // ----------- 收款方 ------------

    /**
     * 收款方Els账号
     */
    @FieldDescribe(name = "收款方ELS账号")
    private String payeeElsAccount;

    /**
     * 收款方ERP编码
     */
    @FieldDescribe(name = "收款方ERP编码")
    private String payeeErpCode;

    /**
     * 收款方名称
     */
    @FieldDescribe(name = "收款方名称")
    private String payeeName;

    /**
     * 收款方地址
     */
    @FieldDescribe(name = "收款方地址")
    private String payeeAddress;

    /**
     * 收款方邮件
     */
    @FieldDescribe(name = "收款方邮件")
    private String payeeMail;

    /**
     * 收款方电话
     */
    @FieldDescribe(name = "收款方联系电话")
    private String payeePhone;

    /**
     * 收款方银行开户行
     */
    @FieldDescribe(name = "收款方银行开户行")
    private String payeeBankName;

    /**
     * 收款方银行账号
     */
    @FieldDescribe(name = "收款方银行账号")
    private String payeeBankAccount;

    /**
     * 收款人
     */
    @FieldDescribe(name = "收款人")
    private String payee;

    //------------- 付款信息 --------

    /**
     * 付款方式
     */
    @FieldDescribe(name = "付款方式")
    private String paymentType;

    /**
     * 付款条件
     */
    @FieldDescribe(name = "付款条件")
    private String paymentCondition;

    /**
     * Unlike totalTaxAmount and totalNetAmount, the source amounts have no FieldDescribe label.
     * They start as null, so code that adds or compares them has to check for null before calling
     * BigDecimal methods.
     */
    private BigDecimal sourceUnPaidAmount;

    /**
     * Lombok compares BigDecimal fields with BigDecimal.equals, which also checks scale: a
     * sourcePaidAmount of 1.0 on one DTO and 1.00 on another makes the two DTOs unequal even
     * though compareTo would return 0.
     */
    private BigDecimal sourcePaidAmount;

    /**
     * Stored on its own rather than derived; nothing in this class computes it from the paid and
     * unpaid amounts.
     */
    private BigDecimal sourcePaymentAmount;

    /**
     * The four source amounts are independent setters, so no check here keeps sourcePaidAmount
     * plus sourceUnPaidAmount equal to sourcePaymentAmount, and none ties sourceClosingAmount to
     * the others. For example, setting paid to 30 and unpaid to 50 leaves a payment amount of 100
     * unchanged. Any such relation has to be enforced by whoever fills the DTO.
     */
    private BigDecimal sourceClosingAmount;

}
