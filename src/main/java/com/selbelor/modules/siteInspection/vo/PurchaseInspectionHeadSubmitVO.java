/*
 * Submission payload for a purchase inspection sheet: the header entity's own fields plus its
 * item, score-group and plan lists. Bean Validation rejects a null or empty item list or plan list
 * with the enum-keyed message, while the score-group list may be null or empty. @Valid carries the
 * check into every element. The scoring flag is a plain String with no constraint, so null or any
 * value passes.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionScoreGroup;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionItemVo;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 采购考察单表头vo信息
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class PurchaseInspectionHeadSubmitVO extends PurchaseInspectionHead {

    /**
     * A fixed serialization version: changing it stops instances serialized under the old value
     * from being read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 考察项
     */
    @NotEmpty(message ="com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_NOT_NULL")
    @Valid
    private List<PurchaseInspectionItemVo> inspectionItemList;

    /**
     * 考察小组
     */
    @Valid
    private List<PurchaseInspectionScoreGroup> scoreGroupList;

    /**
     * 考察计划
     */
    @NotEmpty(message ="com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::PLAN_ITEM_NOT_EMPTY")
    @Valid
    private List<PurchaseInspectionPlan> inspectionPlanList;

	/**无需打分项是否需要打分标识 */
    private String unnecessaryItemsIsNeedToScored;
}
