/*
 * Carries one quotation record made of a type label, a BigDecimal price and its source. Lombok
 * supplies the accessors and value-based equality.
 */
package com.selbelor.modules.common.spider.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BilibiliTopManPromotionAnalysisEntity implements Serializable {
    private static final long serialVersionUID = 1893144923834934997L;
    /**
     * 报价类型
     */
    private String quotationType;

    /**
     * 报价
     */
    private BigDecimal price;

    /**
     * 报价来源
     */
    private String quotationSource;
}
