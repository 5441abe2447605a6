/*
 * Exposes HTTP endpoints for data sets under /dataSource/elsReportChartDataSet. Each endpoint is
 * guarded by a Shiro permission string and delegates to ElsReportChartDataSetService. Listing
 * works on the ElsReportChartDataSet entity through the generic page query. Add, edit, single
 * lookup and the transform endpoints instead exchange ElsChartDataSet objects through insertSet,
 * updateSet, detailSet and testTransform. Adding a set ends in detailSet, so the response reflects
 * what the service loads back rather than the request body. Transforms run either on a definition
 * sent by the client or on a stored set fetched by id.
 */
package com.selbelor.modules.dataSource.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.dataSource.entity.DataSetTestTransformParam;
import com.selbelor.modules.dataSource.entity.ElsChartDataSet;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSet;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSetService;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSourceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 数据集
 */
@Api(tags = "数据集管理")
@RestController
@RequestMapping("/dataSource/elsReportChartDataSet")
public class ElsReportChartDataSetController extends BaseController<ElsReportChartDataSet, ElsReportChartDataSetService> {
	/**
	 * Handles every data set call made by this controller, including the typed inserts, updates,
	 * deletes and transforms.
	 */
	@Autowired
	private ElsReportChartDataSetService elsReportChartDataSetService;

	@Autowired
	private ElsReportChartDataSourceService elsReportChartDataSourceService;

	/**
	 * 分页列表查询
	 *
	 * @param elsReportChartDataSet
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("dataSource#elsReportChartDataSet:list")
	public Result<?> queryPageList(ElsReportChartDataSet elsReportChartDataSet,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The wrapper is built from the fields bound onto the entity together with the full
		// request parameter map. Paging is 1-based with defaults pageNo=1 and pageSize=10, so
		// pageNo=3 and pageSize=10 asks for rows 21 to 30.
		QueryWrapper<ElsReportChartDataSet> queryWrapper = QueryGenerator.initQueryWrapper(elsReportChartDataSet, req.getParameterMap());
		Page<ElsReportChartDataSet> page = new Page<ElsReportChartDataSet>(pageNo, pageSize);
		IPage<ElsReportChartDataSet> pageList = elsReportChartDataSetService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param elsReportChartDataSet
	 * @return
	 */
	@AutoLog("数据集管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("dataSource#elsReportChartDataSet:add")
	public Result<?> add(@RequestBody ElsChartDataSet elsReportChartDataSet) {
		// insertSet must run first, because detailSet then reloads the set by its setCode. The
		// response is that reloaded object, not the request body.
		elsReportChartDataSetService.insertSet(elsReportChartDataSet);
		ElsChartDataSet elsChartDataSet = elsReportChartDataSetService.detailSet(elsReportChartDataSet.getSetCode());
		return Result.ok(elsChartDataSet);
	}
	
	/**
	 *  编辑
	 *
	 * @param elsReportChartDataSet
	 * @return
	 */
	@AutoLog("数据集管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("dataSource#elsReportChartDataSet:edit")
	public Result<?> edit(@RequestBody ElsChartDataSet elsReportChartDataSet) {
		// Only a fixed success result from BaseController is returned, so clients must query again
		// to see the edited set.
		elsReportChartDataSetService.updateSet(elsReportChartDataSet);
		return commonSuccessResult(3);
	}
	
	/**
	 *  通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("数据集管理-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("dataSource#elsReportChartDataSet:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Single deletion goes through the service's deleteSet rather than the generic removeById
		// used by the data source controller.
		elsReportChartDataSetService.deleteSet(id);
		return commonSuccessResult(4);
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
	@RequiresPermissions("dataSource#elsReportChartDataSet:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// String.split drops trailing empty strings, so "a,b," gives [a, b], but "a,,b" keeps an
		// empty middle id and an empty ids value yields one empty id. Arrays.asList returns a
		// fixed-size list backed by that array.
		List<String> idList = Arrays.asList(ids.split(","));
		elsReportChartDataSetService.deleteBatch(idList);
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
	@RequiresPermissions("dataSource#elsReportChartDataSet:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Here the request id is passed to detailSet, the same method that add calls with the set
		// code.
		ElsChartDataSet elsReportChartDataSet = elsReportChartDataSetService.detailSet(id);
		return Result.ok(elsReportChartDataSet);
	}

	@PostMapping("/testTransform")
	@RequiresPermissions("dataSource#elsReportChartDataSet:testTransform")
	public Result<?> testTransform(@Validated @RequestBody DataSetTestTransformParam param) {
		ElsChartDataSet dto = new ElsChartDataSet();
		// copyProperties copies only properties whose names and types match between the two
		// classes, and every other field on dto stays at its default.
		BeanUtils.copyProperties(param, dto);
		return Result.ok(elsReportChartDataSetService.testTransform(dto));
	}

	/**
	 * Unlike testTransform, this loads the stored definition with detailSet and feeds it to the
	 * same testTransform call, so the result comes from the saved set.
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/getDataById")
	@RequiresPermissions("dataSource#elsReportChartDataSet:view")
	public Result<?> getDataById(@RequestParam(name = "id") String id) {
		ElsChartDataSet elsReportChartDataSet = elsReportChartDataSetService.detailSet(id);
		return Result.ok(elsReportChartDataSetService.testTransform(elsReportChartDataSet));
	}

	/**
	 * Returns the whole result of queryAllDataSet with no paging or filters, in contrast to /list.
	 */
	@GetMapping(value = "/queryAllDataSet")
	@RequiresPermissions("dataSource#elsReportChartDataSet:queryAllDataSet")
	public Result<?> queryAllDataSet() {
		return Result.ok(elsReportChartDataSetService.queryAllDataSet());
	}
}
