package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Douyin accounts found by talent name (DOU_YIN_GET_DOU_YIN_ID): the avatar of each tells which
 * one is meant, and its unique id is the Douyin id. The class is its own answer type; the data
 * holds the result list.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DouYinIDList extends SpiderResponse<DouYinIDList> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * As the class is its own answer type, the list is read from the instance held as data.
     */
    private List<DyIDResult> result;

    @Data
    public static class DyIDResult implements Serializable {
        private static final long serialVersionUID = 1L;

        private UserInfo user_info;
    }

    @Data
    public static class UserInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        /** Douyin id. */
        private String unique_id;

        private AvatarThumb avatar_thumb;
    }

    @Data
    public static class AvatarThumb implements Serializable {
        private static final long serialVersionUID = 1L;

        /** Avatar path; its last segment is matched against the avatar address. */
        private String uri;
    }
}
