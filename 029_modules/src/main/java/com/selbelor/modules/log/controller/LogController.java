/*
 * Serves the system log under /log: a paged list with keyword search, the operation history of one
 * business record, supplier login statistics, a per-user login list and two Excel exports. The
 * paged lists build MyBatis-Plus wrappers, pin els_account to the tenant from TenantContext and
 * call LogService.page. The two login endpoints instead put paging or the tenant into a LogVO and
 * call custom LogService queries. Each endpoint needs a Shiro permission, and both exports share
 * log#log:export and differ only in the export class they hand to BaseController.exportXls.
 */
package com.selbelor.modules.log.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.excel.LogExportServiceImpl;
import com.selbelor.modules.log.excel.SupplierLogExportServiceImpl;
import com.selbelor.modules.log.service.LogService;
import com.selbelor.modules.log.vo.LogVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
 * <p>
 * 日志 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/log")
@Api(tags="系统日志")
public class LogController extends BaseController<Log, LogService> {

    /**
     * Class logger used by queryPageList; inside queryOptHisList the parameter named log hides it.
     */
    private static final Logger log =  LoggerFactory.getLogger(LogController.class);

    /**
     * Used by every query endpoint here.
     */
    @Autowired
    private LogService logService;

     /**
      * 查询日志列表
      * @param syslog
      * @param pageNo
      * @param pageSize
      * @param req
      * @return
      */
     @RequestMapping(value = "/list", method = RequestMethod.GET)
     @RequiresPermissions("log#log:list")
     public Result<IPage<Log>> queryPageList(Log syslog, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                             @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                             HttpServletRequest req) {
         // Built by hand rather than through Result.ok; only the success flag and the page are set
         // on it.
         Result<IPage<Log>> result = new Result<>();
         QueryWrapper<Log> queryWrapper = QueryGenerator.initQueryWrapper(syslog, req.getParameterMap());
         Page<Log> page = new Page<>(pageNo, pageSize);
         // keyWord is read straight from the request and matched against business_number with a
         // contains match (LIKE %value%); a missing or empty value adds no condition.
         String keyWord = req.getParameter("keyWord");
         if(ConvertUtils.isNotEmpty(keyWord)){
             queryWrapper.like("business_number", keyWord);
         }
         // ANDed with all earlier conditions, so only rows of the current tenant come back.
         queryWrapper.lambda().eq(Log::getElsAccount, TenantContext.getTenant());
         //执行查询
         IPage<Log> pageList = logService.page(page, queryWrapper);

         // Logs page number, page size, rows returned and total matches on every call; for example
         // page 3 of size 10 with 25 matches logs 3, 10, 5 and 25.
         log.info("查询当前页："+pageList.getCurrent());
         log.info("查询当前页数量："+pageList.getSize());
         log.info("查询结果数量："+pageList.getRecords().size());
         log.info("数据总数："+pageList.getTotal());
         result.setSuccess(true);
         result.setResult(pageList);
         return result;
     }


    /**
     * @Description: 系统自定义列-操作记录查询
     * @param: log
     * @param: pageNo
     * @param: pageSize
     * @param: req
     */
    @ApiOperation(value = "系统自定义列-操作记录查询", notes = "系统自定义列-操作记录查询")
    @GetMapping("/queryOptHisList")
    @RequiresPermissions("log#log:queryOptHisList")
    public Result<?> queryOptHisList(Log log, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        // Starts from an empty wrapper, so the bound Log fields and other request parameters do
        // not filter this query; only businessId, tenant and ordering do.
        QueryWrapper<Log> queryWrapper = new QueryWrapper<>();
        Page<Log> page = new Page<>(pageNo, pageSize);

        // Prefix match: businessId abc finds business_id values that start with abc, such as abc
        // and abc-01.
        queryWrapper.likeRight("business_id", req.getParameter("businessId"));
        queryWrapper.eq("els_account",TenantContext.getTenant());
        queryWrapper.orderByDesc("create_time");
        IPage<Log> pageList = logService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * @Description: 查询供应商登录统计列表
     * @param: logVO
     * @param: pageNo
     * @param: pageSize
     * @param: req
     */
    @ApiOperation(value = "系统日志-查询供应商登录统计列表", notes = "系统日志-查询供应商登录统计列表")
    @GetMapping("/querySupplierLoginList")
    @RequiresPermissions("log#log:querySupplierLoginList")
    public Result<?> querySupplierLoginList(LogVO logVO,
                                            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                            HttpServletRequest req){
        // Paging travels inside the VO because selectPageList takes only the VO.
        logVO.setPageNo(pageNo);
        logVO.setPageSize(pageSize);
        IPage<Log> pageList = logService.selectPageList(logVO);
        return Result.ok(pageList);
    }

    /**
     * @Description: 查询用户登录情况列表
     * @param: logVO
     * @param: req
     */
    @ApiOperation(value = "系统日志-查询用户登录情况列表", notes = "系统日志-查询用户登录情况列表")
    @GetMapping("/findUserLoginList")
    @RequiresPermissions(value = {"log#log:list"})
    public Result<?> findUserLoginList(LogVO logVO, HttpServletRequest req){
        // Replaces any elsAccount bound from the request with getTenantId, so the query runs for
        // the current tenant; the result is a full list with no paging.
        logVO.setElsAccount(getTenantId());
        List<LogVO> pageList = logService.findUserLoginList(logVO);
        return Result.ok(pageList);
    }

     //导出系统日志表格
     @PostMapping("/exportXls")
     @RequiresPermissions("log#log:export")
     public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
         // Hands the request body to the shared export in BaseController, with
         // LogExportServiceImpl choosing the content.
         return super.exportXls(request, object, LogExportServiceImpl.class);
     }

     // 供应商侧导出系统日志
     @PostMapping("/exportSupplierXls")
     @RequiresPermissions("log#log:export")
     public ModelAndView exportSupplierXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
         // Same export path and permission as exportXls; only the export class,
         // SupplierLogExportServiceImpl, differs.
         return super.exportXls(request, object, SupplierLogExportServiceImpl.class);
     }

}
