/*
 * Serves REST endpoints under /caigouwang/caigouBusinessList for business opportunity records,
 * following the same shape as the bidding controller. Listing calls the service's handleData
 * first, but it logs and swallows any exception from that call, so the page query still runs on
 * whatever the table holds. Unlike the other two list endpoints, no column list is set, so full
 * rows are returned. Lookups by id are limited to the current tenant through TenantContext.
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
import com.selbelor.modules.caigouwang.entity.CaigouBusinessList;
import com.selbelor.modules.caigouwang.service.CaigouBusinessListService;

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
 * @Description: 采购网商机列表
 */
@Tag(name="采购网商机列表")
@RestController
@RequestMapping("/caigouwang/caigouBusinessList")
@Slf4j
public class CaigouBusinessListController extends BaseController<CaigouBusinessList, CaigouBusinessListService> {
	@Autowired
	private CaigouBusinessListService caigouBusinessListService;
	
	/**
	 * 分页列表查询
	 *
	 * @param caigouBusinessList
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(CaigouBusinessList caigouBusinessList, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// The try covers only handleData. A failure there is logged at error level and the request
		// goes on to the query below, so the response does not show that the step failed.
		try {
			caigouBusinessListService.handleData(caigouBusinessList,pageNo,pageSize);
		}catch (Exception e){
			log.error("采购网商机数据抓取异常",e);
		}

		// No select call follows, so every mapped column comes back, id included.
		QueryWrapper<CaigouBusinessList> queryWrapper = QueryGenerator.initQueryWrapper(caigouBusinessList, req.getParameterMap());
		// Pages start at 1; the defaults 1 and 10 give the first ten rows.
		Page<CaigouBusinessList> page = new Page<>(pageNo, pageSize);
		IPage<CaigouBusinessList> pageList = caigouBusinessListService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param caigouBusinessList
	 * @return
	 */
	@AutoLog(value = "采购网商机列表-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody CaigouBusinessList caigouBusinessList) {
		// The response carries the posted object itself, not a copy read back from the database.
		caigouBusinessListService.saveCaigouBusinessList(caigouBusinessList);
		return Result.ok(caigouBusinessList);
	}
	
	/**
	 * 编辑
	 *
	 * @param caigouBusinessList
	 * @return
	 */
	@AutoLog(value = "采购网商机列表-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody CaigouBusinessList caigouBusinessList) {
		caigouBusinessListService.updateCaigouBusinessList(caigouBusinessList);
		// Edit reports success with code 3 through the base-class helper, and the two delete
		// endpoints use code 4.
		return super.commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购网商机列表-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		caigouBusinessListService.delCaigouBusinessList(id);
		return super.commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购网商机列表-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// For ids "x,y" the list is [x, y]. A trailing comma adds nothing because split drops
		// trailing empty strings, and the list from Arrays.asList cannot grow or shrink.
		List<String> idList = Arrays.asList(ids.split(","));
		caigouBusinessListService.delBatchCaigouBusinessList(idList);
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
		// The tenant condition keeps lookups within the caller's account: an id owned by another
		// tenant returns null data, not an error.
		CaigouBusinessList caigouBusinessList = caigouBusinessListService.getOne(new QueryWrapper<CaigouBusinessList>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(caigouBusinessList);
	}
	
}
