/*
 * Receives signing callbacks on one path through both POST and GET, logs the X-FASC-Event header
 * and the bizContent parameter, and hands both to FadadaCallBackService.callBack. Each handler
 * then returns the same fixed success JSON string.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.electronsign.fadada.service.FadadaCallBackService;

import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 法大大签署回调控制层
 */
@Slf4j
@RestController
@RequestMapping("/electronsign/fadada/fadadaCallBack")
@Tag(name = "法大大签署任务")
public class FadadaCallBackController {

    /**
     * Field-injected service that holds all the callback handling, so this controller only logs
     * and forwards.
     */
    @Autowired
    private FadadaCallBackService fadadaCallBackService;

    /**
     * post 回调请求
     */
    @PostMapping(value = "/noToken/callback", produces = "application/x-www-form-urlencoded")
    public String fadadaCallbackPost(
            @RequestHeader HttpHeaders headers,
            @RequestParam("bizContent") String bizContent) {
        // getFirst returns the first X-FASC-Event value, or null when the header is absent, which
        // is then logged as "null".
        log.debug("fadada_callback: X_FASC_Event=" + headers.getFirst("X-FASC-Event"));
        log.debug("fadada_callback: bizContent=" + bizContent);
        // 执行回调业务逻辑
        fadadaCallBackService.callBack(headers, bizContent);
        // This fixed reply is reached only if callBack returns without throwing.
        return "{\"msg\":\"success\"}";
    }

    /**
     * get 回调请求
     */
    @GetMapping(value = "/noToken/callback", produces = "application/x-www-form-urlencoded")
    public String fadadaCallbackGet(
            @RequestHeader HttpHeaders headers,
            @RequestParam(value = "bizContent", required = false) String bizContent) {
        log.debug("fadada_callback: X_FASC_Event=" + headers.getFirst("X-FASC-Event"));
        log.debug("fadada_callback: bizContent=" + bizContent);
        // 执行回调业务逻辑
        if (StrUtil.isNotBlank(bizContent)) {
            // On GET, bizContent is optional, so a null, empty or whitespace-only value skips the
            // service but still gets the success reply.
            fadadaCallBackService.callBack(headers, bizContent);
        }
        return "{\"msg\":\"success\"}";
    }
}
