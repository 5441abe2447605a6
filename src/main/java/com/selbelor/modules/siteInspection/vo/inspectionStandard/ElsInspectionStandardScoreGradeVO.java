/*
 * Holds one score-grade row of a site inspection standard: a grade, its conclusion and
 * description, a remark, and upper and lower score bounds kept as strings, which Bean Validation
 * checks are unsigned decimal numbers.
 */
package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import javax.validation.constraints.Pattern;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 现场检查标准——积分等级
 */
@Data
public class ElsInspectionStandardScoreGradeVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String scoreGrade;
    private String inspectionConclusion;
    private String gradeDesc;
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_SCORE_GRADE_SCORE_LIMIT_ILLEGAL")
    private String scoreLimit;
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_SCORE_GRADE_SCORE_LOWER_LIMIT_ILLEGAL")
    private String scoreLowerLimit;
    private String remark;
}
