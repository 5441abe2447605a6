/*
 * Exposes a GET check under /finance/heartBeat that always answers with an empty success Result
 * and carries no permission annotation, unlike the other finance endpoints.
 */
package com.selbelor.modules.finance.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/finance/heartBeat")
public class FinanceHeartBeatController {

    @GetMapping(value = "/noToken/check")
    public Result<?> check() {
        return Result.ok();
    }
}
