/*
 * Exposes member orders over HTTP under /memberOrder: paged filtered listing, add, edit, single
 * and batch delete, and lookup by id. Each handler only binds request data and hands it to the
 * injected MemberOrderService, so handlers share no state beyond that service and need no call
 * order. Write handlers carry @AutoLog; the read handlers do not.
 */
package com.selbelor.modules.member.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.service.MemberOrderService;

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
 * @Description: 会员订单
 */
@RestController
@RequestMapping("/memberOrder")
@Api(tags="会员订单")
public class MemberOrderController extends BaseController<MemberOrder, MemberOrderService> {
	/**
	 * Same service type as the BaseController type parameter, injected here for direct use by
	 * every handler.
	 */
	@Autowired
	private MemberOrderService memberOrderService;

	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(MemberOrder memberOrder, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, 
			HttpServletRequest req) {
		
		// Filter conditions come from both the bound MemberOrder fields and the raw request
		// parameter map, so query-string parameters can shape the filter too.
		QueryWrapper<MemberOrder> queryWrapper = QueryGenerator.initQueryWrapper(memberOrder, req.getParameterMap());
		// MyBatis-Plus pages are 1-based: pageNo 2 with pageSize 10 covers rows 11 to 20.
		Page<MemberOrder> page = new Page<MemberOrder>(pageNo, pageSize);
		IPage<MemberOrder> pageList = memberOrderService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *   
	 * @param memberOrder
	 * @return
	 */
	@AutoLog(value = "会员订单-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody MemberOrder memberOrder) {
		// Persistence and any validation are left to the service; the controller adds no checks.
		memberOrderService.add(memberOrder);
		// Answers with the same instance handed to the service, so it reflects whatever the
		// service set on it.
		return Result.ok(memberOrder);
	}
	
	/**
	 *  编辑
	 *  
	 * @param memberOrder
	 * @return
	 */
	@AutoLog(value = "会员订单-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody MemberOrder memberOrder) {
		memberOrderService.edit(memberOrder);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *   
	 * @param id
	 * @return
	 */
	@AutoLog(value = "会员订单-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		memberOrderService.delete(id);
		return commonSuccessResult(4);
	}

	@AutoLog(value = "会员订单-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// A comma list such as "a,b" gives two ids; "a,,b" keeps an empty id between them, while
		// trailing commas are dropped by split.
		List<String> idList = Arrays.asList(ids.split(","));
		memberOrderService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// With no matching row the result is null and is still wrapped as success.
		MemberOrder memberOrder = memberOrderService.getById(id);
		return Result.ok(memberOrder);
	}
}
