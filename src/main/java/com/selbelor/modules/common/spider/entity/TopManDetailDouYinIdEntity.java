/*
 * Holds the JSON result of a creator lookup by Douyin id. Jackson binds it using the snake_case
 * property names, which map onto camelCase fields. The top-level result list holds Result entries,
 * each pairing a flag with a DyUserInfo that nests an AvatarThumb. Response plugs this class into
 * the generic SpiderResponse type as its payload, and Lombok @Data supplies the accessors Jackson
 * uses.
 */
package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 通过抖音id获取达播基础信息
 */
@Data
public class TopManDetailDouYinIdEntity implements Serializable {
    private static final long serialVersionUID = -6909622465206943207L;


    /**
     * Stays null if the JSON has no result key, while an empty array gives an empty list.
     */
    @JsonProperty(value = "result")
    private List<Result> result;

    @Data
    public static class Result implements Serializable {

        private static final long serialVersionUID = 8253271830259657979L;
        /**
         * This and the other wrapper types below stay null when their key is absent, instead of
         * defaulting to false or zero.
         */
        @JsonProperty(value = "is_red_uniqueid")
        private Boolean isRedUniqueid;

        @JsonProperty(value = "user_info")
        private DyUserInfo userInfo;

    }

    @Data
    public static class DyUserInfo implements Serializable {

        private static final long serialVersionUID = -2719487445216483393L;
        @JsonProperty("avatar_thumb")
        private AvatarThumb avatarThumb;

        @JsonProperty("follow_status")
        private String followStatus;

        @JsonProperty("follower_count")
        private Integer followerCount;

        @JsonProperty("follower_status")
        private String followerStatus;

        @JsonProperty("nickname")
        private String nickname;

        @JsonProperty("sec_uid")
        private String secUid;

        @JsonProperty("secret")
        private Integer secret;

        @JsonProperty("short_id")
        private String shortId;

        @JsonProperty("signature")
        private String signature;

        @JsonProperty("total_favorited")
        private Integer totalFavorited;

        @JsonProperty("uid")
        private String uid;

        @JsonProperty("unique_id")
        private String uniqueId;

        @JsonProperty("versatile_display")
        private String versatileDisplay;

        @Data
        public static class AvatarThumb implements Serializable {

            private static final long serialVersionUID = 1013981573836072895L;
            @JsonProperty("height")
            private Integer height;

            @JsonProperty("uri")
            private String uri;

            /**
             * Image addresses for the avatar, kept in the order the JSON lists them.
             */
            @JsonProperty("url_list")
            private List<String> urlList;

            @JsonProperty("width")
            private Integer width;

        }
    }

    /**
     * Because callSuper is false, Lombok leaves inherited fields out of equals and hashCode.
     */
    @EqualsAndHashCode(callSuper = false)
    @ToString
    @Data
    public static class Response extends SpiderResponse<TopManDetailDouYinIdEntity> implements Serializable {


        private static final long serialVersionUID = 6265794529592326238L;
    }
}
