package com.selbelor.modules.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel(value = "统计采购订单和合同页面入参", description = "统计采购订单和合同页面入参")
public class PurchaseRequestAndStatistics extends BaseHeadEntity {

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

    @TableField("total_tax_amount")
    @ApiModelProperty(value = "含税总金额", position = 21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal totalTaxAmount;

    /**
     * Amount excluding tax, formatted the same way as totalTaxAmount. The two totals are set
     * independently, and nothing in this class checks that they are consistent.
     */
    @TableField("total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 22)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal totalNetAmount;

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

    /**
     * Its position of 6 sorts this field ahead of the other template fields, which run from 24 to
     * 26, in the generated API model. Change the position only if that ordering is meant to move.
     */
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

    @TableField("contract_template_version")
    @ApiModelProperty(value = "合同模板版本", position = 29)
    private Integer contractTemplateVersion;

    /**
     * Allows up to 1000 characters, ten times the usual limit. Its position of 73 places it near
     * the end of the API model.
     */
    @TableField("audit_remark")
    @ApiModelProperty(value = "审批意见", position = 73)
    @SrmLength(max = 1000)
    private String auditRemark;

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

    @TableField("supplier_bank_account")
    @ApiModelProperty(value = "供应商银行账号", position = 39)
    @SrmLength(max = 50)
    private String supplierBankAccount;

    @TableField("address")
    @ApiModelProperty(value = "地址", position = 40)
    @SrmLength(max = 100)
    private String address;

    @TableField("phone")
    @ApiModelProperty(value = "电话", position = 41)
    @SrmLength(max = 100)
    private String phone;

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

    public PurchaseRequestAndStatistics setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseRequestAndStatistics setPurchaseGroupName(String purchaseGroupName) {
        this.purchaseGroupName = purchaseGroupName;
        return this;
    }

    public PurchaseRequestAndStatistics setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseRequestAndStatistics setPurchaseOrgName(String purchaseOrgName) {
        this.purchaseOrgName = purchaseOrgName;
        return this;
    }

    public PurchaseRequestAndStatistics setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchaseRequestAndStatistics setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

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

    public PurchaseRequestAndStatistics setTargetQuantity(String targetQuantity) {
        this.targetQuantity = targetQuantity;
        return this;
    }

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

    public PurchaseRequestAndStatistics setWaterMark(String waterMark) {
        this.waterMark = waterMark;
        return this;
    }

    public PurchaseRequestAndStatistics setWaterMarkComment(String waterMarkComment) {
        this.waterMarkComment = waterMarkComment;
        return this;
    }

    public PurchaseRequestAndStatistics setShowItem(String showItem) {
        this.showItem = showItem;
        return this;
    }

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

    public PurchaseRequestAndStatistics setSupplement(String supplement) {
        this.supplement = supplement;
        return this;
    }

    public PurchaseRequestAndStatistics setSubpackageId(String subpackageId) {
        this.subpackageId = subpackageId;
        return this;
    }

    public PurchaseRequestAndStatistics setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }
}
