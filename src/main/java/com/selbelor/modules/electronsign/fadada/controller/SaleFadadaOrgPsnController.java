/*
 * Serves REST endpoints that list, add, edit, delete, enable or disable, and resync organisation
 * member records (SaleFadadaOrgPsn). Each handler passes its input to SaleFadadaOrgPsnService and
 * wraps the outcome in Result. The two list queries and the single-record lookup add an
 * els_account condition equal to TenantContext.getTenant(), so reads stay within the caller's
 * tenant. Writes, deletes and status changes pass only ids or entities, so tenant scoping for them
 * rests with the service. Most endpoints require a Shiro permission string, and the changing ones
 * are recorded through AutoLog.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaOrgPsnService;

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
 * 法大大机构员工（供方）
 */
@Api(tags="法大大机构员工（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaOrgPsn")
public class SaleFadadaOrgPsnController extends BaseController<SaleFadadaOrgPsn, SaleFadadaOrgPsnService> {

    /**
     * Every handler reaches the data through this injected service.
     */
    @Autowired
    private SaleFadadaOrgPsnService saleFadadaOrgPsnService;
    /**
     * 获取分页列表
     *
     * @param saleFadadaOrgPsn 实体类
     * @param pageNo           页番号
     * @param pageSize         分页大小
     * @param req              请求信息
     * @return 返回分页列表
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:list")
    public Result<?> queryPageList(SaleFadadaOrgPsn saleFadadaOrgPsn,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // QueryGenerator builds the wrapper from the bound entity fields and the raw request
        // parameters, so filters come from the client.
        QueryWrapper<SaleFadadaOrgPsn> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrgPsn, req.getParameterMap());
        // This is added after the generated conditions and joined with AND, so client filters can
        // narrow the result but cannot leave the current tenant.
        queryWrapper.eq("els_account", TenantContext.getTenant());

        // pageNo and pageSize default to 1 and 10. For example, pageNo=3 with pageSize=10 asks
        // MyBatis-Plus for rows 21 to 30 of the filtered set.
        Page<SaleFadadaOrgPsn> page = new Page<>(pageNo, pageSize);
        IPage<SaleFadadaOrgPsn> pageList = saleFadadaOrgPsnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleFadadaOrgPsn
     * @return
     */
    @AutoLog(value = "法大大机构员工（供方）-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:add")
    public Result<?> add(@RequestBody SaleFadadaOrgPsn saleFadadaOrgPsn) {

        // The response echoes the request object after the service call, so any fields the service
        // sets on it, such as generated ones, are returned too.
        saleFadadaOrgPsnService.add(saleFadadaOrgPsn);

        return Result.ok(saleFadadaOrgPsn);
    }

    /**
     * 编辑员工信息
     *
     * @param saleFadadaOrgPsn
     * @return
     */
    @AutoLog(value = "法大大机构员工（供方）-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:edit")
    public Result<?> edit(@RequestBody SaleFadadaOrgPsn saleFadadaOrgPsn) {

        // Like add, this returns the object that was passed in rather than reloading it.
        saleFadadaOrgPsnService.edit(saleFadadaOrgPsn);

        return Result.ok(saleFadadaOrgPsn);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（供方）-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {

        saleFadadaOrgPsnService.delete(id);

        // The success payload is built by BaseController from the argument 4; the same call closes
        // the other delete and status handlers.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "法大大机构员工（供方）-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {

        // The split is plain. For example, "a,b" becomes [a, b], "a,,b" keeps an empty id in the
        // middle, trailing commas are dropped, and an empty string gives one empty id. The list is
        // fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        saleFadadaOrgPsnService.deleteBatch(idList);

        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching on both id and tenant means an id from another tenant yields null, which is
        // still wrapped in a success Result. MyBatis-Plus getOne throws if more than one row
        // matches.
        final SaleFadadaOrgPsn saleFadadaOrgPsn = saleFadadaOrgPsnService.getOne(new QueryWrapper<SaleFadadaOrgPsn>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));

        return Result.ok(saleFadadaOrgPsn);
    }

    /**
     * 禁用
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-禁用")
    @ApiOperation(value = "禁用", notes = "禁用")
    @GetMapping(value = "/disabled")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:status")
    public Result<?> status(@RequestParam(name = "id") String id) {

        // Disable and enable share one service method and differ only in the action string,
        // "disable" here and "enable" below.
        saleFadadaOrgPsnService.disabled(id, "disable");

        return commonSuccessResult(4);
    }

    /**
     * 启用
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-启用")
    @ApiOperation(value = "启用", notes = "启用")
    @GetMapping(value = "/enable")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:status")
    public Result<?> enable(@RequestParam(name = "id") String id) {

        saleFadadaOrgPsnService.disabled(id, "enable");

        return commonSuccessResult(4);
    }

    /**
     * 分页列表查询（只查询已激活或已启用的员工）
     *
     * @param saleFadadaOrgPsn 实体类
     * @param pageNo           页码
     * @param pageSize         分页大小
     * @param req              请求信息
     * @return 返回分页列表
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/listEnableMember")
    public Result<?> listEnableMember(SaleFadadaOrgPsn saleFadadaOrgPsn,
                                      @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                      HttpServletRequest req) {

        QueryWrapper<SaleFadadaOrgPsn> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaOrgPsn, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The lambda puts the two status checks in parentheses. The SQL therefore reads tenant AND
        // (activated OR enable). Without the grouping, any row with status enable would match
        // regardless of tenant.
        queryWrapper.and((wrapper) -> wrapper.eq("member_status", "activated").or().eq("member_status", "enable"));

        Page<SaleFadadaOrgPsn> page = new Page<>(pageNo, pageSize);
        IPage<SaleFadadaOrgPsn> pageList = saleFadadaOrgPsnService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 刷新企业员工列表
     *
     * @param id
     * @return
     */
    @AutoLog(value = "法大大机构员工（采方）-刷新企业员工列表")
    @ApiOperation(value = "刷新企业员工列表", notes = "刷新企业员工列表")
    @GetMapping(value = "/refreshOrgPsnList")
    @RequiresPermissions("fadada#saleFadadaOrgPsn:refreshOrgPsnList")
    public Result<?> refreshOrgPsnList(@RequestParam(name = "id") String id) {
        // Only the record id is passed. How the member list is fetched and stored is left to the
        // service.
        saleFadadaOrgPsnService.refreshOrgPsnList(id);

        return commonSuccessResult(4);
    }
}
