/*
 * Carries a purchase inspection head with its inspection items, score groups and plans for a
 * submit request, adding these lists to the fields inherited from the head entity. Bean Validation
 * requires the item and plan lists to be non-empty and cascades into every element of all three
 * lists. The score group list may be null or empty, and the scoring flag string has no constraint.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionScoreGroup;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionItemVo;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
*@Description: 采购验厂工厂点位考察-提交
*/
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseInspectionHeadSubmitVO extends PurchaseInspectionHead {

    /**
     * Fixed serialization version id, so changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 验厂 点位考察项目,考察内容
     */
    @NotEmpty(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_NOT_NULL")
    @Valid
    private List<PurchaseInspectionItemVo> inspectionItemList;

    /**
     * 得分明细小组
     */
    @Valid
    private List<PurchaseInspectionScoreGroup> scoreGroupList;

    /**
     * 工厂点位考察计划
     */
    @NotEmpty(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::PLAN_ITEM_NOT_EMPTY")
    @Valid
    private List<PurchaseInspectionPlan> inspectionPlanList;

    /**
     * 不需要评分项是否必填
     */
    private String unnecessaryItemsIsNeedToScored;
}
