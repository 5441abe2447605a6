package com.selbelor.modules.system.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: OAuth2 以授权码换取令牌的请求
 */
@Data
@ApiModel(value = "授权码对象", description = "授权码对象")
public class AuthCodeModel {

    /**
     * The code is exchanged for a token together with clientId and secret.
     */
    @ApiModelProperty(value = "授权码")
    private String authCode;

    @ApiModelProperty(value = "客户端ID")
    private String clientId;

    @ApiModelProperty(value = "客户端密钥")
    private String secret;
}
