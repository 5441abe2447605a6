/*
 * Carries an offline evaluation: the inherited evaluation fields plus its attachment list and
 * per-supplier review records.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderOfflineBidEvaSupplierRecord;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash code use only the two lists declared here, not inherited fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class OfflineBidEvaluationVO extends PurchaseTenderProjectEvaInfo {
    /**
     * 评审报告PDF及附件
     */
    private List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList;

    /**
     * 供应商评审记录
     */
    private List<PurchaseTenderOfflineBidEvaSupplierRecord> bidEvaSupplierRecordList;
}
