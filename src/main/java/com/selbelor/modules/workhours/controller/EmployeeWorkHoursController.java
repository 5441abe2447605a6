/*
 * REST endpoints under /workhours/employeeWorkHours for employee work-hour records. They cover
 * paged listing, per-status tab counts, create, edit, send, approve, reject, approver assignment,
 * delete, reminders, organization and project lookups, and Excel export. Workflow endpoints hand
 * the request body straight to EmployeeWorkHoursService and return either that body or the base
 * controller's common success result. Every query is scoped to the current tenant from
 * TenantContext. The /list and /counts endpoints share buildQueryWrapper, so the tab counts follow
 * the same visibility rules as the listed rows; changing one rule changes both.
 */
package com.selbelor.modules.workhours.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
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
import com.selbelor.modules.mainData.api.service.OrgRpcService;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.workhours.entity.EmployeeWorkHours;
import com.selbelor.modules.workhours.enumerate.WorkHoursStatusEnum;
import com.selbelor.modules.workhours.excel.WorkHoursExportServiceImpl;
import com.selbelor.modules.workhours.service.EmployeeWorkHoursService;
import com.selbelor.modules.workhours.vo.EmployeeWorkHoursVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 员工工时
 */
@Api(tags="员工工时")
@RestController
@RequestMapping("/workhours/employeeWorkHours")
public class EmployeeWorkHoursController extends BaseController<EmployeeWorkHours, EmployeeWorkHoursService> {

	@Autowired
	private EmployeeWorkHoursService employeeWorkHoursService;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Injected lazily, so Spring supplies a proxy and resolves the real OrgRpcService on first
	 * use.
	 */
	@Autowired
	@Lazy
	private OrgRpcService orgRpcService;
	@Autowired
	private ProjectBaseInfoService projectBaseInfoService;

	/**
	 * 分页列表查询
	 *
	 * @param employeeWorkHours
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/itemList")
	@RequiresPermissions("project#projectBaseInfo:queryById")
	public Result<?> queryItemPageList(EmployeeWorkHours employeeWorkHours,
									   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
									   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
									   HttpServletRequest req) {
		QueryWrapper<EmployeeWorkHours> queryWrapper = QueryGenerator.initQueryWrapper(employeeWorkHours, req.getParameterMap());
		// clear() drops every condition initQueryWrapper built from the request parameters, so
		// this list is filtered only by tenant and target_key, whatever else is sent.
		queryWrapper.clear();
		queryWrapper.eq("els_account",TenantContext.getTenant())
				.eq("target_key",employeeWorkHours.getTargetKey()).orderByDesc("work_date");
		// pageNo and pageSize come from the request, defaulting to page 1 with 10 rows.
		Page<EmployeeWorkHours> page = new Page<EmployeeWorkHours>(pageNo, pageSize);
		IPage<EmployeeWorkHours> pageList = employeeWorkHoursService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param employeeWorkHours
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("workhours#employeeWorkHours:list")
	@PermissionDataView(businessType = "workhours")
	public Result<?> queryPageList(EmployeeWorkHours employeeWorkHours,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions built from request parameters come first; the tenant filter and the
		// visibility rules from buildQueryWrapper are then ANDed onto them.
		QueryWrapper<EmployeeWorkHours> queryWrapper = QueryGenerator.initQueryWrapper(employeeWorkHours, req.getParameterMap());
		queryWrapper.eq("els_account",TenantContext.getTenant());
		buildQueryWrapper(queryWrapper, employeeWorkHours);
		Page<EmployeeWorkHours> page = new Page<EmployeeWorkHours>(pageNo, pageSize);
		IPage<EmployeeWorkHours> pageList = employeeWorkHoursService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value="通过列表页页签数量查询", notes="列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("workhours#employeeWorkHours:list")
	@PermissionDataView(businessType = "workhours")
	public Result<?> queryTabsCounts(EmployeeWorkHours employeeWorkHours,HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<EmployeeWorkHours> queryWrapper = QueryGenerator.initQueryWrapper(employeeWorkHours, req.getParameterMap());
		// Selects only check_status and a count aliased participateQuantity, so each grouped row
		// maps back onto an EmployeeWorkHours whose participateQuantity holds that status's count.
		queryWrapper.select("check_status","count(0) as participateQuantity").lambda().eq(EmployeeWorkHours::getElsAccount, TenantContext.getTenant());
		buildQueryWrapper(queryWrapper,employeeWorkHours);
		queryWrapper.groupBy("check_status");
		List<EmployeeWorkHours> list = service.list(queryWrapper);
		// Grouping by check_status yields one row per status, so toMap meets no duplicate keys.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(EmployeeWorkHours::getCheckStatus, EmployeeWorkHours:: getParticipateQuantity));
		Integer all = 0;
		// Sums every status count for the All tab; counts of 3 and 2 give 5.
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		// The All tab carries a null status value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "checkStatus", null, all));
		// Tab labels come from the tenant's checkStatus dictionary and are translated through
		// I18nUtil.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("checkStatus", TenantContext.getTenant());
		for (DictDTO status : srmContractStatus) {
			// Tabs follow the dictionary's order. A status with no rows gets 0, and a status
			// missing from the dictionary shows up only in the All total.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "checkStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}

	/**
	 * Adds per-user visibility conditions to a query already scoped to the tenant. Admin flag "1",
	 * admin flag "auditor" and the WorkHoursAuditor role all return early with no extra condition,
	 * so those users see every tenant row.
	 */
	private void buildQueryWrapper( QueryWrapper<EmployeeWorkHours> queryWrapper, EmployeeWorkHours workHours) {
		LoginUser loginUser = SysUtil.getLoginUser();
		AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
		Set<String> roleSet = accountRpcService.getUserRolesSet(TenantContext.getTenant(), loginUser.getSubAccount());
		if ("1".equals(AdminFlagUtil.getAdminFlag()) || "auditor".equals(AdminFlagUtil.getAdminFlag())
				|| roleSet.contains("WorkHoursAuditor"))  {
			return;
		}
		AccountExtendRpcService accountExtendRpcService = SpringContextUtils.getBean(AccountExtendRpcService.class);
		// Accounts led by the current sub-account; this list serves as the allowed set of
		// creators.
		List<String> accountIdList = accountExtendRpcService.getAccountIdListByLeader(getTenantId(), SysUtil.getLoginUser().getSubAccount());
		String currentUserId = SysUtil.getLoginUser().getId();
		// queryType "1" keeps rows created by those accounts; any other value keeps rows charged
		// to the current user.
		if ("1".equals(workHours.getQueryType())) {
			queryWrapper.in("create_by_id",accountIdList);
		}
		else  {
			queryWrapper.and(q -> q.eq("target_charge_id", currentUserId));
		}
		// 该账号的创建人范围只包含其自身
		if (!loginUser.getId().equals("1666989921665564674")) {
			queryWrapper.and(q -> q.eq("target_charge_id", currentUserId).ne("check_status", WorkHoursStatusEnum.NEW.getValue())
					.or().in("create_by_id", accountIdList));
		} else {
			// Same rule, but the creator set holds only this single account id instead of the
			// leader's list.
			queryWrapper.and(q -> q.eq("target_charge_id", currentUserId).ne("check_status", WorkHoursStatusEnum.NEW.getValue())
					.or().in("create_by_id", new Object[]{"1666989921665564674"}));
		}
	}
	
