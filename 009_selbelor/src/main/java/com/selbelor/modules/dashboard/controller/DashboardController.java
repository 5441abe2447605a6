/*
 * Exposes HTTP endpoints under /dashboard/dashboard for dashboards and their charts: per-user
 * dashboard views, tenant-filtered paged listing, create, edit and delete, chart lookup by
 * dashboard id, and Excel export and import. Add, edit and import copy a DashboardVO onto a fresh
 * Dashboard with BeanUtils and pass its chart list separately to DashboardService, so header and
 * charts travel in one service call. The logged-in LoginUser comes from the Shiro subject and
 * supplies the user id for personal views and the real name for export. Write endpoints carry
 * AutoLog annotations whose operateType matches the code passed to commonSuccessResult.
 */
package com.selbelor.modules.dashboard.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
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
 * @Description: 看板
 */
@RestController
@RequestMapping("/dashboard/dashboard")
@Api(tags = "看板")
public class DashboardController extends BaseController<Dashboard, DashboardService> {

    /**
     * Used only by importExcel, to record the exception before an error result is returned.
     */
    private static final Logger log = LoggerFactory.getLogger(DashboardController.class);

    /**
     * Target of listing, lookup, and the saveMain, updateMain, delMain and delBatchMain calls
     * below.
     */
    @Autowired
    private DashboardService dashboardService;

    /**
     * Only read here, to fetch the charts of one dashboard by its id.
     */
    @Autowired
    private DashboardChartService dashboardChartService;

    /**
     * Resolves a dashboard code plus a user id into that user's chart configuration list.
     */
    @Autowired
    private ChartUserConfigService chartUserConfigService;

    @ApiOperation(value = "图表个人配置-获取个人看板", notes = "图表个人配置-获取个人看板")
    @GetMapping("/getDashboard/{dashboardCode}")
    public Result<?> getDashboard(@PathVariable("dashboardCode") String dashboardCode) {
        // The current Shiro subject's principal is cast to LoginUser, and only its id is sent with
        // the code, so the client cannot choose whose dashboard is read.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        List<ChartConfigVO> configList = chartUserConfigService.getDashboardByUserId(dashboardCode, sysUser.getId());
        return Result.ok(configList);
    }

    @ApiOperation(value = "图表个人配置-获取个人看板配置", notes = "图表个人配置-获取个人看板配置")
    @GetMapping("/getDashboardConfig/{dashboardCode}")
    public Result<?> getDashboardConfig(@PathVariable("dashboardCode") String dashboardCode) {
        // Same user resolution as getDashboard, but asks the service for the configuration list
        // instead of the dashboard view.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        List<ChartConfigVO> configList = chartUserConfigService.getDashboardConfigByUserId(dashboardCode, sysUser.getId());
        return Result.ok(configList);
    }

