package com.selbelor.modules.common.spider.entity;

import com.selbelor.modules.common.spider.spiderApi.SpiderResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

/**
 * Phone number of a store (DOU_YIN_STORE_PHONE).
 */
@Data
public class StorePhoneEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Phone number the spider found for the store. */
    private String phone;

    /**
     * The spider's answer whose data is this class.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class Response extends SpiderResponse<StorePhoneEntity> implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
