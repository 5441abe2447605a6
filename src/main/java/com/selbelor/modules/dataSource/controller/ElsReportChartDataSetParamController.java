/*
 * Exposes HTTP endpoints for data set parameters under /dataSource/elsReportChartDataSetParam.
 * Each endpoint is guarded by a Shiro permission string and delegates to
 * ElsReportChartDataSetParamService. Listing and lookup use the generic page and getById queries,
 * while add, edit and batch delete go through the service's own add, edit and deleteBatch. A
 * separate verification endpoint builds an unsaved parameter object to check a sample value
 * against validation rules. Deletion exists only in batch form, so a single id is sent as a
 * one-element ids string.
 */
package com.selbelor.modules.dataSource.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.dataSource.entity.DataSetParamValidationParam;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetParam;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSetParamService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 数据集参数表
 */
@Api(tags = "数据集管理")
@RestController
@RequestMapping("/dataSource/elsReportChartDataSetParam")
public class ElsReportChartDataSetParamController extends BaseController<ElsReportChartDataSetParam, ElsReportChartDataSetParamService> {
	/**
	 * Serves every endpoint in this controller, both the generic queries and the
	 * parameter-specific add, edit, deleteBatch and verification.
	 */
	@Autowired
	private ElsReportChartDataSetParamService elsReportChartDataSetParamService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsReportChartDataSetParam
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("dataSource#elsReportChartDataSetParam:list")
	public Result<?> queryPageList(ElsReportChartDataSetParam elsReportChartDataSetParam,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity together with the request parameter map. Paging is
		// 1-based with defaults 1 and 10, so the defaults return the first ten matching rows.
		QueryWrapper<ElsReportChartDataSetParam> queryWrapper = QueryGenerator.initQueryWrapper(elsReportChartDataSetParam, req.getParameterMap());
		Page<ElsReportChartDataSetParam> page = new Page<ElsReportChartDataSetParam>(pageNo, pageSize);
		IPage<ElsReportChartDataSetParam> pageList = elsReportChartDataSetParamService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param elsReportChartDataSetParam
	 * @return
	 */
	@AutoLog("数据集管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("dataSource#elsReportChartDataSetParam:add")
	public Result<?> add(@RequestBody ElsReportChartDataSetParam elsReportChartDataSetParam) {
		// The response is the request object itself after add returns. It shows whatever state
		// that object holds at that point, not a fresh read from storage.
		elsReportChartDataSetParamService.add(elsReportChartDataSetParam);
		return Result.ok(elsReportChartDataSetParam);
	}
	
	/**
	 *  编辑
	 *
	 * @param elsReportChartDataSetParam
	 * @return
	 */
	@AutoLog("数据集管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("dataSource#elsReportChartDataSetParam:edit")
	public Result<?> edit(@RequestBody ElsReportChartDataSetParam elsReportChartDataSetParam) {
		// Only a fixed success result is returned, and the edited record is not sent back.
		elsReportChartDataSetParamService.edit(elsReportChartDataSetParam);
		return commonSuccessResult(3);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("数据集管理-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("dataSource#elsReportChartDataSetParam:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Ids are split on commas without trimming. For example, "x,y" deletes two rows, "x, y"
		// passes " y" with a leading space, a trailing comma is dropped, and an empty string
		// produces one empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		elsReportChartDataSetParamService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("dataSource#elsReportChartDataSetParam:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById returns null when no row matches, and that null is passed to Result.ok as is.
		ElsReportChartDataSetParam elsReportChartDataSetParam = elsReportChartDataSetParamService.getById(id);
		return Result.ok(elsReportChartDataSetParam);
	}

	@PostMapping(value = "/verification")
	@RequiresPermissions("dataSource#elsReportChartDataSetParam:verification")
	public Result<?> verification(@Validated @RequestBody DataSetParamValidationParam param) {
		// Only sampleItem and validationRules are copied onto a new parameter object. The service
		// therefore sees no id or other stored fields during verification.
		ElsReportChartDataSetParam dto = new ElsReportChartDataSetParam();
		dto.setSampleItem(param.getSampleItem());
		dto.setValidationRules(param.getValidationRules());
		return Result.ok(elsReportChartDataSetParamService.verification(dto));
	}
}
