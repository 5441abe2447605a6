// Stands in for the shop access token of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.core;

import lombok.Data;

/** The token a shop granted to the application; success when the gateway gave one. */
@Data
public class AccessToken {

    private String accessToken;

    private String shopId;

    private Long expiresIn;

    private String code;

    private String msg;

    public boolean isSuccess() {
        return "10000".equals(code) && accessToken != null;
    }
}
