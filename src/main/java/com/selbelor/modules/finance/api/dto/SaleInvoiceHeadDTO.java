/*
 * Carries the header data of a sale invoice as one mutable object: identifiers, parties, bank
 * details, currency and tax amounts, payment terms, approval and push status, template data,
 * thirty fbk strings and project lists. Lombok generates a getter for every field, plus toString,
 * equals and hashCode over the fields declared here. Every setter stores its argument unchanged
 * and returns this, so a caller can fill the object in one chained expression in any order.
 * Nothing is validated or derived; any field may stay null until a setter writes it.
 */
package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok's toString prints only the fields declared in this class. equals and hashCode with
 * callSuper = false ignore all state held by BaseDTO, so two instances that differ only in
 * inherited values compare equal. Amounts are compared with BigDecimal.equals, which counts scale:
 * 1.0 and 1.00 make two otherwise identical headers unequal.
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class SaleInvoiceHeadDTO extends BaseDTO {
  /**
   * Pins the serialization version to 1. If instances are serialized, changing the field layout
   * without changing this number lets a stream written by one layout be read by another.
   */
  private static final long serialVersionUID = 1L;

    /**
     * Read by getRelationId. The uniqueness in the comment below is not enforced here;
     * setRelationId accepts null, empty or repeated values.
     */
    @Getter
    /**请求识别码必传且唯一*/
    private String relationId;

    @Getter
    /**业务单号必传且唯一*/
    private String busAccount;

    @Getter
    /**发票号码*/
    private String invoiceNumber;

    @Getter
    /**收方系统编码*/
    private String toElsAccount;

    @Getter
    /**供应商名称*/
    private String supplierName;

    @Getter
    /**采购公司名称*/
    private String purchaseName;

    /**
     * The type codes are kept as a String, so callers must compare with "0" or "1" as text and not
     * as numbers.
     */
    @Getter
    /**发票类型，专票：0，普票：1*/
    private String invoiceType;

    /**
     * Lombok's getter returns this same Date object, and the setter stores the caller's object.
     * Both sides share one mutable instance, so later changes made through either reference show
     * in the other.
     */
    @Getter
    /**挂账日期*/
    private java.util.Date paymentApplyDate;

    /**
     * The status codes are Strings, compared as text.
     */
    @Getter
    /**发票状态 正常：0 已作废：1 已红冲：2*/
    private String invoiceStatus;

    @Getter
    /**采购公司编码*/
    private String company;

    @Getter
    /**采购组织*/
    private String purchaseOrg;

    @Getter
    /**采购组织开户行账号*/
    private String receiverBankAccount;

    @Getter
    /**采购组织开户行*/
    private String receiverBank;

    @Getter
    /**采购组织开户行账户名*/
    private String receiverBankBccountName;

    @Getter
    /**币种*/
    private String currency;

    @Getter
    /**本位币种*/
    private String standardCoin;

    @Getter
    /**收款公司税号*/
    private String taxCode;

    /**
     * An Integer, so a fractional rate cannot be held, and the value is null until setTaxRate is
     * called. No range is checked.
     */
    @Getter
    /**税率*/
    private Integer taxRate;

    /**
     * Kept separately from noTaxTotalAmount and taxAmount; the class never computes one amount
     * from the others.
     */
    @Getter
    /**含税挂账金额*/
    private BigDecimal taxTotalAmount;

    @Getter
    /**不含税挂账金额*/
    private BigDecimal noTaxTotalAmount;

    @Getter
    /**本位币含税挂账金额*/
    private BigDecimal paymentAmount;

    @Getter
    /**本位币不含税挂账金额*/
    private BigDecimal noTaxtPaymentAmount;

    @Getter
    /**本位币税额*/
    private  BigDecimal taxAmount;

    @Getter
    /**支付方式*/
    private String payWay;

    @Getter
    /**收付款条款描述*/
    private String paymentClause;

    @Getter
    /**付款基准日期*/
    private java.util.Date paymentBenchmarkDate;

    /**
     * The flag is the text "1" or "2". Any other value, or null, is stored as given.
     */
    @Getter
    /**业务单据是否PUSH SRM	1为推送，2不推送*/
    private String push;

    @Getter
    /**推送对方流水号*/
    private String peerSystemNumber;

    @Getter
    /**本位币可抵扣税额*/
    private BigDecimal applyTaxAmount;

    @Getter
    /**订单号*/
    private String orderNumber;

    @Getter
    /**策略编码*/
    private String stretegyCode;

    @Getter
    /**审批状态*/
    private String auditStatus;

    /**
     * Kept as text so that leading zeros survive: "00" and "0" are different values.
     */
    @Getter
    /**最近的推送对方状态，00成功、01失败、19重试*/
    private String sendStatus;

    @Getter
    /**流程ID*/
    private String flowId;

    @Getter
    /**发起人*/
    private String submitAuditAcount;

    @Getter
    /**甲方负责人*/
    private String purchasePrincipal;

    @Getter
    /**销售方负责人*/
    private String salePrincipal;

    @Getter
    /**甲方备注*/
    private String purchaseRemark;

    @Getter
    /**销售方备注*/
    private String saleRemark;

    @Getter
    /**申请说明*/
    private String applyExplain;

    @Getter
    /**单据模板编号*/
    private String templateNumber;

    @Getter
    /**单据模板版本*/
    private String templateVersion;

    @Getter
    /**模板更新人account*/
    private String templateAccount;

    @Getter
    /**模板更新人姓名*/
    private String templateName;

    @Getter
    /**扩展字段*/
    private String extendFields;

    /**
     * Like every fbk field, this is a free String with a Lombok getter and a chaining setter.
     */
    @Getter
/**历史采购订单号*/
    private String fbk1;

    @Getter
/**历史销售订单号*/
    private String fbk2;

    @Getter
/**历史报账单号*/
    private String fbk3;

    /**
     * fbk4 through fbk30 carry no comment, and the class attaches no rule to their contents.
     */
    @Getter
    private String fbk4;

    @Getter
    private String fbk5;

    @Getter
    private String fbk6;

    @Getter
    private String fbk7;

    @Getter
    private String fbk8;

    @Getter
    private String fbk9;

    @Getter
    private String fbk10;

    @Getter
    private String fbk11;

    @Getter
    private String fbk12;

    @Getter
    private String fbk13;

    @Getter
    private String fbk14;

    @Getter
    private String fbk15;

    @Getter
    private String fbk16;

    @Getter
    private String fbk17;

    @Getter
    private String fbk18;

    @Getter
    private String fbk19;

    @Getter
    private String fbk20;

    @Getter
    private String fbk21;

    @Getter
    private String fbk22;

    @Getter
    private String fbk23;

    @Getter
    private String fbk24;

    @Getter
    private String fbk25;

    @Getter
    private String fbk26;

    @Getter
    private String fbk27;

    @Getter
    private String fbk28;

    @Getter
    private String fbk29;

    @Getter
    private String fbk30;

    /**
     * A single String, not a collection. How several project codes are joined into it is left to
     * the caller.
     */
    @Getter
/**项目代码列表*/
    private String projectNumberList;

    @Getter
/**项目名称列表*/
    private String projectNameList;

    /**
     * Stores the value and returns this, for example new
     * SaleInvoiceHeadDTO().setRelationId("r1").setBusAccount("b1"). The same store-and-return
     * pattern holds for every setter below.
     */
    public SaleInvoiceHeadDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public SaleInvoiceHeadDTO setBusAccount(String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public SaleInvoiceHeadDTO setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        return this;
    }

    public SaleInvoiceHeadDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SaleInvoiceHeadDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SaleInvoiceHeadDTO setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public SaleInvoiceHeadDTO setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
        return this;
    }

    /**
     * Keeps the caller's Date reference and does not copy it, so mutating that Date afterwards
     * changes this header's value.
     */
    public SaleInvoiceHeadDTO setPaymentApplyDate(Date paymentApplyDate) {
        this.paymentApplyDate = paymentApplyDate;
        return this;
    }

    public SaleInvoiceHeadDTO setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
        return this;
    }

    public SaleInvoiceHeadDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public SaleInvoiceHeadDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public SaleInvoiceHeadDTO setReceiverBankAccount(String receiverBankAccount) {
        this.receiverBankAccount = receiverBankAccount;
        return this;
    }

    public SaleInvoiceHeadDTO setReceiverBank(String receiverBank) {
        this.receiverBank = receiverBank;
        return this;
    }

    public SaleInvoiceHeadDTO setReceiverBankBccountName(String receiverBankBccountName) {
        this.receiverBankBccountName = receiverBankBccountName;
        return this;
    }

    public SaleInvoiceHeadDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public SaleInvoiceHeadDTO setStandardCoin(String standardCoin) {
        this.standardCoin = standardCoin;
        return this;
    }

    public SaleInvoiceHeadDTO setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }

    /**
     * No bounds check. Zero, negative or null are all kept as given.
     */
    public SaleInvoiceHeadDTO setTaxRate(Integer taxRate) {
        this.taxRate = taxRate;
        return this;
    }

    /**
     * Stores the amount exactly, scale included. For example, 113.00 tax-included, 100.00
     * tax-excluded and 13.00 tax are three independent writes, and the caller must keep them
     * consistent.
     */
    public SaleInvoiceHeadDTO setTaxTotalAmount(BigDecimal taxTotalAmount) {
        this.taxTotalAmount = taxTotalAmount;
        return this;
    }

    public SaleInvoiceHeadDTO setNoTaxTotalAmount(BigDecimal noTaxTotalAmount) {
        this.noTaxTotalAmount = noTaxTotalAmount;
        return this;
    }

    /**
     * The base-currency amounts are set independently of the document-currency ones. No exchange
     * rate is applied here.
     */
    public SaleInvoiceHeadDTO setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
        return this;
    }

    public SaleInvoiceHeadDTO setNoTaxtPaymentAmount(BigDecimal noTaxtPaymentAmount) {
        this.noTaxtPaymentAmount = noTaxtPaymentAmount;
        return this;
    }

    public SaleInvoiceHeadDTO setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public SaleInvoiceHeadDTO setPayWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    public SaleInvoiceHeadDTO setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    /**
     * Shares the caller's Date instance, as setPaymentApplyDate does.
     */
    public SaleInvoiceHeadDTO setPaymentBenchmarkDate(Date paymentBenchmarkDate) {
        this.paymentBenchmarkDate = paymentBenchmarkDate;
        return this;
    }

    public SaleInvoiceHeadDTO setPush(String push) {
        this.push = push;
        return this;
    }

    public SaleInvoiceHeadDTO setPeerSystemNumber(String peerSystemNumber) {
        this.peerSystemNumber = peerSystemNumber;
        return this;
    }

    /**
     * Stored as given. Nothing compares it with taxAmount.
     */
    public SaleInvoiceHeadDTO setApplyTaxAmount(BigDecimal applyTaxAmount) {
        this.applyTaxAmount = applyTaxAmount;
        return this;
    }

    public SaleInvoiceHeadDTO setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public SaleInvoiceHeadDTO setStretegyCode(String stretegyCode) {
        this.stretegyCode = stretegyCode;
        return this;
    }

    public SaleInvoiceHeadDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    /**
     * Overwrites the previous status. No history of earlier push results is kept in this object.
     */
    public SaleInvoiceHeadDTO setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public SaleInvoiceHeadDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public SaleInvoiceHeadDTO setSubmitAuditAcount(String submitAuditAcount) {
        this.submitAuditAcount = submitAuditAcount;
        return this;
    }

    public SaleInvoiceHeadDTO setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public SaleInvoiceHeadDTO setSalePrincipal(String salePrincipal) {
        this.salePrincipal = salePrincipal;
        return this;
    }

    public SaleInvoiceHeadDTO setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public SaleInvoiceHeadDTO setSaleRemark(String saleRemark) {
        this.saleRemark = saleRemark;
        return this;
    }

    public SaleInvoiceHeadDTO setApplyExplain(String applyExplain) {
        this.applyExplain = applyExplain;
        return this;
    }

    public SaleInvoiceHeadDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SaleInvoiceHeadDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SaleInvoiceHeadDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public SaleInvoiceHeadDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * Stores the string untouched. Any structure inside it is not parsed or checked here.
     */
    public SaleInvoiceHeadDTO setExtendFields(String extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    /**
     * Same override pattern as setFbk1. It applies to each setter from setFbk2 through setFbk20.
     */
    @Override
    public SaleInvoiceHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public SaleInvoiceHeadDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public SaleInvoiceHeadDTO setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public SaleInvoiceHeadDTO setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public SaleInvoiceHeadDTO setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public SaleInvoiceHeadDTO setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public SaleInvoiceHeadDTO setFbk25(String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public SaleInvoiceHeadDTO setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public SaleInvoiceHeadDTO setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public SaleInvoiceHeadDTO setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public SaleInvoiceHeadDTO setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    /**
     * Highest numbered fbk slot. Adding fbk31 would need a new field and a new setter, because no
     * indexed access exists.
     */
    public SaleInvoiceHeadDTO setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }

    /**
     * Replaces the whole list string at once. Appending a project means building the new string
     * outside and setting it again.
     */
    public SaleInvoiceHeadDTO setProjectNumberList(String projectNumberList) {
        this.projectNumberList = projectNumberList;
        return this;
    }

    /**
     * Nothing checks that the number of names here matches the number of codes in
     * projectNumberList.
     */
    public SaleInvoiceHeadDTO setProjectNameList(String projectNameList) {
        this.projectNameList = projectNameList;
        return this;
    }
}
