/*
 * Declares the single entry point that takes a callback's HTTP headers and its raw body as text.
 */
package com.selbelor.modules.electronsign.fadada.service;

import org.springframework.http.HttpHeaders;

public interface FadadaCallBackService {

    /**
     * 回调处理
     * @param headers
     * @param dataRequest
     */
    void callBack(HttpHeaders headers, String dataRequest);
}
