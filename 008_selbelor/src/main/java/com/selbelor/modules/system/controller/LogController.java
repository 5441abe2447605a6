/*
 * Serves REST endpoints under /log that page, summarise and export system log records, each tied
 * to the current tenant. The list and filter-export paths build a MyBatis-Plus QueryWrapper from
 * the bound entity and request parameters through QueryGenerator. They add a LIKE on log_content
 * for a non-empty keyWord, and when keyWord is absent from the query string they also restrict
 * rows to the caller's tenant account and sub-account. Statistics endpoints fill a LogVO with the
 * tenant and paging values and delegate to LogService. Exports pass the fetched rows and
 * ExportParams to ELSEntityExcelView inside a ModelAndView.
 */
package com.selbelor.modules.system.controller;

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
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.view.ELSEntityExcelView;
import com.selbelor.modules.system.entity.Log;
import com.selbelor.modules.system.service.LogService;
import com.selbelor.modules.system.vo.LogVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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
 * @Description: 系统日志表
 */
@RestController
@RequestMapping("/log")
@Api(tags = "系统日志")
public class LogController extends BaseController<Log, LogService> {
    private static final Logger log = LoggerFactory.getLogger(LogController.class);
    @Autowired
    private LogService logService;

    /**
     * Returns one page of logs; pageNo and pageSize default to 1 and 10 when the request leaves
     * them out.
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public Result<IPage<Log>> queryPageList(Log syslog, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                            HttpServletRequest req) {
        Result<IPage<Log>> result = new Result<>();
        // The wrapper starts with whatever conditions QueryGenerator derives from the bound Log
        // fields and every request parameter; the branches below only add to it.
        QueryWrapper<Log> queryWrapper = QueryGenerator.initQueryWrapper(syslog, req.getParameterMap());
        Page<Log> page = new Page<>(pageNo, pageSize);
        String keyWord = req.getParameter("keyWord");
        if (ConvertUtils.isNotEmpty(keyWord)) {
            queryWrapper.like("log_content", keyWord);
        }
        // 未按关键字查询时，只显示当前用户的日志
        String queryString = req.getQueryString();
        // This is a substring test on the raw query string, not the trimmed value checked above.
        // With "?keyWord=", the LIKE is skipped and so is this user restriction, leaving only the
        // tenant condition below.
        if (queryString == null || !queryString.contains("keyWord")) {
            String elsAccount = this.getTenantId();
            String sub = this.getCurrentUser().getSubAccount();
            // Both conditions are ANDed, so a user sees only rows logged under their own tenant
            // account and sub-account.
            queryWrapper.eq("els_account", elsAccount).eq("userid", sub);
        }

        // Added in every branch, so results are always limited to the tenant held in
        // TenantContext, on top of any account condition above.
        queryWrapper.lambda().eq(Log::getElsAccount,TenantContext.getTenant());
        IPage<Log> pageList = logService.page(page, queryWrapper);
        // Logs the current page, the page size, the row count on this page and the total match
        // count, in that order.
        log.info("查询当前页：" + pageList.getCurrent());
        log.info("查询当前页数量：" + pageList.getSize());
        log.info("查询结果数量：" + pageList.getRecords().size());
        log.info("数据总数：" + pageList.getTotal());
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }

    /**
     * 获取操作日志列表
     */
    @ApiOperation(value = "系统自定义列-操作记录查询", notes = "系统自定义列-操作记录查询")
    @GetMapping(value = "/queryOptHisList")
    public Result<?> queryOptHisList(Log log, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        QueryWrapper<Log> queryWrapper = QueryGenerator.initQueryWrapper(log, req.getParameterMap());
        Page<Log> page = new Page<Log>(pageNo, pageSize);
        // Tenant scoping is applied after the generated conditions, and rows come newest first by
        // create_time.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.orderByDesc("create_time");
        IPage<Log> pageList = logService.page(page, queryWrapper);

        return Result.ok(pageList);
    }

    @ApiOperation(value = "系统日志-查询供应商登录统计列表", notes = "系统日志-查询供应商登录统计列表")
    @GetMapping(value = "/querySupplierLoginList")
    public Result<?> querySupplierLoginList(LogVO logVO, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                            HttpServletRequest req) {
        // Converts the 1-based page number to a row offset. For example, pageNo 3 and pageSize 10
        // give (3-1)*10 = 20, while pageNo 0 or below gives 0.
        logVO.setFromIndex((pageNo - 1) >= 0 ? (pageNo - 1) * pageSize : 0);
        logVO.setPageSize(pageSize);
        // Overwrites any elsAccount bound from the request, so the statistics always cover the
        // caller's tenant.
        logVO.setElsAccount(this.getTenantId());
        IPage<LogVO> pageList = logService.findSupplierLoginList(logVO);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "系统日志-查询模块使用情况列表", notes = "系统日志-查询模块使用情况列表")
    @GetMapping(value = "/findModuleOptList")
    public Result<?> findModuleOptList(LogVO logVO, HttpServletRequest req) {
        logVO.setElsAccount(this.getTenantId());
        // Returns the whole list from the service; this endpoint takes no paging parameters.
        List<LogVO> pageList = logService.findModuleOptList(logVO);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "系统日志-查询用户登录情况列表", notes = "系统日志-查询用户登录情况列表")
    @GetMapping(value = "/findUserLoginList")
    public Result<?> findUserLoginList(LogVO logVO, HttpServletRequest req) {
        // As in the module query, the tenant comes from the session rather than from the request.
        logVO.setElsAccount(this.getTenantId());
        List<LogVO> pageList = logService.findUserLoginList(logVO);
        return Result.ok(pageList);
    }

