/*
 * Holds a seal authorization response: business IDs, short and full signing URLs, the
 * authorization type, and entries pairing each authorized person with a business ID.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

/**   
 * @描述：印章授权
 */
@Data
public class SealsAuthRp {

    private String sealAuthBizIds;
    private String authorizationSignShortUrl;
    private String authorizationSignUrl;
    private String sealAuthorizeType;
    private List<SealAuthBizInfos> sealAuthBizInfos;

    @Data
    public static class SealAuthBizInfos {
        private String authorizedPsnId;
        private String sealAuthBizId;
    }
}
