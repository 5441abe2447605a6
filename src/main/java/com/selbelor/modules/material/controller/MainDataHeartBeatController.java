/*
 * Answers GET /mainData/heartBeat/noToken/check with an empty success result and does no other
 * work, so callers can see the service responds.
 */
package com.selbelor.modules.material.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/mainData/heartBeat")
public class MainDataHeartBeatController {

    @GetMapping("/noToken/check")
    public Result<?> check() {
        return Result.ok();
    }
}
