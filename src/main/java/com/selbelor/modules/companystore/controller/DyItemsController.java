/*
 * Serves REST endpoints for DyItems rows: a paged list, a paged list that requires a shop id, a
 * bulk put action on selected ids, and add, edit, delete, batch delete and lookup by id. Both list
 * endpoints build a query from the bound request fields and parameters. Each then adds an
 * els_account condition equal to TenantContext.getTenant() before paging through DyItemsService.
 * Every other endpoint checks little or nothing itself and passes its input straight to the
 * service, wrapping the outcome in a Result.
 */
package com.selbelor.modules.companystore.controller;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.companystore.entity.DyItems;
import com.selbelor.modules.companystore.service.DyItemsService;
import com.selbelor.modules.companystore.vo.CompanyGoodsHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 抖音商品表 前端控制器
 * </p>
 *
 * @Description: 抖音监控商品
 */
@Api(tags="抖音监控商品")
@RestController
@RequestMapping("/companystore/dyItmes")
public class DyItemsController extends BaseController<DyItems, DyItemsService> {
	/**
	 * Every endpoint in this controller sends its reads and writes through this service; the
	 * controller keeps no other state.
	 */
	@Autowired
	private DyItemsService dyItemsService;
	

	/**
	 * 分页列表查询
	 *
	 * @param dyItems
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "companyStore")
	public Result<?> queryPageList(DyItems dyItems,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the fields bound into dyItems plus the raw parameter map; the
		// els_account condition added next is ANDed on, so it applies whatever filters the caller
		// sends.
		QueryWrapper<DyItems> queryWrapper = QueryGenerator.initQueryWrapper(dyItems, req.getParameterMap());
		queryWrapper.eq("els_account",TenantContext.getTenant());
		// pageNo counts from 1. With the defaults, pageNo=1 and pageSize=10 return the first ten
		// rows; pageNo=3 returns rows 21 to 30.
		Page<DyItems> page = new Page<DyItems>(pageNo, pageSize);
		IPage<DyItems> pageList = dyItemsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	@ApiOperation(value="一键上架", notes="一键上架")
	@PostMapping(value = "/oneKeyPut")
	public Result<?> oneKeyPut(@RequestBody CompanyGoodsHeadVO companyGoodsHeadVO) {
		// Hutool Assert.isTrue throws IllegalArgumentException with the given message when the
		// check fails, so a null body or a null or empty ids value stops the request before the
		// service runs.
		Assert.isTrue(ObjectUtil.isNotEmpty(companyGoodsHeadVO),"参数异常");
		Assert.isTrue(ObjectUtil.isNotEmpty(companyGoodsHeadVO.getIds()),"参数异常");
		dyItemsService.oneKeyPut(companyGoodsHeadVO.getIds());
		return Result.ok();
	}

	/**
	 * 分页列表查询小店商品列表
	 *
	 * @param dyItems
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@GetMapping(value = "/shopList")
	public Result<?> shopList(DyItems dyItems,
							  @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
							  @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
							  HttpServletRequest req) {
		// Assert.notBlank throws IllegalArgumentException for a null, empty or whitespace-only
		// shopId, so this listing never runs without a shop id.
		Assert.notBlank(dyItems.getShopId(),"小店id异常");
		// As in the list endpoint, rows are limited to the current tenant's account and filtered by
		// the shop and request parameters.
		QueryWrapper<DyItems> queryWrapper = QueryGenerator.initQueryWrapper(dyItems, req.getParameterMap());
		queryWrapper.eq("els_account",TenantContext.getTenant());
		Page<DyItems> page = new Page<DyItems>(pageNo, pageSize);
		IPage<DyItems> pageList = dyItemsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param dyItems
	 * @return
	 */
	@AutoLog("抖音监控商品-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody DyItems dyItems) {
		// The same dyItems instance is echoed back, so any fields the service fills in on it
		// during add show up in the response.
		dyItemsService.add(dyItems);
		return Result.ok(dyItems);
	}

	/**
	 *  编辑
	 *
	 * @param dyItems
	 * @return
	 */
	@AutoLog("抖音监控商品-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody DyItems dyItems) {
		dyItemsService.edit(dyItems);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("抖音监控商品-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		dyItemsService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("抖音监控商品-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Example: "a,b,c" gives three ids. "a,,b" keeps an empty middle id, while a trailing
		// comma as in "a,b," adds nothing because String.split drops trailing empty strings.
		List<String> idList = Arrays.asList(ids.split(","));
		dyItemsService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// MyBatis-Plus getById returns null when no row matches, and that null becomes the result
		// data.
		DyItems dyItems = dyItemsService.getById(id);
		return Result.ok(dyItems);
	}

}
