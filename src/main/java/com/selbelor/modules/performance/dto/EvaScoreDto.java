/*
 * Carries one scored entry: an id, the scoring method, the indicator value and the resulting
 * score.
 */
package com.selbelor.modules.performance.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class EvaScoreDto {

    private String id;

    /**
     * 打分/计分方式
     */
    private String scoringMethod;


    /**
     * 指标值
     */
    private BigDecimal normValue;


    /**
     * 分数
     */
    private BigDecimal score;
}
