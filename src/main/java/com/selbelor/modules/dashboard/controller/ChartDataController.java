/*
 * Serves /dashboard/chartData with the usual tenant-scoped paged list, add, edit, delete, batch
 * delete, id lookup and Excel export and import for ChartData records, plus getData, which
 * resolves a data record for the caller. getData builds a context map from the Shiro subject (the
 * logged-in user object, its flattened properties and every session attribute) and hands it with
 * the id to ChartDataService.getDataById, returning the resulting ChartDataVO. The other endpoints
 * send writes through dedicated service methods and reads through the generic page and getById,
 * with file handling delegated to BaseController.
 */
package com.selbelor.modules.dashboard.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.BeanUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.dashboard.entity.ChartData;
import com.selbelor.modules.dashboard.service.ChartDataService;
import com.selbelor.modules.dashboard.vo.ChartDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 图表数据
 */
@Api(tags="图表数据")
@RestController
@RequestMapping("/dashboard/chartData")
public class ChartDataController extends BaseController<ChartData, ChartDataService> {
	@Autowired
	private ChartDataService chartDataService;

	/**
	 * 根据数据id获取数据
	 *
	 * @param dataId
	 * @return
	 */
	@ApiOperation(value="图表数据-根据数据id获取数据", notes="图表数据-根据数据id获取数据")
	@GetMapping(value = "/getData/{dataId}")
	public Result<?> getData(@PathVariable("dataId") String dataId) {
		// Context map handed to the service; it is filled in three steps, and a later put
		// overwrites an earlier one with the same key.
		Map<String, Object> dataMap = new HashMap<>(16);
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		// The whole user object is stored under the key user before its properties are flattened
		// in, so a bean property named user would replace it on the next line.
		dataMap.put("user", sysUser);
		dataMap.putAll(BeanUtils.beanToMap(sysUser));
		Session session = SecurityUtils.getSubject().getSession();
		// Session attributes are copied last, so an attribute whose key string equals a user
		// property name, for example both named id, replaces that property's value; keys are
		// converted with toString.
		for (Object key : session.getAttributeKeys()){
			dataMap.put(key.toString(), session.getAttribute(key));
		}
		// The map is rebuilt on every call, so it reflects the session state at request time when
		// passed with the id.
		ChartDataVO chartDataVO = chartDataService.getDataById(dataId, dataMap);
		return Result.ok(chartDataVO);
	}
	
	/**
	 * 分页列表查询
	 *
	 * @param chartData
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="图表数据-分页列表查询", notes="图表数据-分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ChartData chartData,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ChartData> queryWrapper = QueryGenerator.initQueryWrapper(chartData, req.getParameterMap());
		// Tenant scoping as in the other lists: elsAccount must equal the current tenant from
		// TenantContext.
		queryWrapper.lambda().eq(ChartData::getElsAccount, TenantContext.getTenant());
		// Defaults give page 1 of 10 rows; pageNo=2 with pageSize=5 selects rows 6 to 10.
		Page<ChartData> page = new Page<>(pageNo, pageSize);
		IPage<ChartData> pageList = chartDataService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param chartData
	 * @return
	 */
	@AutoLog(value = "图表数据-添加", logType = 2, operateType = 2)
	@ApiOperation(value="图表数据-添加", notes="图表数据-添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ChartData chartData) {
		chartDataService.saveChartData(chartData);
		// Result code 2 mirrors operateType 2 on the AutoLog annotation, just as edit uses 3 and
		// both deletes use 4.
		return commonSuccessResult(2);
	}
	
	/**
	 *  编辑
	 *
	 * @param chartData
	 * @return
	 */
	@AutoLog(value = "图表数据-编辑", logType = 2, operateType = 3)
	@ApiOperation(value="图表数据-编辑", notes="图表数据-编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ChartData chartData) {

		chartDataService.updateChartData(chartData);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "图表数据-通过id删除", logType = 2, operateType = 4)
	@ApiOperation(value="图表数据-通过id删除", notes="图表数据-通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		chartDataService.delChartData(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "图表数据-批量删除", logType = 2, operateType = 4)
	@ApiOperation(value="图表数据-批量删除", notes="图表数据-批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Comma-separated ids; a trailing comma is dropped by split ("x,y," gives two ids), but an
		// empty id between two commas is kept.
		List<String> idList = Arrays.asList(ids.split(","));
		chartDataService.delBatchChartData(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="图表数据-通过id查询", notes="图表数据-通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// Plain lookup by primary key with no elsAccount condition; a missing id yields an ok
		// result with a null body.
		ChartData chartData = chartDataService.getById(id);
		return Result.ok(chartData);
	}


	@AutoLog(value = "图表数据-导出Excel", logType = 2, operateType = 6)
	@RequestMapping(value = "/exportXls", method = RequestMethod.GET)
	public ModelAndView exportXls(HttpServletRequest request, ChartData chartData) {
		// Export is delegated to BaseController with the bound filter object, the entity class and
		// the module label as title.
		return super.exportXls(request, chartData, ChartData.class, "图表数据");
	}

	@AutoLog(value = "图表数据-导入Excel", logType = 2, operateType = 5)
	@RequestMapping(value = "/importExcel", method = RequestMethod.POST)
	public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
		// Import is delegated to BaseController, which receives ChartData as the target type.
		return super.importExcel(request, response, ChartData.class);
	}

}
