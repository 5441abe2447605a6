package com.selbelor.filter;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.stereotype.Component;
import org.springframework.web.util.HtmlUtils;

/**
 * XSS 过滤：请求参数中的 HTML 特殊字符转义后再交给后续处理
 */
@Component
public class XssFilter implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // Only request parameters are escaped; the body, such as JSON, and the headers pass
        // through unchanged.
        chain.doFilter(new XssRequestWrapper((HttpServletRequest) request), response);
    }

    /**
     * 取参数时转义
     */
    static class XssRequestWrapper extends HttpServletRequestWrapper {

        XssRequestWrapper(HttpServletRequest request) {
            super(request);
        }

        @Override
        public String getParameter(String name) {
            // Special characters become entities, so "<b>" reaches the application as "&lt;b&gt;"
            // and is stored that way.
            return escape(super.getParameter(name));
        }

        @Override
        public String[] getParameterValues(String name) {
            String[] values = super.getParameterValues(name);
            if (values == null) {
                return null;
            }
            String[] escaped = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                escaped[i] = escape(values[i]);
            }
            return escaped;
        }

        @Override
        public Map<String, String[]> getParameterMap() {
            // Built anew on each call from the escaped values, as a plain HashMap that does not
            // keep the original key order.
            return super.getParameterMap().keySet().stream()
                    .collect(Collectors.toMap(k -> k, this::getParameterValues));
        }

        private static String escape(String value) {
            return value == null ? null : HtmlUtils.htmlEscape(value);
        }
    }
}
