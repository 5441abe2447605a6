package com.selbelor.modules.system.util;

import cn.hutool.http.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送 GET 请求：参数按 UTF-8 编码拼到地址后，返回响应正文。
 * 连接失败或超时抛出运行时异常（cn.hutool.core.io.IORuntimeException / HttpException）。
 */
public class HttpGet {

    /** 连接与读取超时，毫秒 */
    private static final int TIMEOUT = 10000;

    private HttpGet() {
    }

    public static String get(String url, Map<String, String> params) {
        // The copy is needed because HttpUtil.get takes Map<String, Object>; a null params map
        // throws NullPointerException here.
        Map<String, Object> query = new HashMap<>(params);
        return HttpUtil.get(url, query, TIMEOUT);
    }
}
