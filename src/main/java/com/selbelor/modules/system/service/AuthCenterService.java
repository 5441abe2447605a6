/*
 * Contract for the OAuth2 login flow: build the authorize URL, build the logout URL, and handle
 * the provider's callback.
 */
package com.selbelor.modules.system.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Description: 认证中心回调
 */
public interface AuthCenterService {

    String authenticate();

    String logout();

    void callback(HttpServletRequest request,
                  HttpServletResponse response);
}
