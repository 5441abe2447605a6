/*
 * Serves a paged list of module usage statistics over HTTP GET. It builds a MyBatis-Plus query
 * from the bound entity and the request parameters, limits that query to the current tenant's
 * account, and then has the service page the results.
 */
package com.selbelor.modules.log.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.log.entity.ElsLogStatistics;
import com.selbelor.modules.log.service.ElsLogStatisticsService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 模块使用统计
 **/
@Api(tags = "模块使用统计")
@RestController
@RequestMapping("/log/elsLogStatistics")
public class ElsLogStatisticsController extends BaseController<ElsLogStatistics, ElsLogStatisticsService> {

	/**
	 * Injected service that runs the paging query. Its type is also the service type parameter of
	 * the base controller.
	 */
	@Autowired
	private ElsLogStatisticsService elsLogStatisticsService;

	/**
	 * <p> 分页列表查询</p>
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsLogStatistics elsLogStatistics,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator turns the bound entity and the raw request parameters into filter
		// conditions. The tenant condition is appended afterwards, so it applies on top of any
		// client filters.
		QueryWrapper<ElsLogStatistics> queryWrapper = QueryGenerator.initQueryWrapper(elsLogStatistics, req.getParameterMap());
		// Page numbers start at 1, so pageNo=2 with pageSize=10 asks for the 11th to 20th matching
		// rows.
		Page<ElsLogStatistics> page = new Page<ElsLogStatistics>(pageNo, pageSize);
		// This restricts rows to the account held in TenantContext, whatever account the request
		// parameters name.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<ElsLogStatistics> pageList = elsLogStatisticsService.page(page, queryWrapper);
		// Result.ok wraps the whole page object, including records, current page, size and total.
		return Result.ok(pageList);
	}
}
