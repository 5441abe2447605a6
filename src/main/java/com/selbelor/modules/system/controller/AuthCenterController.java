/*
 * Exposes the OAuth2 single-sign-on endpoints. One redirects the browser to the identity
 * provider's authorize page, one hands the provider's callback to the service, and one returns the
 * provider's logout address wrapped in a Result.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.system.service.AuthCenterService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 认证中心回调
 */
@RestController
@RequestMapping("/authCenter/heartBeat")
@RequiredArgsConstructor
public class AuthCenterController {

    private final AuthCenterService authCenterService;

    @RequestMapping("/noToken/callback")
    public void callback(HttpServletRequest request, HttpServletResponse response) throws IOException {
        authCenterService.callback(request, response);
    }

    @RequestMapping("/noToken/authentication")
    public void authentication(HttpServletResponse response) throws IOException {
        // authenticate() runs before sendRedirect, so the state cookie it adds to this same
        // response is set before the redirect commits the response.
        response.sendRedirect(authCenterService.authenticate());
    }

    @RequestMapping("/noToken/logout")
    public Result<?> logout() {
        return Result.ok(authCenterService.logout());
    }
}
