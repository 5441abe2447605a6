/*
 * Serializable holder for one supplier's summed evaluation result. Lombok generates accessors and
 * a no-arg constructor, and three extra constructors fill the subsets of fields that different
 * calculations produce.
 */
package com.selbelor.modules.performance.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 供应商评分汇总计算结果
 *
 */
@Data
@NoArgsConstructor
public class SysComputeResultVO implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 供应商账户 */
    private String toElsAccount;
    /** 评估人数 */
    private Integer total;
    /** 各单项评估等级分数之和 */
    private Double sum;
    /** 评估人数/各单项评估等级分数之和 */
    private Double totalDivSum;
    /** 各单项评估等级分数之和/评估人数 */
    private Double sumDivTotal;
    /** 评估结果等级序号 */
    private Integer sort;
    /** 评估结果等级分数 */
    private BigDecimal score;

    /**
     * This constructor sets every field.
     */
    public SysComputeResultVO(String toElsAccount, Integer total, Double sum, Double totalDivSum, Double sumDivTotal, Integer sort, BigDecimal score) {
        this.toElsAccount = toElsAccount;
        this.total = total;
        this.sum = sum;
        this.totalDivSum = totalDivSum;
        this.sumDivTotal = sumDivTotal;
        this.sort = sort;
        this.score = score;
    }

    /**
     * Only account, sum and score are set. total, totalDivSum, sumDivTotal and sort stay null.
     */
    public SysComputeResultVO(String toElsAccount, Double sum, BigDecimal score) {
        this.toElsAccount = toElsAccount;
        this.sum = sum;
        this.score = score;
    }

    /**
     * This adds total to the three-field form, but totalDivSum, sumDivTotal and sort stay null.
     * Its parameter order (sum, then total) differs from the full constructor's (total, then sum).
     */
    public SysComputeResultVO(String toElsAccount, Double sum, Integer total, BigDecimal score) {
        this.toElsAccount = toElsAccount;
        this.sum = sum;
        this.total = total;
        this.score = score;
    }


}
