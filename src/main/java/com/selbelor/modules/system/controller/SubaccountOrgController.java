/*
 * Exposes one read-only endpoint that returns SubaccountOrg rows a page at a time, guarded by the
 * Shiro permission system#subaccountOrg:list. The request's bound entity and its raw parameter map
 * are turned into a query wrapper, which the injected service then runs against a MyBatis-Plus
 * Page.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.service.SubaccountOrgService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 用户所属组织
 */
@Tag(name="用户所属组织")
@RestController
@RequestMapping("/account/subaccountOrg")
public class SubaccountOrgController extends BaseController<SubaccountOrg, SubaccountOrgService> {
	/**
	 * Service that runs the paged query in queryPageList.
	 */
	@Autowired
	private SubaccountOrgService subaccountOrgService;

	/**
	 * 分页列表查询
	 * @param subaccountOrg
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("system#subaccountOrg:list")
	public Result<?> queryPageList(SubaccountOrg subaccountOrg,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from both the bound entity fields and the raw request parameters. No
		// els_account condition is added here, unlike the list endpoints of the other two
		// controllers in this package, which call TenantContext.getTenant().
		QueryWrapper<SubaccountOrg> queryWrapper = QueryGenerator.initQueryWrapper(subaccountOrg, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10 when absent, so a bare GET asks for the first
		// ten matching rows, with page numbers starting at 1.
		Page<SubaccountOrg> page = new Page<SubaccountOrg>(pageNo, pageSize);
		IPage<SubaccountOrg> pageList = subaccountOrgService.page(page, queryWrapper);	
		return Result.ok(pageList);
	}
}
