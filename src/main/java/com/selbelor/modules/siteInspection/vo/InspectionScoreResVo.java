/*
 * Response for an inspection score detail. The inspection head fields come from the
 * PurchaseInspectionHead superclass, and four lists attach the inspection items, score groups,
 * plans and uploaded attachments. @Valid on the first three lists makes validation reach their
 * elements when this object is validated, while the attachment list is not checked.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionScoreGroup;

import javax.validation.Valid;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 考察评分明细 - 返回实体VO
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
public class InspectionScoreResVo extends PurchaseInspectionHead {

    /**
     * 考察项目
     */
    @Valid
    private List<PurchaseInspectionItem> inspectionItemList;

    /**
     * 评分组
     */
    @Valid
    private List<PurchaseInspectionScoreGroup> scoreGroupList;

    /**
     * 考察计划
     */
    @Valid
    private List<PurchaseInspectionPlan> inspectionPlanList;

    /**
     * 上传附件
     */
    private List<PurchaseAttachmentDTO> attachmentList;

    /**
     * Sets only the four lists; the inherited head fields stay at their defaults and must be
     * filled through the setters.
     */
    public InspectionScoreResVo(List<PurchaseInspectionItem> inspectionItemList, List<PurchaseInspectionScoreGroup> scoreGroupList,
                                List<PurchaseInspectionPlan> inspectionPlanList, List<PurchaseAttachmentDTO> attachmentList) {
        this.inspectionItemList = inspectionItemList;
        this.scoreGroupList = scoreGroupList;
        this.inspectionPlanList = inspectionPlanList;
        this.attachmentList = attachmentList;
    }

    /**
     * Leaves all four lists null, so code that reads them must allow for null.
     */
    public InspectionScoreResVo() {
    }


}
