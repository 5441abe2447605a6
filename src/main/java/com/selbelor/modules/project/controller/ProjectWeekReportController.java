/*
 * Serves the REST endpoints for project weekly reports under /project/projectWeekReport. Two paged
 * list endpoints run the same tenant-filtered query and differ only in the permission they require
 * and in whether the projectWeekReport data-view annotation applies. The tab-count endpoint groups
 * rows by weekly_status and maps the totals onto the projectWeekStatus dictionary. Add, edit,
 * delete, publish and reject pass the posted report or id to ProjectWeekReportService, and
 * queryById reads a single row limited to the current tenant. A static Excel template is streamed
 * from the classpath, and export is delegated to the base controller with
 * ProjectWeekReportExportServiceImpl.
 */
package com.selbelor.modules.project.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.project.entity.ProjectWeekReport;
import com.selbelor.modules.project.excel.ProjectWeekReportExportServiceImpl;
import com.selbelor.modules.project.service.ProjectWeekReportService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.http.HttpHeaders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 项目周报
 */
@Api(tags = "项目周报")
@RestController
@RequestMapping("/project/projectWeekReport")
public class ProjectWeekReportController extends BaseController<ProjectWeekReport, ProjectWeekReportService> {
    /**
     * Only the template download logs, and only when copying the file to the response fails.
     */
    private static final Logger log = LoggerFactory.getLogger(ProjectWeekReportController.class);

