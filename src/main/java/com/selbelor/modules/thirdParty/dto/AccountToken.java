/*
 * Holds a third-party authorization's tokens: identity, access and refresh tokens, the token type,
 * and the access token's lifetime in seconds.
 */
package com.selbelor.modules.thirdParty.dto;

import lombok.Data;

/**
 * Lombok derives accessor names from the snake_case fields as written, e.g. getAccess_token().
 */
@Data
public class AccountToken {

    /**
     * 第三方账户唯一标识id_token
     */
    private String id_token;

    /**
     * Access Token, ELS通过accessToken做用户身份验证。
     * accessToken需要在授权的有效时间（ExpiresIn）内保存，如果第三方开发者需要再次访问其他电子招投标中心开放的API。accessToken过期后,需要再次通过授权登录方式重新获取。
     */
    private String access_token;

    /**
     * 如果accessToken过期,第三方开发者可以通过获取到refreshToken判断第三方开发者与用户之间的授权关系是否还存在。
     */
    private String refresh_token;

    /**
     * 令牌类型
     */
    private String token_type;

    /**
     * accessToken的有效时间, 单位是秒. 有效期内,可以重复使用accessToken登录,accessToken过期,需要重新走一遍授权流程。
     */
    private Integer expires_in;

}
