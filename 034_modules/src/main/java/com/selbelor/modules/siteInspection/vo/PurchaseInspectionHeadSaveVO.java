package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionHeadVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionItemVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionPlanVo;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurchaseInspectionScoreGroupVo;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc :  对象类型的字段添加 @SrmObjGroupMsg 注解，指定分组名称
 */

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseInspectionHeadSaveVO extends PurchaseInspectionHeadVo {


    /**
     * 验厂 点位考察项目,考察内容
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察项目", templateGroupI18Key = "i18n_field_BmdI_3b9caad1")
    private List<PurchaseInspectionItemVo> inspectionItemList;

    /**
     * 得分明细小组
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察小组", templateGroupI18Key = "i18n_field_BmXV_3b9561d1")
    private List<PurchaseInspectionScoreGroupVo> scoreGroupList;

    /**
     * 工厂点位考察计划
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察计划", templateGroupI18Key = "i18n_field_BmtE_3b9af7cd")
    private List<PurchaseInspectionPlanVo> inspectionPlanList;

}
