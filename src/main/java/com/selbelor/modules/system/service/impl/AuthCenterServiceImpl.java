/*
 * Carries out an OAuth2 authorization-code login against an identity provider whose address,
 * client id, secret and callback base come from IdentityAccessProperties. authenticate() issues a
 * random state, stores it in a short-lived cookie and returns the authorize URL. The provider
 * later calls callback(), which checks that state against the cookie, trades the code for an
 * access token, fetches the username and redirects to the login page with a local JWT. That JWT
 * belongs to the sub-account found under the configured elsAccount and is kept in Redis for 30
 * minutes.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.http.HttpUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.IdentityAccessProperties;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.AuthCenterService;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Service
@RequiredArgsConstructor
@Slf4j
public class AuthCenterServiceImpl implements AuthCenterService {

    private final IdentityAccessProperties properties;

    private final RedisUtil redisUtil;

    private final ElsSubAccountService elsSubAccountService;

    /**
     * Appended to the configured callback base both in the authorize URL and in the token request,
     * so the two redirect_uri values are identical, as the OAuth2 code exchange requires.
     */
    private final static String CALLBACK_ROUTE = "/els/authCenter/heartBeat/noToken/callback";

    private final static String URL_AUTHORIZE = "%s/protocol/oauth2/authorize?response_type=code&client_id=%s&redirect_uri=%s&state=%s";

    private final static String STATE_COOKIE = "authCenterState";
    private final static String URL_TOKEN = "%s/protocol/oauth2/token";
    private final static String URL_USERINFO = "%s/protocol/oauth2/userinfo";

    private final static String URL_LOGOUT = "%s/protocol/oauth2/logout?redirect_url=%s";
    private final static String GRANT_TYPE = "authorization_code";

    /**
     * Appended to the callback base; the sign-on token goes in as the token query parameter.
     */
    private final static String HOME_PAGE = "/user/login?token=%s&removeToken=true";


    @Override
    public String authenticate() {
        final String callback = properties.getCallback();
        final String clientId = properties.getClientId();
        final String url = properties.getUrl();
        // A UUID with its dashes removed, giving 32 hex characters that the provider echoes back
        // as state.
        final String state = UUID.randomUUID().toString().replace("-", "");
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
        HttpServletResponse response = attributes.getResponse();
        if (response != null) {
            Cookie stateCookie = new Cookie(STATE_COOKIE, state);
            stateCookie.setHttpOnly(true);
            // The cookie is marked Secure only when this request came over HTTPS; it lives 600
            // seconds, so a login must finish within ten minutes.
            stateCookie.setSecure(attributes.getRequest().isSecure());
            stateCookie.setPath("/");
            stateCookie.setMaxAge(600);
            response.addCookie(stateCookie);
        }
        // The redirect address is URL-encoded because it sits inside a query string; format fills
        // the placeholders in order: provider URL, client id, encoded redirect, state.
        final String format = String.format(URL_AUTHORIZE, url, clientId, URLEncoder.encode(callback + CALLBACK_ROUTE), state);
        log.info("AuthorizationUrl :{}", format);
        return format;
    }

    @Override
    public String logout() {
        return String.format(URL_LOGOUT, properties.getUrl(), properties.getLogout());
    }

    @Override
    public void callback(HttpServletRequest request, HttpServletResponse response) {

        final String clientId = properties.getClientId();
        final String clientSecret = properties.getClientSecret();
        final String callback = properties.getCallback();
        final String url = properties.getUrl();
        String code = request.getParameter("code");
        String state = request.getParameter("state");
        String expectedState = readStateCookie(request);
        // The state cookie is cleared before the check, so it serves at most one callback, even
        // one that fails validation.
        Cookie clearCookie = new Cookie(STATE_COOKIE, "");
        clearCookie.setHttpOnly(true);
        clearCookie.setSecure(request.isSecure());
        clearCookie.setPath("/");
        clearCookie.setMaxAge(0);
        response.addCookie(clearCookie);
        // A missing state parameter, a missing cookie or any difference between them rejects the
        // callback before the code is used.
        if (state == null || expectedState == null || !expectedState.equals(state)) {
            throw new ELSBootException("state参数无效");
        }
        final String redirect = callback + CALLBACK_ROUTE;
        // 获取令牌

        Map<String, Object> param = new HashMap<>();
        param.put("grant_type", GRANT_TYPE);
        param.put("client_id", clientId);
        param.put("client_secret", clientSecret);
        // Same value as the redirect built in authenticate(), as the token endpoint expects.
        param.put("redirect_uri", redirect);
        param.put("code", code);

        // Only the logged copies drop the client secret here and the access token below; the maps
        // that are sent and read keep both.
        Map<String, Object> logParam = new HashMap<>(param);
        logParam.remove("client_secret");
        log.info("oauth2/token request:{}", JSONObject.toJSONString(logParam));
        String body = HttpUtil.createPost(String.format(URL_TOKEN, url)).form(param).execute().body();
        JSONObject post = JSONObject.parseObject(body);
        Map<String, Object> logPost = new HashMap<>(post);
        logPost.remove("access_token");
        log.info("oauth2/token:{}", JSONObject.toJSONString(logPost));
        String accessToken = post.getString("access_token");

        // 获取用户信息
        Map<String, Object> userParam = new HashMap<>();
        userParam.put("access_token", accessToken);
        // The access token is sent as a form field, not as a header.
        String userInfo = HttpUtil.createPost(String.format(URL_USERINFO, url)).form(userParam).execute().body();
        JSONObject userInfoResult = JSONObject.parseObject(userInfo);
        log.info("userInfoResult:{}", userInfoResult.toJSONString());

        // 免登录逻辑
        String username = userInfoResult.getString("username");

        try {
            // The target is the callback base plus /user/login?token=<jwt>&removeToken=true;
            // singleSignOn throws when no matching sub-account exists, and then no redirect is
            // sent.
            response.sendRedirect(callback + String.format(HOME_PAGE,
                    singleSignOn(username, properties.getElsAccount())));
        } catch (IOException e) {
            // sendRedirect failures are rethrown unchecked because callback() declares no checked
            // exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the value of the first cookie named authCenterState, or null when there is no such
     * cookie or the request has no cookies at all.
     */
    private static String readStateCookie(HttpServletRequest request) {
        Cookie[] cookies = request.getCookies();
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if (STATE_COOKIE.equals(cookie.getName())) {
                    return cookie.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Looks up the sub-account by the configured company account and the provider's username, then
     * issues a token for it.
     */
    private String singleSignOn(String userId, String elsAccount) {
        ElsSubAccount subAccount = elsSubAccountService.getByAccount(elsAccount, userId);
        if (subAccount == null) {
            throw new ELSBootException(userId + "用户不存在");
        }
        return saveToken(subAccount);
    }

    private String saveToken(ElsSubAccount account) {
        // The JWT is built from elsAccount_subAccount and the stored password value of the
        // account.
        String token = JwtUtil.sign(account.getElsAccount() + "_" + account.getSubAccount(), account.getPassword());
        redisUtil.set("sys:token:" + token, token);
        // 设置超时时间
        redisUtil.expire("sys:token:" + token, 1800L);
        return token;
    }
}
