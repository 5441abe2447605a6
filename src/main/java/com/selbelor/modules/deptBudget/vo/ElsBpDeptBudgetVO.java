/*
 * Response object for a department budget: it carries every inherited budget field plus its budget
 * record list and attachment list, with Lombok supplying the getters, setters and a toString that
 * includes the parent's fields.
 */
package com.selbelor.modules.deptBudget.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudget;
import com.selbelor.modules.deptBudget.entity.ElsBpDeptBudgetRecord;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class ElsBpDeptBudgetVO extends ElsBpDeptBudget {

    private static final long serialVersionUID = 1L;

    /**
     * 部门预算记录列表
     */
    private List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecordList;
    /**
     * 附件
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentDTOList;

    public ElsBpDeptBudgetVO() {
    }

    /**
     * Sets only the two lists; every inherited budget field stays at its default until a setter is
     * called.
     */
    public ElsBpDeptBudgetVO(List<ElsBpDeptBudgetRecord> elsBpDeptBudgetRecordList, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        this.elsBpDeptBudgetRecordList = elsBpDeptBudgetRecordList;
        this.purchaseAttachmentDTOList = purchaseAttachmentDTOList;
    }
}
