/*
 * Spring REST endpoints for listing, adding, editing, deleting and fetching purchase-side
 * department records, each guarded by a Shiro permission string. The list and single-record reads
 * build a MyBatis-Plus query and add an els_account condition from TenantContext, so results are
 * limited to the current tenant. Add, edit and delete pass the entity or ids straight to
 * PurchaseFadadaDeptService. Responses are wrapped in Result, carrying either data or the base
 * controller's common success result.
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
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaDept;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaDeptService;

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
 * @Description: 法大大部门（采方）
 */
@Api(tags = "法大大部门（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaDept")
public class PurchaseFadadaDeptController extends BaseController<PurchaseFadadaDept, PurchaseFadadaDeptService> {

	/**
	 * Service behind every endpoint in this controller; the base controller's second type
	 * parameter names the same service type.
	 */
	@Autowired
	private PurchaseFadadaDeptService purchaseFadadaDeptService;

	/**
	 * 分页列表查询
	 * @param purchaseFadadaDept
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("fadada#purchaseFadadaDept:list")
	public Result<?> queryPageList(PurchaseFadadaDept purchaseFadadaDept,
	                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                               HttpServletRequest req) {
		// Conditions come from the entity fields Spring bound from query parameters plus the raw
		// parameter map. The tenant match is appended afterwards, so it is added to those
		// conditions and no request value replaces it.
		QueryWrapper<PurchaseFadadaDept> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaDept, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// With no paging parameters this asks for page 1 of 10 rows; pageNo=3, pageSize=20 asks
		// for rows 41 to 60 of the filtered set.
		Page<PurchaseFadadaDept> page = new Page<PurchaseFadadaDept>(pageNo, pageSize);
		IPage<PurchaseFadadaDept> pageList = purchaseFadadaDeptService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param purchaseFadadaDept
	 * @return
	 */
	@AutoLog(value = "法大大部门（采方）-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("fadada#purchaseFadadaDept:add")
	public Result<?> add(@RequestBody PurchaseFadadaDept purchaseFadadaDept) {
		purchaseFadadaDeptService.add(purchaseFadadaDept);
		// Returns the same object that was passed to the service, so the response shows whatever
		// state it holds after add finishes.
		return Result.ok(purchaseFadadaDept);
	}

	/**
	 * 编辑
	 * @param purchaseFadadaDept
	 * @return
	 */
	@AutoLog(value = "法大大部门（采方）-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("fadada#purchaseFadadaDept:edit")
	public Result<?> edit(@RequestBody PurchaseFadadaDept purchaseFadadaDept) {
		purchaseFadadaDeptService.edit(purchaseFadadaDept);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "法大大部门（采方）-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("fadada#purchaseFadadaDept:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		purchaseFadadaDeptService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "法大大部门（采方）-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("fadada#purchaseFadadaDept:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// A request such as ids=a,b,c becomes the list [a, b, c]. Trailing empty pieces from split
		// are dropped, but ids=a,,b yields an empty string as the middle element. The list from
		// Arrays.asList is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseFadadaDeptService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("fadada#purchaseFadadaDept:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		QueryWrapper<PurchaseFadadaDept> queryWrapper = new QueryWrapper<>();
		// Matching on both id and tenant means an id from another tenant finds no row; getOne then
		// gives null and the response carries null data.
		queryWrapper.eq("id",id).eq("els_account", TenantContext.getTenant());
		PurchaseFadadaDept purchaseFadadaDept = purchaseFadadaDeptService.getOne(queryWrapper);
		return Result.ok(purchaseFadadaDept);
	}
}
