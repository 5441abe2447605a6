/*
 * Extends the inspection plan head entity with its item lines and purchase attachments, so that a
 * head and its children travel together as one object. Lombok generates the accessors, both
 * constructors and a toString that includes the superclass fields.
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

/**
 * @Description: 拜访点及考察计划头表
 */

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsInspectionPlanHeadVO extends ElsInspectionPlanHead {
    /**
     * Under the no-args constructor the attachment list starts empty but the item list starts
     * null; the all-args constructor replaces both with whatever is passed.
     */
    private static final long serialVersionUID = 1L;
	//明细 行项目
	private List<ElsInspectionPlanItem> inspectionPlanItemList;
    /**附件*/
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
}
