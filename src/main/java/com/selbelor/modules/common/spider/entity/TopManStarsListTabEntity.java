package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Hot list tabs of the star map (DOU_YIN_JLXT_LIST_TAB): each hot list has a title and its configurations (period, tags).
 */
@Data
public class TopManStarsListTabEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<HotLists> hotLists;

    /**
     * A hot list: its title and, for each period, the tags it offers.
     */
    @Data
    public static class HotLists implements Serializable {
        private static final long serialVersionUID = 1L;

        private String title;

        private List<Confs> confs;
    }

    @Data
    public static class Confs implements Serializable {
        private static final long serialVersionUID = 1L;

        private String period;

        private List<Tags> tags;
    }

    @Data
    public static class Tags implements Serializable {
        private static final long serialVersionUID = 1L;

        private String label;

        private String value;
    }

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<TopManStarsListTabEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
