/*
 * REST endpoints for custom column records, each guarded by a Shiro permission and delegating to
 * the service. The list endpoint builds request-driven conditions and then limits rows to the
 * current tenant, plus the "100000" account when the request names a different account. Fetch by
 * id matches only the current tenant. Edit answers by reloading through that fetch, while add
 * returns the submitted object after the service has handled it.
 */
package com.selbelor.modules.tender.column.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.column.entity.TenderCustomColumn;
import com.selbelor.modules.tender.column.service.TenderCustomColumnService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 招标平台-投标函-动态列
 */
@Tag(name="招标平台-投标函-动态列")
@RestController
@RequestMapping("/tender/tenderCustomColumn")
public class TenderCustomColumnController extends BaseController<TenderCustomColumn, TenderCustomColumnService> {
	/**
	 * Injected service used by every endpoint: page for listing, getOne for lookup, and add, edit
	 * and delete for changes.
	 */
	@Autowired
	private TenderCustomColumnService tenderCustomColumnService;

	/**
	 * 分页列表查询
	 *
	 * @param tenderCustomColumn
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(TenderCustomColumn tenderCustomColumn, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// Copied into a mutable map because the servlet parameter map is unmodifiable, so the
		// remove below would fail on it directly.
		Map<String, String[]> parameterMap = new HashMap<>();
		parameterMap.putAll(req.getParameterMap());
		// Dropped so the generator adds no condition of its own for the account; the account
		// filter comes from the IN clause below.
		parameterMap.remove("elsAccount");
		String elsAccount = tenderCustomColumn.getElsAccount();

		// Cleared on the entity too, so the entity-based conditions skip it; the requested value
		// is kept only to decide on the shared account.
		tenderCustomColumn.setElsAccount(null);
		QueryWrapper<TenderCustomColumn> queryWrapper = QueryGenerator.initQueryWrapper(tenderCustomColumn, parameterMap);
		List<String> elsAccountList =new ArrayList<>();
		elsAccountList.add(TenantContext.getTenant());
		// With tenant "A": a request for "B" gives [A, 100000], while a blank request or "100000"
		// gives [A]. The requested account itself is never queried.
		if(StrUtil.isNotBlank(elsAccount) && !"100000".equals(elsAccount)){
			elsAccountList.add("100000");
		}

		// Added after the generated conditions and ANDed with them.
		queryWrapper.in("els_account",elsAccountList);
		// Defaults are page 1 with 10 rows.
		Page<TenderCustomColumn> page = new Page<>(pageNo, pageSize);
		IPage<TenderCustomColumn> pageList = tenderCustomColumnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param tenderCustomColumn
	 * @return
	 */
	@AutoLog(value = "招标平台-投标函-动态列-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#tenderProject:add")
	@SrmValidated
	public Result<?> add(@RequestBody TenderCustomColumn tenderCustomColumn) {
		tenderCustomColumnService.add(tenderCustomColumn);
		return Result.ok(tenderCustomColumn);
	}

	/**
	 * 编辑
	 *
	 * @param tenderCustomColumn
	 * @return
	 */
	@AutoLog(value = "招标平台-投标函-动态列-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#tenderProject:edit")
	@SrmValidated
	public Result<?> edit(@RequestBody TenderCustomColumn tenderCustomColumn) {
		// The response is reloaded by id, so it shows the stored row. If that row belongs to
		// another account, the current-tenant filter yields a null record.
		tenderCustomColumnService.edit(tenderCustomColumn);
		String id = tenderCustomColumn.getId();
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "招标平台-投标函-动态列-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderProject:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		tenderCustomColumnService.delete(id);
		// Same success result as batch delete.
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "招标平台-投标函-动态列-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#tenderProject:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Split on commas with no trimming: "a, b" passes " b", and an empty string passes one
		// empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		tenderCustomColumnService.deleteBatch(idList);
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
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Requires the current tenant, so shared "100000" rows shown by the list are not found
		// here unless the tenant is "100000". No match passes null to Result.ok.
		TenderCustomColumn tenderCustomColumn = tenderCustomColumnService.getOne(new QueryWrapper<TenderCustomColumn>().eq("id",id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(tenderCustomColumn);
	}
}
