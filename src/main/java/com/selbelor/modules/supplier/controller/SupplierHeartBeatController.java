/*
 * Provides an endpoint that does nothing but return an empty success result, so a caller can check
 * that the supplier service responds.
 */
package com.selbelor.modules.supplier.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 供应商服务保活检查
 */
@RestController
@RequestMapping("/supplier/heartBeat")
public class SupplierHeartBeatController {

    @GetMapping("/noToken/check")
    public Result<?> check() {
        return Result.ok();
    }

}
