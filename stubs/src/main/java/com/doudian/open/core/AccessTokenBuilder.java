// Stands in for the token builder of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.core;

import lombok.Data;

/** Asks the gateway for the access token of a shop that authorised the application. */
public final class AccessTokenBuilder {

    private AccessTokenBuilder() {
    }

    @Data
    public static class TokenParam {
        private String shopId;
        private String grantType = "authorization_self";
    }

    private static class TokenRequest extends DoudianOpRequest<TokenParam, DoudianOpResponse<AccessToken>> {
        TokenRequest() {
            super(new TokenParam());
        }

        @Override
        public String getUrlPath() {
            return "/token/create";
        }
    }

    public static AccessToken build(DoudianOpConfig config, String shopId) {
        TokenRequest request = new TokenRequest();
        request.setConfig(config);
        request.getParam().setShopId(shopId);
        DoudianOpResponse<AccessToken> response = request.execute(null);
        AccessToken token = response.getData() == null ? new AccessToken() : response.getData();
        token.setCode(response.getCode());
        token.setMsg(response.getMsg());
        return token;
    }
}
