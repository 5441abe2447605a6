package com.selbelor.filter;

import java.io.IOException;
import java.net.URI;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;

import org.springframework.stereotype.Component;

/**
 * CSRF 过滤：修改数据的请求（非 GET、HEAD、OPTIONS）带有 Referer 时，Referer 须来自本站
 */
@Component
public class CsrfFilter implements Filter {

    @Override
    public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) servletRequest;
        String method = request.getMethod();
        String referer = request.getHeader("Referer");
        // A missing or blank Referer passes, as do GET, HEAD and OPTIONS; only a Referer naming
        // another host is rejected.
        if (!"GET".equals(method) && !"HEAD".equals(method) && !"OPTIONS".equals(method)
                && StringUtils.isNotBlank(referer) && !sameHost(referer, request.getServerName())) {
            ((HttpServletResponse) servletResponse).sendError(HttpServletResponse.SC_FORBIDDEN, "illegal referer");
            return;
        }
        chain.doFilter(servletRequest, servletResponse);
    }

    private static boolean sameHost(String referer, String serverName) {
        try {
            return serverName.equalsIgnoreCase(URI.create(referer).getHost());
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
