/*
 * Carries a purchase rebate progress record together with its threshold, rule detail and
 * supplement rows by adding three lists to the progress entity. The lists are filled through the
 * three-argument constructor or the setters and read back through the getters. None of these
 * copies or checks its argument, so each list is shared with the caller and null stays null.
 * toString includes the inherited entity fields, but equals and hashCode are not overridden in
 * this class.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.rebate.entity.PurchaseRebateProgress;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressThreshold;

import lombok.ToString;

import java.util.List;

/**
 * callSuper makes the generated toString print the inherited progress fields ahead of the three
 * lists.
 */
@ToString(callSuper = true)
public class PurchaseRebateProgressVO extends PurchaseRebateProgress {
    private static final long serialVersionUID = 1L;

    private List<PurchaseRebateProgressThreshold> rebateProgressThresholds;
    private List<PurchaseRebateProgressRuleDetail> rebateProgressRuleDetails;
    private List<PurchaseRebateProgressSupplement> rebateProgressSupplements;


    /**
     * The list is kept by reference, so items the caller adds to it later also appear in this
     * object.
     */
    public void setRebateProgressThresholds(List<PurchaseRebateProgressThreshold> rebateProgressThresholds) {
        this.rebateProgressThresholds = rebateProgressThresholds;
    }

    public void setRebateProgressRuleDetails(List<PurchaseRebateProgressRuleDetail> rebateProgressRuleDetails) {
        this.rebateProgressRuleDetails = rebateProgressRuleDetails;
    }

    public void setRebateProgressSupplements(List<PurchaseRebateProgressSupplement> rebateProgressSupplements) {
        this.rebateProgressSupplements = rebateProgressSupplements;
    }

    public List<PurchaseRebateProgressThreshold> getRebateProgressThresholds() {
        return rebateProgressThresholds;
    }

    public List<PurchaseRebateProgressRuleDetail> getRebateProgressRuleDetails() {
        return rebateProgressRuleDetails;
    }

    public List<PurchaseRebateProgressSupplement> getRebateProgressSupplements() {
        return rebateProgressSupplements;
    }

    /**
     * 无参构造
     */
    public PurchaseRebateProgressVO(){}

    /**
     * 带参构造
     *
     * @param rebateProgressThresholds
     * @param rebateProgressRuleDetails
     * @param rebateProgressSupplements
     */
    public PurchaseRebateProgressVO(List<PurchaseRebateProgressThreshold> rebateProgressThresholds, List<PurchaseRebateProgressRuleDetail> rebateProgressRuleDetails, List<PurchaseRebateProgressSupplement> rebateProgressSupplements) {
        // Only the three lists are set here; the inherited progress fields keep whatever the
        // parent's no-argument constructor leaves, so they have to be filled separately.
        this.rebateProgressThresholds = rebateProgressThresholds;
        this.rebateProgressRuleDetails = rebateProgressRuleDetails;
        this.rebateProgressSupplements = rebateProgressSupplements;
    }
}
