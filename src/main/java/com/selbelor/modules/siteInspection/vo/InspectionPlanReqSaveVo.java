/*
 * Request body for saving inspection plans under one purchase inspection application. Validation
 * requires a non-blank application id and a non-empty plan list, and @Valid carries the checks
 * into each plan. The message strings name i18n enum constants in "class::CONSTANT" form.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.modules.siteInspection.vo.inspectionSheet.InspectionPlanSaveVo;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 保存考察计划 - 请求实体VO
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
public class InspectionPlanReqSaveVo implements Serializable {

    /** 采购考察申请 - id */
    @NotBlank(message = "com.selbelor.common.enumerate.i18n.I18nBaseEnum::RECORD_ID_IS_NULL")
    private String id;

    /** 考察计划 */
    @NotEmpty(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::PLAN_ITEM_NOT_EMPTY")
    @Valid
    private List<InspectionPlanSaveVo> inspectionPlanList;

    /**
     * Does not validate its arguments; the constraints only apply when a validator runs on the
     * object.
     */
    public InspectionPlanReqSaveVo(String id, List<InspectionPlanSaveVo> inspectionPlanList) {
        this.id = id;
        this.inspectionPlanList = inspectionPlanList;
    }

    /**
     * Leaves the id and the list null, which fail validation until they are set.
     */
    public InspectionPlanReqSaveVo() {
    }
}
