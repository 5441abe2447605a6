/*
 * Exposes REST endpoints under /monitor/works for monitoring individual works, forwarding each
 * call to WorksMonitorService and wrapping the result in Result. A work is searched by its
 * workUrl, and starting a monitor is checked against the remaining quota. Monitored works are
 * listed per tenant, optionally filtered by keyword. Detail endpoints take a work id and return
 * the record itself, its item data or its comment data. Item and comment data each come in a full
 * and a paged form, with the id passed to the service's ByHeadId queries.
 */
package com.selbelor.modules.monitor.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.monitor.entity.WorksMonitorCommentEntity;
import com.selbelor.modules.monitor.entity.WorksMonitorEntity;
import com.selbelor.modules.monitor.entity.WorksMonitorItemEntity;
import com.selbelor.modules.monitor.service.WorksMonitorService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 作品监控
 */
@RestController
@RequestMapping("/monitor/works")
@Api(tags="作品监控")
public class WorksMonitorController extends BaseController<WorksMonitorEntity, WorksMonitorService> {

	private static final Logger log = LoggerFactory.getLogger(WorksMonitorController.class);
	
	@Resource
	private WorksMonitorService worksMonitorService;
	
	@AutoLog(busModule = "作品监控", value = "搜索")
	@ApiOperation(value="搜索", notes="搜索")
	@PostMapping(value = "/serach")
	public Result<?> serach(@RequestBody WorksMonitorEntity entity) throws Exception {
		// The search is driven by the body's workUrl only; keyWord and the other fields are not
		// used here.
		return Result.ok(worksMonitorService.searchWorksMonitor(entity.getWorkUrl()));
	}

	@AutoLog(busModule = "作品监控", value = "開始監控")
	@ApiOperation(value="開始監控", notes="開始監控")
	@PostMapping(value = "/startMonitor")
	public Result<?> startMonitor(@RequestBody WorksMonitorEntity entity) throws Exception {
		// A result of 0 means the monitoring quota is exhausted and yields the recharge error; any
		// other value counts as success.
		int result = worksMonitorService.startMonitor(entity);
		if(result == 0) {
			return Result.error("监控次数不够，请充值后再使用!");
		}
		return Result.ok();
	}

	@AutoLog(busModule = "作品监控", value = "搜索")
	@ApiOperation(value="查询状态", notes="查询状态")
	@GetMapping(value = "/statusCnt")
	public Result<?> seachMonitorStatus(WorksMonitorEntity entity, HttpServletRequest req) {
		// Status totals come from querySumStatusData with no arguments, independent of the bound
		// entity and the request.
		return Result.ok(worksMonitorService.querySumStatusData());
	}

	@AutoLog(busModule = "作品监控", value = "搜索")
	@ApiOperation(value="分页查询", notes="分页查询")
	@GetMapping(value = "/list")
	public Result<?> seachMonitorList(WorksMonitorEntity entity, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// The base conditions come from the bound entity plus all request parameters; the keyword
		// and tenant conditions below are ANDed on.
		QueryWrapper<WorksMonitorEntity> queryWrapper = QueryGenerator.initQueryWrapper(entity, req.getParameterMap());
		// 设置nikeName和account的OR查询
		String keyWord = entity.getKeyWord();
		// Blank keywords are skipped, so a keyWord of "  " does not become a LIKE on spaces.
		if (keyWord != null && keyWord.trim().length() > 0) {
			// The OR sits inside its own group. With keyWord "abc", rows whose nikeName contains
			// abc or whose account is exactly "abc" pass, and the remaining conditions still apply
			// to both.
			queryWrapper.and(q ->
								 q.lambda()
										 .like(WorksMonitorEntity::getNikeName, keyWord)
										 .or(nested ->
															 nested
																	 .eq(WorksMonitorEntity::getAccount, keyWord)
								 )
			);
		}
		// Offsets follow (pageNo - 1) * pageSize; the defaults 1 and 10 return the first ten rows.
		Page<WorksMonitorEntity> page = new Page<WorksMonitorEntity>(pageNo, pageSize);
		// Every listing is confined to the els_account returned by TenantContext.getTenant().
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<WorksMonitorEntity> pageList = worksMonitorService.page(page, queryWrapper);
		return Result.ok(pageList);
	}



	 @ApiOperation(value="通过id查询", notes="通过id查询")
	 @GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// This is a plain primary-key lookup. An id with no row yields ok carrying null data
		// rather than an error.
		return Result.ok(worksMonitorService.getById(id));
	}

	 @ApiOperation(value="通过id查询", notes="通过id查询评论")
	 @GetMapping(value = "/queryItemByIdPage")
	public Result<?> queryItemByIdPage(@RequestParam(name="id",required=true) String id, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,HttpServletRequest req) {
		// The page is typed to item rows and handed to the service with the work id, which fills
		// it with that work's items.
		Page<WorksMonitorItemEntity> page = new Page<WorksMonitorItemEntity>(pageNo, pageSize);
		return Result.ok(worksMonitorService.queryItemDataByHeadIdPage(page,id));
	}

	@ApiOperation(value="通过id查询", notes="通过id查询评论")
	@GetMapping(value = "/queryCommById")
	public Result<?> queryCommById(@RequestParam(name="id",required=true) String id, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,HttpServletRequest req) {
		// All comment data for the id comes back in one response; /queryCommByIdPage is the paged
		// counterpart.
		return Result.ok(worksMonitorService.queryCommDataByHeadId(id));
	}
	@ApiOperation(value="通过id查询", notes="通过id查询列表")
	@GetMapping(value = "/queryCommByIdPage")
	public Result<?> queryCommByIdPage(@RequestParam(name="id",required=true) String id, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,HttpServletRequest req) {
		// Same page arithmetic as /list, here typed to comment rows for the given work id.
		Page<WorksMonitorCommentEntity> page = new Page<WorksMonitorCommentEntity>(pageNo, pageSize);
		return Result.ok(worksMonitorService.queryCommDataByHeadIdPage(page,id));
	}
	@ApiOperation(value="通过id查询", notes="通过id查询列表")
	@GetMapping(value = "/queryItemById")
	public Result<?> queryItemById(@RequestParam(name="id",required=true) String id, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,HttpServletRequest req) {
		// The unpaged counterpart of /queryItemByIdPage returns all item data for the id at once.
		return Result.ok(worksMonitorService.queryItemDataByHeadId(id));
	}
	
}
