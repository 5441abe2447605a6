/*
 * Defines one score grade of an inspection standard: a grade label, conclusion and description,
 * bounded by upper and lower score limits held as text, each checked on its own against a
 * non-negative decimal pattern.
 */
package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import java.io.Serializable;

import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained accessors make each setter return this, so a grade can be built as new
 * ElsInspectionStandardScoreGradeVO().setScoreGrade("A").setScoreLimit("100").
 */
@Data
@Accessors(chain = true)
public class ElsInspectionStandardScoreGradeVO implements Serializable {

    /**
     * A fixed version lets serialized grades still deserialize after compatible changes such as
     * added fields.
     */
    private static final long serialVersionUID = 1L;

    // 分数等级
    private String scoreGrade;

    //检查结论
    private String inspectionConclusion;

    // 等级描述
    private String gradeDesc;

    // 分数上限
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_SCORE_GRADE_SCORE_LIMIT_ILLEGAL")
    private String scoreLimit;

    // 分数下限
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_SCORE_GRADE_SCORE_LOWER_LIMIT_ILLEGAL")
    private String scoreLowerLimit;

    //备注
    private String remark;
}
