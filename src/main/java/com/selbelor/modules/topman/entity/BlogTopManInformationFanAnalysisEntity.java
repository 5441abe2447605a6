/*
 * Serializable, unmapped holder for a creator's fan analysis. It carries labelled name/value lists
 * for age, region and interest, plus overview strings, a gender split, and the avatar and name.
 */
package com.selbelor.modules.topman.entity;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class BlogTopManInformationFanAnalysisEntity implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -215856455626230930L;

    /**粉丝年龄*/
    private List<Fan> fanAge;

    /**粉丝地域*/
    private List<Fan> fansRegoin;

    /**粉丝兴趣*/
    private List<Fan> fanInterest;

    /**粉丝画像*/
    private List<String> fanOverview;

    /**粉丝性别*/
    private Gender gender;

    /**达人头像*/
    private String topmanAvatar;

    /**达人名称*/
    private String topmanName;


    /**
     * Nothing here checks that male and female stay within any range or add up to a total.
     */
    @Data
    public static class Gender implements Serializable{

        private static final long serialVersionUID = -6419541508467587939L;

        /**男性占比*/
        private BigDecimal male;

        /**女性占比*/
        private BigDecimal female;
    }

    /**
     * One labelled share, reused by all three fan lists.
     */
    @Data
    public static class Fan implements Serializable{

        private static final long serialVersionUID = -8728259505441748315L;

        private String name;

        private BigDecimal value;
    }
}
