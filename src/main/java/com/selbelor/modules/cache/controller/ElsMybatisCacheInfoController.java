/*
 * Serves HTTP endpoints under /cache/elsMybatisCacheInfo for mybatis cache information records,
 * and every handler calls the injected ElsMybatisCacheInfoService. The paged list and the lookup
 * by id add an els_account condition equal to TenantContext.getTenant(), so they return only the
 * current tenant's rows. Add, edit and the deletes pass the body or ids to the service unchanged.
 * Edit answers by re-reading the record through queryById.
 */
package com.selbelor.modules.cache.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.cache.entity.ElsMybatisCacheInfo;
import com.selbelor.modules.cache.service.ElsMybatisCacheInfoService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name= "mybatis缓存信息")
@RestController
@RequestMapping("/cache/elsMybatisCacheInfo")
public class ElsMybatisCacheInfoController extends BaseController<ElsMybatisCacheInfo, ElsMybatisCacheInfoService> {
	@Autowired
	private ElsMybatisCacheInfoService elsMybatisCacheInfoService;

	/**
	 * 分页列表查询
	 * @param elsMybatisCacheInfo
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping("/list")
	public Result<?> queryPageList(ElsMybatisCacheInfo elsMybatisCacheInfo, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// Conditions are built from the bound entity and the raw request parameter map. The tenant
		// condition is appended afterwards, so it applies together with whatever the request asked
		// for.
		QueryWrapper<ElsMybatisCacheInfo> queryWrapper = QueryGenerator.initQueryWrapper(elsMybatisCacheInfo, req.getParameterMap());
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		// Page numbers start at 1: the defaults return the first ten matching rows, and pageNo=3
		// with pageSize=10 returns rows 21 to 30.
		Page<ElsMybatisCacheInfo> page = new Page<ElsMybatisCacheInfo>(pageNo, pageSize);
		IPage<ElsMybatisCacheInfo> pageList = elsMybatisCacheInfoService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param elsMybatisCacheInfo
	 * @return
	 */
	@AutoLog(value = "mybatis缓存信息-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping("/add")
	public Result<?> add (@RequestBody ElsMybatisCacheInfo elsMybatisCacheInfo) {
		// The response is the same object passed to the service, so any field the service set on
		// it during add shows up in the reply.
		elsMybatisCacheInfoService.add(elsMybatisCacheInfo);
		return Result.ok(elsMybatisCacheInfo);
	}

	/**
	 * 编辑
	 * @param elsMybatisCacheInfo
	 * @return
	 */
	@AutoLog(value = "mybatis缓存信息-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping("/edit")
	public Result<?> edit (@RequestBody ElsMybatisCacheInfo elsMybatisCacheInfo) {
		elsMybatisCacheInfoService.edit(elsMybatisCacheInfo);
		// The id is taken from the request body. If no row matches both that id and the current
		// tenant, the re-read finds nothing and the result holds null.
		String id = elsMybatisCacheInfo.getId();
		return queryById(id);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "mybatis缓存信息-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping("/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		elsMybatisCacheInfoService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "mybatis缓存信息-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping("/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids are split on commas, so "a,b,c" gives three ids. split drops trailing empty
		// parts, and the list from Arrays.asList is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		elsMybatisCacheInfoService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping("/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		QueryWrapper<ElsMybatisCacheInfo> queryWrapper = new QueryWrapper<>();
		// Both the id and els_account must match, so a record that belongs to another tenant is
		// not found and Result.ok carries null.
		queryWrapper.eq("id",id).eq("els_account", TenantContext.getTenant());
		ElsMybatisCacheInfo elsMybatisCacheInfo = elsMybatisCacheInfoService.getOne(queryWrapper);
		return Result.ok(elsMybatisCacheInfo);
	}

	@Operation(summary = "根据id清除redis缓存", description = "根据id清除redis缓存")
	@GetMapping("/clearCacheById")
	public Result<?> clearCacheById(@RequestParam(name = "id") String id) {
		// The id goes to the service unchanged, with no tenant condition added here, and the reply
		// carries no data.
		elsMybatisCacheInfoService.clearCache(id);
		return Result.ok();
	}
}
