package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 评分小组结论信息
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class ScoreGroupVo implements Serializable {
    /**评分等级*/
    @SrmLength(max = 50)
    private java.lang.String scoreGrade;

    /** 考察结论*/
    @SrmLength(max = 1000)
    private java.lang.String inspectionConclusion;
}
