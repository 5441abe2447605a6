/*
 * Holds the header of a payment application as a flat bean: identifiers, party names, bank
 * details, currency and amount figures, status and audit fields, template fields, an extension
 * string and thirty fbk strings. Lombok's @Data supplies the getters, equals, hashCode and
 * toString, while each setter is written out by hand and returns this so values can be set in one
 * chained expression. No method computes, validates or cross-checks anything; each setter stores
 * its argument as given, null included. The setters for fbk1 through fbk20 carry @Override, so a
 * supertype declares them, while those for fbk21 through fbk30 do not.
 */
package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates a setter only when no method of that name exists, so the explicit setters below
 * take precedence. Getter and property names come from the field names exactly as spelled, typos
 * included. The generated equals and hashCode compare only fields declared in this class, not
 * those inherited from BaseDTO, unless callSuper is configured.
 */
@Data
@Accessors(chain = true)
public class SalePaymentApplyHeadDTO extends BaseDTO {


    /**
     * When instances are serialized, this fixed value replaces the one Java would derive from the
     * class shape; changing it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Opaque string with no format checked here.
     */
    private String relationId;

    private String busAccount;
    /**付款申请单号**/
    private String paymentApplyNumber;

    /**付款申请单原单号**/
    private String toPaymentApplyNumber;

    private String toElsAccount;

    /**供应商名称**/
    private String supplierName;

    /**采购方名称**/
    private String purchaseName;

    /**付款申请类型**/
    private String paymentApplyType;

    /**付款申请日期**/
    private Date paymentApplyDate;

    /**付款申请单状态**/
    private String paymentApplyStatus;

    private String company;

    private String purchaseOrg;

    /**
     * The three receiver bank fields are independent free text; nothing ties the account, bank and
     * name together. Because the getter is generated from the field name, renaming
     * receiverBankBccountName also renames its getter and any property mapped from it.
     */
    private String receiverBankAccount;

    private String receiverBank;

    private String receiverBankBccountName;
    /**币种**/
    private String currency;

    /**本位币**/
    private String standardCoin;

    /**汇率**/
    private BigDecimal exchangeRate;

    /**含税总额**/
    private BigDecimal taxTotalAmount;

    /**不含税总额**/
    private BigDecimal noTaxTotalAmount;

    /**付款总金额**/
    private BigDecimal paymentAmount;

    /**未税付款金额**/
    private BigDecimal noTaxtPaymentAmount;

    private BigDecimal taxAmount;

    private String payWay;

    private String paymentClause;

    /**
     * The setter stores the caller's Date object itself, so later changes made through that
     * reference show up in this DTO.
     */
    private Date paymentBenchmarkDate;

    private String push;

    private String peerSystemNumber;

    private BigDecimal applyTaxAmount;

    /**
     * Spelled stretegyCode; the generated getter and the setter both follow this spelling, so
     * callers must use it.
     */
    private String stretegyCode;
    /**审核状态**/
    private String auditStatus;
    /**同步供应商状态**/
    private String sendStatus;

    private String flowId;
    /**提交审核人**/
    private String submitAuditAcount;
    /**采购负责人**/
    private String purchasePrincipal;
    /**销售负责人**/
    private String salePrincipal;

    private String purchaseRemark;

    private String saleRemark;

    private String applyExplain;

    private String templateNumber;

    private String templateVersion;

    private String templateAccount;

    private String templateName;
    /**
     * 扩展字段
     */
    private String extendFields;
    /**
     * fbk1 through fbk20 pair with setters that override supertype methods; see those setters for
     * what that means for chaining.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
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

    /**
     * fbk21 through fbk30 have no counterpart declared in a supertype, so their setters are
     * reachable only through a reference typed as this class.
     */
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;
    /**
     * The only field declared after the fbk block.
     */
    private String orderNumber;


    /**
     * Chained setter: returning this lets new
     * SalePaymentApplyHeadDTO().setRelationId("a").setBusAccount("b") build and fill the object in
     * one expression, with the last call returning the same instance.
     */
    public SalePaymentApplyHeadDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public SalePaymentApplyHeadDTO setBusAccount(String busAccount) {
        this.busAccount = busAccount;
        return this;
    }

    public SalePaymentApplyHeadDTO setPaymentApplyNumber(String paymentApplyNumber) {
        this.paymentApplyNumber = paymentApplyNumber;
        return this;
    }

    public SalePaymentApplyHeadDTO setToPaymentApplyNumber(String toPaymentApplyNumber) {
        this.toPaymentApplyNumber = toPaymentApplyNumber;
        return this;
    }

    public SalePaymentApplyHeadDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SalePaymentApplyHeadDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public SalePaymentApplyHeadDTO setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public SalePaymentApplyHeadDTO setPaymentApplyType(String paymentApplyType) {
        this.paymentApplyType = paymentApplyType;
        return this;
    }

    /**
     * Stores the given Date by reference, as with paymentBenchmarkDate; a null argument clears the
     * date.
     */
    public SalePaymentApplyHeadDTO setPaymentApplyDate(Date paymentApplyDate) {
        this.paymentApplyDate = paymentApplyDate;
        return this;
    }

