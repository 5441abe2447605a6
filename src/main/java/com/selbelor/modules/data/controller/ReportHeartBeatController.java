/*
 * Exposes a GET probe under /report/heartBeat/noToken/check that always answers with an empty
 * success Result.
 */
package com.selbelor.modules.data.controller;

import com.selbelor.common.api.vo.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 报表心跳检测
 */
@RestController
@RequestMapping("/report/heartBeat")
public class ReportHeartBeatController{

	/**
	 * 心跳检测
	 */
	@GetMapping("/noToken/check")
	public Result<?> check() {
		return Result.ok();
	}

}
