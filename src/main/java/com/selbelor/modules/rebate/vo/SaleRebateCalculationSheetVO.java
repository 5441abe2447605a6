/*
 * Carries a sale rebate calculation sheet together with seven lists of related rows and
 * attachments, layered on the sheet entity. Callers fill each list through its setter and read it
 * through its getter. The explicit accessors replace the ones @Data would generate and keep each
 * list by reference, with no copy and no null check, so a list that was never set reads as null.
 * toString prints the inherited sheet fields first.
 */
package com.selbelor.modules.rebate.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetCertificate;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleThreshold;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * Because callSuper is false, equals and hashCode look only at the seven lists. Two sheets with
 * different inherited fields but equal lists, for example all still null, compare equal and hash
 * alike.
 */
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
@Data
public class SaleRebateCalculationSheetVO extends SaleRebateCalculationSheet {
    /**
     * With a fixed version id, Java serialization does not derive one from the class shape, so
     * adding a field does not by itself reject sheets that were serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 返利单计算明细
     */
    private List<SaleRebateCalculationSheetCalculateDetail> rebateCalculationSheetCalculateDetails;
    /**
     * 返利单证明
     */
    private List<SaleRebateCalculationSheetCertificate> rebateCalculationSheetCertificates;
    /**
     * 返利申报
     */
    private List<SaleRebateCalculationSheetRegister> rebateCalculationSheetRegisters;
    /**
     * 返利单条款信息
     */
    private List<SaleRebateCalculationSheetRuleDetail> rebateCalculationSheetRuleDetails;
    /**
     * 返利单条款信息附件
     */
    private List<SaleAttachmentDTO> attachments;
    /**
     * 销售返利政策门槛
     */
    private List<SaleRebateCalculationSheetRuleThreshold> rebateCalculationSheetRuleThresholds;
    /**
     * 返利政策补充内容
     */
    private List<SaleRebateCalculationSheetRuleSupplement> rebateCalculationSheetRuleSupplements;

    /**
     * Returns the stored list itself, so changes made through the returned list alter this sheet's
     * state.
     */
    public List<SaleRebateCalculationSheetCalculateDetail> getRebateCalculationSheetCalculateDetails() {
        return rebateCalculationSheetCalculateDetails;
    }

    public List<SaleRebateCalculationSheetCertificate> getRebateCalculationSheetCertificates() {
        return rebateCalculationSheetCertificates;
    }

    public List<SaleRebateCalculationSheetRegister> getRebateCalculationSheetRegisters() {
        return rebateCalculationSheetRegisters;
    }

    public List<SaleRebateCalculationSheetRuleDetail> getRebateCalculationSheetRuleDetails() {
        return rebateCalculationSheetRuleDetails;
    }

    /**
     * Attachments use the base module's sale attachment DTO, while the purchase rule object uses
     * the purchase attachment DTO.
     */
    public List<SaleAttachmentDTO> getAttachments() {
        return attachments;
    }

    public List<SaleRebateCalculationSheetRuleThreshold> getRebateCalculationSheetRuleThresholds() {
        return rebateCalculationSheetRuleThresholds;
    }

    public List<SaleRebateCalculationSheetRuleSupplement> getRebateCalculationSheetRuleSupplements() {
        return rebateCalculationSheetRuleSupplements;
    }

    /**
     * Replaces the whole list. Passing null clears it, and nothing is merged with a list set
     * earlier.
     */
    public void setRebateCalculationSheetCalculateDetails(List<SaleRebateCalculationSheetCalculateDetail> rebateCalculationSheetCalculateDetails) {
        this.rebateCalculationSheetCalculateDetails = rebateCalculationSheetCalculateDetails;
    }

    public void setRebateCalculationSheetCertificates(List<SaleRebateCalculationSheetCertificate> rebateCalculationSheetCertificates) {
        this.rebateCalculationSheetCertificates = rebateCalculationSheetCertificates;
    }

    public void setRebateCalculationSheetRegisters(List<SaleRebateCalculationSheetRegister> rebateCalculationSheetRegisters) {
        this.rebateCalculationSheetRegisters = rebateCalculationSheetRegisters;
    }

    public void setRebateCalculationSheetRuleDetails(List<SaleRebateCalculationSheetRuleDetail> rebateCalculationSheetRuleDetails) {
        this.rebateCalculationSheetRuleDetails = rebateCalculationSheetRuleDetails;
    }

    public void setAttachments(List<SaleAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public void setRebateCalculationSheetRuleThresholds(List<SaleRebateCalculationSheetRuleThreshold> rebateCalculationSheetRuleThresholds) {
        this.rebateCalculationSheetRuleThresholds = rebateCalculationSheetRuleThresholds;
    }

    public void setRebateCalculationSheetRuleSupplements(List<SaleRebateCalculationSheetRuleSupplement> rebateCalculationSheetRuleSupplements) {
        this.rebateCalculationSheetRuleSupplements = rebateCalculationSheetRuleSupplements;
    }
}
