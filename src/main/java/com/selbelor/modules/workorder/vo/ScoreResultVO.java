package com.selbelor.modules.workorder.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * 对工单处理的评分。
 */
@Data
public class ScoreResultVO implements Serializable {

    /**
     * The three scores are plain BigDecimal; this class enforces no range, scale or null check.
     */
    private static final long serialVersionUID = 1L;

    /** 工单id */
    private String id;

    /** 处理速度 */
    private BigDecimal processSpeed;

    /** 服务质量 */
    private BigDecimal serviceQuality;

    /** 服务态度 */
    private BigDecimal serviceAttitude;

    /** 备注 */
    private String content;
}
