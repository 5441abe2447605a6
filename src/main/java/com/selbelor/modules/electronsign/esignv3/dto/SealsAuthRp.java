/*
 * Carries the reply to a seal-authorization request; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

@Data
public class SealsAuthRp {

    private String sealAuthBizIds;

    private String authorizationSignShortUrl;

    private String authorizationSignUrl;

    private String sealAuthorizeType;

    private List<SealAuthBizInfos> sealAuthBizInfos;

    /**
     * Pairs each authorized person ID with that person's own authorization business ID.
     */
    @Data
    public static class SealAuthBizInfos {

        private String authorizedPsnId;

        private String sealAuthBizId;
    }

}
