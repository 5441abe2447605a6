/*
 * Exposes HTTP endpoints for data sources under /dataSource/elsReportChartDataSource. Each
 * endpoint is guarded by a Shiro permission string and served by ElsReportChartDataSourceService.
 * Listing, lookup and deletion use the generic page, getById and removeById calls, while add and
 * edit go through the service's own methods. Two further endpoints return every data source
 * without paging and test a connection described in the request body. Deletion here takes one id
 * at a time.
 */
package com.selbelor.modules.dataSource.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.dataSource.entity.ConnectionParam;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSource;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSourceService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * @Description: 数据源
 */
@Api(tags = "数据源管理")
@RestController
@RequestMapping("/dataSource/elsReportChartDataSource")
public class ElsReportChartDataSourceController extends BaseController<ElsReportChartDataSource, ElsReportChartDataSourceService> {
	/**
	 * Serves every endpoint in this controller, from generic paging to the connection test.
	 */
	@Autowired
	private ElsReportChartDataSourceService dataSourceService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsReportChartDataSetTransform
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("dataSource#elsReportChartDataSource:list")
	public Result<?> queryPageList(ElsReportChartDataSource elsReportChartDataSetTransform,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The bound ElsReportChartDataSource fields and the request parameter map together make
		// the query conditions. Paging is 1-based and defaults to ten rows per page.
		QueryWrapper<ElsReportChartDataSource> queryWrapper = QueryGenerator.initQueryWrapper(elsReportChartDataSetTransform, req.getParameterMap());
		Page<ElsReportChartDataSource> page = new Page<ElsReportChartDataSource>(pageNo, pageSize);
		IPage<ElsReportChartDataSource> pageList = dataSourceService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param elsReportChartDataSetTransform
	 * @return
	 */
	@AutoLog("数据集管理-添加")
    @ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("dataSource#elsReportChartDataSource:add")
	public Result<?> add(@RequestBody ElsReportChartDataSource elsReportChartDataSetTransform) {
		// Returns the request object after add, not a copy read back from storage.
		dataSourceService.add(elsReportChartDataSetTransform);
		return Result.ok(elsReportChartDataSetTransform);
	}
	
	/**
	 *  编辑
	 *
	 * @param elsReportChartDataSetTransform
	 * @return
	 */
	@AutoLog("数据集管理-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("dataSource#elsReportChartDataSource:edit")
	public Result<?> edit(@RequestBody ElsReportChartDataSource elsReportChartDataSetTransform) {
		// Edit goes through the service's edit rather than a generic update, and the response
		// carries no record.
		dataSourceService.edit(elsReportChartDataSetTransform);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("dataSource#elsReportChartDataSource:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById yields null for an unknown id, and that null is wrapped unchanged.
		ElsReportChartDataSource sourceServiceById = dataSourceService.getById(id);
		return Result.ok(sourceServiceById);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/delete")
	@RequiresPermissions("dataSource#elsReportChartDataSource:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removes the row directly with the generic removeById, unlike the data set controller,
		// which routes single deletes through deleteSet.
		dataSourceService.removeById(id);
		return commonSuccessResult(4);
	}


	/**
	 * Returns the full result of queryAllDataSource with no paging or filters.
	 */
	@GetMapping(value = "/queryAllDataSource")
	@RequiresPermissions("dataSource#elsReportChartDataSource:queryAllDataSource")
	public Result<?> queryAllDataSource() {
		return Result.ok(dataSourceService.queryAllDataSource());
	}

	/**
	 * 测试连接数据源
	 *
	 * @param connectionParam
	 * @return result
	 */
	@RequiresPermissions("dataSource#elsReportChartDataSource:testConnection")
	@PostMapping(value = "/testConnection")
	public Result<?> testConnection(@Validated @RequestBody ConnectionParam connectionParam) {
		// @Validated rejects a ConnectionParam that fails its constraints before the service is
		// called. Whatever testConnection returns is wrapped in an ok result.
		return Result.ok(dataSourceService.testConnection(connectionParam));
	}
}
