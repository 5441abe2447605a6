/*
 * Plain data holder for three string fields and a nested query result; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class AuthRp {

    private String authUrl;

    private String authShortUrl;

    private String authFlowId;

    /**
     * Borrows nested types from CallBackDto and PersonalRq for account and identity details.
     */
    @Data
    public static class QueryRp {

        /** 账号实名状态： */
        private String realnameStatus;
        /** 授权用户信息，当从第 3 方获取的实名认证信息，该字段携带用户 3 要素等 */
        private String authorizeUserInfo;
        /** 个人用户账号Id */
        private String psnId;
        /** 个人账号信息 */
        private CallBackDto.PsnAccount psnAccount;
        /** 实名信息 */
        private PersonalRq.PsnInfo psnInfo;


    }

}
