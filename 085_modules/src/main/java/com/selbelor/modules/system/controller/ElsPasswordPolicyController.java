/*
 * Exposes REST endpoints under /account/elsPasswordPolicy for password policy records: paged
 * listing, add, edit, single and batch delete, and lookup by id. Each handler passes its request
 * data to the injected service and wraps the outcome in a Result. The add, edit, delete and
 * deleteBatch handlers all require the same Shiro permission string, while list and queryById
 * declare no permission. Every handler except list carries an AutoLog annotation.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.ElsPasswordPolicy;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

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
 * 密码策略信息表
 */
@Api(tags = "密码策略信息")
@RestController
@RequestMapping("/account/elsPasswordPolicy")
public class ElsPasswordPolicyController extends BaseController<ElsPasswordPolicy, ElsPasswordPolicyService> {

    /**
     * Service used by every handler here, including the inherited page and getById methods.
     */
    @Autowired
    private ElsPasswordPolicyService elsPasswordPolicyService;

    /**
     * 分页列表查询
     *
     * @param elsPasswordPolicy
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsPasswordPolicy elsPasswordPolicy,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from both the bound entity fields and the raw request parameter map,
        // so parameters not bound to the entity are also passed to the generator.
        QueryWrapper<ElsPasswordPolicy> queryWrapper = QueryGenerator.initQueryWrapper(elsPasswordPolicy, req.getParameterMap());
        // With the defaults, a request without paging parameters asks for page 1 of size 10. For
        // example, pageNo=2 with pageSize=10 asks MyBatis-Plus for records 11 to 20.
        Page<ElsPasswordPolicy> page = new Page<ElsPasswordPolicy>(pageNo, pageSize);
        IPage<ElsPasswordPolicy> pageList = elsPasswordPolicyService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsPasswordPolicy
     * @return
     */
    @AutoLog(value = "密码策略信息-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
    public Result<?> add(@RequestBody ElsPasswordPolicy elsPasswordPolicy) {
        elsPasswordPolicyService.saveElsPasswordPolicy(elsPasswordPolicy);
        // The response echoes the same request body object after the save call, not a freshly read
        // record.
        return Result.ok(elsPasswordPolicy);
    }

    /**
     * 编辑
     *
     * @param elsPasswordPolicy
     * @return
     */
    @AutoLog(value = "密码策略信息-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
    public Result<?> edit(@RequestBody ElsPasswordPolicy elsPasswordPolicy) {
        elsPasswordPolicyService.updateElsPasswordPolicy(elsPasswordPolicy);
        // Unlike add, edit returns the inherited common success result rather than the entity.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "密码策略信息-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        elsPasswordPolicyService.delElsPasswordPolicy(id);
        // Delete returns the same common success result argument as deleteBatch.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "密码策略信息-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("elsPwSecurityEdit#ElsPwSecurityEdit:editElsPwSecurity")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // The ids are comma separated, so "a,b" yields ["a","b"]. String.split drops trailing
        // empty entries but keeps inner ones: "a,,b" yields ["a","","b"]. Arrays.asList returns a
        // fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        elsPasswordPolicyService.delBatchElsPasswordPolicy(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog(value = "密码策略信息-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // MyBatis-Plus getById returns null when no row matches, so the response then carries a
        // null result.
        ElsPasswordPolicy elsPasswordPolicy = elsPasswordPolicyService.getById(id);
        return Result.ok(elsPasswordPolicy);
    }

}
