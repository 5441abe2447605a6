/*
 * Answers GET /im/heartBeat/noToken/check with an empty success result, so a client can confirm
 * that the service is responding.
 */
package com.selbelor.modules.im.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc  心跳检测
 */
@RestController
@RequestMapping("/im/heartBeat")
public class ImHeartBeatController {

    @GetMapping("/noToken/check")
    public Result<?> check() {
        return Result.ok();
    }
}
