package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Fans profile of a Kuaishou talent (KUAI_SHOU_DETAIL_BODY_FANS_PROFILE).
 */
@Data
public class KuaiShouTopManDetailFansProfileEntity implements Serializable {

    /**
     * The class maps no field, so the data holds nothing beyond what the answer itself carries.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<KuaiShouTopManDetailFansProfileEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
