package com.selbelor.common.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * 取请求方 IP：经过代理时取代理头中的第一个地址
 */
public class IPUtils {

    private static final String UNKNOWN = "unknown";

    private static final String[] PROXY_HEADERS = {"X-Forwarded-For", "X-Real-IP", "Proxy-Client-IP", "WL-Proxy-Client-IP",
            "HTTP_CLIENT_IP", "HTTP_X_FORWARDED_FOR"};

    private IPUtils() {
    }

    /**
     * 当前请求的 IP；不在请求线程里时返回 null
     */
    public static String getIpAddr() {
        HttpServletRequest request = SpringContextUtils.getHttpServletRequest();
        return request == null ? null : getIpAddr(request);
    }

    public static String getIpAddr(HttpServletRequest request) {
        if (request == null) {
            return null;
        }
        // Headers are checked in array order. The first non-blank value other than "unknown" (any
        // case) wins; the remote address is used only when none qualifies.
        for (String header : PROXY_HEADERS) {
            String ip = request.getHeader(header);
            if (StringUtils.isNotBlank(ip) && !UNKNOWN.equalsIgnoreCase(ip)) {
                // X-Forwarded-For holds "client, proxy1, proxy2"; the first one is the client.
                int comma = ip.indexOf(',');
                return (comma > 0 ? ip.substring(0, comma) : ip).trim();
            }
        }
        return request.getRemoteAddr();
    }
}
