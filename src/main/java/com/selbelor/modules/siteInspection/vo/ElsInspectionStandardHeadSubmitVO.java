package com.selbelor.modules.siteInspection.vo;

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
public class ElsInspectionStandardHeadSubmitVO extends ElsInspectionStandardHead {

    /**
     * 考察项目
     */
    @Valid
    private List<ElsInspectionStandardItem> itemList;

    /**
     * 考察项目分项权重
     */
    @Valid
    private List<ElsInspectionStandardItemWeight> itemWeightList;

    /**
     * 得分等级
     */
    @Valid
    private List<ElsInspectionStandardScoreGrade> scoreGradeList;
}
