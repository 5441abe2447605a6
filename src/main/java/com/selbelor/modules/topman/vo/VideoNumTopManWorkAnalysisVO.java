/*
 * Holds a video-number talent's work analysis as two distribution lists, one by tid and one by
 * duration, each entry pairing a section label with a BigDecimal count.
 */
package com.selbelor.modules.topman.vo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 视频号达人作品分析
 */
@Data
public class VideoNumTopManWorkAnalysisVO implements Serializable {
    private static final long serialVersionUID = -7174810020129463375L;

    private List<Distributions> tidDistributions;
    private List<Distributions> durationDistributions;


    @Data
    public static class Distributions implements Serializable{
        private static final long serialVersionUID = -9049059473671653739L;

        private BigDecimal count;
        private String section;

    }
}