    @ApiOperation(value = "看板-分页列表查询", notes = "看板-分页列表查询")
    @GetMapping("/list")
    public Result<?> queryPageList(Dashboard dashboard, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        // QueryGenerator gets the bound Dashboard fields and the full request parameter map,
        // pageNo and pageSize included.
        QueryWrapper<Dashboard> queryWrapper = QueryGenerator.initQueryWrapper(dashboard, req.getParameterMap());
        // The tenant condition is added after the generated ones, so rows of other accounts stay
        // out of the page whatever filters the client sends.
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // Example: pageNo=3 and pageSize=10 ask for rows 21 to 30 of the filtered result; missing
        // parameters default to page 1 of size 10.
        Page<Dashboard> page = new Page<>(pageNo, pageSize);
        IPage<Dashboard> pageList = dashboardService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "看板-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "看板-添加", notes = "看板-添加")
    @PostMapping("/add")
    public Result<?> add(@RequestBody DashboardVO dashboardPage) {
        Dashboard dashboard = new Dashboard();
        // Copies properties with matching names and compatible types from the VO onto the entity;
        // the chart list is passed on its own in the next call.
        BeanUtils.copyProperties(dashboardPage, dashboard);
        dashboardService.saveMain(dashboard, dashboardPage.getDashboardChartList());
        return super.commonSuccessResult(2);
    }

    @AutoLog(value = "看板-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "看板-编辑", notes = "看板-编辑")
    @PostMapping("/edit")
    public Result<?> edit(@RequestBody DashboardVO dashboardPage) {
        Dashboard dashboard = new Dashboard();
        BeanUtils.copyProperties(dashboardPage, dashboard);
        // Same copy as add, but updateMain receives the edited dashboard together with its
        // submitted chart list.
        dashboardService.updateMain(dashboard, dashboardPage.getDashboardChartList());
        return super.commonSuccessResult(3);
    }

    @AutoLog(value = "看板-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value = "看板-通过id删除", notes = "看板-通过id删除")
    @GetMapping("/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        dashboardService.delMain(id);
        return super.commonSuccessResult(4);
    }

    @AutoLog(value = "看板-批量删除", logType = 2, operateType = 4)
    @ApiOperation(value = "看板-批量删除", notes = "看板-批量删除")
    @GetMapping("/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Example: ids "a,b,c" becomes [a, b, c]; "a,,b" keeps an empty string between a and b,
        // while trailing commas are dropped by split.
        dashboardService.delBatchMain(Arrays.asList(ids.split(",")));
        return super.commonSuccessResult(4);
    }

    @ApiOperation(value = "看板-通过id查询", notes = "看板-通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Charts are fetched separately through queryDashboardChartByMainId.
        Dashboard dashboard = dashboardService.getById(id);
        return Result.ok(dashboard);
    }


    @ApiOperation(value = "看板-通过看板id查询看板图表", notes = "看板-通过看板id查询看板图表")
    @GetMapping("/queryDashboardChartByMainId")
    public Result<?> queryDashboardChartListByMainId(@RequestParam(name = "id", required = true) String id) {
        List<DashboardChartVO> dashboardChartList = dashboardChartService.selectByMainId(id);
        // All charts are returned in one Page with no limit applied; wrapping them keeps the
        // response in the same records-based shape as the paged list.
        Page<DashboardChartVO> page = new Page<>();
        page.setRecords(dashboardChartList);
        return Result.ok(page);
    }

    @AutoLog(value = "看板-导出Excel", logType = 2, operateType = 6)
    @RequestMapping(value = "/exportXls", method = RequestMethod.GET)
    public ModelAndView exportXls(HttpServletRequest request, Dashboard dashboard) {
        // Uses the same generated conditions as the list endpoint, then loads every matching row
        // instead of one page.
        QueryWrapper<Dashboard> queryWrapper = QueryGenerator.initQueryWrapper(dashboard, request.getParameterMap());
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        List<DashboardVO> pageList = new ArrayList<>();
        List<Dashboard> dashboardList = dashboardService.list(queryWrapper);
        // Each entity is copied into a DashboardVO because the view is told to render
        // DashboardVO.class.
        for (Dashboard temp : dashboardList) {
            DashboardVO vo = new DashboardVO();
            BeanUtils.copyProperties(temp, vo);
            pageList.add(vo);
        }
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        mv.addObject("fileName", "看板");
        mv.addObject("entity", DashboardVO.class);
        // Passes the title text, an 导出人 line with the user's real name, the name 看板, and the
        // request's defineColumnCode parameter, which is null when the request omits it.
        mv.addObject("params", new ExportParams("看板数据", "导出人:" + sysUser.getRealname(), "看板", request.getParameter("defineColumnCode")));
        mv.addObject("data", pageList);
        return mv;
    }

    @AutoLog(value = "看板-导入Excel", logType = 2, operateType = 5)
    @RequestMapping(value = "/importExcel", method = RequestMethod.POST)
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // The cast assumes a multipart request; the file map is keyed by form field name.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        // The return inside the try ends the method on the first entry, so at most one uploaded
        // file is imported per request; with no files the loop is skipped and the final error is
        // returned.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            MultipartFile file = entity.getValue();// 获取上传文件对象
            ImportParams params = new ImportParams();
            // The sheet is read with two title rows and one header row ahead of the data rows.
            params.setTitleRows(2);
            params.setHeadRows(1);
            params.setNeedSave(true);
            try {
                List<DashboardVO> list = ExcelImportUtil.importExcel(file.getInputStream(), DashboardVO.class, params);
                for (DashboardVO page : list) {
                    Dashboard po = new Dashboard();
                    BeanUtils.copyProperties(page, po);
                    // Each imported row is saved with its chart list through saveMain, the same
                    // way add does it.
                    dashboardService.saveMain(po, page.getDashboardChartList());
                }
                // Reports the number of parsed rows; for example, five rows give 数据行数:5.
                return Result.ok("文件导入成功！数据行数:" + list.size());
            } catch (Exception e) {
                log.error(e.getMessage(), e);
                // Any failure while parsing or saving ends the import with the exception message
                // in the error result.
                return Result.error("文件导入失败:" + e.getMessage());
            } finally {
                try {
                    file.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when the request carries no uploaded files.
        return Result.error("文件导入失败！");
    }
}
