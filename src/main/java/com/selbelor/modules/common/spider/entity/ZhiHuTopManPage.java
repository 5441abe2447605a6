package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the Zhihu talent list (ZHI_HU_LIST).
 */
@Data
public class ZhiHuTopManPage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Number of talents the search found. */
    private long total;

    /** Talents of this page. */
    private List<ZhiHuTopManEntity> list;

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<ZhiHuTopManPage> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
