package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Star map talent list (DOU_YIN_JLXT_INDEX_LIST): each entry carries the star id and the avatar it is matched by.
 */
@Data
public class DouYinTopManStarInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Talents of the star map list. */
    private List<StarData> list;

    /**
     * One talent of the list. Its starId is taken when its avatar matches the talent's avatar.
     */
    @Data
    public static class StarData implements Serializable {
        private static final long serialVersionUID = 1L;

        /** Star map id of the talent. */
        private String starId;

        private AttributeDatas attributeDatas;

        /**
         * Only the avatar is mapped from the attribute data.
         */
        @Data
        public static class AttributeDatas implements Serializable {
            private static final long serialVersionUID = 1L;

            /** Avatar address, matched against the avatar of a talent. */
            private String avatarUri;
        }
    }

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<DouYinTopManStarInfoEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
