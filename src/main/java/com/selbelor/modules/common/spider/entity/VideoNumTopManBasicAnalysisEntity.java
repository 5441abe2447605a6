/*
 * Carries basic analysis figures for a creator, with Lombok generating the accessors, equals and
 * toString. Count fields use BigDecimal, while the nested Screen holds an Integer id and value
 * with a label.
 */
package com.selbelor.modules.common.spider.entity;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 达人基础分析数据
 */
@Data
public class VideoNumTopManBasicAnalysisEntity implements Serializable {

    private static final long serialVersionUID = -4290575857005358743L;
    private String topmanAvatar;

    private String topmanName;

    private String commercialOrderType;

    private String bStationId;

    private String topmanId;

    private BigDecimal fanTotal;

    private BigDecimal videoNum;

    private BigDecimal likeNum;


    @ToString
    @Data
    public static class Screen implements Serializable {

        private static final long serialVersionUID = 1415033815055607099L;
        /**
         * Each Integer field here stays null until it is set.
         */
        private Integer id;
        private String label;
        private Integer value;
    }
}
