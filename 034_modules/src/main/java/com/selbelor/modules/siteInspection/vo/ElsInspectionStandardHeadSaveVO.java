/*
 * Save request for an inspection standard, made of the head entity's fields plus its item,
 * item-weight and score-grade lists. Each list is checked element by element through @Valid, and
 * each carries a group name with an i18n key.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItem;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemWeight;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardScoreGrade;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 考察标准头信息保存VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsInspectionStandardHeadSaveVO extends ElsInspectionStandardHead {
    @SrmObjGroupMsg(templateGroupName = "考察项目", templateGroupI18Key = "i18n_field_BmdI_3b9caad1")
    @Valid
    private List<ElsInspectionStandardItem> itemList;

    /**
     * The weight rows get the same cascade under their own group name and key.
     */
    @SrmObjGroupMsg(templateGroupName = "考察项目分项权重", templateGroupI18Key = "i18n_field_BmdIzdbs_9c4b73ae")
    @Valid
    private List<ElsInspectionStandardItemWeight> itemWeightList;

    /**
     * The score grades are cascaded too, with a separate group name and key.
     */
    @SrmObjGroupMsg(templateGroupName = "得分等级", templateGroupI18Key = "i18n_field_jzEt_2cb73a0d")
    @Valid
    private List<ElsInspectionStandardScoreGrade> scoreGradeList;
}
