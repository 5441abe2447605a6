/*
 * Holds a detailed record that adds, to the fields inherited from TopManContrastVO, a nested
 * profile block, a nested core-metrics block and two integer flags. Lombok's @Data generates the
 * accessors for the outer and nested classes.
 */
package com.selbelor.modules.industryinfo.entity;

import com.selbelor.modules.industryinfo.vo.TopManContrastVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Because callSuper is true, equals and hashCode also compare the inherited TopManContrastVO
 * fields, so two objects with the same nested blocks but different inherited values are not equal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class BlogTopManInformationTopDetailsEntity extends TopManContrastVO implements Serializable {
    private static final long serialVersionUID = -7439828020101079118L;
    private BlogTopManInformationTopDetailsEntity.TopManInfo topManInfo;
    private BlogTopManInformationTopDetailsEntity.TopManCoreData topManCoreData;
    /**
     * Both flags start at 0 on a new instance, and this class never assigns them any other value.
     */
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
        private String promotionPrice;
        private String verifiedReason;
    }

    @Data
    public static class TopManCoreData implements Serializable {
        private static final long serialVersionUID = 5661204117991391588L;
        private BigDecimal blogNum;
        private BigDecimal cpm;
        private BigDecimal cpe;
        private String readNum;
        private String commentNum;
        private String forwardNum;
        private String likeNum;
        private String topmanAvatar;
        private String topmanName;
    }
}
