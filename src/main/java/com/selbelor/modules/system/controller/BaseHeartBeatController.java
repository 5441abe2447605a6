/*
 * Heartbeat endpoint at GET /base/heartBeat/noToken/check that makes one Redis call and then
 * answers success, so a reply shows the service and its Redis link both respond.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.RedisUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/base/heartBeat")
public class BaseHeartBeatController {

    @Autowired
    private RedisUtil redisUtil;

    /**
     * 心跳检测，查询一次redis
     */
    @GetMapping(value = "/noToken/check")
    public Result<?> check() {
        // Whether the key exists is ignored; the call only exercises Redis, and if it throws,
        // Result.ok is never reached.
        redisUtil.hasKey("xxxx");
        return Result.ok();
    }

}
