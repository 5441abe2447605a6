package com.selbelor.config;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * 程序为自己拼的地址（上传文件的 absoluteFilePath、开放接口自调的 getToken / invoke）以部署前缀 "/els" 开头，
 * 而本程序的路由不带该前缀：这样的请求转发到前缀之后的路由
 */
@Component
public class ElsPathPrefixFilter extends OncePerRequestFilter {

    private static final String PREFIX = "/els/";

    @Override
    protected boolean shouldNotFilter(HttpServletRequest request) {
        // The prefix includes the trailing slash, so "/els" alone or "/elsx/..." is not forwarded.
        return !request.getRequestURI().startsWith(request.getContextPath() + PREFIX);
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        // Example: context "/srm" and URI "/srm/els/sys/file" give substring(5 + 5 - 1) =
        // "/sys/file", which keeps its leading slash.
        String path = request.getRequestURI().substring(request.getContextPath().length() + PREFIX.length() - 1);
        request.getRequestDispatcher(path).forward(request, response);
    }
}
