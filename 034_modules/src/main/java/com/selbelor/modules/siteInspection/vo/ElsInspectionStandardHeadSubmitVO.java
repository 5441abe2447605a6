/*
 * Submit request carrying the same three child lists as the save form. Each list is cascaded
 * through @Valid, but without the group-name annotations that the save form adds.
 */
package com.selbelor.modules.siteInspection.vo;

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
 * 考察标准头信息提交VO
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsInspectionStandardHeadSubmitVO extends ElsInspectionStandardHead {

    /**
     * Only the elements are validated, so a null or empty list still passes here.
     */
    @Valid
    private List<ElsInspectionStandardItem> itemList;

    @Valid
    private List<ElsInspectionStandardItemWeight> itemWeightList;

    @Valid
    private List<ElsInspectionStandardScoreGrade> scoreGradeList;
}
