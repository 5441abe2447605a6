package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionHeadVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionItemVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionPlanVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionScoreGroupVo;

import javax.validation.Valid;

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
public class PurchaseInspectionHeadSaveVO extends PurchaseInspectionHeadVo {

    /**
     * 考察项目
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察项目", templateGroupI18Key = "i18n_field_BmdI_3b9caad1")
    private List<PurchaseInspectionItemVo> inspectionItemList;

    /**
     * 考察小组
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察小组", templateGroupI18Key = "i18n_field_BmXV_3b9561d1")
    private List<PurchaseInspectionScoreGroupVo> scoreGroupList;

    /**
     * 考察计划
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察计划", templateGroupI18Key = "i18n_field_BmtE_3b9af7cd")
    private List<PurchaseInspectionPlanVo> inspectionPlanList;
}
