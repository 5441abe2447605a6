/*
 * Serves a paged list of module usage statistics for the current tenant under
 * /log/elsLogStatistics. queryPageList starts a MyBatis-Plus wrapper from the bound filter object
 * and the request parameter map. It then pins els_account to the tenant from TenantContext, sorts
 * newest first and passes the page to ElsLogStatisticsService. Shiro requires
 * log#elsLogStatistics:list, and a PermissionDataView annotation with business type logStatistics
 * is declared on the method.
 */
package com.selbelor.modules.log.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.log.entity.ElsLogStatistics;
import com.selbelor.modules.log.service.ElsLogStatisticsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: els_log_statistics
 */
@Api(tags = "模块使用统计")
@RestController
@RequestMapping("/log/elsLogStatistics")
public class ElsLogStatisticsController extends BaseController<ElsLogStatistics, ElsLogStatisticsService> {
	/**
	 * The service queryPageList calls for the paged query; it is the same type that BaseController
	 * is given as its service parameter.
	 */
	@Autowired
	private ElsLogStatisticsService elsLogStatisticsService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsLogStatistics
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("log#elsLogStatistics:list")
	@PermissionDataView(businessType = "logStatistics")
	public Result<?> queryPageList(ElsLogStatistics elsLogStatistics,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
		QueryWrapper<ElsLogStatistics> queryWrapper = QueryGenerator.initQueryWrapper(elsLogStatistics, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so pageNo 2 with pageSize 10 asks for rows 11 to 20, and
		// the returned page also carries the total match count.
		Page<ElsLogStatistics> page = new Page<ElsLogStatistics>(pageNo, pageSize);
		// Added after the generated conditions and ANDed with them, so the tenant filter applies
		// whatever other filters the request sends.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Newest rows first, so page 1 holds the latest statistics.
		queryWrapper.orderByDesc("create_time");
		IPage<ElsLogStatistics> pageList = elsLogStatisticsService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
}
