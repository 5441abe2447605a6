/*
 * REST endpoints under /im/chatConfig list, add and edit chat configuration records through the
 * ChatConfigService held by BaseController as `service`. Listing turns the bound entity and the
 * request parameters into a query and asks the service for one page, with pageNo defaulting to 1
 * and pageSize to 10. Add and edit pass the request body straight to the service; add echoes the
 * submitted object back, while edit answers with the base controller's common success result.
 */
package com.selbelor.modules.im.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.im.entity.ElsChatConfig;
import com.selbelor.modules.im.service.ChatConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 沟通配置信息
 */
@Api(tags = "沟通配置信息")
@RestController
@RequestMapping("/im/chatConfig")
public class ElsChatConfigController extends BaseController<ElsChatConfig, ChatConfigService> {

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsChatConfig chatConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Both the bound chatConfig and the raw parameter map go to QueryGenerator, which decides
        // the filter conditions.
        QueryWrapper<ElsChatConfig> queryWrapper = QueryGenerator.initQueryWrapper(chatConfig, req.getParameterMap());
        // MyBatis-Plus pages are 1-based, so pageNo=2 with pageSize=10 asks for rows 11 to 20.
        Page<ElsChatConfig> page = new Page<ElsChatConfig>(pageNo, pageSize);
        // The returned IPage carries this page's records together with the total count.
        IPage<ElsChatConfig> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * add
     */
    @SrmValidated
    @AutoLog(value = "沟通配置信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ElsChatConfig chatConfig) {
        service.add(chatConfig);
        // The response is the same instance given to service.add, so it shows any values the
        // service set on it.
        return Result.ok(chatConfig);
    }

    /**
     * edit
     */
    @SrmValidated
    @AutoLog(value = "沟通配置信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ElsChatConfig chatConfig) {
        service.edit(chatConfig);
        return commonSuccessResult(3);
    }
}
