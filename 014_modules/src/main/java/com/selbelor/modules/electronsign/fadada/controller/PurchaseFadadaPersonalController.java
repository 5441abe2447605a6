/*
 * REST endpoints for purchase-side personal accounts: a paged list, add, edit, single and batch
 * delete, lookup by id, starting authorisation, refreshing authorisation status, fetching
 * authorisation info, and a paged list of members that already have an open_user_id. Queries pin
 * els_account to TenantContext's tenant through a MyBatis-Plus QueryWrapper and run through the
 * injected service. Write and authorisation endpoints pass the request body to that service and
 * return commonSuccessResult, except add, which echoes the saved object. listMember runs a full
 * list first and throws if it is empty, so the paged query only runs once such members exist.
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
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaPersonalService;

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
 * @Description: 法大大个人（采方）
 */
@Tag(name = "法大大个人（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaPersonal")
public class PurchaseFadadaPersonalController extends BaseController<PurchaseFadadaPersonal, PurchaseFadadaPersonalService> {

	/**
	 * Every handler in this class goes through this directly injected service, both the inherited
	 * list, page and getOne queries and the custom add, edit, delete and authorisation methods.
	 */
	@Autowired
	private PurchaseFadadaPersonalService purchaseFadadaPersonalService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseFadadaPersonal
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("fadada#purchaseFadadaPersonal:list")
	public Result<?> queryPageList(PurchaseFadadaPersonal purchaseFadadaPersonal,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound entity fields and the raw request parameters, and the
		// tenant condition below is ANDed onto them.
		QueryWrapper<PurchaseFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaPersonal, req.getParameterMap());
		// Restricts the page to rows whose els_account matches the current tenant from
		// TenantContext.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// The defaults pageNo=1 and pageSize=10 give the first ten rows; page 2 would start at row
		// 11.
		Page<PurchaseFadadaPersonal> page = new Page<PurchaseFadadaPersonal>(pageNo, pageSize);
		IPage<PurchaseFadadaPersonal> pageList = purchaseFadadaPersonalService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	/**
	 * 添加
	 *
	 * @param purchaseFadadaPersonal
	 * @return
	 */
	@AutoLog(value = "法大大个人（采方）-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("fadada#purchaseFadadaPersonal:add")
	public Result<?> add(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
		// The service stores the record, and the same instance is returned, so anything the
		// service fills in on it appears in the response.
		purchaseFadadaPersonalService.add(purchaseFadadaPersonal);
		return Result.ok(purchaseFadadaPersonal);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseFadadaPersonal
	 * @return
	 */
	@AutoLog(value = "法大大个人（采方）-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("fadada#purchaseFadadaPersonal:edit")
	public Result<?> edit(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
		// Unlike add, edit returns commonSuccessResult with code 3 rather than the submitted
		// object.
		purchaseFadadaPersonalService.edit(purchaseFadadaPersonal);
		return this.commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "法大大个人（采方）-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("fadada#purchaseFadadaPersonal:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Only the raw id goes to the service, which decides what deletion involves.
		purchaseFadadaPersonalService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "法大大个人（采方）-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("fadada#purchaseFadadaPersonal:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splitting on commas without trimming means "a,b" gives ["a", "b"] but "a, b" gives "a"
		// and " b", and an empty string gives one empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseFadadaPersonalService.deleteBatch(idList);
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
	@RequiresPermissions("fadada#purchaseFadadaPersonal:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The id must also belong to the current tenant; if no row matches both conditions, the
		// payload is null.
		PurchaseFadadaPersonal purchaseFadadaPersonal = purchaseFadadaPersonalService.getOne(new QueryWrapper<PurchaseFadadaPersonal>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchaseFadadaPersonal);
	}

	@AutoLog(value = "法大大个人（采方）-授权认证")
	@Operation(summary = "授权认证", description = "授权认证")
	@PostMapping(value = "/auth")
	@RequiresPermissions("fadada#purchaseFadadaPersonal:auth")
	public Result<?> auth(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
		// The whole body goes to the service's auth method, and the handler only returns success
		// once that call completes without throwing.
		purchaseFadadaPersonalService.auth(purchaseFadadaPersonal);
		return this.commonSuccessResult(3);
	}

	@AutoLog(value = "法大大个人（采方）-刷新授权认证状态")
	@Operation(summary = "刷新授权认证状态", description = "刷新授权认证状态")
	@PostMapping(value = "/updateAuthStatus")
	@RequiresPermissions("fadada#purchaseFadadaPersonal:updateAuthStatus")
	public Result<?> updateAuthStatus(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
		// The whole body goes to the service, which works out the current authorisation status;
		// the response does not carry the refreshed record.
		purchaseFadadaPersonalService.updateAuthStatus(purchaseFadadaPersonal);
		return this.commonSuccessResult(3);
	}

	/**
	 * 分页列表查询(已有open_user_id的个人)
	 *
	 * @param purchaseFadadaPersonal
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@GetMapping(value = "/listMember")
	public Result<?> listMember(PurchaseFadadaPersonal purchaseFadadaPersonal,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Starts from the same user-driven conditions as the plain list, then narrows them to the
		// tenant and to rows with an open_user_id.
		QueryWrapper<PurchaseFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaPersonal, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Both checks are needed: IS NOT NULL alone would keep rows whose open_user_id is an empty
		// string, and <> '' alone would keep NULL rows because a comparison with NULL is not true.
		queryWrapper.isNotNull("open_user_id").and(entity -> entity.ne("open_user_id", ""));
		// The full list is fetched only to test for emptiness, using the same wrapper the paged
		// query reuses below.
		List<PurchaseFadadaPersonal> list = purchaseFadadaPersonalService.list(queryWrapper);
		// An empty result includes the case where the request filters match nothing, so a filter
		// that excludes every member also raises this exception instead of returning an empty
		// page.
		if (list.isEmpty())
			throw new ELSBootException("先在【个人授权认证】菜单中创建一个个人用户并进行授权认证");
		Page<PurchaseFadadaPersonal> page = new Page<PurchaseFadadaPersonal>(pageNo, pageSize);
		// Runs the same conditions a second time, this time paged, once the check above has found
		// at least one matching row.
		IPage<PurchaseFadadaPersonal> pageList = purchaseFadadaPersonalService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	@AutoLog(value = "法大大个人（采方）-获取个人授权认证信息")
	@Operation(summary = "获取个人授权认证信息", description = "获取个人授权认证信息")
	@PostMapping(value = "/getAuthInfo")
	@RequiresPermissions("fadada#purchaseFadadaPersonal:getAuthInfo")
	public Result<?> getAuthInfo(@RequestBody PurchaseFadadaPersonal purchaseFadadaPersonal) {
		// The body is passed to the service, and the handler returns only a success result, so any
		// information the service obtains is not part of this response.
		purchaseFadadaPersonalService.getAuthInfo(purchaseFadadaPersonal);
		return this.commonSuccessResult(3);
	}
}
