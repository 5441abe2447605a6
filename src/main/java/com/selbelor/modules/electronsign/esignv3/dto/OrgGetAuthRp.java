/*
 * Response listing authorization entries, each a scope string with effective and expiry times held
 * as nullable Long values.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

import java.util.List;

/**
 * 查询授权模式回参对象
 */
@Data
public class OrgGetAuthRp {

    /** 授权信息 */
    private List<AuthorizedInfo> authorizedInfo;

    @Data
    public static class AuthorizedInfo {

        /** 授权范围 */
        private String authorizedScope;

        /** 授权生效时间 */
        private Long effectiveTime;

        /** 授权过期时间 */
        private Long expireTime;
    }

}
