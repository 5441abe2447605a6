/*
 * Exposes HTTP endpoints for data set transform records under
 * /dataSource/elsReportChartDataSetTransform. Each endpoint is guarded by a Shiro permission
 * string and backed by ElsReportChartDataSetTransformService. Reads use the generic page and
 * getById queries, while writes go through the service's add, edit and deleteBatch. The endpoints
 * share no state beyond the injected service, and each one builds its own query or payload from
 * the request.
 */
package com.selbelor.modules.dataSource.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.dataSource.entity.ElsReportChartDataSetTransform;
import com.selbelor.modules.dataSource.service.ElsReportChartDataSetTransformService;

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
 * @Description: 数据集数据处理表
 */
@Api(tags = "数据集管理")
@RestController
@RequestMapping("/dataSource/elsReportChartDataSetTransform")
public class ElsReportChartDataSetTransformController extends BaseController<ElsReportChartDataSetTransform, ElsReportChartDataSetTransformService> {
	/**
	 * Serves all reads and writes of transform records issued by this controller.
	 */
	@Autowired
	private ElsReportChartDataSetTransformService elsReportChartDataSetTransformService;
	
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
	@RequiresPermissions("dataSource#elsReportChartDataSetTransform:list")
	public Result<?> queryPageList(ElsReportChartDataSetTransform elsReportChartDataSetTransform,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The query wrapper combines the fields bound onto the entity with all request parameters.
		// Page uses 1-based numbering, so the defaults pageNo=1 and pageSize=10 return the first
		// ten matching rows, and pageNo=2 returns rows 11 to 20.
		QueryWrapper<ElsReportChartDataSetTransform> queryWrapper = QueryGenerator.initQueryWrapper(elsReportChartDataSetTransform, req.getParameterMap());
		Page<ElsReportChartDataSetTransform> page = new Page<ElsReportChartDataSetTransform>(pageNo, pageSize);
		IPage<ElsReportChartDataSetTransform> pageList = elsReportChartDataSetTransformService.page(page, queryWrapper);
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
	@RequiresPermissions("dataSource#elsReportChartDataSetTransform:add")
	public Result<?> add(@RequestBody ElsReportChartDataSetTransform elsReportChartDataSetTransform) {
		// Returns the same object that was passed to add rather than reloading it. Generated
		// values therefore appear in the response only if the service set them on that object.
		elsReportChartDataSetTransformService.add(elsReportChartDataSetTransform);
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
	@RequiresPermissions("dataSource#elsReportChartDataSetTransform:edit")
	public Result<?> edit(@RequestBody ElsReportChartDataSetTransform elsReportChartDataSetTransform) {
		// Responds with the shared success result from BaseController, not the updated record, so
		// callers must query again to see the stored state.
		elsReportChartDataSetTransformService.edit(elsReportChartDataSetTransform);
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
	@RequiresPermissions("dataSource#elsReportChartDataSetTransform:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Comma-separated ids are split without trimming, so "a, b" yields "a" and " b" with a
		// leading space. Trailing empty entries from a final comma are dropped by String.split.
		List<String> idList = Arrays.asList(ids.split(","));
		elsReportChartDataSetTransformService.deleteBatch(idList);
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
	@RequiresPermissions("dataSource#elsReportChartDataSetTransform:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// A missing id makes getById return null, which is returned inside an ok result.
		ElsReportChartDataSetTransform elsReportChartDataSetTransform = elsReportChartDataSetTransformService.getById(id);
		return Result.ok(elsReportChartDataSetTransform);
	}
}
