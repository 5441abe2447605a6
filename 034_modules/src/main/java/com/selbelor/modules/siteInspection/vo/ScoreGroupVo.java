/*
 * Holds a score grade and an inspection conclusion, each a string with an SrmLength maximum.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Because the superclass is Object, callSuper makes toString include Object's class-name-and-hash
 * text.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ScoreGroupVo implements Serializable {

    /** 得分档*/
    @SrmLength(max = 50)
    private String scoreGrade;

    /** 检查结论*/
    @SrmLength(max = 1000)
    private String inspectionConclusion;
}
