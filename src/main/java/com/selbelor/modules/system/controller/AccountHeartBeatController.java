/*
 * Answers GET heart-beat checks under /account/heartBeat with a bare success result, so callers
 * can see that the service responds.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 心跳检测
 */
@RestController
@RequestMapping("/account/heartBeat")
public class AccountHeartBeatController {

    /**
     * 心跳checkToken(不用校验token)
     */
    @GetMapping("/noToken/check")
    public Result<?> check() {
        // Nothing is read or changed.
        return Result.ok();
    }
}
