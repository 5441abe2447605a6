/*
 * Exposes REST endpoints under /electronsign/fadada/saleFadadaSeal for seal records, most guarded
 * by a Shiro permission. Reads filter on els_account equal to the tenant from TenantContext, and
 * listAuthSeal further keeps only seals whose status equals the enable value of
 * FadadaSealStatusEnum and whose seal_id is non-blank. CRUD, seal creation, enable/disable,
 * free-sign setup and seal list refresh all pass the request body or id to SaleFadadaSealService.
 * Only add and freeSign return data from the call; the rest answer with an empty or shared success
 * result.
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
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealStatusEnum;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaSealService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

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
 * @Description: 法大大印章（供方）
 */
@Tag(name = "法大大印章（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaSeal")
public class SaleFadadaSealController extends BaseController<SaleFadadaSeal, SaleFadadaSealService> {
	/**
	 * Single service that every endpoint here delegates to.
	 */
	@Autowired
	private SaleFadadaSealService saleFadadaSealService;

	/**
	 * 分页列表查询
	 * @param saleFadadaSeal
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("fadada#saleFadadaSeal:list")
	public Result<?> queryPageList(SaleFadadaSeal saleFadadaSeal,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Request-driven conditions come first, then the tenant filter is added so results stay
		// within the current account.
		QueryWrapper<SaleFadadaSeal> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaSeal, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// 1-based paging: pageNo=3 with pageSize=10 returns rows 21 to 30.
		Page<SaleFadadaSeal> page = new Page<SaleFadadaSeal>(pageNo, pageSize);
		IPage<SaleFadadaSeal> pageList = saleFadadaSealService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param saleFadadaSeal
	 * @return
	 */
	@AutoLog("法大大印章（供方）-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("fadada#saleFadadaSeal:add")
	public Result<?> add(@RequestBody SaleFadadaSeal saleFadadaSeal) {
		// Returns the request object itself, reflecting any fields the service filled in during
		// add.
		saleFadadaSealService.add(saleFadadaSeal);
		return Result.ok(saleFadadaSeal);
	}

	/**
	 * 编辑
	 * @param saleFadadaSeal
	 * @return
	 */
	@AutoLog("法大大印章（供方）-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("fadada#saleFadadaSeal:edit")
	public Result<?> edit(@RequestBody SaleFadadaSeal saleFadadaSeal) {
		// Sends the inherited success result, not the updated seal.
		saleFadadaSealService.edit(saleFadadaSeal);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("法大大印章（供方）-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("fadada#saleFadadaSeal:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Single delete by id; reports with the same success code as the batch delete.
		saleFadadaSealService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog("法大大印章（供方）-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("fadada#saleFadadaSeal:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// "s1,s2" becomes two ids; a trailing comma adds no empty id because String.split discards
		// trailing empty strings.
		List<String> idList = Arrays.asList(ids.split(","));
		saleFadadaSealService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("fadada#saleFadadaSeal:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Both id and tenant must match, so a seal belonging to another account yields null data.
		SaleFadadaSeal saleFadadaSeal = saleFadadaSealService.getOne(
				new QueryWrapper<SaleFadadaSeal>()
						.eq("id", id)
						.eq("els_account", TenantContext.getTenant()));
		return Result.ok(saleFadadaSeal);

	}

	/**
	 * 获取印章创建链接
	 * @param saleFadadaSeal
	 * @return
	 */
	@AutoLog("法大大印章（采方）-获取印章创建链接")
	@Operation(summary = "获取印章创建链接", description = "获取印章创建链接")
	@PostMapping(value = "/getCreateUrl")
	@RequiresPermissions("fadada#saleFadadaSeal:create")
	public Result<?> create(@RequestBody SaleFadadaSeal saleFadadaSeal) {
		// Despite the endpoint path, the response body is empty; only the service's side effects
		// remain.
		saleFadadaSealService.create(saleFadadaSeal);
		return Result.ok();
	}

	/**
	 * 设置印章状态-禁用
	 * @param id
	 * @return
	 */
	@Operation(summary = "设置印章状态-禁用", description = "设置印章状态-禁用")
	@GetMapping(value = "/disable")
	@RequiresPermissions("fadada#saleFadadaSeal:status")
	public Result<?> disable(@RequestParam(name = "id") String id) {
		// The literal "disable" selects the target state inside the service; this and the enable
		// endpoint share one permission.
		saleFadadaSealService.status(id, "disable");
		return Result.ok();
	}

	/**
	 * 设置印章状态-启用
	 * @param id
	 * @return
	 */
	@Operation(summary = "设置印章状态-启用", description = "设置印章状态-启用")
	@GetMapping(value = "/enable")
	@RequiresPermissions("fadada#saleFadadaSeal:status")
	public Result<?> status(@RequestParam(name = "id") String id) {
		// Same service method as disable, switched by the literal "enable".
		saleFadadaSealService.status(id, "enable");
		return Result.ok();
	}

	/**
	 * 免验证签设置
	 * @param saleFadadaSeal
	 * @return
	 */
	@Operation(summary = "免验证签设置", description = "免验证签设置")
	@PostMapping(value = "/freeSign")
	@RequiresPermissions("fadada#saleFadadaSeal:freeSign")
	public Result<?> freeSign(@RequestBody SaleFadadaSeal saleFadadaSeal) {
		// Unlike the other actions, the service's return value is passed to the caller as the
		// result data.
		return Result.ok(saleFadadaSealService.freeSign(saleFadadaSeal));
	}

	/**
	 * 已启用且有印章id的印章分页列表
	 * @param saleFadadaSeal
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/listAuthSeal")
	public Result<?> listAuthSeal(SaleFadadaSeal saleFadadaSeal,
								  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								  HttpServletRequest req) {
		// Starts from request-driven conditions, then layers on tenant, enabled status and a
		// usable seal_id.
		QueryWrapper<SaleFadadaSeal> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaSeal, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.eq("seal_status", FadadaSealStatusEnum.enable.getValue());
		// The nested and() groups the inequality, giving seal_id IS NOT NULL AND (seal_id <> ''),
		// so both null and blank ids are excluded.
		queryWrapper.isNotNull("seal_id").and(wrapper -> wrapper.ne("seal_id",""));

		// Paging applies after all filters, so counts and pages reflect only enabled seals with an
		// id.
		Page<SaleFadadaSeal> page = new Page<SaleFadadaSeal>(pageNo, pageSize);
		IPage<SaleFadadaSeal> pageList = saleFadadaSealService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 设置印章状态-刷新印章列表
	 * @param id
	 * @return
	 */
	@Operation(summary = "设置印章状态-刷新印章列表", description = "设置印章状态-刷新印章列表")
	@GetMapping(value = "/refreshSealList")
	@RequiresPermissions("fadada#saleFadadaSeal:refreshSealList")
	public Result<?> refreshSealList(@RequestParam(name = "id") String id) {
		// The id is passed through unchanged and nothing is returned; callers must reload the list
		// to see any changes.
		saleFadadaSealService.refreshSealList(id);
		return Result.ok();
	}
}
