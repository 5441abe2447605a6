/*
 * Extends a payment plan line with plan-level values: number, status, issue, company, purchasing
 * organization, currency codes and exchange rate. Annotations mark two fields as keywords and tie
 * the coded ones to dictionary settings.
 */
package com.selbelor.modules.finance.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.modules.finance.entity.PurchasePaymentPlanItem;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 付款计划行VO
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurchasePaymentPlanItemVO extends PurchasePaymentPlanItem {

    private static final long serialVersionUID = 1L;


    @KeyWord
    private String paymentPlanNumber;

    @Dict(dicCode = "paymentPlanStatus")
    private String paymentPlanStatus;

    @KeyWord
    private String paymentPlanIssue;

    /**
     * The dictionary settings name the purchase_organization_info table, a filter in which
     * ${company} stands for this field's value and the category is companyCode, and a display text
     * joining code and name with an underscore, e.g. code 1000 and name Main give 1000_Main.
     * purchaseOrg below follows the same pattern with the category purchaseOrganization.
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    @Dict(dicCode = "srmCurrency")
    private String currencyCode;

    @Dict(dicCode = "srmCurrency")
    private String standardMoneyCode;

    /**
     * 汇率
     */
    private BigDecimal exchangeRate;

    public PurchasePaymentPlanItemVO() {
    }

    public PurchasePaymentPlanItemVO(String paymentPlanNumber, String paymentPlanStatus, String paymentPlanIssue, String company, String purchaseOrg, String currencyCode, String standardMoneyCode, BigDecimal exchangeRate) {
        this.paymentPlanNumber = paymentPlanNumber;
        this.paymentPlanStatus = paymentPlanStatus;
        this.paymentPlanIssue = paymentPlanIssue;
        this.company = company;
        this.purchaseOrg = purchaseOrg;
        this.currencyCode = currencyCode;
        this.standardMoneyCode = standardMoneyCode;
        this.exchangeRate = exchangeRate;
    }
}