	/**
	 * 添加
	 *
	 * @param hoursVO
	 * @return
	 */
	@AutoLog(value = "员工工时-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("workhours#employeeWorkHours:add")
	@FormCommit
	public Result<?> add(@RequestBody EmployeeWorkHoursVO hoursVO) {
		// The service receives the VO itself and the same object is returned, so any fields the
		// service sets on it reach the caller.
		employeeWorkHoursService.add(hoursVO);
		return Result.ok(hoursVO);
	}
	
	/**
	 * 编辑
	 *
	 * @param employeeWorkHours
	 * @return
	 */
	@AutoLog(value = "员工工时-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("workhours#employeeWorkHours:edit")
	public Result<?> edit(@RequestBody EmployeeWorkHours employeeWorkHours) {
		employeeWorkHoursService.edit(employeeWorkHours);
		// Returns the base controller's common success result rather than the edited entity.
		return commonSuccessResult(3);
	}

	/**
	 * 发送
	 *
	 * @param hoursVO
	 * @return
	 */
	@AutoLog(value = "员工工时-发送")
	@ApiOperation(value="发送", notes="发送")
	@PostMapping(value = "/send")
	@RequiresPermissions("workhours#employeeWorkHours:send")
	public Result<?> send(@RequestBody EmployeeWorkHoursVO hoursVO) {
		// Same pattern as add: the VO handed to the service is returned as is.
		employeeWorkHoursService.send(hoursVO);
		return Result.ok(hoursVO);
	}

	/**
	 * 发送工时提醒消息
	 * @return
	 */
	@AutoLog(value = "员工工时-工时提醒")
	@ApiOperation(value="发送", notes="发送")
	@GetMapping(value = "/sendWorkRemind")
	@RequiresPermissions("workhours#employeeWorkHours:send")
	public Result<?> sendWorkRemind() {
		employeeWorkHoursService.sendMsgOfWorkHours();
		return Result.ok(3);
	}

	/**
	 * 工时审批提醒
	 * @return
	 */
	@AutoLog(value = "员工工时-工时审批提醒")
	@ApiOperation(value="工时审批提醒", notes="工时审批提醒")
	@GetMapping(value = "/workAuditRemind")
	public Result<?> workAuditRemind() {
		employeeWorkHoursService.workAuditRemind();
		return Result.ok(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "员工工时-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("workhours#employeeWorkHours:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		employeeWorkHoursService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("workhours#employeeWorkHours:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// MyBatis-Plus getById returns null for an unknown id, so the response is ok with an empty
		// body.
		EmployeeWorkHours employeeWorkHours = employeeWorkHoursService.getById(id);
		return Result.ok(employeeWorkHours);
	}

	/**
	 * 通过组织编码查询组织人员
	 *
	 * @param orgCategory
	 * @param orgCode
	 * @return
	 */
	@ApiOperation(value="通过组织编码查询组织人员", notes="通过组织编码查询组织人员")
	@GetMapping(value = "/queryPersonByCode")
	@RequiresPermissions("workhours#employeeWorkHours:add")
	public Result<?> queryPersonByCode(@RequestParam(name="orgCategory") String orgCategory,
									   @RequestParam(name="orgCode") String orgCode) {
		// People are looked up by organization category and code within the current tenant.
		return Result.ok(orgRpcService.findOrgPerson(getTenantId(),orgCategory,orgCode));
	}

	/**
	 * 通过项目类型查询项目信息
	 *
	 * @param projectType
	 * @return
	 */
	@ApiOperation(value="通过项目类型查询项目信息", notes="通过项目类型查询项目信息")
	@GetMapping(value = "/queryProjectByType")
	@RequiresPermissions("workhours#employeeWorkHours:add")
	public Result<?> queryProjectByType(@RequestParam(name="projectType") String projectType) {
		return Result.ok(projectBaseInfoService.findProjectByType(getTenantId(),projectType));
	}

	/**
	 * 按照日期范围查询员工工时
	 * @return
	 */
	@ApiOperation(value="按照日期范围查询员工工时", notes="按照日期范围查询员工工时")
	@PostMapping(value = "/findWorkHours")
	@RequiresPermissions("workhours#employeeWorkHours:add")
	public Result<?> findWorkHours(@RequestBody EmployeeWorkHoursVO hoursVO) {
		// Returns only the logged-in user's own rows (staff_id) in the current tenant; SQL BETWEEN
		// includes both the start date and the end date.
		List<EmployeeWorkHours> workHoursList = employeeWorkHoursService.list(new QueryWrapper<EmployeeWorkHours>()
				.eq("els_account", TenantContext.getTenant())
				.eq("staff_id", SysUtil.getLoginUser().getId())
				.between("work_date", hoursVO.getStartDate(), hoursVO.getEndDate()));
		return Result.ok(workHoursList);
	}
	/**
	 * 按照日期范围查询工作日
	 * @return
	 */
	@ApiOperation(value="按照日期范围查询工作日", notes="按照日期范围查询工作日")
	@PostMapping(value = "/findWorkDate")
	@RequiresPermissions("workhours#employeeWorkHours:add")
	public Result<?> findWorkDate(@RequestBody EmployeeWorkHoursVO hoursVO) {
		// The working-day list for the range comes from the service, scoped by tenant id.
		return Result.ok(employeeWorkHoursService.findWorkDateList(getTenantId(),hoursVO.getStartDate(),hoursVO.getEndDate()));
	}

	/**
	 * 审批
	 *
	 * @param hoursVO
	 * @return
	 */
	@AutoLog(value = "员工工时-审批")
	@ApiOperation(value="审批", notes="审批")
	@PostMapping(value = "/auditOpt")
	@RequiresPermissions("workhours#employeeWorkHours:auditOpt")
	public Result<?> auditOpt(@RequestBody EmployeeWorkHoursVO hoursVO) {
		// The VO is echoed back after the service processes the approval.
		employeeWorkHoursService.auditOpt(hoursVO);
		return Result.ok(hoursVO);
	}

	/**
	 * 驳回已通过
	 *
	 * @param hoursVO
	 * @return
	 */
	@AutoLog(value = "员工工时-驳回已通过")
	@ApiOperation(value="驳回已通过", notes="驳回已通过")
	@PostMapping(value = "/rejectAuditPass")
	@RequiresPermissions("workhours#employeeWorkHours:rejectAuditPass")
	public Result<?> rejectAuditPass(@RequestBody EmployeeWorkHoursVO hoursVO) {
		// The VO is echoed back after the service reverses the passed approval.
		employeeWorkHoursService.rejectAuditPass(hoursVO);
		return Result.ok(hoursVO);
	}

	/**
	 * 指派审批人
	 *
	 * @param hoursVO
	 * @return
	 */
	@AutoLog(value = "员工工时-指派审批人")
	@ApiOperation(value="指派审批人", notes="指派审批人")
	@PostMapping(value = "/assignPerson")
	@RequiresPermissions("workhours#employeeWorkHours:assignPerson")
	public Result<?> assignPerson(@RequestBody EmployeeWorkHoursVO hoursVO) {
		// The VO is echoed back after the service assigns the approver.
		employeeWorkHoursService.assignPerson(hoursVO);
		return Result.ok(hoursVO);
	}

    /**
     * 导出
     *
     * @return
     */
    @ApiOperation(value = "导出", notes = "导出")
    @PostMapping(value = "/exportXls")
	@RequiresPermissions("workhours#employeeWorkHours:exportXls")
    public ModelAndView exportXls(HttpServletRequest request,
								  @RequestBody Map<String, Object> object) {
		// Delegates to BaseController.exportXls, passing WorkHoursExportServiceImpl as the export
		// implementation class.
		return super.exportXls(request, object, WorkHoursExportServiceImpl.class);
    }
}
