/*
 * Holds four BigDecimal scores for a live-streaming analysis. Lombok @Data generates getters,
 * setters, equals, hashCode and toString, so instances compare by field values and can be
 * serialized.
 */
package com.selbelor.modules.common.spider.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BilibiliTopManLiveAnalysisEntity implements Serializable {
    private static final long serialVersionUID = 7718081334122770556L;
    /**
     * 直播生态分支
     */
    private BigDecimal liveEcologyBranch;

    /**
     * 直播商业分支
     */
    private BigDecimal liveBusinessBranch;

    /**
     * 直播勤奋分支
     */
    private BigDecimal liveDiligenceBranch;

    /**
     * 直播流量分支
     */
    private BigDecimal liveFlowBranch;
}
