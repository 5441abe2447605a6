/*
 * REST endpoints under /log for reading and exporting system log rows. Each method requires a
 * Shiro permission. The list endpoints build a MyBatis-Plus query or fill a LogVO and pass it to
 * LogService. The results are wrapped in Result. The two exports hand the request body to the
 * inherited BaseController.exportXls, each with a different export service class.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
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
@Tag(name = "系统日志")
@Slf4j
public class LogController extends BaseController<Log, LogService> {
    /**
     * Injected separately although BaseController is typed with LogService; every query here goes
     * through this field.
     */
    @Autowired
    private LogService logService;

	/**
	  * 分页列表查询
	 * @param syslog
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	@RequiresPermissions("log#log:list")
	public Result<IPage<Log>> queryPageList(Log syslog,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		Result<IPage<Log>> result = new Result<IPage<Log>>();
		// Starts from the conditions QueryGenerator derives from the bound Log fields and the raw
		// request parameters, then adds tenant and keyword filters on top.
		QueryWrapper<Log> queryWrapper = QueryGenerator.initQueryWrapper(syslog, req.getParameterMap());
		Page<Log> page = new Page<Log>(pageNo, pageSize);
		String keyWord = req.getParameter("keyWord");
		// Limits rows to those whose elsAccount equals TenantContext.getTenant(), whatever the
		// request asked for.
		queryWrapper.lambda().eq(Log::getElsAccount, TenantContext.getTenant());
		if(ConvertUtils.isNotEmpty(keyWord)){
			// This AND group repeats the tenant condition so a keyword match still stays within the
			// current tenant; it narrows the generated conditions from the request.
			queryWrapper.and(w -> w.like("business_number", keyWord).eq("els_account", TenantContext.getTenant()));
		}
		// Page is 1-based, so the defaults pageNo=1, pageSize=10 return the first ten matching
		// rows plus the total count.
		IPage<Log> pageList = logService.page(page, queryWrapper);
		// These lines only log the paging figures; the response is the page object itself.
		log.info("查询当前页："+pageList.getCurrent());
		log.info("查询当前页数量："+pageList.getSize());
		log.info("查询结果数量："+pageList.getRecords().size());
		log.info("数据总数："+pageList.getTotal());
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

    /**
     * 系统自定义列-操作记录查询
     * @param log
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "系统自定义列-操作记录查询", description = "系统自定义列-操作记录查询")
    @GetMapping(value = "/queryOptHisList")
    @RequiresPermissions("log#log:queryOptHisList")
    public Result<?> queryOptHisList(Log log,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        // A fresh wrapper is built here rather than QueryGenerator's, so only businessId, tenant
        // and ordering affect the result, not other bound Log fields.
        QueryWrapper<Log> queryWrapper =  new QueryWrapper<Log>();
        Page<Log> page = new Page<Log>(pageNo, pageSize);
        // likeRight produces a prefix match (business_id LIKE 'value%'), so a businessId of "PO1"
        // also returns rows for "PO10" and "PO1-2".
        queryWrapper.likeRight("business_id", req.getParameter("businessId"));
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Newest entries come first.
        queryWrapper.orderByDesc("create_time");
        IPage<Log> pageList = logService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 系统日志-查询供应商登录统计列表
     * @param logVO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "系统日志-查询供应商登录统计列表", description = "系统日志-查询供应商登录统计列表")
    @GetMapping(value = "/querySupplierLoginList")
    @RequiresPermissions("log#log:querySupplierLoginList")
    public Result<?> querySupplierLoginList(LogVO logVO,
            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
            HttpServletRequest req){
        // selectPageList receives only the VO, so paging values must be copied into it before the
        // call.
        logVO.setPageNo(pageNo);
        logVO.setPageSize(pageSize);
        IPage<Log> pageList = logService.selectPageList(logVO);
        return Result.ok(pageList);
    }

    /**
     * 系统日志-查询用户登录情况列表
     * @param logVO
     * @param req
     * @return
     */
    @Operation(summary = "系统日志-查询用户登录情况列表", description = "系统日志-查询用户登录情况列表")
    @GetMapping(value = "/findUserLoginList")
    @RequiresPermissions("log#log:list")
    public Result<?> findUserLoginList(LogVO logVO,HttpServletRequest req){
        // Set after request binding, so any elsAccount sent by the caller is overwritten with
        // getTenantId().
        logVO.setElsAccount(getTenantId());
        // Despite the variable name, the result is a plain list and no paging is applied here.
        List<LogVO> pageList = logService.findUserLoginList(logVO);
        return Result.ok(pageList);
    }

    /**
     * Export of log rows; filtering and file building come from the inherited exportXls with
     * LogExportServiceImpl.
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("log#log:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String,Object> object){
        return super.exportXls(request, object, LogExportServiceImpl.class);
    }

    /**
     * Same flow and permission as exportXls, but SupplierLogExportServiceImpl produces the export.
     */
    @PostMapping(value = "/exportSupplierXls")
    @RequiresPermissions("log#log:export")
    public ModelAndView exportSupplierXls(HttpServletRequest request, @RequestBody Map<String,Object> object){
        return super.exportXls(request, object, SupplierLogExportServiceImpl.class);
    }
}
