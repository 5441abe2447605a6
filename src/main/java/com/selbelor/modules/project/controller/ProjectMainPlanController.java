/*
 * Serves REST endpoints for project main plans. The list and tab-count queries each turn the
 * request parameters into a QueryWrapper, drop rows whose main_plan_status is "0", and then pass
 * through buildQueryWrapper. That method leaves the wrapper open for admins and projectAuditor
 * role holders, and otherwise limits project_manager_id to accounts led by the current user. Save,
 * submit, start, finish and manager sync forward the request body to ProjectMainPlanService.
 * Export is passed to the inherited exportXls together with the export service class. The tenant
 * is read from TenantContext throughout.
 */
package com.selbelor.modules.project.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.project.entity.ProjectMainPlan;
import com.selbelor.modules.project.excel.ProjectMainPlanExportServiceImpl;
import com.selbelor.modules.project.service.ProjectMainPlanService;
import com.selbelor.modules.project.vo.ProjectBaseInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 项目主计划
 */
@Api(tags="项目主计划")
@RestController
@RequestMapping("/project/projectMainPlan")
public class ProjectMainPlanController extends BaseController<ProjectMainPlan, ProjectMainPlanService> {
	/**
	 * Used by most endpoints; queryTabsCounts reads the inherited service field instead.
	 */
	@Autowired
	private ProjectMainPlanService projectMainPlanService;
	/**
	 * Supplies the mainPlanStatus dictionary items that define which status tabs queryTabsCounts
	 * returns.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param projectMainPlan
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("project#projectMainPlan:list")
	public Result<?> queryPageList(ProjectMainPlan projectMainPlan,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		// Filters come from the non-null fields of the bound entity plus the raw request
		// parameters.
		QueryWrapper<ProjectMainPlan> queryWrapper = QueryGenerator.initQueryWrapper(projectMainPlan, req.getParameterMap());
		Page<ProjectMainPlan> page = new Page<ProjectMainPlan>(pageNo, pageSize);
		// The same exclusion is applied in queryTabsCounts, so the list and the tab counts cover
		// the same rows.
		queryWrapper.ne("main_plan_status", "0");
		// Must run before page() so the visibility restriction takes part in both the row query
		// and the total count.
		this.buildQueryWrapper(queryWrapper, projectMainPlan);
		IPage<ProjectMainPlan> pageList = projectMainPlanService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 通过列表页页签数量查询
	 *
	 * @param projectMainPlan
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("project#projectMainPlan:list")
	public Result<?> queryTabsCounts(ProjectMainPlan projectMainPlan, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<ProjectMainPlan> queryWrapper = QueryGenerator.initQueryWrapper(projectMainPlan, req.getParameterMap());
		// Only the status and a count aliased to participateQuantity are selected, so each
		// returned entity carries one status and its row count. The query is also pinned to the
		// current tenant's elsAccount.
		queryWrapper.select("main_plan_status", "count(0) as participateQuantity").lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		queryWrapper.ne("main_plan_status", "0");
		this.buildQueryWrapper(queryWrapper, projectMainPlan);
		// Grouping yields one row per status, which keeps the map keys below unique for toMap.
		queryWrapper.groupBy("main_plan_status");
		List<ProjectMainPlan> list = this.service.list(queryWrapper);
		// Maps each status to its count, e.g. {"1"→3, "2"→5}.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(ProjectMainPlan::getMainPlanStatus, ProjectMainPlan::getParticipateQuantity));
		// Sums every grouped count; with the example map, all becomes 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		// The "All" tab carries a null status value and the total over every status found,
		// including statuses absent from the dictionary.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "mainPlanStatus", null, all));
		//查询出全部的状态
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("mainPlanStatus", TenantContext.getTenant());
		// Tabs follow the dictionary order, one per dictionary item.
		for (DictDTO status : srmContractStatus) {
			// A dictionary status with no matching rows gets 0 rather than null. With the example
			// map, a status "3" would give 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "mainPlanStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * @param queryWrapper
	 * @param projectMainPlan 建立查询条件
	 */
	private void buildQueryWrapper(QueryWrapper<ProjectMainPlan> queryWrapper, ProjectMainPlan projectMainPlan) {
		// Needs a logged-in user; both the role lookup and the subordinate lookup use its
		// sub-account.
		LoginUser loginUser = SysUtil.getLoginUser();
		AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
		// Fetches the current user's roles within the current tenant, to test for the auditor
		// role.
		Set<String> roleSet = accountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
		//如果是管理员或者是项目稽核员 则可以看到全部的数据 否则只看到自己负责的项目
		if ("1".equals(AdminFlagUtil.getAdminFlag()) || roleSet.contains("projectAuditor")) {
			// Returning without touching the wrapper leaves every row of the tenant visible.
			return;
		}
		//获取到所有直属下级员工id
		List<String> accountIdList = SpringContextUtils.getBean(AccountExtendRpcService.class).getAccountIdListByLeader(getTenantId(), SysUtil.getLoginUser().getSubAccount());
		// An empty list forces an always-false condition, so the user sees no plans. Passing an
		// empty list to in() would otherwise drop the restriction or produce invalid SQL.
		if (accountIdList.isEmpty()) {
			queryWrapper.apply("1 = 0");
		} else {
			// Limits rows to plans whose project manager is one of the listed accounts.
			queryWrapper.in("project_manager_id", accountIdList);
		}
	}

