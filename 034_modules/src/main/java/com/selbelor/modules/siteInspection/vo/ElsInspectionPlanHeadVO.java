/*
 * Extends the inspection plan head entity with its plan item rows and attachments, so a head and
 * its child data travel as one object.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanItem;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsInspectionPlanHeadVO extends ElsInspectionPlanHead {
    private static final long serialVersionUID = 1L;
    /**
     * 计划项数据
     */
    private List<ElsInspectionPlanItem> inspectionPlanItemList;
    /**
     * 附件数据
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    /**
     * 默认初始化附件数组
     */
    {
        // This initializer runs for both constructors, so the attachment list starts empty rather
        // than null. The all-args constructor then assigns over it, even with null, and the item
        // list has no such default.
        purchaseAttachmentList = new ArrayList<>();
    }
}
