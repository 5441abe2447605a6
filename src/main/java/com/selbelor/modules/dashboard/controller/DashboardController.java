/*
 * Serves tenant-scoped dashboard configurations over REST: the logged-in user's personal chart
 * layouts, a paged list, create/edit/delete of a dashboard together with its chart list, and Excel
 * export and import. The current user is always read from the Shiro subject's principal and cast
 * to LoginUser. The tenant comes from TenantContext and is added as an elsAccount condition to the
 * list, the single lookup, the chart lookup and the export. Writes go through DashboardService's
 * saveMain, updateMain, delMain and delBatchMain, which take the main record and, for saves, its
 * chart list.
 */
package com.selbelor.modules.dashboard.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SelectionsDto;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ExcelImportUtil;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.ImportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.dashboard.entity.Dashboard;
import com.selbelor.modules.dashboard.service.ChartUserConfigService;
import com.selbelor.modules.dashboard.service.DashboardChartService;
import com.selbelor.modules.dashboard.service.DashboardService;
import com.selbelor.modules.dashboard.vo.ChartConfigVO;
import com.selbelor.modules.dashboard.vo.DashboardChartVO;
import com.selbelor.modules.dashboard.vo.DashboardVO;
import com.selbelor.common.util.I18nUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

/**
 * Inherits commonSuccessResult from BaseController, and the field-injected services below are used
 * directly rather than through the base class.
 */
@RestController
@RequestMapping("/dashboard/dashboard")
@Api(tags="工作台配置")
public class DashboardController extends BaseController<Dashboard, DashboardService> {

	private static final Logger log = LoggerFactory.getLogger(DashboardController.class);

	@Autowired
	private DashboardService dashboardService;
	@Autowired
	private DashboardChartService dashboardChartService;

	@Autowired
	private ChartUserConfigService chartUserConfigService;


	/**
	 * 图表个人配置-获取个人工作台配置
	 *
	 * @return
	 */
	@ApiOperation(value="图表个人配置-获取个人工作台配置", notes="图表个人配置-获取个人工作台配置")
	@GetMapping(value = "/getDashboard/{dashboardCode}")
	public Result<?> getDashboard(@PathVariable("dashboardCode") String dashboardCode) {
		// There is no null check on the principal, so a request without an authenticated subject
		// fails with a NullPointerException at getId rather than returning a Result.
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		// Results are keyed by both the path's dashboardCode and the caller's own id, so one user
		// never reads another user's layout through this endpoint.
		List<ChartConfigVO> configList = chartUserConfigService.getDashboardByUserId(dashboardCode, sysUser.getId());
		return Result.ok(configList);
	}

	/**
	 * 图表个人配置-获取个人工作台配置配置
	 *
	 * @return
	 */
	@ApiOperation(value="图表个人配置-获取个人工作台配置配置", notes="图表个人配置-获取个人工作台配置配置")
	@GetMapping(value = "/getDashboardConfig/{dashboardCode}")
	public Result<?> getDashboardConfig(@PathVariable("dashboardCode") String dashboardCode) {
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
		// Uses the same user and code keys as getDashboard but calls the service's config variant.
		List<ChartConfigVO> configList = chartUserConfigService.getDashboardConfigByUserId(dashboardCode, sysUser.getId());
		return Result.ok(configList);
	}

