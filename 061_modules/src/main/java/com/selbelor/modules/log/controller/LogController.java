/*
 * Exposes system log records over HTTP as a keyword-aware paged list, a paged operation history, a
 * login summary list and an Excel export. The paged queries let QueryGenerator build conditions
 * from the bound entity and request parameters. They then narrow those conditions by account,
 * taken from TenantContext or the base controller, and hand the wrapper to LogService for paging.
 */
package com.selbelor.modules.log.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.log.entity.Log;
import com.selbelor.modules.log.excel.LogExportServiceImpl;
import com.selbelor.modules.log.service.LogService;
import com.selbelor.modules.log.vo.LogVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
* @Description: 系统日志表
**/
@RestController
@RequestMapping("/log")
@Api(tags="系统日志")
public class LogController extends BaseController<Log, LogService> {

    /**
     * SLF4J logger used to record the paging figures of each list query.
     */
    private static final Logger log = LoggerFactory.getLogger(LogController.class);

     @Autowired
     private LogService logService;

    /**
	  * 分页列表查询
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public Result<IPage<Log>> queryPageList(Log syslog,
			@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
			@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
			HttpServletRequest req) 
	{
		// Here the Result is filled by hand rather than built with Result.ok, so the success flag
		// and payload are set explicitly at the end.
		Result<IPage<Log>> result = new Result<IPage<Log>>();
		QueryWrapper<Log> queryWrapper = QueryGenerator.initQueryWrapper(syslog, req.getParameterMap());
		Page<Log> page = new Page<Log>(pageNo, pageSize);
		String keyWord = req.getParameter("keyWord");
		// A missing or empty keyWord adds no LIKE condition. Otherwise log_content must contain
		// the keyword anywhere, so keyWord=login matches '%login%'.
		if(ConvertUtils.isNotEmpty(keyWord))
		{
			queryWrapper.like("log_content",keyWord);
		}
		
		// without a keyword search, restrict to the current user's own logs
		String queryString = req.getQueryString();
		// This is a substring test on the raw query string, so a request that carries keyWord=
		// with no value skips the per-user filter and also adds no LIKE.
		if (queryString == null || !queryString.contains("keyWord")) {
			String elsAccount = getTenantId();
			String subAccount = getCurrentUser().getSubAccount();
			queryWrapper.eq("els_account",elsAccount).eq("userid",subAccount);
		}

		// This condition is added on every request, whichever branch ran above, so results stay
		// within the tenant held in TenantContext.
		queryWrapper.lambda().eq((SFunction<Log, ?>) Log::getElsAccount, TenantContext.getTenant());

		IPage<Log> pageList = logService.page(page, queryWrapper);
		// Logs the page number, page size, rows returned and total count. For example, page 3 of
		// size 10 with 25 rows in total returns 5 records.
		log.info("查询当前页："+pageList.getCurrent());
		log.info("查询当前页数量："+pageList.getSize());
		log.info("查询结果数量："+pageList.getRecords().size());
		log.info("数据总数："+pageList.getTotal());
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}


	/**
	 * <p> 操作记录分页列表查询</p>
	 */
	@ApiOperation(value="系统自定义列-操作记录查询", notes="系统自定义列-操作记录查询")
	@GetMapping(value = "/queryOptHisList")
	public Result<?> queryOptHisList(Log log,
										   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										   HttpServletRequest req) {
		QueryWrapper<Log> queryWrapper = QueryGenerator.initQueryWrapper(log, req.getParameterMap());
		Page<Log> page = new Page<Log>(pageNo, pageSize);
		// The account filter is left out only when the tenant is the literal "100000", so that
		// tenant sees history rows from every account.
		if (!"100000".equals(TenantContext.getTenant())) {
			queryWrapper.eq("els_account", TenantContext.getTenant());
		}
		// Newest records come first, so page 1 holds the latest operations.
		queryWrapper.orderByDesc("create_time");
		IPage<Log> pageList = logService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * <p> 系统日志-查询用户登录情况列表</p>
	 */
	@ApiOperation(value="系统日志-查询用户登录情况列表", notes="系统日志-查询用户登录情况列表")
	@GetMapping(value = "/findUserLoginList")
	public Result<?> findUserLoginList(LogVO logVO, HttpServletRequest req) {
		// The account is overwritten with the base controller's tenant, so any elsAccount sent by
		// the client is ignored. The result is a plain list, not a page.
		logVO.setElsAccount(getTenantId());
		List<LogVO> pageList = logService.findUserLoginList(logVO);
		return Result.ok(pageList);
	}

	/**
	 * 导出excel
	 */
	@GetMapping("/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String,Object> object) {
		// Passes the request, its parameters and the LogExportServiceImpl class to the base
		// controller's exportXls and returns the view it produces.
		return super.exportXls(request, object, LogExportServiceImpl.class);
	}
 }
