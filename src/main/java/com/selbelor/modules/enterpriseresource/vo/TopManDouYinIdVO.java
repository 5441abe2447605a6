package com.selbelor.modules.enterpriseresource.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * The Douyin id found for a talent by name, region and avatar; kept in Redis between calls.
 */
@Data
public class TopManDouYinIdVO implements Serializable {

    /**
     * Serializable so the object can be stored between calls.
     */
    private static final long serialVersionUID = 1L;

    /**
     * May be null.
     */
    private DyUserInfo userInfo;

    /**
     * A boxed value, so null is possible and is distinct from false.
     */
    private Boolean isRedUniqueid;

    @Data
    public static class DyUserInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String uniqueId;
    }
}
