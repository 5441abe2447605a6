/*
 * Serves the REST endpoints for audit configuration records: paged listing, create, edit, single
 * and batch delete, lookup by id, and Excel export and import. Each handler binds the request data
 * and hands the work to the injected AuditConfigService; import instead goes through the base
 * controller. Results come back wrapped in a Result, or for export in a ModelAndView rendered by
 * ELSEntityExcelView. The list and export queries start from a wrapper generated from the bound
 * entity and the request parameters, then add an els_account match on the current tenant. A
 * separate endpoint reports which Spring beans implement AuditOptCallBackService.
 */
package com.selbelor.modules.uflo.controller;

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
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.uflo.entity.AuditConfig;
import com.selbelor.modules.uflo.service.AuditConfigService;
import com.selbelor.modules.uflo.service.AuditOptCallBackService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 审批配置
 */
@Api(tags = "审批配置")
@RestController
@RequestMapping("/elsUflo/auditConfig")
public class AuditConfigController extends BaseController<AuditConfig, AuditConfigService> {
    /**
     * Backs listing, create, edit, delete, lookup and export. queryImplBeanList reads the Spring
     * context instead, and importExcel delegates to the base controller.
     */
    @Autowired
    private AuditConfigService auditConfigService;

    /**
     * 分页列表查询
     *
     * @param auditConfig
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @AutoLog("审批配置-分页列表查询")
    @ApiOperation(value = "审批配置-分页列表查询", notes = "审批配置-分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(AuditConfig auditConfig,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the fields bound into auditConfig plus the raw request parameters.
        // The tenant condition on the next line is added alongside them, so a row must satisfy
        // both.
        QueryWrapper<AuditConfig> queryWrapper = QueryGenerator.initQueryWrapper(auditConfig, req.getParameterMap());
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // Page numbers are 1-based, with defaults of 1 and 10, so pageNo=2 with pageSize=10 asks
        // the service for rows 11 to 20.
        Page<AuditConfig> page = new Page<AuditConfig>(pageNo, pageSize);
        IPage<AuditConfig> pageList = auditConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 审批配置-查询业务实现bean列表
     *
     * @param req
     * @return
     */
    @ApiOperation(value = "审批配置-查询业务实现bean列表", notes = "审批配置-查询业务实现bean列表")
    @GetMapping(value = "/queryImplBeanList")
    public Result<?> queryImplBeanList(HttpServletRequest req) {
        // Lists the name of every bean in the application context whose type is assignable to
        // AuditOptCallBackService. When none is registered, the result is an empty array, not an
        // error.
        String[] beans = SpringContextUtils.getApplicationContext().getBeanNamesForType(AuditOptCallBackService.class);
        return Result.ok(beans);
    }

    /**
     * 审批配置-添加
     *
     * @param auditConfig
     * @return
     */
    @AutoLog("审批配置-添加")
    @ApiOperation(value = "审批配置-添加", notes = "审批配置-添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody AuditConfig auditConfig) {
        // The success result is built only after saveAuditConfig returns, so an exception thrown
        // there propagates instead of reporting success.
        auditConfigService.saveAuditConfig(auditConfig);
        return commonSuccessResult(2);
    }

    /**
     * 审批配置-编辑
     *
     * @param auditConfig
     * @return
     */
    @AutoLog("审批配置-编辑")
    @ApiOperation(value = "审批配置-编辑", notes = "审批配置-编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody AuditConfig auditConfig) {
        // Follows the same pattern as add: updateAuditConfig does the work, and an exception from
        // it skips the success result.
        auditConfigService.updateAuditConfig(auditConfig);
        return commonSuccessResult(3);
    }

    /**
     * 审批配置-通过id删除
     */
    @AutoLog("审批配置-通过id删除")
    @ApiOperation(value = "审批配置-通过id删除", notes = "审批配置-通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        auditConfigService.delAuditConfig(id);
        return commonSuccessResult(4);
    }

    /**
     * 审批配置-批量删除
     */
    @AutoLog("审批配置-批量删除")
    @ApiOperation(value = "审批配置-批量删除", notes = "审批配置-批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Splitting on commas turns "a,b" into [a, b]. Trailing empties are dropped, so "a,b,"
        // gives two ids, but an inner empty stays, so "a,,b" gives three ids with one blank. The
        // list from Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        auditConfigService.delBatchAuditConfig(idList);
        return commonSuccessResult(4);
    }

    /**
     * 审批配置-通过id查询
     */
    @ApiOperation(value = "审批配置-通过id查询", notes = "审批配置-通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // Whatever getById returns, including null, is wrapped unchanged in a successful Result.
        AuditConfig auditConfig = auditConfigService.getById(id);
        return Result.ok(auditConfig);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param auditConfig
     */
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, AuditConfig auditConfig, @RequestBody SelectionsDto selectionsDto) {
        //Step.1 组装查询条件
        QueryWrapper<AuditConfig> queryWrapper = QueryGenerator.initQueryWrapper(auditConfig, request.getParameterMap());
        // The principal is read up front because its real name goes into the export parameters
        // below.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        //Step.2 获取导出数据
        // 过滤选中数据
        String[] ids = selectionsDto.getSelections();
        // When rows were selected, clear() discards the generated filter conditions, the
        // multi-field ordering from the request is reapplied, and only the selected ids are kept.
        // Otherwise the export uses the same conditions as the list endpoint.
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, auditConfig);
                queryWrapper.in("id", selectionList);
            }
        }
        // As in the page list, the export is limited to the current tenant's els_account.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The tenant condition is added after the selection branch, so clear() cannot remove it,
        // and selected ids outside the current tenant stay excluded.
        List<AuditConfig> auditConfigList = auditConfigService.list(queryWrapper);
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        String exportFileName = "审批配置";
        mv.addObject("fileName", exportFileName);
        mv.addObject("entity", AuditConfig.class);
        // The export parameters carry a title, an exporter line with the logged-in user's real
        // name, the file name, and the request's defineColumnCode parameter, which is null when
        // the request omits it.
        mv.addObject("params", new ExportParams("审批配置", "导出人:" + sysUser.getRealname(), exportFileName, request.getParameter("defineColumnCode")));
        mv.addObject("data", auditConfigList);
        return mv;
    }

    /**
     * 通过excel导入数据
     *
     * @param request
     * @param response
     * @return
     */
    @PostMapping(value = "/importExcel")
    public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
        // Delegates entirely to the base controller, passing AuditConfig as the target class for
        // the uploaded data.
        return super.importExcel(request, response, AuditConfig.class);
    }

}