    /**
     * Used by the paged lists and all write endpoints; queryTabsCounts uses the inherited service
     * field instead.
     */
    @Autowired
    private ProjectWeekReportService projectWeekReportService;
    /**
     * Source of the projectWeekStatus dictionary that drives the list of tabs.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * 分页列表查询
     *
     * @param projectWeekReport
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/itemList")
    @RequiresPermissions("project#projectBaseInfo:queryById")
    public Result<?> queryItemPageList(ProjectWeekReport projectWeekReport,
                                       @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                       @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                       HttpServletRequest req) {
        // Bound entity fields and request parameters form the base conditions, and the explicit
        // els_account check keeps the page inside the current tenant.
        QueryWrapper<ProjectWeekReport> queryWrapper = QueryGenerator.initQueryWrapper(projectWeekReport, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<ProjectWeekReport> page = new Page<ProjectWeekReport>(pageNo, pageSize);
        // MyBatis-Plus fills the Page with the records for pageNo and pageSize plus the total
        // count; pageNo 2 with pageSize 10 returns rows 11 to 20.
        IPage<ProjectWeekReport> pageList = projectWeekReportService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询
     *
     * @param projectWeekReport
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("project#projectWeekReport:list")
    @PermissionDataView(businessType = "projectWeekReport")
    public Result<?> queryPageList(ProjectWeekReport projectWeekReport,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Same query as queryItemPageList, but this variant needs the list permission and also
        // carries the projectWeekReport data-view annotation.
        QueryWrapper<ProjectWeekReport> queryWrapper = QueryGenerator.initQueryWrapper(projectWeekReport, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<ProjectWeekReport> page = new Page<ProjectWeekReport>(pageNo, pageSize);
        IPage<ProjectWeekReport> pageList = projectWeekReportService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过列表页页签数量查询
     *
     * @param projectWeekReport
     * @param req
     * @return
     */
    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("project#projectWeekReport:list")
    @PermissionDataView(businessType = "projectWeekReport")
    public Result<?> queryTabsCounts(ProjectWeekReport projectWeekReport, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<ProjectWeekReport> queryWrapper = QueryGenerator.initQueryWrapper(projectWeekReport, req.getParameterMap());
        // Selects only the status and its row count, aliased participateQuantity so it lands on
        // that entity property. Unlike the main plan counts there is no status exclusion, so every
        // status contributes.
        queryWrapper.select("weekly_status", "count(0) as participateQuantity").lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // One row per status keeps toMap below free of duplicate keys.
        queryWrapper.groupBy("weekly_status");
        List<ProjectWeekReport> list = this.service.list(queryWrapper);
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(ProjectWeekReport::getWeeklyStatus, ProjectWeekReport::getParticipateQuantity));
        // The All tab sums every status found, including statuses the dictionary lacks.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "weeklyStatus", null, all));
        //查询出全部的状态
        List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("projectWeekStatus", TenantContext.getTenant());
        // Tabs follow dictionary order and a status with no rows shows 0. Dictionary items 1, 2, 3
        // with counts {"1":4,"3":2} yield All 6, then 4, 0, 2.
        for (DictDTO status : srmContractStatus) {
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "weeklyStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    /**
     * 添加
     *
     * @param projectWeekReport
     * @return
     */
    @AutoLog(value = "项目周报-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("project#projectWeekReport:add")
    public Result<?> add(@RequestBody ProjectWeekReport projectWeekReport) {
        // The reply is the request object itself, so values the service sets on it during add are
        // returned.
        projectWeekReportService.add(projectWeekReport);
        return Result.ok(projectWeekReport);
    }

    /**
     * 编辑
     *
     * @param projectWeekReport
     * @return
     */
    @AutoLog(value = "项目周报-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("project#projectWeekReport:edit")
    public Result<?> edit(@RequestBody ProjectWeekReport projectWeekReport) {
        // Like add, the posted object is returned after the service call rather than re-read from
        // storage.
        projectWeekReportService.edit(projectWeekReport);
        return Result.ok(projectWeekReport);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "项目周报-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("project#projectWeekReport:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion by id is left entirely to the service; the controller answers with the base
        // controller's common success result.
        projectWeekReportService.delete(id);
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
    @RequiresPermissions("project#projectWeekReport:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The tenant condition means an id belonging to another tenant finds no row, leaving
        // projectWeekReport null. MyBatis-Plus getOne throws if more than one row matches.
        QueryWrapper<ProjectWeekReport> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        ProjectWeekReport projectWeekReport = projectWeekReportService.getOne(queryWrapper);
        return Result.ok(projectWeekReport);
    }

    /**
     * 发布
     * @param projectWeekReport
     * @return
     */
    @AutoLog(value = "项目周报-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("project#projectWeekReport:publish")
    public Result<?> publish(@RequestBody ProjectWeekReport projectWeekReport) {
        // Publishing is decided by the service; success is reported only if the call returns
        // without throwing.
        projectWeekReportService.publish(projectWeekReport);
        return commonSuccessResult(3);
    }

    /**
     * 驳回
     * @param projectWeekReport
     * @return
     */
    @AutoLog(value = "项目周报-驳回")
    @ApiOperation(value = "驳回", notes = "驳回")
    @PostMapping(value = "/reject")
    @RequiresPermissions("project#projectWeekReport:reject")
    public Result<?> reject(@RequestBody ProjectWeekReport projectWeekReport) {
        // Rejection follows the same pattern as publish, with all rules kept in the service.
        projectWeekReportService.reject(projectWeekReport);
        return commonSuccessResult(3);
    }


    @AutoLog(value = "下载周报模板")
    @ApiOperation(value = "下载周报模板")
    @GetMapping(value = "/downloadTemplate")
    @RequiresPermissions("project#projectWeekReport:downloadTemplate")
    public void template(HttpServletResponse response, HttpServletRequest request) throws IOException {
        // The template is packaged under import/ on the classpath. If it is missing,
        // getInputStream throws IOException before any header is written.
        Resource resource = new ClassPathResource("import/weeklyTemplate.xlsx");
        InputStream inputStream = resource.getInputStream();
        String fileName = "项目周报.xlsx";

        response.addHeader("Access-Control-Allow-Origin", "*");
        // Expose-Headers lets browser scripts read Content-Disposition. The filename is
        // URL-encoded as UTF-8 so its non-ASCII characters survive in the header.
        response.addHeader("Access-Control-Expose-Headers", HttpHeaders.CONTENT_DISPOSITION);
        response.addHeader(HttpHeaders.CONTENT_DISPOSITION, String.format("attachment; filename=\"%s\"",
                URLEncoder.encode(fileName, "UTF-8")));
        response.setContentType("application/octet-stream");

        // Copies in 2048-byte chunks; read returns -1 at the end of the stream, which ends the
        // loop.
        ServletOutputStream out = response.getOutputStream();
        int len = 0;
        byte[] buffer = new byte[2048];
        try {
            while ((len = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // A failed copy is logged and not rethrown, so the method still returns normally after
            // the finally block runs.
            log.error("downloadTemplate_failed:", e);
        } finally {
            // Both streams are closed here whether or not the copy succeeded.
            inputStream.close();
            out.flush();
            out.close();
        }

    }

    /**
     * 导出excel
     *
     * @param request
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("project#projectWeekReport:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // The request body map goes unchanged to the base controller's export together with
        // ProjectWeekReportExportServiceImpl.
        return super.exportXls(request, object, ProjectWeekReportExportServiceImpl.class);
    }

}
