/*
 * Serves REST endpoints under /caigouwang/caigouInquires for inquiry records, all through
 * CaigouInquiresService. The list endpoint tries the service's handleData first and logs and
 * ignores any exception from it. It then pages over the table with the same column list the
 * bidding controller uses. Add, edit and delete each make one service call, and the lookup by id
 * is scoped to the tenant from TenantContext.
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
import com.selbelor.modules.caigouwang.entity.CaigouInquires;
import com.selbelor.modules.caigouwang.service.CaigouInquiresService;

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
 * @Description: 采购网询价
 */
@Tag(name="采购网询价")
@RestController
@RequestMapping("/caigouwang/caigouInquires")
@Slf4j
public class CaigouInquiresController extends BaseController<CaigouInquires, CaigouInquiresService> {
	@Autowired
	private CaigouInquiresService caigouInquiresService;
	
	/**
	 * 分页列表查询
	 *
	 * @param caigouInquires
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(CaigouInquires caigouInquires, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// As in the business list endpoint, an exception from handleData is logged here and does
		// not stop the paged query.
		try {
			caigouInquiresService.handleData(caigouInquires,pageNo,pageSize);
		}catch (Exception e){
			log.error("采购网询价数据抓取异常",e);
		}

		// Filters come from the bound CaigouInquires fields together with the request parameter
		// map. The column list then narrows the SELECT, so id and any unlisted property are left
		// null in each result.
		QueryWrapper<CaigouInquires> queryWrapper = QueryGenerator.initQueryWrapper(caigouInquires, req.getParameterMap());
		//只显示这几个字段
		queryWrapper.select("purchaser_company","business_no","release_time","end_time","start_time","title",
				"status_str","total_count","is_show_str","sold_out_reason","member_type_str","mode_str",
				"data_source_str","detail_url","create_time");
		// Page numbers count from 1, so pageNo 2 with pageSize 10 asks for rows 11 to 20.
		Page<CaigouInquires> page = new Page<>(pageNo, pageSize);
		IPage<CaigouInquires> pageList = caigouInquiresService.page(page, queryWrapper);
		// The IPage is wrapped in Result.ok as is, with its records and paging values together.
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param caigouInquires
	 * @return
	 */
	@AutoLog(value = "采购网询价-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody CaigouInquires caigouInquires) {
		caigouInquiresService.saveCaigouInquires(caigouInquires);
		// Returns the object that was passed to the save call rather than reading it again.
		return Result.ok(caigouInquires);
	}
	
	/**
	 * 编辑
	 *
	 * @param caigouInquires
	 * @return
	 */
	@AutoLog(value = "采购网询价-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody CaigouInquires caigouInquires) {
		caigouInquiresService.updateCaigouInquires(caigouInquires);
		// Success code 3 marks an edit, and the deletes below answer with 4.
		return super.commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购网询价-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		caigouInquiresService.delCaigouInquires(id);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购网询价-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are split on commas with no trimming, so "a, b" passes " b" to the service with its
		// leading space.
		List<String> idList = Arrays.asList(ids.split(","));
		caigouInquiresService.delBatchCaigouInquires(idList);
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
		// Both id and els_account must match, so the same id under another tenant gives a null
		// result.
		CaigouInquires caigouInquires = caigouInquiresService.getOne(new QueryWrapper<CaigouInquires>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(caigouInquires);
	}
	
}
