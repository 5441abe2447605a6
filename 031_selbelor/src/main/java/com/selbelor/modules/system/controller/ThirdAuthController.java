/*
 * REST endpoints that manage ThirdAuth credential records and return a single sign-on value, each
 * guarded by a Shiro permission. Listing and lookup by id add an els_account filter taken from
 * TenantContext, so they return only the current tenant's rows. Add, edit and delete pass the
 * record or id to ThirdAuthService. getSSOUrl wraps the service's result in a JSON object.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ThirdAuth;
import com.selbelor.modules.system.service.ThirdAuthService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 第三方系统凭证配置
 */

@Api(tags = "第三方系统凭证配置")
@RestController
@RequestMapping("/account/thirdAuth")
public class ThirdAuthController extends BaseController<ThirdAuth, ThirdAuthService> {
    @Autowired
    private ThirdAuthService thirdAuthService;
    @Resource
    private InterfaceUtil interfaceUtil;

    /**
     * 分页列表查询
     *
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("thirdAuth#ThirdAuth:list")
    public Result<?> queryPageList(ThirdAuth thirdAuth,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from the entity's fields and the raw request parameters. The tenant
        // condition added next is ANDed on top, so request parameters cannot widen the result
        // beyond the current tenant.
        QueryWrapper<ThirdAuth> queryWrapper = QueryGenerator.initQueryWrapper(thirdAuth, req.getParameterMap());
        // Pages are 1-based. For example, pageNo 2 with pageSize 10 selects rows 11 to 20 of the
        // filtered result.
        Page<ThirdAuth> page = new Page<ThirdAuth>(pageNo, pageSize);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<ThirdAuth> pageList = thirdAuthService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     */
    @AutoLog("第三方系统凭证配置-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("thirdAuth#ThirdAuth:add")
    public Result<?> add(@RequestBody ThirdAuth thirdAuth) {
        // The response returns the same object that was passed to the service, so any field the
        // service sets on it also appears in the reply.
        thirdAuthService.saveThirdAuth(thirdAuth);
        return Result.ok(thirdAuth);
    }

    /**
     * 编辑
     *
     */
    @AutoLog("第三方系统凭证配置-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("thirdAuth#ThirdAuth:edit")
    public Result<?> edit(@RequestBody ThirdAuth thirdAuth) {
        thirdAuthService.updateThirdAuth(thirdAuth);
        // Edit returns BaseController's generic success result with code 3 rather than the updated
        // record.
        return super.commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     */
    @AutoLog("第三方系统凭证配置-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("thirdAuth#ThirdAuth:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        thirdAuthService.delThirdAuth(id);
        // Delete likewise returns the generic success result, here with code 4.
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("thirdAuth#ThirdAuth:list")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching on both id and tenant means an id from another tenant gives no record, the same
        // as an id that does not exist.
        ThirdAuth thirdAuth = thirdAuthService.getOne(new QueryWrapper<ThirdAuth>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(thirdAuth);
    }

    /**
     * 获取单点登录地址
     *
     * @return
     */
    @ApiOperation(value = "获取单点登录地址", notes = "获取单点登录地址")
    @GetMapping(value = "/getSSOUrl")
    @RequiresPermissions("thirdAuth#ThirdAuth:getSSOUrl")
    public Result<?> getSSOUrl(@RequestParam(name = "type") String type) {
        JSONObject result = new JSONObject();
        // The value from getSSOUrl is placed under the key "token", not "url", so clients must
        // read that key.
        result.put("token", thirdAuthService.getSSOUrl(type));
        return Result.ok(result);
    }
}
