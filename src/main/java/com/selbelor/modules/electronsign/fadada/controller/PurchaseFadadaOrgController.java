/*
 * Spring REST endpoints for purchase-side organization records. They cover paged and single
 * lookups, add, edit, single and batch delete, and calls into PurchaseFadadaOrgService for auth,
 * auth-status refresh and fetching auth info. Read queries add an els_account condition from
 * TenantContext to limit rows to the current tenant. The listOrg endpoint keeps only organizations
 * with a non-empty open_corp_id and a process status of "3". When none exist it throws
 * ELSBootException, telling the caller to set one up first.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaOrg;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaOrgService;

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
 * @Description: 法大大机构（采方）
 */
@Api(tags = "法大大机构（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaOrg")
public class PurchaseFadadaOrgController extends BaseController<PurchaseFadadaOrg, PurchaseFadadaOrgService> {

	/**
	 * Service behind every endpoint in this controller.
	 */
	@Autowired
	private PurchaseFadadaOrgService purchaseFadadaOrgService;

	/**
	 * 分页列表查询
	 * @param purchaseFadadaOrg
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("fadada#purchaseFadadaOrg:list")
	public Result<?> queryPageList(PurchaseFadadaOrg purchaseFadadaOrg,
	                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                               HttpServletRequest req) {
		// Request-derived conditions come first, then the tenant match is appended so that it
		// applies together with them.
		QueryWrapper<PurchaseFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaOrg, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Defaults give page 1 of 10 rows; pageNo=2, pageSize=5 returns rows 6 to 10.
		Page<PurchaseFadadaOrg> page = new Page<PurchaseFadadaOrg>(pageNo, pageSize);
		IPage<PurchaseFadadaOrg> pageList = purchaseFadadaOrgService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param purchaseFadadaOrg
	 * @return
	 */
	@AutoLog(value = "法大大机构（采方）-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("fadada#purchaseFadadaOrg:add")
	public Result<?> add(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
		purchaseFadadaOrgService.add(purchaseFadadaOrg);
		// Responds with the object after the service's add has run, so the client sees its state
		// at that point.
		return Result.ok(purchaseFadadaOrg);
	}

	/**
	 * 编辑
	 * @param purchaseFadadaOrg
	 * @return
	 */
	@AutoLog(value = "法大大机构（采方）-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("fadada#purchaseFadadaOrg:edit")
	public Result<?> edit(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
		purchaseFadadaOrgService.edit(purchaseFadadaOrg);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "法大大机构（采方）-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("fadada#purchaseFadadaOrg:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		purchaseFadadaOrgService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "法大大机构（采方）-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("fadada#purchaseFadadaOrg:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// ids=x,y becomes [x, y]; split drops trailing empty pieces, so ids=x, still gives just
		// [x].
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseFadadaOrgService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("fadada#purchaseFadadaOrg:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		QueryWrapper<PurchaseFadadaOrg> queryWrapper = new QueryWrapper<>();
		// An id belonging to another tenant finds no row, so the response data is null.
		queryWrapper.eq("id",id).eq("els_account", TenantContext.getTenant());
		PurchaseFadadaOrg purchaseFadadaOrg = purchaseFadadaOrgService.getOne(queryWrapper);
		return Result.ok(purchaseFadadaOrg);
	}

	/**
	 * 授权认证
	 * @param purchaseFadadaOrg
	 * @return
	 */
	@AutoLog(value = "法大大机构（采方）-授权认证")
	@ApiOperation(value = "授权认证", notes = "授权认证")
	@PostMapping(value = "/auth")
	@RequiresPermissions("fadada#purchaseFadadaOrg:auth")
	public Result<?> auth(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
		// The request body goes to the service, and the caller receives only the common success
		// result, not data from the service.
		purchaseFadadaOrgService.auth(purchaseFadadaOrg);
		return commonSuccessResult(3);
	}

	/**
	 * 刷新授权状态
	 * @param purchaseFadadaOrg
	 * @return
	 */
	@AutoLog(value = "法大大机构（采方）-刷新授权认证状态")
	@ApiOperation(value = "刷新授权认证状态", notes = "刷新授权认证状态")
	@PostMapping(value = "/updateAuthStatus")
	@RequiresPermissions("fadada#purchaseFadadaOrg:updateAuthStatus")
	public Result<?> updateAuthStatus(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
		purchaseFadadaOrgService.updateAuthStatus(purchaseFadadaOrg);
		return commonSuccessResult(3);
	}

	/**
	 * 分页查询已完成授权认证的机构，没有时提示先授权认证
	 */
	@GetMapping(value = "/listOrg")
	public Result<?> listMember(PurchaseFadadaOrg purchaseFadadaOrg,
								@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								HttpServletRequest req){
		QueryWrapper<PurchaseFadadaOrg> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaOrg, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// The and(...) wraps the not-equal test in parentheses. Together the two checks exclude
		// both null and empty-string ids.
		queryWrapper.isNotNull("open_corp_id").and(i->i.ne("open_corp_id",""));
		// Status is compared as the string "3", so rows with any other value, or null, are left
		// out.
		queryWrapper.eq("corp_ident_process_status", "3");
		// The full matching list is loaded first only to test whether it is empty. The same
		// wrapper then drives the paged query below, so both queries use identical conditions.
		List<PurchaseFadadaOrg> list = purchaseFadadaOrgService.list(queryWrapper);
		if (list.isEmpty()) {
			// Thrown before any paging, so an empty match produces an error response instead of an
			// empty page. The message tells the user to create an organization and authorize it
			// under the enterprise authorization menu.
			throw new ELSBootException("先在【企业授权认证】菜单中创建一个机构并进行授权认证");
		}
		Page<PurchaseFadadaOrg> page = new Page<PurchaseFadadaOrg>(pageNo, pageSize);
		IPage<PurchaseFadadaOrg> pageList = purchaseFadadaOrgService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 获取企业授权认证信息
	 * @param purchaseFadadaOrg 对象
	 * @return
	 */
	@AutoLog(value = "法大大个人（菜方）-获取企业授权认证信息")
	@ApiOperation(value = "获取企业授权认证信息", notes = "获取企业授权认证信息")
	@PostMapping(value = "/getAuthInfo")
	@RequiresPermissions("fadada#purchaseFadadaOrg:getAuthInfo")
	public Result<?> getAuthInfo(@RequestBody PurchaseFadadaOrg purchaseFadadaOrg) {
		// Whatever getAuthInfo retrieves is not placed in the response here; the caller gets only
		// the common success result.
		purchaseFadadaOrgService.getAuthInfo(purchaseFadadaOrg);
		return commonSuccessResult(3);
	}
}
