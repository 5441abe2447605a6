/*
 * Flat model of a creator's detail page, combining profile fields with fan, video and like totals.
 * Screen is a separate id, label and value triple that the outer fields do not reference.
 */
package com.selbelor.modules.common.spider.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
* 　创作者详情-基础数据分析实体类
* @className BilibiliTopManBasicAnalysisEntity
**/
@Data
public class BilibiliTopManBasicAnalysisEntity implements Serializable {

    private static final long serialVersionUID = -4290575857005358743L;

    private String topmanAvatar;
    private String topmanName;
    private String commercialOrderType;
    private String bStationId;
    private String topmanId;
    /**
     * The totals are BigDecimal, so the equals method that Lombok generates is scale-sensitive:
     * 1.0 and 1.00 compare unequal.
     */
    private BigDecimal fanTotal;
    private BigDecimal videoNum;
    private BigDecimal likeNum;

    @Data
    public static class Screen implements Serializable {
        private static final long serialVersionUID = 1415033815055607099L;
        private Integer id;
        private String label;
        private Integer value;
    }

}
