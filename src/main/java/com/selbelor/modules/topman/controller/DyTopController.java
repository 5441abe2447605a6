package com.selbelor.modules.topman.controller;

import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.topman.entity.DouYinTopManEntity;
import com.selbelor.modules.topman.service.DouYinTopManService;

import io.swagger.annotations.Api;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 抖音达人信息表 已废弃
 */
@Deprecated
@Api(tags = "抖音达人")
@RestController
@RequestMapping("/industryinfo/dyTopManInformationHead")
public class DyTopController extends BaseController<DouYinTopManEntity, DouYinTopManService> {
}
