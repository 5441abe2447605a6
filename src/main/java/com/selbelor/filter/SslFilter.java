package com.selbelor.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;

/**
 * HTTPS 访问的响应带上 Strict-Transport-Security，浏览器此后只以 HTTPS 访问本站
 */
@Component
public class SslFilter implements Filter {

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // Sent only over HTTPS, as browsers ignore the header on plain HTTP. 31536000 seconds is
        // 365 days; includeSubDomains extends the rule to every subdomain.
        if (request.isSecure()) {
            ((HttpServletResponse) response).setHeader("Strict-Transport-Security", "max-age=31536000; includeSubDomains");
        }
        chain.doFilter(request, response);
    }
}
