/*
 * Serializable Lombok data object combining one top man's profile and core metrics, extending
 * TopManContrastVO so the inherited fields travel with it. Nested types keep profile and
 * statistics apart, and two Integer flags default to 0.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.topman.vo.TopManContrastVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode also compare fields inherited from TopManContrastVO.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BlogTopManTopDetailsEntity extends TopManContrastVO implements Serializable {

    private static final long serialVersionUID = -7439828020101079118L;

    private TopManInfo topManInfo;

    private TopManCoreData topManCoreData;

    private Integer isCollection = 0;

    private Integer isAdded = 0;

    @Data
    public static class TopManInfo implements Serializable {

        private static final long serialVersionUID = 4888109762002289665L;

        private String topmanAvatar;

        private String topmanName;

        private String topmanId;

        private boolean verified;

        private String verifiedType;

        private String verifiedTypeExt;

        private BigDecimal fanTotal;

        private String topmanRegion;

        private String topmanType;

        private String topmanGender;

        private String partner;

        private List<String> fitContent;

        private String verifiedReason;

        private String description;

        private String homeUrl;

        private String promotionPrice;
    }

    @Data
    public static class TopManCoreData implements Serializable {

        private static final long serialVersionUID = 5661204117991391588L;

        private BigDecimal blogNum;

        private BigDecimal cpm;

        private BigDecimal cpe;

        /**
         * These counts are Strings, unlike the BigDecimal metrics above, so any text is held
         * unchecked.
         */
        private String readNum;

        private String commentNum;

        private String forwardNum;

        private String likeNum;

        /**
         * Separate from the same-named fields in TopManInfo; this class never copies values
         * between them.
         */
        private String topmanAvatar;

        private String topmanName;
    }
}
