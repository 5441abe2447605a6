package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Profile of a Bilibili live talent (BILI_BILI_LIVE_PROFILE_DETAILS).
 */
@Data
public class BiliBiliTopManDetailsHeadLiveEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<BiliBiliTopManDetailsHeadLiveEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
