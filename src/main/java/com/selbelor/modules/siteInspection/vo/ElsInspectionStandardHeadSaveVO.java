package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItem;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemWeight;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardScoreGrade;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 审核标准清单标题
 * </p>
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsInspectionStandardHeadSaveVO extends ElsInspectionStandardHead {


    /**
     * 考察项目
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察项目", templateGroupI18Key = "i18n_field_BmdI_3b9caad1")
    private List<ElsInspectionStandardItem> itemList;

    /**
     * 考察项目分项权重
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察项目分项权重", templateGroupI18Key = "i18n_field_BmdIzdbs_9c4b73ae")
    private List<ElsInspectionStandardItemWeight> itemWeightList;

    /**
     * 得分等级
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "得分等级", templateGroupI18Key = "i18n_field_jzEt_2cb73a0d")
    private List<ElsInspectionStandardScoreGrade> scoreGradeList;
}
