/*
 * Provides create, read, update and delete endpoints for open interface info records under
 * /account/openInterfaceInfo. Each endpoint is guarded by a Shiro permission, and each write also
 * carries an AutoLog annotation. There are two page lists: list limits rows to the tenant from
 * TenantContext, while sysList limits them to the fixed els account "100000". Writes go straight
 * to OpenInterfaceInfoService, and the two add endpoints call separate service methods, add and
 * addBySys.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.OpenInterfaceInfo;
import com.selbelor.modules.system.service.OpenInterfaceInfoService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 开放接口信息
 */
@Tag(name = "开放接口信息")
@RestController
@RequestMapping("/account/openInterfaceInfo")
public class OpenInterfaceInfoController extends BaseController<OpenInterfaceInfo, OpenInterfaceInfoService> {
    /**
     * Handles every read and write in this controller.
     */
    @Autowired
    private OpenInterfaceInfoService openInterfaceInfoService;

    /**
    * 分页列表查询
    *
    * @param openInterfaceInfo
    * @param pageNo
    * @param pageSize
    * @return
    */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("system#openInterfaceInfo:list")
    public Result<?> queryPageList(OpenInterfaceInfo openInterfaceInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from the entity and the request parameters. The tenant
        // condition is added afterwards, so it holds whatever the client sent; pageNo and pageSize
        // default to 1 and 10.
        QueryWrapper<OpenInterfaceInfo> queryWrapper = QueryGenerator.initQueryWrapper(openInterfaceInfo, req.getParameterMap());
        Page<OpenInterfaceInfo> page = new Page<OpenInterfaceInfo>(pageNo, pageSize);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        IPage<OpenInterfaceInfo> pageList = openInterfaceInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param openInterfaceInfo
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/sysList")
    @RequiresPermissions("system#openInterfaceInfo:list")
    public Result<?> querySysPageList(OpenInterfaceInfo openInterfaceInfo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<OpenInterfaceInfo> queryWrapper = QueryGenerator.initQueryWrapper(openInterfaceInfo, req.getParameterMap());
        Page<OpenInterfaceInfo> page = new Page<OpenInterfaceInfo>(pageNo, pageSize);
        // Same query as list, except that the els account is fixed to "100000" instead of the
        // current tenant, under the same list permission.
        queryWrapper.eq("els_account","100000");
        IPage<OpenInterfaceInfo> pageList = openInterfaceInfoService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
	
	/**
	 *   添加
	 *
	 * @param openInterfaceInfo
	 * @return
	 */
	@AutoLog(value = "开放接口信息-添加")
    @Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("system#openInterfaceInfo:add")
	public Result<?> add(@RequestBody OpenInterfaceInfo openInterfaceInfo) {
        // The body object itself is returned after the service call, carrying whatever the service
        // set on it.
        openInterfaceInfoService.add(openInterfaceInfo);
		return Result.ok(openInterfaceInfo);
	}

    /**
     *   添加
     *
     * @param openInterfaceInfo
     * @return
     */
    @AutoLog(value = "开放接口信息-添加(平台)")
    @Operation(summary = "添加(平台)", description = "添加(平台)")
    @PostMapping(value = "/addBySys")
    @RequiresPermissions("system#openInterfaceInfo:add")
    public Result<?> addBySys(@RequestBody OpenInterfaceInfo openInterfaceInfo) {
        // Takes the same body as add but hands it to the service's addBySys method, under the same
        // add permission.
        openInterfaceInfoService.addBySys(openInterfaceInfo);
        return Result.ok(openInterfaceInfo);
    }
	
	/**
	 *  编辑
	 *
	 * @param openInterfaceInfo
	 * @return
	 */
	@AutoLog(value = "开放接口信息-编辑")
    @Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("system#openInterfaceInfo:edit")
	public Result<?> edit(@RequestBody OpenInterfaceInfo openInterfaceInfo) {
        openInterfaceInfoService.edit(openInterfaceInfo);
        // Reports success with code 3, the value the other edit endpoints in this module also
        // pass.
        return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "开放接口信息-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("system#openInterfaceInfo:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Spring rejects the request when id is absent, because @RequestParam is required by
		// default.
		openInterfaceInfoService.delete(id);
		return commonSuccessResult(4);
	}
	
    /**
     *  批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "开放接口信息-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("system#openInterfaceInfo:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits the comma-separated ids, so "a,b" gives [a, b]. String.split drops trailing empty
        // entries, so "a,b," gives the same two, while "a,,b" keeps an empty middle entry.
        // Arrays.asList returns a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        openInterfaceInfoService.deleteBatch(idList);
        return commonSuccessResult(4);
    }
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("system#openInterfaceInfo:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Both id and tenant must match, so a record of another tenant is treated like a missing
        // one and Result.ok receives null.
        OpenInterfaceInfo openInterfaceInfo = openInterfaceInfoService.getOne(new QueryWrapper<OpenInterfaceInfo>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(openInterfaceInfo);
	}
}
