package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Talents found by name in the MCN search (DOU_YIN_CMM): the avatar tells which one is meant and gives its Douyin id.
 */
@Data
public class TopManDetailDouYinMcnEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Result result;

    @Data
    public static class Result implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Talents found for the name, each checked by its avatar.
         */
        private List<UserInfo> list;

        /** One talent found; its fields are copied by name onto the MCN view of the talent. */
        @Data
        public static class UserInfo implements Serializable {
            private static final long serialVersionUID = 1L;

            /** URL-encoded avatar address. */
            private String avatar;
            /**
             * These names must stay equal to those of the MCN view. The copy goes by name, so a
             * renamed field is left unset without any error.
             */
            private Integer followerCount;
            private String nickname;
            private String shortId;
            private Integer totalFavorited;
            /** Douyin id of the talent. */
            private String uniqueId;
        }
    }

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<TopManDetailDouYinMcnEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