	/**
	 * 分页列表查询
	 * @param dashboard
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="工作台配置-分页列表查询", notes="工作台配置-分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(Dashboard dashboard,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds conditions from the bound Dashboard fields and the raw request parameters, so any
		// query-string filter the generator recognises narrows the page.
		QueryWrapper<Dashboard> queryWrapper = QueryGenerator.initQueryWrapper(dashboard, req.getParameterMap());
		// The tenant equality is ANDed onto the generated conditions, so no request parameter can
		// widen the result beyond the caller's tenant.
		queryWrapper.lambda().eq(Dashboard::getElsAccount,TenantContext.getTenant());
		// pageNo is 1-based; with the defaults of 1 and 10 the first ten rows come back, and
		// pageNo=3, pageSize=10 returns rows 21 to 30.
		Page<Dashboard> page = new Page<Dashboard>(pageNo, pageSize);
		IPage<Dashboard> pageList = dashboardService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 * @param dashboardPage
	 * @return
	 */
	@AutoLog(value = "工作台配置-添加")
	@ApiOperation(value="工作台配置-添加", notes="工作台配置-添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("system#dashboard:add")
	public Result<?> add(@RequestBody DashboardVO dashboardPage) {
		Dashboard dashboard = new Dashboard();
		// Copies the matching bean properties of the VO onto a fresh entity; the chart list is
		// passed to the service separately as its own argument.
		BeanUtils.copyProperties(dashboardPage, dashboard);
		dashboardService.saveMain(dashboard, dashboardPage.getDashboardChartList());
		return this.commonSuccessResult(2);
	}

	/**
	 *  编辑
	 * @param dashboardPage
	 * @return
	 */
	@AutoLog(value = "工作台配置-编辑")
	@ApiOperation(value="工作台配置-编辑", notes="工作台配置-编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("system#dashboard:edit")
	public Result<?> edit(@RequestBody DashboardVO dashboardPage) {
		Dashboard dashboard = new Dashboard();
		BeanUtils.copyProperties(dashboardPage, dashboard);
		// updateMain receives the copied entity and the full chart list from the request body.
		dashboardService.updateMain(dashboard, dashboardPage.getDashboardChartList());
		return this.commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "工作台配置-通过id删除")
	@ApiOperation(value="工作台配置-通过id删除", notes="工作台配置-通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#dashboard:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		dashboardService.delMain(id);
		return this.commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "工作台配置-批量删除")
	@ApiOperation(value="工作台配置-批量删除", notes="工作台配置-批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("system#dashboard:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// "a,b,c" becomes [a, b, c]; String.split drops trailing empty segments, but "a,,b" still
		// yields an empty string between a and b.
		this.dashboardService.delBatchMain(Arrays.asList(ids.split(",")));
		return this.commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="工作台配置-通过id查询", notes="工作台配置-通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		Dashboard dashboard = getTenantDashboard(id);
		return Result.ok(dashboard);
	}

	/**
	 * Matches on both id and tenant, so it returns null when the id belongs to another tenant or
	 * does not exist; the callers below rely on that null.
	 */
	private Dashboard getTenantDashboard(String id) {
		QueryWrapper<Dashboard> queryWrapper = new QueryWrapper<Dashboard>();
		queryWrapper.eq("id", id);
		queryWrapper.lambda().eq(Dashboard::getElsAccount, TenantContext.getTenant());
		return dashboardService.getOne(queryWrapper);
	}

	/**
	 * 通过工作台配置id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="工作台配置-通过工作台配置id查询工作台配置图表", notes="工作台配置-通过工作台配置id查询工作台配置图表")
	@GetMapping(value = "/queryDashboardChartByMainId")
	public Result<?> queryDashboardChartListByMainId(@RequestParam(name="id",required=true) String id) {
		// Charts are loaded only after the dashboard is found under the caller's tenant; otherwise
		// an empty list is returned instead of an error.
		List<DashboardChartVO> dashboardChartList = getTenantDashboard(id) != null
				? dashboardChartService.selectByMainId(id)
				: new ArrayList<DashboardChartVO>();
		// The Page is only a container for the full chart list: no limit or offset is applied, and
		// the total is not set from a count.
		Page<DashboardChartVO> page = new Page<>();
		page.setRecords(dashboardChartList);
		return Result.ok(page);
	}


	/**
	 * 导出excel
	 *
	 * @param request
	 * @param dashboard
	 */
	@AutoLog(value = "工作台配置-导出Excel")
	@RequestMapping(value = "/exportXls", method = RequestMethod.POST)
	@RequiresPermissions("system#dashboard:export")
	public ModelAndView exportXls(HttpServletRequest request, Dashboard dashboard, @RequestBody SelectionsDto selectionsDto) {
		// Step.1 组装查询条件
		QueryWrapper<Dashboard> queryWrapper = QueryGenerator.initQueryWrapper(dashboard, request.getParameterMap());
		// The user is needed only for the exporter's real name in the sheet's second title.
		LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();

		// 选择导出
		String[] ids = selectionsDto.getSelections();
		// When rows are selected, the filters built from the request are cleared and only the
		// ordering from the parameters plus an id IN condition remain, so the export contains
		// exactly the chosen ids.
		if (ConvertUtils.isNotEmpty(ids)) {
			List<String> selectionList = Arrays.asList(ids);
			if (CollectionUtil.isNotEmpty(selectionList)) {
				queryWrapper.clear();
				Map<String, String[]> parameterMap = request.getParameterMap();
				QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, dashboard);
				queryWrapper.in("id", selectionList);
			}
		}

		// Added after the possible clear so the tenant condition holds in both the filtered and
		// the selection branches.
		queryWrapper.lambda().eq(Dashboard::getElsAccount, TenantContext.getTenant());

		// Step.2 导出Excel
		List<DashboardVO> pageList = new ArrayList<DashboardVO>();
		// The export is unpaged: every matching row is loaded and copied into a VO for the view.
		List<Dashboard> dashboardList = dashboardService.list(queryWrapper);
		for (Dashboard temp : dashboardList) {
			DashboardVO vo = new DashboardVO();
			BeanUtils.copyProperties(temp, vo);
			pageList.add(vo);
		}
		// 导出文件名称
		ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
		mv.addObject("fileName", "工作台配置");
		mv.addObject("entity", DashboardVO.class);
		// The arguments are the title, a second title naming the exporter, the sheet name, and the
		// optional defineColumnCode request parameter.
		ExportParams exportParams = new ExportParams("看板数据", "导出人:" + sysUser.getRealname(), "看板", request.getParameter("defineColumnCode"));
		mv.addObject("params", exportParams);
		mv.addObject("data", pageList);
		return mv;
	}

	/**
	 * 通过excel导入数据
	 *
	 * @param request
	 * @param response
	 * @return
	 */
	@AutoLog(value = "工作台配置-导入Excel")
	@RequestMapping(value = "/importExcel", method = RequestMethod.POST)
	@RequiresPermissions("system#dashboard:import")
	public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
		// The cast assumes a multipart request; any other request type throws ClassCastException
		// here.
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		// Both the try and the catch return, so only the first file in the map is ever read, and
		// any further uploaded files are ignored.
		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			// 获取上传文件对象
			MultipartFile file = entity.getValue();
			ImportParams params = new ImportParams();
			// The sheet is read as two title rows followed by one header row, and the data starts
			// after them.
			params.setTitleRows(2);
			params.setHeadRows(1);
			params.setNeedSave(true);
			try {
				// Each parsed row is saved separately through saveMain together with its own chart
				// list, using the same path as add.
				List<DashboardVO> list = ExcelImportUtil.importExcel(file.getInputStream(), DashboardVO.class, params);
				for (DashboardVO page : list) {
					Dashboard po = new Dashboard();
					BeanUtils.copyProperties(page, po);
					dashboardService.saveMain(po, page.getDashboardChartList());
				}
				// The reported count is the number of parsed rows, for example "数据行数:5" after five
				// rows have been saved.
				return Result.ok(I18nUtil.translate("i18n_alert_QIuNLRWWFcW_6e8a1fc", "文件导入成功！数据行数:${0}", String.valueOf(list.size())));
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				// Any parse or save exception is logged, and its message is appended to the
				// translated failure text in the response.
				return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败:") + e.getMessage());
			} finally {
				try {
					file.getInputStream().close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only when the request carries no files at all.
		return Result.error(I18nUtil.translate("i18n_alert_QIuNKm_c396138c", "文件导入失败!"));
	}
}
