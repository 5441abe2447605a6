package com.selbelor.modules.common.spider.vo;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the goods ranking list (PRODUCTS_LIST).
 */
@Data
public class GoodsApiPage implements Serializable {

    /**
     * total is a Long here, so a missing count stays null; the talent pages use long.
     */
    private static final long serialVersionUID = 1L;

    /** Number of goods the search found. */
    private Long total;

    /** Goods of this page. */
    private List<GoodsApiVO> items;

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<GoodsApiPage> implements Serializable {
        /**
         * Fixes T, so parsing into this class builds data as a GoodsApiPage.
         */
        private static final long serialVersionUID = 1L;
    }
}
