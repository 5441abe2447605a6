/*
 * Answers GET /job/heartBeat/noToken/check with an empty success result, so a caller can confirm
 * the service responds.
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
@RequestMapping("/job/heartBeat")
public class JobHeartBeatController {

    /**
     * 定时任务校验接口
     */
    @GetMapping(value = "/noToken/check")
    public Result<?> check() {
        // Does no other work; the success reply alone signals that the service is up.
        return Result.ok();
    }

}
