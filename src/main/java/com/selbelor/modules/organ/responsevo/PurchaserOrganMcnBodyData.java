/*
 * Holds one MCN organ row for purchaser responses: platform, logo, name, counts kept as
 * BigDecimal, and link and contact fields. Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.selbelor.modules.organ.responsevo;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class PurchaserOrganMcnBodyData implements Serializable {

    private String id;

    /**
     * Tagged with the sourcePlatform dictionary code through the project's Dict annotation.
     */
    @Dict(dicCode = "sourcePlatform")
    private String platform;

    private String logo;

    private String organName;

    private String settledDays;

    private String organType;

    private BigDecimal talentNum;

    private BigDecimal fansNum;

    private BigDecimal qualityNum;

    private BigDecimal qualityFansNum;

    private BigDecimal playNum;

    private BigDecimal playTalentNum;

    private BigDecimal burstOrder;

    private BigDecimal intoRanking;

    private String link;

    private String linkInformation;

    private String wechat;

    private String status;
}
