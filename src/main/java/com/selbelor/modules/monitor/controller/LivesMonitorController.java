/*
 * Exposes REST endpoints under /monitor/lives for monitoring live streams. Each endpoint hands the
 * bound LiveMonitorEntity, or one field of it, to LivesMonitorService and wraps what comes back in
 * Result. The search, start, summary, dashboard and user endpoints pass through to the service
 * directly. The list endpoint builds its own query from the request and restricts it to the
 * current tenant's els_account. Every endpoint carries AutoLog under the 直播监控 module.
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
import com.selbelor.modules.monitor.entity.LiveDashboardEntity;
import com.selbelor.modules.monitor.entity.LiveMonitorEntity;
import com.selbelor.modules.monitor.entity.LiveSummaryEntity;
import com.selbelor.modules.monitor.entity.LiveUsersEntity;
import com.selbelor.modules.monitor.service.LivesMonitorService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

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
 * @Description: 直播监控
 */
@RestController
@RequestMapping("/monitor/lives")
@Api(tags="直播监控")
public class LivesMonitorController extends BaseController<LiveMonitorEntity, LivesMonitorService> {

	private static final Logger log = LoggerFactory.getLogger(LivesMonitorController.class);
	
	@Resource
	private LivesMonitorService livesMonitorService;
	
	@AutoLog(busModule = "直播监控", value = "搜索")
	@ApiOperation(value="搜索", notes="搜索")
	@PostMapping(value = "/serach")
	public Result<?> serach(@RequestBody LiveMonitorEntity entity) throws Exception {
		// Only keyWord from the posted body reaches the service; the other fields of the entity
		// are not passed on.
		return Result.ok(livesMonitorService.searchTopmanMonitor(entity.getKeyWord()));
	}

	@AutoLog(busModule = "直播监控", value = "開始監控")
	@ApiOperation(value="開始監控", notes="開始監控")
	@PostMapping(value = "/startMonitor")
	public Result<?> startMonitor(@RequestBody LiveMonitorEntity entity) throws Exception {
		// The int result alone decides the reply: 0 gives the error telling the user the
		// monitoring quota is used up and to recharge, while any other value, negative included,
		// is reported as success.
		int result = livesMonitorService.startMonitor(entity);
		if(result == 0) {
			return Result.error("监控次数不够，请充值后再使用!");
		}
		return Result.ok();
	}

	@AutoLog(busModule = "直播监控", value = "搜索")
	@ApiOperation(value="分页查询", notes="分页查询")
	@GetMapping(value = "/list")
	public Result<?> seachMonitorList(LiveMonitorEntity entity, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// QueryGenerator derives the base wrapper from the bound entity and every request
		// parameter, so the conditions added below are ANDed onto those.
		QueryWrapper<LiveMonitorEntity> queryWrapper = QueryGenerator.initQueryWrapper(entity, req.getParameterMap());
        // 设置nikeName和account的OR查询
        String keyWord = entity.getKeyWord();
        // A null, empty or whitespace-only keyword adds no condition; otherwise the untrimmed
        // value is used as given.
        if (keyWord != null && keyWord.trim().length() > 0) {
            // Wrapping the OR in and() keeps it in parentheses, so it cannot loosen the other
            // conditions. With keyWord "abc", a row matches when nikeName contains abc or account
            // equals "abc" exactly.
            queryWrapper.and(q ->
									 q.lambda()
                                             .like(LiveMonitorEntity::getNikeName, keyWord)
                                             .or(nested ->
																 nested
																		 .eq(LiveMonitorEntity::getAccount, keyWord)
									 )
            );
        }
		// pageNo is 1-based: pageNo 3 with pageSize 10 asks for rows 21 to 30.
		Page<LiveMonitorEntity> page = new Page<LiveMonitorEntity>(pageNo, pageSize);
		// Whatever the query parameters ask for, the list is always limited to rows whose
		// els_account equals TenantContext.getTenant().
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<LiveMonitorEntity> pageList = livesMonitorService.page(page, queryWrapper);
		return Result.ok(pageList);
	}


	@AutoLog(busModule = "直播监控", value = "直播概览")
	@ApiOperation(value="直播概览", notes="直播概览")
	@PostMapping(value = "/getLiveSummary")
	public Result<?> getLiveSummary(@RequestBody LiveMonitorEntity entity) throws Exception {
		LiveSummaryEntity result = livesMonitorService.getLiveSummary(entity);
		return Result.ok(result);
	}

	@AutoLog(busModule = "直播监控", value = "直播监控图表")
	@ApiOperation(value="直播监控图表", notes="直播监控图表")
	@PostMapping(value = "/getLiveDashboard")
	public Result<?> getLiveDashboard(@RequestBody LiveMonitorEntity entity) throws Exception {
		// The service's list is returned unchanged; an empty list still comes back as ok.
		List<LiveDashboardEntity> result = livesMonitorService.getLiveDashboard(entity);
		return Result.ok(result);
	}

	@AutoLog(busModule = "直播监控", value = "用户画像")
	@ApiOperation(value="用户画像", notes="用户画像")
	@PostMapping(value = "/getLiveUsers")
	public Result<?> getLiveUsers(@RequestBody LiveMonitorEntity entity) throws Exception {
		List<LiveUsersEntity> result = livesMonitorService.getLiveUsers(entity);
		return Result.ok(result);
	}

	@AutoLog(busModule = "直播监控", value = "搜索")
	@ApiOperation(value="查询状态", notes="查询状态")
	@GetMapping(value = "/statusCnt")
	public Result<?> seachLiveStatus(LiveMonitorEntity entity, HttpServletRequest req) {
		// The totals come from querySumStatusData with no arguments, so neither the bound entity
		// nor the request narrows them here.
		return Result.ok(livesMonitorService.querySumStatusData());
	}

	
}
