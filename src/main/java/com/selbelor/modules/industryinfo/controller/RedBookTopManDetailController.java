/*
 * Registers a Spring REST controller under the /rb/topMan path, tagged for Swagger docs, and
 * delegates to the RedBookTopManDetailService bean injected below.
 */
package com.selbelor.modules.industryinfo.controller;

import com.selbelor.modules.industryinfo.service.RedBookTopManDetailService;

import io.swagger.annotations.Api;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 小红书达人信息库  前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/rb/topMan")
@Api(tags = "小红书达人信息库")
public class RedBookTopManDetailController {

    @Resource
    private RedBookTopManDetailService redBookTopManDetailService;
}
