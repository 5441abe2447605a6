package com.selbelor.modules.common.spider.vo;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the Xiaohongshu note or star talent list (RED_BOOK_BLOGGER_LIST, RED_BOOK_STAR_LIST).
 */
@Data
public class RedBookNoteTopManApiPage implements Serializable {

    /**
     * total is a primitive long, so a missing count reads as 0, never null.
     */
    private static final long serialVersionUID = 1L;

    /** Number of talents the search found. */
    private long total;

    /** Talents of this page. */
    private List<RedBookNoteTopManApiVO> list;

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<RedBookNoteTopManApiPage> implements Serializable {
        /**
         * Fixes T, so the parser builds data as this page; its rows are under list, not items.
         */
        private static final long serialVersionUID = 1L;
    }
}
