/*
 * Response data for authorization: link URLs and flow id, plus a nested QueryRp with realname
 * status and person details.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class AuthRp {
    private String authUrl;
    private String authShortUrl;
    private String authFlowId;

    @Data
    public static class QueryRp {
        private String realnameStatus;
        private String authorizeUserInfo;
        private String psnId;
        private CallBackDto.PsnAccount psnAccount;
        private PersonalRq.PsnInfo psnInfo;
    }
}
