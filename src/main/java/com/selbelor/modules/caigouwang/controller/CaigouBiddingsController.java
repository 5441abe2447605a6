/*
 * Serves REST endpoints under /caigouwang/caigouBiddings for bidding records, each one delegating
 * to CaigouBiddingsService. The list endpoint first hands the filter object and paging values to
 * the service's handleData, then runs a paged query that returns a fixed set of columns. Add, edit
 * and delete go through the service's own save, update and delete methods. The lookup by id adds
 * the current tenant from TenantContext as an extra condition.
 */
package com.selbelor.modules.caigouwang.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.caigouwang.entity.CaigouBiddings;
import com.selbelor.modules.caigouwang.service.CaigouBiddingsService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购网招标
 */
@Tag(name="采购网招标")
@RestController
@RequestMapping("/caigouwang/caigouBiddings")
@Slf4j
public class CaigouBiddingsController extends BaseController<CaigouBiddings, CaigouBiddingsService> {
	/**
	 * Every endpoint below calls the service through this injected field, although the same
	 * service type is also the BaseController type parameter.
	 */
	@Autowired
	private CaigouBiddingsService caigouBiddingsService;
	
	/**
	 * 分页列表查询
	 *
	 * @param caigouBiddings
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(CaigouBiddings caigouBiddings, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		//进行具体数据抓取
		caigouBiddingsService.handleData(caigouBiddings,pageNo,pageSize);
		// handleData is called above without a try, so any exception it throws ends the request
		// before this wrapper is built. The wrapper is made from the bound filter object and the
		// raw request parameter map.
		QueryWrapper<CaigouBiddings> queryWrapper = QueryGenerator.initQueryWrapper(caigouBiddings, req.getParameterMap());
		//只显示这几个字段
		queryWrapper.select("purchaser_company","business_no","release_time","end_time","start_time","title",
				"status_str","total_count","is_show_str","sold_out_reason","member_type_str","mode_str",
				"data_source_str","detail_url","create_time");
		// MyBatis-Plus pages count from 1: the defaults pageNo 1 and pageSize 10 cover rows 1 to
		// 10, and pageNo 3 covers rows 21 to 30.
		Page<CaigouBiddings> page = new Page<>(pageNo, pageSize);
		// Because of the select list above, entity properties outside those columns, id included,
		// are not filled in the returned records.
		IPage<CaigouBiddings> pageList = caigouBiddingsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param caigouBiddings
	 * @return
	 */
	@AutoLog(value = "采购网招标-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody CaigouBiddings caigouBiddings) {
		// The response carries the posted object as it stands after the save call, not a copy read
		// back from the database.
		caigouBiddingsService.saveCaigouBiddings(caigouBiddings);
		return Result.ok(caigouBiddings);
	}
	
	/**
	 * 编辑
	 *
	 * @param caigouBiddings
	 * @return
	 */
	@AutoLog(value = "采购网招标-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody CaigouBiddings caigouBiddings) {
		caigouBiddingsService.updateCaigouBiddings(caigouBiddings);
		// Edit reports success with code 3 through the base-class helper, and both delete
		// endpoints use code 4.
		return super.commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购网招标-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		caigouBiddingsService.delCaigouBiddings(id);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购网招标-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// String.split drops trailing empty strings, so "a,b," gives [a, b], but "a,,b" keeps an
		// empty id in the middle. Arrays.asList wraps the array in a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		caigouBiddingsService.delBatchCaigouBiddings(idList);
		return super.commonSuccessResult(4);
	}
	
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The record must match on els_account as well as id. An unknown id, or one owned by
		// another tenant, finds no row, and the response carries null data.
		CaigouBiddings caigouBiddings = caigouBiddingsService.getOne(new QueryWrapper<CaigouBiddings>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(caigouBiddings);
	}
}