    /**
     * 导出excel
     */
    @AutoLog(value = "操作日记-导出Excel", logType = 2, operateType = 6)
    @PostMapping(value = "/exportXls")
    public ModelAndView exportXls(Log log, HttpServletRequest request, @RequestBody SelectionsDto selectionsDto) {
        // Step.1 组装查询条件
        request.setAttribute("exportLimit",2000); // 导出限制条数2000
        QueryWrapper<Log> queryWrapper = QueryGenerator.initQueryWrapper(log, request.getParameterMap());
        // The principal is cast to LoginUser because its real name goes into the sheet header
        // below.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String[] ids = selectionsDto.getSelections();
        if (ConvertUtils.isNotEmpty(ids)) {
            List<String> selectionList = Arrays.asList(ids);
            if (CollectionUtil.isNotEmpty(selectionList)) {
                // When ids are selected, every generated condition is dropped. Only ordering from
                // the request parameters and an id IN filter remain, so the export holds exactly
                // the chosen rows.
                queryWrapper.clear();
                Map<String, String[]> parameterMap = request.getParameterMap();
                QueryGenerator.doMultiFieldsOrder(queryWrapper, parameterMap, log);
                queryWrapper.in("id", selectionList);
            }
        }
        // Reads back the 2000-row cap stored on the request above; the cast unboxes the Integer
        // that was autoboxed into the attribute.
        queryWrapper.last(" limit " + (int) request.getAttribute("exportLimit"));
        // Step.2 获取导出数据
        List<Log> logList = logService.list(queryWrapper);

        // Step.3 AutoPoi 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        String title = "操作日记数据";
        mv.addObject("fileName", title);
        mv.addObject("entity", Log.class);
        // ExportParams gets the title, an exporter line with the user's real name, the title
        // again, and the optional defineColumnCode request parameter.
        mv.addObject("params", new ExportParams(title, "导出人:"+sysUser.getRealname(), title, request.getParameter("defineColumnCode")));
        mv.addObject("data", logList);
        return mv;
    }

    /**
     * Overrides the inherited filtered export. It repeats the list endpoint's keyword, user and
     * tenant filtering, then hands the wrapper to exportSelectionsFilter before the optional row
     * cap is applied.
     */
    @Override
    protected ModelAndView exportFilterXls(HttpServletRequest request, Log object, Class<Log> clazz, String title) {
        // Step.1 组装查询条件
        QueryWrapper<Log> queryWrapper = QueryGenerator.initQueryWrapper(object, request.getParameterMap());
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String keyWord = request.getParameter("keyWord");
        if (ConvertUtils.isNotEmpty(keyWord)) {
            queryWrapper.like("log_content", keyWord);
        }
        // 未按关键字查询时，只导出当前用户的日志
        String queryString = request.getQueryString();
        // Same substring test as the list endpoint, so an export matches the rows a user sees
        // there for the same parameters.
        if (queryString == null || !queryString.contains("keyWord")) {
            String elsAccount = this.getTenantId();
            String sub = this.getCurrentUser().getSubAccount();
            queryWrapper.eq("els_account", elsAccount).eq("userid", sub);
        }

        queryWrapper.lambda().eq(Log::getElsAccount,TenantContext.getTenant());
        exportSelectionsFilter(request, queryWrapper, object);
        // 请求中设置了导出条数上限时限制导出数量
        if (null != request.getAttribute("exportLimit")) {
            // Applied only when a caller has set exportLimit on the request. This method never
            // sets it, so otherwise every matching row is exported.
            queryWrapper.last(" limit " + (int) request.getAttribute("exportLimit"));
        }

        // Step.2 获取导出数据
        List<Log> exportList = service.list(queryWrapper);
        // Step.3 AutoPoi 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        String title1 = title;
        mv.addObject("fileName", title1);
        mv.addObject("entity", clazz);
        String defineColumn = request.getParameter("defineColumnCode");
        // The file name uses the plain title, while the sheet heading gets "报表" appended.
        mv.addObject("params", new ExportParams(title1 + "报表", "导出人:"+sysUser.getRealname(), title1, defineColumn));
        mv.addObject("data", exportList);
        return mv;
    }

}
