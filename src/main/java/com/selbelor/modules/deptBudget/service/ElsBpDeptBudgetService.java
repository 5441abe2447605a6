/*
 * Service contract for department budget heads, which are saved, updated and deleted together with
 * their adjustment records and purchase attachments. Adjustments are opened through budgetAdjust
 * and written back to the head through updateDeptBudgetAmount.
 */
package com.selbelor.modules.deptBudget.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudget;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudgetRecord;

import java.util.List;

/**
 * @Description: 部门预算台账
 */
public interface ElsBpDeptBudgetService extends IService<ElsBpDeptBudget> {
    /**
     * 添加主子附件
     *
     * @param elsBpDeptBudget 主表实体
     */
    void saveMain(ElsBpDeptBudget elsBpDeptBudget, List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    /**
     * 修改主子
     *
     * @param elsBpDeptBudget 主表实体
     */
    void updateMain(ElsBpDeptBudget elsBpDeptBudget, List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList);

    void deleteMain(String id);

    void cancel(String id);

    /**
     * Returns the head's single editable adjustment record, creating one when none exists.
     */
    ElsBpDeptBudgetRecord budgetAdjust(String id);

    /**
     * Copies an adjustment's method and amount onto the head it references.
     */
    void updateDeptBudgetAmount(ElsBpDeptBudgetRecord elsBpDeptBudgetRecord);

    void deleteBatchMain(List<String> idList);
}
