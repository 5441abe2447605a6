/*
 * Exposes REST endpoints under /dashboard/chartUserConfig for per-user chart configuration
 * records, delegating persistence to ChartUserConfigService. The bulk save and the paged list take
 * the caller's id from the Shiro subject's LoginUser principal. Add, edit, single delete, batch
 * delete and lookup act on whatever entity or ids the request supplies. Excel export and import
 * are passed to BaseController with the ChartUserConfig class.
 */
package com.selbelor.modules.dashboard.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.dashboard.entity.ChartUserConfig;
import com.selbelor.modules.dashboard.service.ChartUserConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 图表个人配置
 */
@Api(tags="图表个人配置")
@RestController
@RequestMapping("/dashboard/chartUserConfig")
public class ChartUserConfigController extends BaseController<ChartUserConfig, ChartUserConfigService> {
	/**
	 * The same service type is the base class's second type argument; this field lets the custom
	 * service methods be called directly.
	 */
	@Autowired
	private ChartUserConfigService chartUserConfigService;

	/**
	 * 保存个人配置
	 *
	 * @param chartUserConfigList
	 * @return
	 */
	@AutoLog(value = "图表个人配置-保存个人配置", logType = 2, operateType = 1)
	@ApiOperation(value="图表个人配置-保存个人配置", notes="图表个人配置-保存个人配置")
	@PostMapping(value = "/saveUserConfig")
	public Result<?> saveUserConfig(@RequestBody List<ChartUserConfig> chartUserConfigList) {
		// This assumes an authenticated subject whose principal is a LoginUser. A null principal
		// makes getId throw NullPointerException, and any other principal type throws
		// ClassCastException.
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		chartUserConfigService.saveUserConfig(sysUser.getId(), chartUserConfigList);
		// The response echoes the submitted list object instead of re-reading the saved rows.
		return Result.ok(chartUserConfigList);
	}
	
	/**
	 * 分页列表查询
	 *
	 * @param chartUserConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="图表个人配置-分页列表查询", notes="图表个人配置-分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ChartUserConfig chartUserConfig,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter conditions from the entity's populated fields together
		// with the raw request parameters.
		QueryWrapper<ChartUserConfig> queryWrapper = QueryGenerator.initQueryWrapper(chartUserConfig, req.getParameterMap());
		// This equality is appended after the generated conditions, so the page holds only the
		// caller's rows whatever filters the client sends.
		queryWrapper.eq("user_id", ((LoginUser) SecurityUtils.getSubject().getPrincipal()).getId());
		// MyBatis-Plus pages are 1-based, so pageNo=2 with pageSize=10 returns rows 11 to 20.
		Page<ChartUserConfig> page = new Page<>(pageNo, pageSize);
		IPage<ChartUserConfig> pageList = chartUserConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param chartUserConfig
	 * @return
	 */
	@AutoLog(value = "图表个人配置-添加", logType = 2, operateType = 2)
	@ApiOperation(value="图表个人配置-添加", notes="图表个人配置-添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ChartUserConfig chartUserConfig) {
		chartUserConfigService.saveChartUserConfig(chartUserConfig);
		// The argument matches this endpoint's AutoLog operateType (2), as edit and the deletes
		// pass 3 and 4.
		return commonSuccessResult(2);
	}
	
	/**
	 *  编辑
	 *
	 * @param chartUserConfig
	 * @return
	 */
	@AutoLog(value = "图表个人配置-编辑", logType = 2, operateType = 3)
	@ApiOperation(value="图表个人配置-编辑", notes="图表个人配置-编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ChartUserConfig chartUserConfig) {

		chartUserConfigService.updateChartUserConfig(chartUserConfig);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "图表个人配置-通过id删除", logType = 2, operateType = 4)
	@ApiOperation(value="图表个人配置-通过id删除", notes="图表个人配置-通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		chartUserConfigService.delChartUserConfig(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "图表个人配置-批量删除", logType = 2, operateType = 4)
	@ApiOperation(value="图表个人配置-批量删除", notes="图表个人配置-批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// For "a,b" this gives ["a","b"], and "a,,b" keeps an empty id between them. Trailing
		// commas are dropped by split. The result is a fixed-size list backed by the array, so it
		// cannot be added to.
		List<String> idList = Arrays.asList(ids.split(","));
		chartUserConfigService.delBatchChartUserConfig(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="图表个人配置-通过id查询", notes="图表个人配置-通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// MyBatis-Plus getById returns null when no row has this id, so the result then carries a
		// null body.
		ChartUserConfig chartUserConfig = chartUserConfigService.getById(id);
		return Result.ok(chartUserConfig);
	}


	@AutoLog(value = "图表个人配置-导出Excel", logType = 2, operateType = 6)
	@RequestMapping(value = "/exportXls", method = RequestMethod.GET)
	public ModelAndView exportXls(HttpServletRequest request, ChartUserConfig chartUserConfig) {
		// The last argument is the title passed to the base export, and the entity's populated
		// fields carry the client's filter values.
		return super.exportXls(request, chartUserConfig, ChartUserConfig.class, "图表个人配置");
	}

	@AutoLog(value = "图表个人配置-导入Excel", logType = 2, operateType = 5)
	@RequestMapping(value = "/importExcel", method = RequestMethod.POST)
	public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
		// The base import parses the uploaded Excel into ChartUserConfig entities.
		return super.importExcel(request, response, ChartUserConfig.class);
	}

}
