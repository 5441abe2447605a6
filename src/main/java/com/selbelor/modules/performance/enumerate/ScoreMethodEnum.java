/*
 * Lists four scoring methods by code and splits them into two groups: codes "0" and "2" count as
 * system-scored, and "1" and "3" as manual.
 */
package com.selbelor.modules.performance.enumerate;

import com.google.common.collect.Lists;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 类名： ScoreMethodEnum
 * 类描述： 评分方式
 */
@AllArgsConstructor
@Getter
public enum  ScoreMethodEnum {

    /**
     * value : digit
     */
    SYS_COMPUTE("0", "系统计算得分"),

    MANUAL_SCORE_NORM("1","手工填写指标"),

    SYS_COMPUTE_NORM("2", "系统计算指标"),

    MANUAL_SCORE("3", "手工填写得分");

    private String value;
    private String desc;

    /**
     * Builds a new list on each call; null or unknown codes return false, so such a code fails
     * both checks.
     */
    public static boolean isScoreBySystem(String value){
        return Lists.newArrayList(SYS_COMPUTE.getValue(),SYS_COMPUTE_NORM.getValue())
                .contains(value);
    }

    public static boolean isScoreByManual(String value){
        return Lists.newArrayList(MANUAL_SCORE_NORM.getValue(),MANUAL_SCORE.getValue())
                .contains(value);
    }

}
