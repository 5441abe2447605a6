/*
 * Carries a purchase rebate rule together with its items, attachments, threshold rows and
 * supplement rows as four lists on top of the rule entity. Lombok does not generate an accessor
 * that is already written by hand, so the explicit getters and setters are the ones in use. They
 * store and return each list by reference, without copying it or checking for null.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * With callSuper false, equals and hashCode compare only the four lists declared here. Two objects
 * for different rules whose lists are equal, for example all still null, therefore count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class PurchaseRebateRuleVO extends PurchaseRebateRule {
    private static final long serialVersionUID = 1L;

    /**
     * 采购返利政策物料
     */
    private List<PurchaseRebateRuleItem> rebateRuleItems;

    /**
     * 附件
     */
    private List<PurchaseAttachmentDTO> attachments;

    /**
     * 服务费政策门槛数据
     */
    private List<PurchaseRebateRuleThreshold> rebateRuleThresholds;


    /**
     * 返利政策补充内容
     */
    private List<PurchaseRebateRuleSupplement> rebateRuleSupplements;

    public List<PurchaseRebateRuleItem> getRebateRuleItems() {
        return rebateRuleItems;
    }

    public List<PurchaseAttachmentDTO> getAttachments() {
        return attachments;
    }

    public List<PurchaseRebateRuleThreshold> getRebateRuleThresholds() {
        return rebateRuleThresholds;
    }

    public List<PurchaseRebateRuleSupplement> getRebateRuleSupplements() {
        return rebateRuleSupplements;
    }

    public void setRebateRuleItems(List<PurchaseRebateRuleItem> rebateRuleItems) {
        this.rebateRuleItems = rebateRuleItems;
    }

    /**
     * Attachments are held as DTOs from the base module rather than as entities of the rebate
     * module.
     */
    public void setAttachments(List<PurchaseAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setRebateRuleThresholds(List<PurchaseRebateRuleThreshold> rebateRuleThresholds) {
        this.rebateRuleThresholds = rebateRuleThresholds;
    }

    public void setRebateRuleSupplements(List<PurchaseRebateRuleSupplement> rebateRuleSupplements) {
        this.rebateRuleSupplements = rebateRuleSupplements;
    }
}
