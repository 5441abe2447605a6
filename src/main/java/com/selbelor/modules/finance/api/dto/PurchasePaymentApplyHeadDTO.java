/*
 * Holds the header of a purchase payment application as a plain data object: identifiers, supplier
 * and purchaser names, organization codes, supplier bank details, currency, exchange rate and
 * amounts, workflow and audit state, template data, and thirty free string slots. Nothing here
 * validates or computes anything. Each hand-written method assigns its argument to one field and
 * returns the same instance, so a caller can fill a header in one chained expression. Lombok's
 * @Data adds the getters and object methods, and the first twenty fbk setters override methods
 * declared on a supertype.
 */
package com.selbelor.modules.finance.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PurchasePaymentApplyHeadDTO extends BaseDTO {
    /**
     * Pinned so that Java serialization does not derive a version from the class shape. Changing
     * it makes previously serialized headers fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private String documentId;

    /**
     * 父ID
     */
    private String documentParentId;

    /**
     * 协同ID
     */
    private String relationId;

    /**
     * 付款申请单号
     */
    private String paymentApplyNumber;

    /**
     * 转付款申请单号
     */
    private String toPaymentApplyNumber;

    /**
     * 转付款ELS账号
     */
    private String toElsAccount;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 采购商名称
     */
    private String purchaseName;

    /**
     * 付款申请类型
     */
    private String paymentApplyType;

    /**
     * 申请日期
     */
    private Date paymentApplyDate;

    /**
     * 付款申请状态
     */
    private String paymentApplyStatus;

    /**
     * 公司代码
     */
    private String company;

    /**
     * 采购组织
     */
    private String purchaseOrg;

    /**
     * 采购组
     */
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info",
            dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    /**
     * 供应商收款账号
     */
    private String receiverBankAccount;

    /**
     * 供应商开户行
     */
    private String receiverBank;

    /**
     * 供应商开户名
     */
    private String receiverBankBccountName;

    /**
     * 付款货币
     */
    private String currency;

    /**
     * 本位币
     */
    private String standardCoin;

    /**
     * 汇率
     */
    private BigDecimal exchangeRate;

    /**
     * 本次支付含税总金额
     */
    private BigDecimal taxTotalAmount;

    /**
     * 本次支付无税总金额
     */
    private BigDecimal noTaxTotalAmount;

    /**
     * 本次支付合计金额
     */
    private BigDecimal paymentAmount;

    /**
     * 本次支付无税合计金额
     */
    private BigDecimal noTaxtPaymentAmount;

    /**
     * 税总金额
     */
    private BigDecimal taxAmount;

    /**
     * 支付方式
     */
    private String payWay;

    /**
     * 付款条款
     */
    private String paymentClause;

    /**
     * 付款基准日
     */
    private Date paymentBenchmarkDate;

    /**
     * 推送ELS
     */
    private String push;

    /**
     * 对方系统单号
     */
    private String peerSystemNumber;

    /**
     * 申请税额
     */
    private BigDecimal applyTaxAmount;

    /**
     * 采购策略编码
     */
    private String stretegyCode;

    /**
     * 审核状态
     */
    private String auditStatus;

    /**
     * 发送状态
     */
    private String sendStatus;

    /**
     * 流程类型
     */
    private String workFlowType;

    /**
     * 流程ID
     */
    private String flowId;

    /**
     * 提交人账号
     */
    private String submitAuditAcount;

    /**
     * 采购负责人
     */
    private String purchasePrincipal;

    /**
     * 销售负责人
     */
    private String salePrincipal;

    /**
     * 采购备注
     */
    private String purchaseRemark;

    /**
     * 销售备注
     */
    private String saleRemark;

    /**
     * 申请说明
     */
    private String applyExplain;

    /**
     * The template fields are plain strings; this class enforces no format or relation among them.
     */
    private String templateNumber;
    private String templateVersion;
    private String templateAccount;
    private String templateName;
    private String extendFields;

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
     * Fluent setter: it stores the argument unchecked, null included, and returns this so that
     * calls chain. For example, new
     * PurchasePaymentApplyHeadDTO().setDocumentId("A1").setCurrency("CNY") yields one object with
     * both fields set. Because the return type is not void, java.beans.Introspector does not treat
     * these methods as property write methods, so code relying on standard JavaBeans discovery
     * sees these properties as read-only.
     */
    public PurchasePaymentApplyHeadDTO setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setDocumentParentId(String documentParentId) {
        this.documentParentId = documentParentId;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPaymentApplyNumber(String paymentApplyNumber) {
        this.paymentApplyNumber = paymentApplyNumber;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setToPaymentApplyNumber(String toPaymentApplyNumber) {
        this.toPaymentApplyNumber = toPaymentApplyNumber;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setSupplierName(String supplierName) {
        this.supplierName = supplierName;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPaymentApplyType(String paymentApplyType) {
        this.paymentApplyType = paymentApplyType;
        return this;
    }

    /**
     * The Date is stored by reference, not copied. A caller that later mutates the same Date
     * object also changes this header's application date, and the generated getter hands back that
     * same reference.
     */
    public PurchasePaymentApplyHeadDTO setPaymentApplyDate(Date paymentApplyDate) {
        this.paymentApplyDate = paymentApplyDate;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPaymentApplyStatus(String paymentApplyStatus) {
        this.paymentApplyStatus = paymentApplyStatus;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setCompany(String company) {
        this.company = company;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setReceiverBankAccount(String receiverBankAccount) {
        this.receiverBankAccount = receiverBankAccount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setReceiverBank(String receiverBank) {
        this.receiverBank = receiverBank;
        return this;
    }

    /**
     * The setter name mirrors the field's spelling exactly. If either the field or this method is
     * renamed on its own, Lombok finds no matching setter and generates an extra void setter for
     * the field, leaving two ways to write it.
     */
    public PurchasePaymentApplyHeadDTO setReceiverBankBccountName(String receiverBankBccountName) {
        this.receiverBankBccountName = receiverBankBccountName;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setStandardCoin(String standardCoin) {
        this.standardCoin = standardCoin;
        return this;
    }

    /**
     * The rate is kept exactly as passed, with whatever scale the BigDecimal carries. No rounding,
     * sign or zero check happens here, so a rate of zero or null is accepted as is.
     */
    public PurchasePaymentApplyHeadDTO setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
        return this;
    }

    /**
     * Like every amount setter, this keeps the caller's BigDecimal untouched. The class holds no
     * link between amount fields, so setting one never updates another.
     */
    public PurchasePaymentApplyHeadDTO setTaxTotalAmount(BigDecimal taxTotalAmount) {
        this.taxTotalAmount = taxTotalAmount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setNoTaxTotalAmount(BigDecimal noTaxTotalAmount) {
        this.noTaxTotalAmount = noTaxTotalAmount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setNoTaxtPaymentAmount(BigDecimal noTaxtPaymentAmount) {
        this.noTaxtPaymentAmount = noTaxtPaymentAmount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPayWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
        return this;
    }

    /**
     * Stored by reference, like paymentApplyDate, so later mutation of the passed Date shows
     * through this header.
     */
    public PurchasePaymentApplyHeadDTO setPaymentBenchmarkDate(Date paymentBenchmarkDate) {
        this.paymentBenchmarkDate = paymentBenchmarkDate;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPush(String push) {
        this.push = push;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPeerSystemNumber(String peerSystemNumber) {
        this.peerSystemNumber = peerSystemNumber;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setApplyTaxAmount(BigDecimal applyTaxAmount) {
        this.applyTaxAmount = applyTaxAmount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setStretegyCode(String stretegyCode) {
        this.stretegyCode = stretegyCode;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setWorkFlowType(String workFlowType) {
        this.workFlowType = workFlowType;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFlowId(String flowId) {
        this.flowId = flowId;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setSubmitAuditAcount(String submitAuditAcount) {
        this.submitAuditAcount = submitAuditAcount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setSalePrincipal(String salePrincipal) {
        this.salePrincipal = salePrincipal;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setPurchaseRemark(String purchaseRemark) {
        this.purchaseRemark = purchaseRemark;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setSaleRemark(String saleRemark) {
        this.saleRemark = saleRemark;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setApplyExplain(String applyExplain) {
        this.applyExplain = applyExplain;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    /**
     * Holds whatever text the caller supplies; this class never parses or checks it.
     */
    public PurchasePaymentApplyHeadDTO setExtendFields(String extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public PurchasePaymentApplyHeadDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFbk25(String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public PurchasePaymentApplyHeadDTO setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    /**
     * Last fluent setter. A new field needs its own matching setter added here, otherwise Lombok
     * supplies a void one and chained calls cannot continue past that field.
     */
    public PurchasePaymentApplyHeadDTO setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }
}
