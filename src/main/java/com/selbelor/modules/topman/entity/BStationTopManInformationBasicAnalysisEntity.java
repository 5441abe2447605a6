/*
 * Holds one talent's profile fields and BigDecimal totals for fans, videos and likes, plus a
 * nested Screen type with an id, a label and an integer value. Lombok @Data supplies the
 * accessors.
 */
package com.selbelor.modules.topman.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class BStationTopManInformationBasicAnalysisEntity implements Serializable {

    //达人头像
    private String topmanAvatar;

    //达人昵称
    private String topmanName;

    //是否商单
    private String commercialOrderType;

    //达人bstationId
    private String bStationId;

    //达人id
    private String topmanId;

    //粉丝总量
    private BigDecimal fanTotal;

    //视频量
    private BigDecimal videoNum;

    //点赞
    private BigDecimal likeNum;

    /**
     * No field of the outer entity holds a Screen, so it is only nested here as a type.
     */
    @Data
    public static class Screen implements Serializable {

        private Integer id;
        private String label;
        private Integer value;

    }

}
