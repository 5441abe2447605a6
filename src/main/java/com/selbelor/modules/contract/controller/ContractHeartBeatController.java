/*
 * Answers a GET under /contract/heartBeat/noToken/check with an empty successful Result, so
 * callers can see that the contract service is reachable.
 */
package com.selbelor.modules.contract.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 心跳检测
 */
@RestController
@RequestMapping("/contract/heartBeat")
public class ContractHeartBeatController {
    @GetMapping (value = "/noToken/check")
    public Result<?> check(){
        return Result.ok();
    }
}
