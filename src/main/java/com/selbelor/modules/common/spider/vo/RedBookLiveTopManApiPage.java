package com.selbelor.modules.common.spider.vo;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the Xiaohongshu e-commerce talent list (RED_BOOK_EC_BLOGGER_LIST).
 */
@Data
public class RedBookLiveTopManApiPage implements Serializable {

    /**
     * total is a primitive long, so a missing count reads as 0, never null.
     */
    private static final long serialVersionUID = 1L;

    /** Number of talents the search found. */
    private long total;

    /** Talents of this page. */
    private List<RedBookLiveTopManApiVO> list;

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<RedBookLiveTopManApiPage> implements Serializable {
        /**
         * Fixes T, so the parser builds data as this page; its rows are under list, not items.
         */
        private static final long serialVersionUID = 1L;
    }
}
