package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the Douyin talent list (DOU_YIN_INDEX_LIST): the total and the talents of the page.
 */
@Data
public class DouYinTopManIndexListPage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Number of talents the search found. */
    private long total;

    /** Talents of this page. */
    private List<DouYinTopManInfoEntity> list;

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<DouYinTopManIndexListPage> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
