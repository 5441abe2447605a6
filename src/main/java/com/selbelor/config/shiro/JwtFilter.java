package com.selbelor.config.shiro;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.shiro.contants.DefContants;
import com.selbelor.shiro.authc.JwtToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.web.filter.AccessControlFilter;
import org.springframework.http.HttpMethod;

/**
 * 令牌过滤器：从请求头 X-Access-Token 取出令牌，交给 ShiroRealm 登录校验；
 * 没有令牌或令牌无效的请求以 401 拒绝。
 */
public class JwtFilter extends AccessControlFilter {

    /**
     * Carries the reason from isAccessAllowed to onAccessDenied within one request; the class name
     * keeps it apart from other attributes.
     */
    private static final String ERROR_MESSAGE = JwtFilter.class.getName() + ".message";

    @Override
    protected boolean isAccessAllowed(ServletRequest request, ServletResponse response, Object mappedValue) {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        // 跨域预检请求不带令牌
        if (HttpMethod.OPTIONS.matches(httpRequest.getMethod())) {
            return true;
        }
        String token = httpRequest.getHeader(DefContants.X_ACCESS_TOKEN);
        if (StringUtils.isBlank(token)) {
            request.setAttribute(ERROR_MESSAGE, "token为空!");
            return false;
        }
        try {
            // Runs the realm's token check on every request, as no session keeps the subject
            // between requests.
            getSubject(request, response).login(new JwtToken(token));
            return true;
        } catch (AuthenticationException e) {
            // 认证器会把 ShiroRealm 抛出的非认证异常包一层，取最内层的原因作为提示
            Throwable cause = e;
            // The innermost message may be null, and the 401 body then has no message.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            request.setAttribute(ERROR_MESSAGE, cause.getMessage());
            return false;
        }
    }

    @Override
    protected boolean onAccessDenied(ServletRequest request, ServletResponse response) throws IOException {
        HttpServletResponse httpResponse = (HttpServletResponse) response;
        // Returning false below stops the chain, so a rejected request never reaches a controller
        // and gets only this JSON body.
        httpResponse.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        httpResponse.setCharacterEncoding(StandardCharsets.UTF_8.name());
        httpResponse.setContentType("application/json;charset=UTF-8");
        String message = (String) request.getAttribute(ERROR_MESSAGE);
        httpResponse.getWriter().write(JSON.toJSONString(Result.error(HttpServletResponse.SC_UNAUTHORIZED, message)));
        return false;
    }
}
