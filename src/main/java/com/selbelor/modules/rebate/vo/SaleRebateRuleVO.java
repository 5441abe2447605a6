/*
 * Holds a sale rebate rule together with its item, attachment, threshold and supplement lists.
 * Lombok skips any accessor that already exists, so the hand-written getters and setters below are
 * the ones in use. toString includes the parent's output. For example, two VOs for different rules
 * whose four lists are all null are equal and share a hash code.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rebate.entity.SaleRebateRule;
import com.selbelor.modules.rebate.entity.SaleRebateRuleItem;
import com.selbelor.modules.rebate.entity.SaleRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.SaleRebateRuleThreshold;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * With callSuper false, the generated equals and hashCode use only the lists declared here and
 * skip every inherited rule field.
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class SaleRebateRuleVO extends SaleRebateRule {
    private static final long serialVersionUID = 1L;

    /**
     * 采购返利政策物料
     */
    private List<SaleRebateRuleItem> rebateRuleItems;

    /**
     * 附件
     */
    private List<SaleAttachmentDTO> attachments;

    /**
     * 服务费政策门槛数据
     */
    private List<SaleRebateRuleThreshold> rebateRuleThresholds;

    /**
     * 返利政策补充内容
     */
    private List<SaleRebateRuleSupplement> rebateRuleSupplements;

    /**
     * Plain accessors of the lists, the same as the ones Data generates.
     */
    public List<SaleRebateRuleItem> getRebateRuleItems() {
        // Returns the stored list itself, so adding to it changes this VO.
        return rebateRuleItems;
    }

    public List<SaleAttachmentDTO> getAttachments() {
        return attachments;
    }

    public List<SaleRebateRuleThreshold> getRebateRuleThresholds() {
        return rebateRuleThresholds;
    }

    public List<SaleRebateRuleSupplement> getRebateRuleSupplements() {
        return rebateRuleSupplements;
    }

    /**
     * Setters keep the caller's list reference, so a list shared with another object is changed in
     * both places.
     */
    public void setRebateRuleItems(List<SaleRebateRuleItem> rebateRuleItems) {
        this.rebateRuleItems = rebateRuleItems;
    }

    public void setAttachments(List<SaleAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setRebateRuleThresholds(List<SaleRebateRuleThreshold> rebateRuleThresholds) {
        this.rebateRuleThresholds = rebateRuleThresholds;
    }

    public void setRebateRuleSupplements(List<SaleRebateRuleSupplement> rebateRuleSupplements) {
        this.rebateRuleSupplements = rebateRuleSupplements;
    }
}
