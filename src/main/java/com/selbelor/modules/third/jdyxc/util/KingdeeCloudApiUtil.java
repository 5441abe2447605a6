package com.selbelor.modules.third.jdyxc.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * 金蝶云星辰开放接口的参数处理
 */
public class KingdeeCloudApiUtil {

    private KingdeeCloudApiUtil() {
    }

    /**
     * 把请求参数按参数名排序，拼成 UTF-8 URL 编码的 key=value&key=value 串（参与签名的参数串）；
     * 值为空的参数按空串处理。
     */
    public static String processParam2(Map<String, ?> params) throws UnsupportedEncodingException {
        // An empty or null map gives an empty string, which still takes its own line in the signed
        // text.
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts keys in String order, so signer and verifier build the same string
        // whatever the map order. For {b=2, a="x y"} the result is a=x+y&b=2, because URLEncoder
        // writes a space as "+".
        for (Map.Entry<String, ?> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            Object value = e.getValue();
            sb.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8.name()))
                    .append('=')
                    .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), StandardCharsets.UTF_8.name()));
        }
        return sb.toString();
    }
}
