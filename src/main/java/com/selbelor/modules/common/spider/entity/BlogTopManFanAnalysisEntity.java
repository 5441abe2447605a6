/*
 * Bundles fan-breakdown data for one account: three name/value lists, a list of text lines, a
 * two-field gender split, and avatar and name strings.
 */
package com.selbelor.modules.common.spider.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class BlogTopManFanAnalysisEntity implements Serializable {
    private static final long serialVersionUID = -215856455626230930L;

    private List<Fan> fanAge;

    private List<Fan> fansRegoin;

    private List<Fan> fanInterest;

    private List<String> fanOverview;

    private Gender gender;

    private String topmanAvatar;

    private String topmanName;


    /**
     * The two fields are independent. Nothing here forces them to sum to a total, and either stays
     * null until set.
     */
    @Data
    public static class Gender implements Serializable {
        private static final long serialVersionUID = -6419541508467587939L;
        private BigDecimal male;
        private BigDecimal female;
    }

    /**
     * Unlike Chart, Fan stores its value as a BigDecimal, so entries can be compared or summed
     * numerically.
     */
    @Data
    public static class Fan implements Serializable {
        private static final long serialVersionUID = -8728259505441748315L;
        private String name;
        private BigDecimal value;
    }
}
