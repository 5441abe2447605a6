/*
 * Exposes HTTP endpoints under /apiCallRecord for paged listing, adding, editing, deleting and
 * fetching call records. Each handler binds request data, hands it to the injected service and
 * wraps the outcome in a Result. Writes go through the service's add, edit, delete and deleteBatch
 * methods, and reads use page and getById. Write endpoints carry @AutoLog labels, and edit and
 * both deletes answer with the inherited commonSuccessResult helper rather than data.
 */
package com.selbelor.modules.apirecord.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.apirecord.entity.ApiCallRecord;
import com.selbelor.modules.apirecord.service.ApiCallRecordService;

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
 * @Description: 接口调用记录
 */
@Api(tags = "接口调用记录")
@RestController
@RequestMapping("/apiCallRecord")
public class ApiCallRecordController extends BaseController<ApiCallRecord, ApiCallRecordService> {
	@Autowired
	private ApiCallRecordService apiCallRecordService;

	/**
	 * 分页列表查询
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	public Result<?> queryPageList(ApiCallRecord apiCallRecord,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the fields bound into apiCallRecord plus the whole request
		// parameter map, so every query-string parameter, pageNo and pageSize included, reaches
		// the generator.
		QueryWrapper<ApiCallRecord> queryWrapper = QueryGenerator.initQueryWrapper(apiCallRecord, req.getParameterMap());
		// Page numbers start at 1: the defaults pageNo=1 and pageSize=10 give the first ten
		// matching rows, and pageNo=3 gives rows 21 to 30.
		Page<ApiCallRecord> page = new Page<ApiCallRecord>(pageNo, pageSize);
		IPage<ApiCallRecord> pageList = apiCallRecordService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 */

	@AutoLog(value = "接口调用记录-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping("/add")
	public Result<?> add(@RequestBody ApiCallRecord apiCallRecord) {
		// The response echoes the same request-body object that was handed to the service, not a
		// row read back from storage.
		apiCallRecordService.add(apiCallRecord);
		return Result.ok(apiCallRecord);
	}

	/**
	 * 编辑
	 */

	@AutoLog(value = "接口调用记录-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping("/edit")
	public Result<?> edit(@RequestBody ApiCallRecord apiCallRecord) {
		// Success is reported through the base-class helper with a fixed code, so the edited
		// entity is not sent back.
		apiCallRecordService.edit(apiCallRecord);
		return commonSuccessResult(3);
	}


	/**
	 * 通过id删除
	 */

	@AutoLog(value = "接口调用记录-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping("/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		apiCallRecordService.delete(id);
		return commonSuccessResult(4);
	}


	/**
	 * 批量删除
	 */

	@AutoLog(value = "接口调用记录-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping("/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is comma-separated: "a,b,c" gives three ids and a trailing comma adds none, but
		// "a,,b" yields an empty id between them. The list from Arrays.asList is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		apiCallRecordService.deleteBatch(idList);
		return commonSuccessResult(4);
	}


	/**
	 * 通过id查询
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping("/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		ApiCallRecord apiCallRecord = apiCallRecordService.getById(id);
		return Result.ok(apiCallRecord);
	}

	
}
