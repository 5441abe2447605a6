/*
 * Scoring response that extends the inspection head entity with its items, score groups, plans and
 * attachments, so the whole inspection is returned as one object.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionScoreGroup;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 现场考察评分出参
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class InspectionScoreResVo extends PurchaseInspectionHead {

    /**
     * None of the lists is initialised, so each one stays null until it is set.
     */
    @Valid
    private List<PurchaseInspectionItem> inspectionItemList;

    @Valid
    private List<PurchaseInspectionScoreGroup> scoreGroupList;

    @Valid
    private List<PurchaseInspectionPlan> inspectionPlanList;

    private List<PurchaseAttachmentDTO> attachmentList;
}
