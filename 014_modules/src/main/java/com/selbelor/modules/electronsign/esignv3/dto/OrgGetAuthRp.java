/*
 * Holds authorization entries, each with a scope string and effective and expiry timestamps kept
 * as nullable Long values.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

@Data
public class OrgGetAuthRp {

    private List<AuthorizedInfo> authorizedInfo;

    @Data
    public static class AuthorizedInfo{

        //授权范围
        private String authorizedScope;

        //生效时间戳
        private Long effectiveTime;

        //过期时间戳
        private Long expireTime;
    }

}
