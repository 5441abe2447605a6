/*
 * Exposes REST endpoints under /electronsign/fadada/saleFadadaPersonal for personal records, each
 * guarded by a Shiro permission except listMember. The list and single-record reads add an
 * els_account filter equal to the current tenant from TenantContext. Writes, deletes and the
 * authorization calls (auth, updateAuthStatus, getAuthInfo) hand the request body or id straight
 * to SaleFadadaPersonalService and return a shared success result from BaseController. listMember
 * narrows the list to records that have a non-blank open_user_id and fails with a prompt when the
 * tenant has none.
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
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;
import com.selbelor.modules.electronsign.fadada.service.SaleFadadaPersonalService;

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
* @Description: 法大大个人（供方）
*/
@Tag(name = "法大大个人（供方）")
@RestController
@RequestMapping("/electronsign/fadada/saleFadadaPersonal")
public class SaleFadadaPersonalController extends BaseController<SaleFadadaPersonal, SaleFadadaPersonalService> {
	/**
	 * Service that every endpoint here delegates to; the controller itself holds no other state.
	 */
	@Autowired
	private SaleFadadaPersonalService saleFadadaPersonalService;

	/**
	 * 分页列表查询
	 * @param saleFadadaPersonal
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("fadada#saleFadadaPersonal:list")
	public Result<?> queryPageList(SaleFadadaPersonal saleFadadaPersonal,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the base conditions from the bound entity and the raw request
		// parameters; the tenant condition is then ANDed on, so callers cannot list another
		// account's rows through query parameters.
		QueryWrapper<SaleFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(saleFadadaPersonal, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// MyBatis-Plus pages are 1-based: with the defaults pageNo=1, pageSize=10 the first ten
		// rows come back, and pageNo=2 returns rows 11 to 20.
		Page<SaleFadadaPersonal> page = new Page<SaleFadadaPersonal>(pageNo, pageSize);
		IPage<SaleFadadaPersonal> pageList = saleFadadaPersonalService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param saleFadadaPersonal
	 * @return
	 */
	@AutoLog("法大大个人（供方）-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("fadada#saleFadadaPersonal:add")
	public Result<?> add(@RequestBody SaleFadadaPersonal saleFadadaPersonal) {
		// The same request object is returned, so any field the service sets on it during add is
		// visible in the response.
		saleFadadaPersonalService.add(saleFadadaPersonal);
		return Result.ok(saleFadadaPersonal);
	}

	/**
	 * 编辑
	 * @param saleFadadaPersonal
	 * @return
	 */
	@AutoLog("法大大个人（供方）-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("fadada#saleFadadaPersonal:edit")
	public Result<?> edit(@RequestBody SaleFadadaPersonal saleFadadaPersonal) {
		// Replies with the inherited commonSuccessResult rather than the edited entity.
		saleFadadaPersonalService.edit(saleFadadaPersonal);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog("法大大个人（供方）-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("fadada#saleFadadaPersonal:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion goes by id alone; the success result uses the same code as deleteBatch.
		saleFadadaPersonalService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog("法大大个人（供方）-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("fadada#saleFadadaPersonal:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids arrive as one comma-separated string, e.g. "a1,b2,c3" becomes ["a1","b2","c3"];
		// String.split drops trailing empty parts, so "a1,b2," yields two ids, and Arrays.asList
		// gives a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		saleFadadaPersonalService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("fadada#saleFadadaPersonal:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matching on both id and tenant means an id from another account finds nothing and the
		// result carries null data.
		SaleFadadaPersonal saleFadadaPersonal = saleFadadaPersonalService.getOne(
				new QueryWrapper<SaleFadadaPersonal>()
						.eq("id", id)
						.eq("els_account", TenantContext.getTenant()));
		return Result.ok(saleFadadaPersonal);

	}

	/**
	 * 授权认证
	 * @param saleFadadaPersonal
	 * @return
	 */
	@AutoLog("法大大个人（采方）-授权认证")
	@Operation(summary = "授权认证", description = "授权认证")
	@PostMapping(value = "/auth")
	@RequiresPermissions("fadada#saleFadadaPersonal:auth")
	public Result<?> auth(@RequestBody SaleFadadaPersonal saleFadadaPersonal) {
		// Only a success result is sent back; whatever the service does with the record is not
		// echoed to the caller.
		saleFadadaPersonalService.auth(saleFadadaPersonal);
		return commonSuccessResult(3);
	}

	/**
	 * 刷新授权认证状态
	 * @param purchaseFadadaPersonal
	 * @return
	 */
	@AutoLog("法大大个人（采方）-刷新授权认证状态")
	@Operation(summary = "刷新授权认证状态", description = "刷新授权认证状态")
	@PostMapping(value = "/updateAuthStatus")
	@RequiresPermissions("fadada#saleFadadaPersonal:updateAuthStatus")
	public Result<?> updateAuthStatus(@RequestBody SaleFadadaPersonal purchaseFadadaPersonal) {
		// Any refreshed status is not returned here, so the client must re-query the record to see
		// it.
		saleFadadaPersonalService.updateAuthStatus(purchaseFadadaPersonal);
		return commonSuccessResult(3);
	}

	/**
	 * 已授权认证的个人分页列表
	 * @param purchaseFadadaPersonal
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@GetMapping(value = "/listMember")
	public Result<?> listMember(SaleFadadaPersonal purchaseFadadaPersonal,
								@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								HttpServletRequest req) {
		QueryWrapper<SaleFadadaPersonal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaPersonal, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// 过滤掉open_user_id为空的数据
		queryWrapper.isNotNull("open_user_id").and(entity -> entity.ne("open_user_id", ""));

		// 没有符合条件的数据时，提示先在【个人授权认证】菜单中创建一个个人用户并进行授权认证
		List<SaleFadadaPersonal> authInfoList = saleFadadaPersonalService.list(queryWrapper);
		// The full matching list is loaded first only to test for emptiness; with no authorized
		// person the request fails with this prompt instead of returning an empty page.
		if (authInfoList.isEmpty()) {
			throw new ELSBootException("先在【个人授权认证】菜单中创建一个个人用户并进行授权认证");
		}
		// The same wrapper, with tenant and open_user_id conditions, is reused so the page matches
		// exactly the rows just checked.
		Page<SaleFadadaPersonal> page = new Page<SaleFadadaPersonal>(pageNo, pageSize);
		IPage<SaleFadadaPersonal> pageList = saleFadadaPersonalService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 获取个人授权认证信息
	 * @param saleFadadaPersonal
	 * @return
	 */
	@AutoLog("法大大个人（供方）-获取个人授权认证信息")
	@Operation(summary = "获取个人授权认证信息", description = "获取个人授权认证信息")
	@PostMapping(value = "/getAuthInfo")
	@RequiresPermissions("fadada#saleFadadaPersonal:getAuthInfo")
	public Result<?> getAuthInfo(@RequestBody SaleFadadaPersonal saleFadadaPersonal) {
		// The service call's outcome is not included in the response, which is always the shared
		// success result unless the service throws.
		saleFadadaPersonalService.getAuthInfo(saleFadadaPersonal);
		return commonSuccessResult(3);
	}

}
