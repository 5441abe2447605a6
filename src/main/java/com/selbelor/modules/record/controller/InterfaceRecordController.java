/*
 * Exposes REST endpoints to list, add, edit, delete, fetch, export and import interface call log
 * records. Writes and single-record reads go through the injected InterfaceRecordService. Paging
 * uses that service's generic page method, and Excel export and import are handed to
 * BaseController with the entity class.
 */
package com.selbelor.modules.record.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.record.entity.InterfaceRecord;
import com.selbelor.modules.record.service.InterfaceRecordService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 接口调用日志记录
 */
@Api(tags = "接口调用日志记录")
@RestController
@RequestMapping("/record/interfaceRecord")
public class InterfaceRecordController extends BaseController<InterfaceRecord, InterfaceRecordService> {
	/**
	 * Injected directly so this class can call record-specific methods such as saveInterfaceRecord
	 * and getqueryById.
	 */
	@Autowired
	private InterfaceRecordService interfaceRecordService;

	/**
	 * 分页列表查询
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(InterfaceRecord interfaceRecord,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity fields together with the raw request parameters;
		// pageNo and pageSize default to 1 and 10, so an empty request returns the first ten
		// matching rows.
		QueryWrapper<InterfaceRecord> queryWrapper = QueryGenerator.initQueryWrapper(interfaceRecord, req.getParameterMap());
		Page<InterfaceRecord> page = new Page<InterfaceRecord>(pageNo, pageSize);
		IPage<InterfaceRecord> pageList = interfaceRecordService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 * @param interfaceRecord
	 * @return
	 */
	@AutoLog(value = "接口调用日志记录-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody InterfaceRecord interfaceRecord) {
		// The same object that was passed to the save call is returned to the client.
		interfaceRecordService.saveInterfaceRecord(interfaceRecord);
		return Result.ok(interfaceRecord);
	}

	/**
	 * 编辑
	 * @param interfaceRecord
	 * @return
	 */
	@AutoLog(value = "接口调用日志记录-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody InterfaceRecord interfaceRecord) {
		interfaceRecordService.updateInterfaceRecord(interfaceRecord);
		// The success message comes from the shared BaseController helper; the deletion endpoints
		// pass a different code.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "接口调用日志记录-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		interfaceRecordService.delInterfaceRecord(id);
		// Single and batch deletion share this success result.
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "接口调用日志记录-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Ids are split on commas without trimming: "a,b" gives [a, b], "a, b" gives [a, " b"],
		// and split drops trailing commas.
		List<String> idList = Arrays.asList(ids.split(","));
		interfaceRecordService.delBatchInterfaceRecord(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@AutoLog(value = "接口调用日志记录-通过id查询")
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The looked-up record is wrapped in an ok Result as it is, with no null check here.
		InterfaceRecord interfaceRecord = interfaceRecordService.getqueryById(id);
		return Result.ok(interfaceRecord);
	}

	/**
	 * Delegates to BaseController, passing the bound entity as the filter source and the log
	 * record title.
	 */
	@GetMapping(value = "/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, InterfaceRecord interfaceRecord) {
		return super.exportXls(request, interfaceRecord, InterfaceRecord.class, "接口调用日志记录");
	}

	/**
	 * Import is handled entirely by BaseController, given the request, the response and the entity
	 * class.
	 */
	@PostMapping(value = "/importExcel")
	public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
		return super.importExcel(request, response, InterfaceRecord.class);
	}


}
