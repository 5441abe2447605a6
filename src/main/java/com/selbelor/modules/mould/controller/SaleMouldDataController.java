/*
 * Exposes read-only endpoints for supplier-side mould master data: a paged list and a lookup by
 * id. The list filters are built from the bound entity and the request parameters. The lookup also
 * requires that the row's els_account equals the current tenant.
 */
package com.selbelor.modules.mould.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mould.entity.SaleMouldData;
import com.selbelor.modules.mould.service.SaleMouldDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 供应商模具主数据
*/
@Api(tags="供应商模具主数据")
@RestController
@RequestMapping("/mould/saleMouldData")
public class SaleMouldDataController extends BaseController<SaleMouldData, SaleMouldDataService> {
	/**
	 * Both endpoints call this injected field rather than the service held by BaseController.
	 */
	@Autowired
	private SaleMouldDataService saleMouldDataService;
	
	/**
	 * 分页列表查询
	 * @param saleMouldData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("saleMouldData#saleMouldData:list")
	public Result<?> queryPageList(SaleMouldData saleMouldData,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity fields and the request parameter map; paging defaults
		// to page 1 with 10 rows.
		QueryWrapper<SaleMouldData> queryWrapper = QueryGenerator.initQueryWrapper(saleMouldData, req.getParameterMap());
		Page<SaleMouldData> page = new Page<SaleMouldData>(pageNo, pageSize);
		IPage<SaleMouldData> pageList = saleMouldDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("saleMouldData#saleMouldData:query")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The tenant condition means an id belonging to another account matches nothing, and the
		// reply then carries no record.
		SaleMouldData saleMouldData = saleMouldDataService.getOne(new QueryWrapper<SaleMouldData>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(saleMouldData);
	}
	
}
