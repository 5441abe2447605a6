/*
 * Exposes a GET endpoint at /inquiry/heartBeat/noToken/check that does no work and answers with a
 * success Result, so callers can confirm the service responds.
 */
package com.selbelor.modules.inquiry.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 询价心跳检测
 */
@RestController
@RequestMapping("/inquiry/heartBeat")
public class InquiryHeartBeatController {

    /**
     * 无需登录的心跳检测, 始终返回成功
     */
    @GetMapping(value = "/noToken/check")
    public Result<?> check(){
        // Nothing is read or checked, so this succeeds whenever the request reaches the
        // controller.
        return Result.ok();
    }
}
