/*
 * Models the similar-talent payload of a spider API call. The nested Response binds the generic
 * SpiderResponse to this class, so a response holds a data list of SimilarTalent rows with avatar,
 * ID, name, type, level, fan count, live views and sales.
 */
package com.selbelor.modules.topman.vo;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class DouYinTopManDetailSimilarTalentVO implements Serializable {
    private static final long serialVersionUID = 6758902952035509440L;
    /**
     * Rows stay in the order the response lists them.
     */
    private List<SimilarTalent> data;

    @ToString
    @EqualsAndHashCode(callSuper = false)
    public static class Response extends SpiderResponse<DouYinTopManDetailSimilarTalentVO> implements Serializable {

        private static final long serialVersionUID = 12312344441112L;
    }

    /**
     * Only the fan total is numeric, as a BigDecimal; live views and sales stay strings.
     */
    @Data
    public static class SimilarTalent implements Serializable {
        private static final long serialVersionUID = 6464849920086912048L;
        /** 达人头像 */
        private String topmanAvatar;
        /** 达人id */
        private String topmanId;
        /** 达人昵称 */
        private String topmanName;
        /** 达人类型 */
        private String topmanType;
        /** 达人等级 */
        private String topmanLevel;
        /** 粉丝数 */
        private BigDecimal fanTotal;
        /** 直播间观看人次 */
        private String liveViewNum;
        /** 商品销量 */
        private String sales;
    }
}
