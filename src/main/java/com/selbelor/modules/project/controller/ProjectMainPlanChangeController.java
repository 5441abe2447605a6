/*
 * REST endpoints for project main-plan change records, with the same list, counts, save, delete
 * and by-id shape as the project change-order controller. Both list and counts pass their wrapper
 * through buildQueryWrapper after the tenant condition. That limits users who are neither admin
 * nor projectAuditor to records they created, so their tab counts match what they can list.
 * checkId runs two checks in order. It first rejects a project with any unfinished main-plan
 * change, then rejects one that has no main plan in the finished audit state.
 */
package com.selbelor.modules.project.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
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
import com.selbelor.modules.project.entity.ProjectMainPlanChange;
import com.selbelor.modules.project.service.ProjectMainPlanChangeService;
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

/**
 * @Description: 项目主计划变更
 */
@Api(tags = "项目主计划变更")
@RestController
@RequestMapping("/project/projectMainPlanChange")
public class ProjectMainPlanChangeController extends BaseController<ProjectMainPlanChange, ProjectMainPlanChangeService>{
	/**
	 * Handles paging, save, delete and both by-id reads; the counts endpoint uses the inherited
	 * service field.
	 */
	@Autowired
	private ProjectMainPlanChangeService projectMainPlanChangeService;

	/**
	 * Used only to load the srmAuditStatus dictionary items that define the count tabs.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表权限查询
	 * @param queryWrapper
	 * @param projectMainPlanChange
	 */
	private void buildQueryWrapper(QueryWrapper<ProjectMainPlanChange> queryWrapper,
								   ProjectMainPlanChange projectMainPlanChange){
		// The role set is fetched remotely on every call, using the tenant from TenantContext and
		// the login user's sub-account.
		LoginUser loginUser = SysUtil.getLoginUser();
		//根据租户id和用户名，获取角色列表
		Set<String> roleSet = SpringContextUtils.getBean(AccountRpcService.class).getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
		//管理员和项目审批员不做数据权限过滤
		if(!"1".equals(AdminFlagUtil.getAdminFlag()) && !roleSet.contains("projectAuditor")){
			//根据租户id和子账号，获取该用户作为负责人时的下属账号列表（结果暂未使用）
			AccountExtendRpcService accountExtendRpcService = SpringContextUtils.getBean(AccountExtendRpcService.class);
			// This call runs on every request that gets filtered. It takes the tenant from the
			// base controller's getTenantId() and looks up the login user a second time. If it
			// throws, the whole list or counts request fails.
			accountExtendRpcService.getAccountIdListByLeader(this.getTenantId(), SysUtil.getLoginUser().getSubAccount());
			//权限过滤，只查询当前用户创建的单据数据
			queryWrapper.eq("create_by_id",loginUser.getId());
		}
	}

	/**
	 * 分页列表查询
	 *
	 * @param projectMainPlanChange
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("project#projectMainPlanChange:list")
	public Result<?> queryPageList(ProjectMainPlanChange projectMainPlanChange,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Generated conditions come first, then the tenant condition, then any creator
		// restriction; all of them are ANDed together.
		QueryWrapper<ProjectMainPlanChange> queryWrapper = QueryGenerator.initQueryWrapper(projectMainPlanChange, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		buildQueryWrapper(queryWrapper, projectMainPlanChange);
		// pageNo and pageSize are passed unchecked, with defaults of 1 and 10.
		Page<ProjectMainPlanChange> page = new Page<ProjectMainPlanChange>(pageNo, pageSize);
		IPage<ProjectMainPlanChange> pageList = projectMainPlanChangeService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("project#projectMainPlanChange:list")
	public Result<?> queryTabsCounts(ProjectMainPlanChange projectMainPlanChange, HttpServletRequest req) {
		// The "all" entry goes first, then one entry per dictionary item in dictionary order.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<ProjectMainPlanChange> queryWrapper = QueryGenerator.initQueryWrapper(projectMainPlanChange, req.getParameterMap());
		// 分组统计各个审批状态的数量
		queryWrapper.select("audit_status", "count(0) as participateQuantity")
				.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
		// Grouping gives one row per audit status, so toMap below never sees a duplicate key.
		queryWrapper.groupBy("audit_status");
		// Applied after groupBy, but the creator condition still goes into the WHERE clause. This
		// keeps the counts scoped exactly like the list for the same user.
		buildQueryWrapper(queryWrapper, projectMainPlanChange);
		List<ProjectMainPlanChange> list = service.list(queryWrapper);
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(ProjectMainPlanChange::getAuditStatus, ProjectMainPlanChange::getParticipateQuantity));
		// 统计总数
		Integer all = 0;
		// Every group counts toward the total, even statuses missing from the dictionary. For
		// example, groups {"0":2, "9":4} give all = 6.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// A null status value on the "all" tab means no audit-status filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"auditStatus",null, all));
		//审批状态（数据字典查询）
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("srmAuditStatus", TenantContext.getTenant());
		for(DictDTO status:srmContractStatus){
			// Statuses without rows report 0 rather than being left out.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "auditStatus",status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * 添加
	 *
	 * @param infoVO
	 * @return
	 */
	@AutoLog(value = "项目主计划变更-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("project#projectMainPlanChange:add")
	public Result<?> add(@RequestBody ProjectBaseInfoVO infoVO) {
		// The caller gets back the same infoVO instance that save received.
		projectMainPlanChangeService.save(infoVO);
		return Result.ok(infoVO);
	}

	/**
	 * 编辑
	 *
	 * @param infoVO
	 * @return
	 */
	@AutoLog(value = "项目主计划变更-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("project#projectMainPlanChange:edit")
	public Result<?> edit(@RequestBody ProjectBaseInfoVO infoVO) {
		// Same save call as add; only the permission and log label differ.
		projectMainPlanChangeService.save(infoVO);
		return Result.ok(infoVO);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "项目主计划变更-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("project#projectMainPlanChange:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		projectMainPlanChangeService.delete(id);
		return commonSuccessResult(4);
	}

	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("project#projectMainPlanChange:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		return Result.ok(projectMainPlanChangeService.queryById(id));
	}

	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryEditById")
	@RequiresPermissions("project#projectMainPlanChange:add")
	public Result<?> queryEditById(@RequestParam(name = "id") String id) {
		// Guarded by the add permission, not view or edit.
		return Result.ok(projectMainPlanChangeService.queryEditById(id));
	}

	@GetMapping(value = "/checkId")
	@RequiresPermissions("project#projectMainPlanChange:add")
	public Result<?> checkId(@RequestParam(name = "id") String id) {
		// Counts this project's main-plan change records in any audit status other than
		// AUDIT_FINISH.
		int count = projectMainPlanChangeService.count(new QueryWrapper<ProjectMainPlanChange>().eq("project_id",id)
				.ne("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue()));
		if (count > 0) {
			throw new ELSBootException("该项目存在未完成的主计划变更单，操作失败！");
		}
		// The main-plan service is looked up from the Spring context for each call. The wrapper is
		// cast to raw Wrapper to pass it to count.
		int mainPlan = SpringContextUtils.getBean(ProjectMainPlanService.class).count((Wrapper) new QueryWrapper<ProjectMainPlan>().eq("project_id", id)
				.eq("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue()));
		// A project whose main plans are all unfinished, or that has none, is rejected. If both
		// checks would fail, the caller gets the unfinished-change message because that check runs
		// first.
		if (mainPlan==0) {
			throw new ELSBootException("该项目未存在审批通过的主计划，操作失败！");
		}
		return Result.ok();
	}


}
