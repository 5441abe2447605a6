/*
 * Holds single sign-on client credentials and endpoint URLs, with getters, setters, equals,
 * hashCode and toString generated by Lombok.
 */
package com.selbelor.modules.thirdParty.dto;

import lombok.Data;

@Data
public class SsoInfo {

    private String ClientId;

    private String ClientSecret;

    private String AuthorizationEndpoint;

    private String TokenEndpoint;

    private String UserInfoEndpoint;

    private String WellKnownEndpoint;

    private String JwksUri;
}
