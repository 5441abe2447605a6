/*
 * Holds a Bilibili creator's work analysis as two lists of count-per-section entries: one for
 * video partitions and one for video durations. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.topman.vo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: B站达人分析
 */
@Data
public class BilibiliTopManWorkAnalysisVO implements Serializable {
    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -7174810020129463375L;

    /**
     * Explicit no-argument constructor, so the object can be created empty and filled through the
     * generated setters.
     */
    public BilibiliTopManWorkAnalysisVO() {

    }

    /**
     * 视频分区数据分布
     */
    private List<Distributions> tidDistributions;
    /**
     * 视频时长分布
     */
    private List<Distributions> durationDistributions;

    /**
     * 数据分布映射
     */
    @Data
    public static class Distributions implements Serializable {
        private static final long serialVersionUID = -9049059473671653739L;
        /**
         * 数量
         */
        private BigDecimal count;

        /**
         * 数据，分布区域名称
         */
        private String section;

    }
}
