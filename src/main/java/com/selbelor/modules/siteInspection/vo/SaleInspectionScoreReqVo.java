package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.SaleInspectionItemScoreVo;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 来自评分小组评分数据请求体
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SaleInspectionScoreReqVo extends BaseEntity {

    /**
     * 考察项目
     */
    @NotEmpty(message ="com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_NOT_NULL")
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察项目", templateGroupI18Key = "i18n_field_BmdI_3b9caad1")
    private List<SaleInspectionItemScoreVo> inspectionItemList;
}