    public SalePaymentApplyHeadDTO setPaymentApplyStatus(String paymentApplyStatus) {
        this.paymentApplyStatus = paymentApplyStatus;
        return this;
    }

    public SalePaymentApplyHeadDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public SalePaymentApplyHeadDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public SalePaymentApplyHeadDTO setReceiverBankAccount(String receiverBankAccount) {
        this.receiverBankAccount = receiverBankAccount;
        return this;
    }

    public SalePaymentApplyHeadDTO setReceiverBank(String receiverBank) {
        this.receiverBank = receiverBank;
        return this;
    }

    /**
     * The method name follows the field's spelling, which is what keeps Lombok from generating a
     * second setter for this field.
     */
    public SalePaymentApplyHeadDTO setReceiverBankBccountName(String receiverBankBccountName) {
        this.receiverBankBccountName = receiverBankBccountName;
        return this;
    }

    public SalePaymentApplyHeadDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public SalePaymentApplyHeadDTO setStandardCoin(String standardCoin) {
        this.standardCoin = standardCoin;
        return this;
    }

    /**
     * Accepts zero, negative or null rates unchanged; no conversion between currency and
     * standardCoin happens in this class.
     */
    public SalePaymentApplyHeadDTO setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
        return this;
    }

    public SalePaymentApplyHeadDTO setTaxTotalAmount(BigDecimal taxTotalAmount) {
        this.taxTotalAmount = taxTotalAmount;
        return this;
    }

    public SalePaymentApplyHeadDTO setNoTaxTotalAmount(BigDecimal noTaxTotalAmount) {
        this.noTaxTotalAmount = noTaxTotalAmount;
        return this;
    }

    /**
     * Stored as given; BigDecimal keeps the caller's scale, so 10.0 and 10.00 stay distinct values
     * here.
     */
    public SalePaymentApplyHeadDTO setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
        return this;
    }

    /**
     * Name spelled noTaxt to match the field, which is why Lombok skips its own setter.
     */
    public SalePaymentApplyHeadDTO setNoTaxtPaymentAmount(BigDecimal noTaxtPaymentAmount) {
        this.noTaxtPaymentAmount = noTaxtPaymentAmount;
        return this;
    }

    public SalePaymentApplyHeadDTO setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public SalePaymentApplyHeadDTO setPayWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    public SalePaymentApplyHeadDTO setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    public SalePaymentApplyHeadDTO setPaymentBenchmarkDate(Date paymentBenchmarkDate) {
        this.paymentBenchmarkDate = paymentBenchmarkDate;
        return this;
    }

    public SalePaymentApplyHeadDTO setPush(String push) {
        this.push = push;
        return this;
    }

    public SalePaymentApplyHeadDTO setPeerSystemNumber(String peerSystemNumber) {
        this.peerSystemNumber = peerSystemNumber;
        return this;
    }

    public SalePaymentApplyHeadDTO setApplyTaxAmount(BigDecimal applyTaxAmount) {
        this.applyTaxAmount = applyTaxAmount;
        return this;
    }

    public SalePaymentApplyHeadDTO setStretegyCode(String stretegyCode) {
        this.stretegyCode = stretegyCode;
        return this;
    }

    public SalePaymentApplyHeadDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public SalePaymentApplyHeadDTO setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public SalePaymentApplyHeadDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    /**
     * Spelled submitAuditAcount to match the field; the generated getter uses the same spelling.
     */
    public SalePaymentApplyHeadDTO setSubmitAuditAcount(String submitAuditAcount) {
        this.submitAuditAcount = submitAuditAcount;
        return this;
    }

    public SalePaymentApplyHeadDTO setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public SalePaymentApplyHeadDTO setSalePrincipal(String salePrincipal) {
        this.salePrincipal = salePrincipal;
        return this;
    }

    public SalePaymentApplyHeadDTO setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public SalePaymentApplyHeadDTO setSaleRemark(String saleRemark) {
        this.saleRemark = saleRemark;
        return this;
    }

    public SalePaymentApplyHeadDTO setApplyExplain(String applyExplain) {
        this.applyExplain = applyExplain;
        return this;
    }

    public SalePaymentApplyHeadDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public SalePaymentApplyHeadDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public SalePaymentApplyHeadDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public SalePaymentApplyHeadDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * Kept as a single string; nothing in this class parses or validates its contents.
     */
    public SalePaymentApplyHeadDTO setExtendFields(String extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    /**
     * The supertype declares setFbk1(String); this override narrows the return type to this class,
     * so dto.setFbk1("x").setOrderNumber("y") compiles, whereas the supertype's return type would
     * not expose setOrderNumber. The same holds for each overridden fbk setter up to fbk20.
     */
    @Override
    public SalePaymentApplyHeadDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public SalePaymentApplyHeadDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk25(String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    public SalePaymentApplyHeadDTO setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }

    /**
     * Like every setter here, it accepts null and returns this, so it can end or continue a chain.
     */
    public SalePaymentApplyHeadDTO setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }
}
