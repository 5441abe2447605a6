/*
 * Mutable string holder of inputs for scoring one report line: item and head ids, purchasing keys,
 * assessment cycle and range, and the norm name.
 */
package com.selbelor.modules.performance.vo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReportComputeScoreVO {
    private String reportItemId;
    private String accountGroup;
    private String toElsAccount;
    private String factor;
    private String purchaseGroup;
    private String purchaseOrg;
    private String headId;
    private String assessmentCycle;
    private String assessmentTimeRange;

    /**
     * 指标名称，决定按哪种指标计算得分
     */
    private String normName;
}
