/*
 * Request to submit plans under one plan head. It has the same checks as the save request, but it
 * holds plan entities directly instead of save VOs.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.modules.siteInspection.entity.PurchaseInspectionPlan;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class InspectionPlanReqSubmitVo implements Serializable {

    /**
     * 计划头ID
     */
    @NotBlank(message = "com.selbelor.common.enumerate.i18n.I18nBaseEnum::RECORD_ID_IS_NULL")
    private String id;

    /**
     * 计划Vo
     */
    @NotEmpty(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::PLAN_ITEM_NOT_EMPTY")
    @Valid
    private List<PurchaseInspectionPlan> inspectionPlanList;
}
