package com.selbelor.modules.organ.responsevo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Row of the signed bloggers list of a Xiaohongshu organ.
 */
@Data
public class XhsPurchaserOrganSignerTalentBodyData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Id of the Xiaohongshu organ head this blogger row belongs to.
     */
    private String headId;
    private String topmanId;
    private String topmanName;
    private String topmanLogo;
    private String topmanCategoty;
    private String topmanTags;
    private String topmanRegoin;
    private String userType;
    /**
     * Counts and picture and video prices are BigDecimal, while specialPrice, marketPrice and
     * recentPlay stay text.
     */
    private BigDecimal fanNum;
    private BigDecimal praiseNum;
    private BigDecimal businessNum;
    private BigDecimal picturePrice;
    private BigDecimal videoPrice;
    private String specialPrice;
    private String marketPrice;
    private String recentPlay;
    private BigDecimal customerPrice;
}