	/**
	 * 保存
	 *
	 * @param infoVO
	 * @return
	 */
	@AutoLog(value = "项目主计划-保存")
	@ApiOperation(value = "保存", notes = "保存")
	@PostMapping(value = "/save")
	@RequiresPermissions("project#projectMainPlan:save")
	public Result<?> save(@RequestBody ProjectBaseInfoVO infoVO) {
		// The response echoes the request object itself after the service call.
		projectMainPlanService.save(infoVO);
		return Result.ok(infoVO);
	}

	/**
	 * 提交
	 *
	 * @param infoVO
	 * @return
	 */
	@AutoLog(value = "项目主计划-提交")
	@ApiOperation(value = "提交", notes = "提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("project#projectMainPlan:submit")
	public Result<?> submit(@RequestBody ProjectBaseInfoVO infoVO) {
		// Returns the inherited standard success result; nothing from the service call is
		// included.
		projectMainPlanService.submit(infoVO);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("project#projectMainPlan:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Delegates loading the plan by main id to the service and wraps the result.
		return Result.ok(projectMainPlanService.queryByMainId(id));
	}

	/**
	 * 启动
	 *
	 * @return
	 */
	@AutoLog(value = "项目主计划-启动")
	@ApiOperation(value = "启动", notes = "启动")
	@PostMapping(value = "/start")
	@RequiresPermissions("project#projectMainPlan:start")
	public Result<?> start(@RequestBody ProjectMainPlan mainPlan) {
		// Status handling for starting is left entirely to the service; the controller adds only
		// the permission check and audit log.
		this.projectMainPlanService.start(mainPlan);
		return this.commonSuccessResult(3);
	}

	/**
	 * 完成
	 *
	 * @return
	 */
	@AutoLog(value = "项目主计划-完成")
	@ApiOperation(value = "完成", notes = "完成")
	@PostMapping(value = "/finish")
	@RequiresPermissions("project#projectMainPlan:finish")
	public Result<?> finish(@RequestBody ProjectMainPlan mainPlan) {
		// As with start, the service performs the change; the controller returns the standard
		// success result.
		this.projectMainPlanService.finish(mainPlan);
		return this.commonSuccessResult(3);
	}

	/**
	 * 根据id查询当前主计划
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询当前主计划", notes = "通过id查询当前主计划")
	@GetMapping(value = "/findCurrentPlanByMainId")
	@RequiresPermissions("project#projectMainPlan:findCurrentPlanByMainId")
	public Result<?> findCurrentPlanByMainId(@RequestParam(name = "id") String id) {
		// Returns whatever the service resolves as the current plan for the given id.
		return Result.ok(projectMainPlanService.findCurrentPlanByMainId(id));
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 */
	@ApiOperation(value = "导出", notes = "导出")
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("project#projectMainPlan:exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The request body carries the export options, and the export service class decides which
		// rows and columns are written.
		return super.exportXls(request, object, ProjectMainPlanExportServiceImpl.class);
	}


	/**
	 * 同步主计划项目经理
	 *
	 * @return
	 */
	@ApiOperation(value = "同步主计划项目经理", notes = "同步主计划项目经理")
	@PostMapping(value = "/syncProjectManange")
	@RequiresPermissions("project#projectMainPlan:save")
	public void syncProjectManange() {
		// Returns nothing, so the caller gets an empty response body. The endpoint reuses the save
		// permission rather than a permission of its own.
		this.projectMainPlanService.syncProjectManange();
	}

}
