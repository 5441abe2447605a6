/*
 * Answers GET requests on the heartbeat path with an empty success Result so callers can check
 * that the message service responds. It reads and changes nothing.
 */
package com.selbelor.modules.message.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 消息服务心跳检测控制器
 */
@RestController
@RequestMapping("/message/heartBeat")
public class MessageHeartBeatController {

    /**
     * 消息服务心跳检测
     * @return
     */
    @GetMapping("/noToken/check")
    public Result<?> check() {
        return Result.ok();
    }
}
