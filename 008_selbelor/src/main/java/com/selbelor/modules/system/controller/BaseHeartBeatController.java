/*
 * Exposes one GET endpoint that always answers with an empty success Result, letting a client
 * confirm the server still responds.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/base/heartBeat")
public class BaseHeartBeatController {

    /**
     * 登录超时心跳
     * @return
     */
    @GetMapping(value = "/noToken/check")
    public Result<?> check(){

        return Result.ok();
    }
}
