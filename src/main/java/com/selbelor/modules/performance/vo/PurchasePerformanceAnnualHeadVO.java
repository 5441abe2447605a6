/*
 * Bundles an annual purchase performance head with its report item list and attachment list in one
 * object. Head fields are inherited from the entity; only the two lists are added here.
 */
package com.selbelor.modules.performance.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualItem;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString(callSuper = true)
public class PurchasePerformanceAnnualHeadVO extends PurchasePerformanceAnnualHead {

    private static final long serialVersionUID = 1L;

    /**
     * 采购绩效考核报告
     */
    private List<PurchasePerformanceAnnualItem> purchasePerformanceAnnualItemList;

    /**
     * 采购绩效考核报告附件
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    /**
     * Leaves both lists null until they are set through the setters.
     */
    public PurchasePerformanceAnnualHeadVO() {

    }

    /**
     * Stores the given list references as they are, with no copying or null checks; inherited head
     * fields stay unset.
     */
    public PurchasePerformanceAnnualHeadVO(List<PurchasePerformanceAnnualItem> purchasePerformanceAnnualItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchasePerformanceAnnualItemList = purchasePerformanceAnnualItemList;
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

}
