/*
 * REST endpoints for purchase-side organisation employee records: a paged list, add, edit, single
 * and batch delete, lookup by id, enable and disable, a paged list limited to active members, and
 * a refresh of an organisation's employee list. Read endpoints build a MyBatis-Plus QueryWrapper
 * from the request, add a condition that pins els_account to the tenant held in TenantContext,
 * then query through the injected service. Write and status endpoints hand their input to that
 * service unchanged. Shiro permission strings guard most endpoints, and @AutoLog marks the ones
 * that change data.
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
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrgPsn;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgPsnService;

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
 * @Description: 法大大机构员工（采方）
 */
@Tag(name = "法大大机构员工（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaOrgPsn")
public class PurchaseFadadaOrgPsnController extends BaseController<PurchaseFadadaOrgPsn, PurchaseFadadaOrgPsnService> {

	/**
	 * Every handler in this class goes through this directly injected service, including the
	 * inherited page and getOne queries and the custom add, edit, delete and status methods.
	 */
	@Autowired
	private PurchaseFadadaOrgPsnService purchaseFadadaOrgPsnService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseFadadaOrgPsn
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("fadada#purchaseFadadaOrgPsn:list")
	public Result<?> queryPageList(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound entity fields plus the raw request parameters, and the
		// tenant condition on the next line is added on top of whatever they produce.
		QueryWrapper<PurchaseFadadaOrgPsn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaOrgPsn, req.getParameterMap());
		// ANDs an els_account match against TenantContext's tenant, so the page contains only rows
		// of the current tenant even if the request parameters name another account.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// With the defaults pageNo=1 and pageSize=10 this asks for the first ten matching rows;
		// pageNo=3 with pageSize=10 would ask for rows 21 to 30.
		Page<PurchaseFadadaOrgPsn> page = new Page<PurchaseFadadaOrgPsn>(pageNo, pageSize);
		IPage<PurchaseFadadaOrgPsn> pageList = purchaseFadadaOrgPsnService.page(page, queryWrapper);
		// The whole IPage is returned, so callers get the paging figures along with the records.
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseFadadaOrgPsn
	 * @return
	 */
	@AutoLog(value = "法大大机构员工（采方）-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("fadada#purchaseFadadaOrgPsn:add")
	public Result<?> add(@RequestBody PurchaseFadadaOrgPsn purchaseFadadaOrgPsn) {
		// Storing the record is left to the service, and the same object is sent back, so any
		// field the service sets on it appears in the response.
		purchaseFadadaOrgPsnService.add(purchaseFadadaOrgPsn);
		return Result.ok(purchaseFadadaOrgPsn);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseFadadaOrgPsn
	 * @return
	 */
	@AutoLog(value = "法大大机构员工（采方）-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("fadada#purchaseFadadaOrgPsn:edit")
	public Result<?> edit(@RequestBody PurchaseFadadaOrgPsn purchaseFadadaOrgPsn) {
		// Unlike delete and the status changes, edit echoes the submitted object rather than
		// returning commonSuccessResult.
		purchaseFadadaOrgPsnService.edit(purchaseFadadaOrgPsn);
		return Result.ok(purchaseFadadaOrgPsn);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "法大大机构员工（采方）-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("fadada#purchaseFadadaOrgPsn:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Only the raw id goes to the service, which decides what removing the record involves.
		purchaseFadadaOrgPsnService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "法大大机构员工（采方）-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("fadada#purchaseFadadaOrgPsn:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids are split on commas with no trimming, so "a,b" becomes ["a", "b"], "a, b" keeps
		// the leading space in " b", and an empty string gives a single empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseFadadaOrgPsnService.deleteBatch(idList);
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
	@RequiresPermissions("fadada#purchaseFadadaOrgPsn:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Both id and els_account must match, so an id belonging to another tenant finds no row
		// and the result carries a null payload.
		PurchaseFadadaOrgPsn purchaseFadadaOrgPsn = purchaseFadadaOrgPsnService.getOne(new QueryWrapper<PurchaseFadadaOrgPsn>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchaseFadadaOrgPsn);
	}

	@AutoLog(value = "法大大机构员工（采方）-禁用")
	@Operation(summary = "禁用", description = "禁用")
	@GetMapping(value = "/disable")
	@RequiresPermissions("fadada#purchaseFadadaOrgPsn:status")
	public Result<?> disable(@RequestParam(name = "id") String id) {
		// One service method handles both directions: the "disable" string selects this one, and
		// the enable endpoint passes "enable" for the same id.
		purchaseFadadaOrgPsnService.disabled(id, "disable");
		return commonSuccessResult(4);
	}

	@AutoLog(value = "法大大机构员工（采方）-启用")
	@Operation(summary = "启用", description = "启用")
	@GetMapping(value = "/enable")
	@RequiresPermissions("fadada#purchaseFadadaOrgPsn:status")
	public Result<?> enable(@RequestParam(name = "id") String id) {
		// Shares the status permission and the service method with disable, differing only in the
		// action string.
		purchaseFadadaOrgPsnService.disabled(id, "enable");
		return commonSuccessResult(4);
	}

	/**
	 * 分页列表查询(已开通)
	 *
	 * @param purchaseFadadaOrgPsn
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/listEnableMember")
	public Result<?> listEnableMember(PurchaseFadadaOrgPsn purchaseFadadaOrgPsn,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Same conditions as the plain list; the tenant and status filters below are added to
		// them.
		QueryWrapper<PurchaseFadadaOrgPsn> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaOrgPsn, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// The OR sits inside and(...), so the SQL reads els_account = ? AND (member_status =
		// 'activated' OR member_status = 'enable'); without the grouping the OR would split the
		// whole WHERE clause and let 'enable' rows of any tenant through.
		queryWrapper.and(wrapper -> wrapper.eq("member_status", "activated")
				.or()
				.eq("member_status", "enable"));
		Page<PurchaseFadadaOrgPsn> page = new Page<PurchaseFadadaOrgPsn>(pageNo, pageSize);
		IPage<PurchaseFadadaOrgPsn> pageList = purchaseFadadaOrgPsnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@AutoLog(value = "法大大机构员工（采方）-刷新企业员工列表")
	@Operation(summary = "刷新企业员工列表", description = "刷新企业员工列表")
	@GetMapping(value = "/refreshOrgPsnList")
	@RequiresPermissions("fadada#purchaseFadadaOrgPsn:refreshOrgPsnList")
	public Result<?> refreshOrgPsnList(@RequestParam(name = "id") String id) {
		// The id is passed as given and the service does the refresh; the handler reports success
		// once the call returns without throwing.
		purchaseFadadaOrgPsnService.refreshOrgPsnList(id);
		return commonSuccessResult(4);
	}
}
