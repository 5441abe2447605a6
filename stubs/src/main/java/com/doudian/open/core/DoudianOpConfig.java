// Stands in for the configuration of the Douyin shop (DouDian) open platform SDK, which no registry serves.
package com.doudian.open.core;

import lombok.Data;

/**
 * Application key and secret of the open platform and the address of its gateway.
 */
@Data
public class DoudianOpConfig {

    private String appKey;

    private String appSecret;

    private String openRequestUrl = "https://openapi-fxg.jinritemai.com";
}
