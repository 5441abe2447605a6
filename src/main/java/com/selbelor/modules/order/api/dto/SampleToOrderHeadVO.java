/*
 * Carries the header data needed when an order is created from a sample application, and is the
 * argument of PurchaseOrderExtendRpcService.sampleToCreateOrder. It groups the contract template's
 * number, name, version and account with payment terms, purchase organisation and group, currency,
 * company and purchase principal, plus the list of sample demand lines. An instance is filled
 * either through the all-arguments constructor or through the no-argument constructor followed by
 * setters. No accessor checks or copies its input.
 */
package com.selbelor.modules.order.api.dto;

import java.util.List;

public class SampleToOrderHeadVO {
    private static final long serialVersionUID = 1L;
    /**
     * 合同模板号
     */
    private String templateNumber;

    /**
     * 合同模板名称
     */
    private String templateName;

    /**
     * 合同模板版本
     */
    private String templateVersion;

    /**
     * 合同模板租户
     */
    private String templateAccount;

    /**
     * 付款条件
     */
    private String paymentClause;

    /**
     * 采购组织
     */
    private String purchaseOrg;

    /**
     * 采购组
     */
    private String purchaseGroup;

    /**
     * 货币
     */
    private String currency;

    /**
     * 公司
     */
    private String company;

    /**
     * 采购负责人
     */
    private String purchasePrincipal;
    /**
     * 样品单需求信息
     */
    private List<SampelMatchInfoDTO> requestMatchInfomationList;

    public void setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public void setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
    }

    public void setPaymentClause(String paymentClause) {
        this.paymentClause = paymentClause;
    }

    public void setPurchaseOrg(String purchaseOrg) {
        this.purchaseOrg = purchaseOrg;
    }

    public void setPurchaseGroup(String purchaseGroup) {
        this.purchaseGroup = purchaseGroup;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPurchasePrincipal(String purchasePrincipal) {
        this.purchasePrincipal = purchasePrincipal;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through this
     * object; null is accepted as is.
     */
    public void setRequestMatchInfomationList(List<SampelMatchInfoDTO> requestMatchInfomationList) {
        this.requestMatchInfomationList = requestMatchInfomationList;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getPaymentClause() {
        return paymentClause;
    }

    public String getPurchaseOrg() {
        return purchaseOrg;
    }

    public String getPurchaseGroup() {
        return purchaseGroup;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCompany() {
        return company;
    }

    public String getPurchasePrincipal() {
        return purchasePrincipal;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object's
     * lines.
     */
    public List<SampelMatchInfoDTO> getRequestMatchInfomationList() {
        return requestMatchInfomationList;
    }

    /**
     * Leaves every field null until a setter assigns it.
     */
    public SampleToOrderHeadVO() {
    }

    /**
     * Arguments are positional and the first ten are all Strings, so swapping two of them still
     * compiles; their order matches the field declaration order, with the sample lines last.
     */
    public SampleToOrderHeadVO(String templateNumber, String templateName, String templateVersion, String templateAccount, String paymentClause, String purchaseOrg, String purchaseGroup, String currency, String company, String purchasePrincipal, List<SampelMatchInfoDTO> requestMatchInfomationList) {
        this.templateNumber = templateNumber;
        this.templateName = templateName;
        this.templateVersion = templateVersion;
        this.templateAccount = templateAccount;
        this.paymentClause = paymentClause;
        this.purchaseOrg = purchaseOrg;
        this.purchaseGroup = purchaseGroup;
        this.currency = currency;
        this.company = company;
        this.purchasePrincipal = purchasePrincipal;
        this.requestMatchInfomationList = requestMatchInfomationList;
    }

    @Override
    public String toString() {
        // super.toString() gives Object's class-name-and-hash form here, since the class extends
        // Object directly. Values are read through the getters, and the list prints through its
        // own toString, so a null list prints as "null".
        return "SampleToOrderHeadVO(super=" + super.toString() + ", templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", paymentClause=" + this.getPaymentClause() + ", purchaseOrg=" + this.getPurchaseOrg() + ", purchaseGroup=" + this.getPurchaseGroup() + ", currency=" + this.getCurrency() + ", company=" + this.getCompany() + ", purchasePrincipal=" + this.getPurchasePrincipal() + ", requestMatchInfomationList=" + this.getRequestMatchInfomationList() + ")";
    }
}
