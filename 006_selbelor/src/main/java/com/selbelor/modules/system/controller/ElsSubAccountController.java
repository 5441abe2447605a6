/*
 * Serves the sub-account REST endpoints for the current tenant: paged and plain listings,
 * role-assigned and unassigned user lists, create/edit/delete, password changes, freezing, Excel
 * export and ERP sync. Most listing methods follow one path: QueryGenerator turns the bound entity
 * and request parameters into a QueryWrapper, an els_account condition limits it to a tenant, and
 * a select projection sometimes trims the columns. Writes and business rules are handed to
 * ElsSubAccountService. getUserInfo joins an account row with its role ids, permission group ids
 * and org rows, and both queryById and queryCurrentUser read through it.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.DesensitizedUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.entity.UserPermissionGroup;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.excel.AccountExportServiceImpl;
import com.selbelor.modules.system.excel.AccountOtherListExportServiceImpl;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.system.service.UserPermissionGroupService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.BindOptVO;
import com.selbelor.modules.system.vo.ChangePasswordParamVO;
import com.selbelor.modules.system.vo.FrozenParamVO;
import com.selbelor.modules.system.vo.SendAuthCodeVO;
import com.selbelor.modules.system.vo.UserUpdateDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.Logical;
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
 * @Description: 用户账户信息表
 */
@Slf4j
@Tag(name = "用户管理")
@RestController
@RequestMapping("/account/elsSubAccount")
public class ElsSubAccountController extends BaseController<ElsSubAccount, ElsSubAccountService> {

	/**
	 * Used by almost every endpoint here; sendAuthCode and bindOpt instead call the service
	 * inherited from BaseController.
	 */
	@Autowired
	private ElsSubAccountService elsSubAccountService;
	/**
	 * Source of user-to-role links, read by getUserInfo, queryUserRole, userRoleList and
	 * userNotRoleList.
	 */
	@Autowired
	private UserRoleService userRoleService;
	/**
	 * Supplies permission group links, which getUserInfo joins into the selectedGroups string.
	 */
	@Autowired
    private UserPermissionGroupService userPermissionGroupService;
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Supplies the org rows attached to an account, used by getUserInfo and getSubaccountOrg.
	 */
	@Autowired
	private SubaccountOrgService subaccountOrgService;

	/**
	 * Adds the generic request filters first, then an equality on els_account taken from the login
	 * user. Any page query built here therefore stays inside the caller's own account, whatever
	 * parameters the request carries.
	 */
	@Override
    public QueryWrapper<ElsSubAccount> buildCommonPageQueryWrapper(Map<String, String[]> parameterMap,
                                                                   ElsSubAccount entity) {
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(entity, parameterMap);
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, SrmUtil.getLoginUser().getElsAccount());
		return queryWrapper;
	}

	/**
	 * Pages through buildCommonPageQueryWrapper, so the tenant condition comes from the login user
	 * and not from TenantContext.
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:list")
	@PermissionDataView(businessType = "account")
	public Result<?> queryPageList(ElsSubAccount account, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, this.buildCommonPageQueryWrapper(req.getParameterMap(), account));
		List<ElsSubAccount> accountInfoList = pageList.getRecords();
		// Password, salt and secret are set to null on every returned record, so these fields are
		// not serialized into the response.
		for (ElsSubAccount info : accountInfoList) {
			info.setPassword(null);
			info.setSalt(null);
			info.setSecret(null);
		}
		return Result.ok(pageList);
	}

	/**
	 * 查询所有账号信息
	 *
	 * @param accountInfo
	 * @return
	 */
	@GetMapping("/selectList")
	@PermissionDataView(businessType = "account")
	public Result<?> selectPageList(ElsSubAccount accountInfo, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// Restricts rows to getTenantId() and projects only id, subAccount and realname, which is
		// enough for a picker list.
		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(accountInfo, req.getParameterMap());
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, getTenantId());
		queryWrapper.lambda().select(ParentEntity::getId, ElsSubAccount::getSubAccount, ElsSubAccount::getRealname);
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 查询所有账号信息
	 *
	 * @param user
	 * @return
	 */
	@RequestMapping(value = "/page", method = RequestMethod.GET)
	public Result<?> queryPageList2(ElsSubAccount user,
	                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                                HttpServletRequest req) {
		// 传入部门或审批人参数时，改按部门/审批人查询
		if (req.getParameterMap().containsKey("deptIds") || req.getParameterMap().containsKey("adminUserIds")) {
			// Hands off to the list2 variant. That variant ignores pageNo and pageSize and returns
			// a plain list, not a page object.
			return this.queryPageList2(user, req);
		}

		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());

		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        // Builds the els_account IN list. The snake-case parameter wins over the camelCase one,
        // and repeated values are all kept. For example, ?elsAccount=A&elsAccount=B yields
        // els_account IN (A, B). With neither parameter present, the list holds only the current
        // tenant.
        List<String> elsAccountList = new ArrayList<>();
        if (req.getParameterMap().containsKey("els_account")) {
            elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("els_account")));
        } else if (req.getParameterMap().containsKey("elsAccount")) {
            elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("elsAccount")));
        } else {
            elsAccountList.add(TenantContext.getTenant());
        }
        queryWrapper.in("els_account", elsAccountList);
		// Only id, subAccount, realname, elsAccount, email and phone are selected, so the other
		// fields come back null.
		queryWrapper.lambda().select(ElsSubAccount::getId, ElsSubAccount::getSubAccount, ElsSubAccount::getRealname,
				ElsSubAccount::getElsAccount, ElsSubAccount::getEmail, ElsSubAccount::getPhone);

		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 分页查询账号信息
	 *
	 * @param user
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @RequestMapping(value = "/pageList", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "purchaseOrganizationInfo#purchaseOrganizationInfo:list"},
            logical = Logical.OR)
	public Result<?> pageList(ElsSubAccount user,
							  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
							  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
							  HttpServletRequest req) {
		// Uses the same parameter-or-tenant els_account rule as /page. It is guarded by either of
		// two list permissions and returns a wider column set that includes workNo, telephone and
		// status.
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());

		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        List<String> elsAccountList = new ArrayList<>();
        if (req.getParameterMap().containsKey("els_account")) {
            elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("els_account")));
        } else if (req.getParameterMap().containsKey("elsAccount")) {
            elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("elsAccount")));
        } else {
            elsAccountList.add(TenantContext.getTenant());
        }
        queryWrapper.in("els_account", elsAccountList);
		// This projection decides which fields a caller sees. Any field left out here reaches the
		// client as null.
		queryWrapper.lambda().select(ElsSubAccount::getId,
														ElsSubAccount::getSubAccount,
														ElsSubAccount::getRealname,
														ElsSubAccount::getFullName,
														ElsSubAccount::getElsAccount,
														ElsSubAccount::getEmail,
														ElsSubAccount::getTelephone,
														ElsSubAccount::getWorkNo,
														ElsSubAccount::getPhone,
														ElsSubAccount::getStatus);

		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 按部门或审批人查询账号
	 *
	 * @param user
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/list2", method = RequestMethod.GET)
	@PermissionDataView(businessType = "account")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:list")
	public Result<?> queryPageList2(ElsSubAccount user, HttpServletRequest req) {
		// Returns an unpaged list of id, realname and subAccount for the tenant, optionally
		// narrowed by departments. It can also pull in extra accounts named in adminUserIds.
		String deptIds = req.getParameter("deptIds");
		String adminUserIds = req.getParameter("adminUserIds");

		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		queryWrapper.lambda().select(ParentEntity::getId, ElsSubAccount::getRealname, ElsSubAccount::getSubAccount);
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		if (CharSequenceUtil.isNotEmpty(deptIds)) {
			// deptIds goes in as bound parameter {0} of the INTE_ARRAY call on org_code, and a row
			// is kept when that call returns a positive value.
			queryWrapper.apply("INTE_ARRAY(org_code,{0}) > 0", deptIds);
		}

		List<ElsSubAccount> pageList = elsSubAccountService.list(queryWrapper);

		// Accounts named in adminUserIds are merged into the result. Example: adminUserIds "u1,u2"
		// with a department result [u2, u3] leaves userIds [u1]. u1 is then loaded and placed
		// first, giving [u1, u2, u3].
		if (CharSequenceUtil.isNotEmpty(adminUserIds)) {
			List<String> userIds = Arrays.stream(adminUserIds.split(",")).collect(Collectors.toList());
			List<String> userDeptIds = pageList.stream().map(ParentEntity::getId).collect(Collectors.toList());

			// Removing ids the department query already returned means only the missing ones are
			// fetched again.
			userIds.removeAll(userDeptIds);
			if (CollUtil.isNotEmpty(userIds)) {
				// clear discards the request filters, the dept condition and the earlier
				// projection. The extra accounts are then looked up by tenant and id alone.
				queryWrapper.clear();
				queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
				queryWrapper.lambda().in(ParentEntity::getId, userIds);
			}

			// When every requested id was already present, no second query runs and nothing is
			// added.
			List<ElsSubAccount> list = CollUtil.isNotEmpty(userIds) ? elsSubAccountService.list(queryWrapper) : new ArrayList<>();

			pageList = pageList.stream().filter(x -> !userIds.contains(x.getId()))
					.collect(Collectors.toList());

			if (CollUtil.isNotEmpty(list)) {
				// Inserting at index 0 puts the explicitly requested accounts ahead of the
				// department matches.
				pageList.addAll(0, list);
			}
		}

		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param userUpdateDTO
	 * @return
	 */
	@AutoLog(value = "用户账户-添加", operateType = 2)
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:add")
	@PermissionDataOpt(businessType = "account", beanClass = ElsSubAccountService.class)
	public Result<?> add(@RequestBody UserUpdateDTO userUpdateDTO) {
		// The value returned by saveMain is passed back to the client inside Result.ok.
		return Result.ok(elsSubAccountService.saveMain(userUpdateDTO));
	}

	/**
	 * 编辑
	 *
	 * @param userUpdateDTO
	 * @return
	 */
	@AutoLog(value = "用户账户-编辑", operateType = 3)
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:edit")
	@PermissionDataOpt(businessType = "account", beanClass = ElsSubAccountService.class)
	public Result<?> edit(@RequestBody UserUpdateDTO userUpdateDTO) {
		// All validation and saving of the account and its links happens in updateMain; the
		// controller only reports success.
		elsSubAccountService.updateMain(userUpdateDTO);
		return Result.ok();
	}

	/**
	 * 个人设置编辑
	 *
	 * @param userUpdateDTO
	 * @return
	 */
	@AutoLog(value = "用户账户-个人设置编辑", operateType = 3)
	@RequestMapping(value = "/editByPersonalSettings", method = RequestMethod.POST)
	public Result<?> editByPersonalSettings(@RequestBody UserUpdateDTO userUpdateDTO) {
		// Carries no permission annotation, unlike /edit, and calls a separate service method for
		// settings-page edits.
		elsSubAccountService.updateBySettins(userUpdateDTO);
		return Result.ok();
	}

	/**
	 * 查询子账号信息
	 *
	 * @param elsAccount
	 * @param subAccount
	 * @return
	 */
	@RequestMapping(value = "/querySubAccount", method = RequestMethod.GET)
	@RequiresPermissions("supplierAccount#ElsSubAccount:list")
	public Result<?> querySubAccount(@RequestParam(name = "elsAccount") String elsAccount,
			@RequestParam(name = "subAccount") String subAccount) {
		// The els account comes from the request and not from TenantContext, and the lookup needs
		// the supplierAccount list permission.
		ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
		return Result.ok(elsSubAccount);
	}

	/**
	 * 删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "用户账户-删除", operateType = 4)
	@RequestMapping(value = "/delete", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Delegates removal to deleteUser, which receives the id exactly as sent.
		elsSubAccountService.deleteUser(id);
		return Result.ok();
	}

	/**
	 * 根据id获取
	 *
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryById", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount:view")
	public Result<Object> queryById(@RequestParam(name = "id") String id) {
		// Goes through getUserInfo, so an id that belongs to another tenant gets the not-found
		// error.
		return getUserInfo(id);
	}

	/**
	 * 查询当前登录用户信息
	 *
	 * @return
	 */
	@RequestMapping(value = "/queryCurrentUser", method = RequestMethod.GET)
	public Result<?> queryCurrentUser() {
		// Loads the login user's own record through the same tenant-scoped path, then masks
		// contact data before returning it.
		Result<Object> result = getUserInfo(SysUtil.getLoginUser().getId());

		ElsSubAccount account = (ElsSubAccount) result.getResult();
		if (StrUtil.isNotBlank(account.getEmail())) {
            // The email is masked with the hutool email desensitizer.
            account.setEmail(DesensitizedUtil.email(account.getEmail()));
        }
		if (StrUtil.isNotBlank(account.getPhone())) {
            // hide replaces the characters from index 2 up to length minus 2 with asterisks. For
            // example, "13812345678" becomes "13*******78".
            account.setPhone(StrUtil.hide(account.getPhone(), 2, account.getPhone().length() - 2));
        }

		return Result.ok(account);
	}

	/**
	 * 根据userId获取
	 *
	 * @param id
	 * @return
	 */
	private Result<Object> getUserInfo(String id) {
		// Builds the detail view of one account. The lookup is filtered by both id and current
		// tenant.
		Result<Object> result = new Result<Object>();
		ElsSubAccount sysUser = elsSubAccountService.getOne(new QueryWrapper<ElsSubAccount>()
				.eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (sysUser == null) {
            // A missing row gives an error500 result, and the account fields stay unset.
            result.error500("未找到对应实体");
        } else {
			List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda()
					.eq(UserRole::getUserId, sysUser.getId()));
			// Role ids are joined with commas into selectedroles. For example, roles r1 and r2
			// give "r1,r2", and no roles give an empty string.
			sysUser.setSelectedroles(userRole.stream().map(UserRole::getRoleId).collect(Collectors.joining(",")));
            List<UserPermissionGroup> permissionGroupList = userPermissionGroupService.list(new QueryWrapper<UserPermissionGroup>().eq("user_id", sysUser.getId()));
            // Permission group ids are joined the same way into selectedGroups.
            sysUser.setSelectedGroups(permissionGroupList.stream().map(UserPermissionGroup::getGroupId).collect(Collectors.joining(",")));
			List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainId(sysUser.getId());
			sysUser.setSubaccountOrgList(subaccountOrgList);
			result.setResult(sysUser);
			result.setSuccess(true);
		}
		return result;
	}

	/**
	 * 根据用户ID 查询用户角色
	 *
	 * @param userid
	 * @return
	 */
	@RequestMapping(value = "/queryUserRole", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "role#Role:list"}, logical = Logical.OR)
	public Result<List<String>> queryUserRole(@RequestParam(name = "userid", required = true) String userid) {
		// Filters only by user id and returns the role ids in the order the service lists them.
		Result<List<String>> result = new Result<>();
		List<String> list = new ArrayList<String>();
		List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda()
				.eq(UserRole::getUserId, userid));
		// An empty role list counts as an error500 result, not an empty success.
		if (userRole != null && userRole.size() > 0) {
			for (UserRole sysUserRole : userRole) {

				list.add(sysUserRole.getRoleId());
			}
			result.setSuccess(true);
			result.setResult(list);
		} else {
			result.error500("未找到用户相关角色信息");
		}
		return result;
	}

	@RequestMapping(value = "/deliverTo", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:deliverTo")
	public Result<?> deliverTo(@RequestParam(name = "sourceAccountId") String sourceAccountId,
			@RequestParam(name = "targetAccountId") String targetAccountId,
			@RequestParam(name = "businessDeliverToType") String businessDeliverToType) {
		// Source id, target id and type are passed on unchanged. The reply carries the translated
		// success message.
		elsSubAccountService.deliverTo(sourceAccountId, targetAccountId, businessDeliverToType);
		return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功！"));
	}

	/**
	 * 更改密码(管理员)
	 *
	 * @param paramVO
	 * @return
	 */
	@AutoLog(busModule = "账号管理", value = "更改密码（管理员）")
	@Operation(summary = "更改密码（管理员）", description = "更改密码（管理员）")
	@RequestMapping(value = "/changPassword", method = RequestMethod.POST)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:changPassword")
	public Result<?> changPassword(@RequestBody ChangePasswordParamVO paramVO) {
		// The body's elsAccount is replaced with the caller's, while the body's id still picks
		// which account changes its password.
		paramVO.setElsAccount(getElsAccount());
		elsSubAccountService.changePassword(paramVO);
		return Result.ok();
	}

	/**
	 * 冻结/解冻
	 *
	 * @param paramVO
	 * @return
	 */
	@AutoLog(busModule = "账号管理", value = "冻结/解冻")
	@Operation(summary = "冻结/解冻", description = "冻结/解冻")
	@PostMapping(value = "/frozen")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:frozenBatch")
	public Result<?> frozen(@RequestBody FrozenParamVO paramVO) {
		// The caller's els account is written over the body's before freezing. commonSuccessResult
		// from the base class builds the reply.
		paramVO.setElsAccount(getElsAccount());
		elsSubAccountService.frozen(paramVO);
		return commonSuccessResult();
	}

	/**
	 * 获取全部选中的用户所属角色
	 *
	 * @return
	 */
	@GetMapping(value = "/queryUserRoleMap")
	@RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<Map<String, String>> queryUserRole() {
		Result<Map<String, String>> result = new Result<>();
		// The whole map comes from queryUserRole on the service and is wrapped as a success.
		Map<String, String> map = userRoleService.queryUserRole();
		result.setResult(map);
		result.setSuccess(true);
		return result;
	}

	/**
	 * 更改密码(用户自己)
	 *
	 * @param paramVO
	 * @return
	 */
	@AutoLog(busModule = "账号管理", value = "更改密码（个人）")
	@Operation(summary = "更改密码（个人）", description = "更改密码（个人）")
	@PostMapping(value = "/updatePassword")
	public Result<?> updatePassword(@RequestBody ChangePasswordParamVO paramVO) {
		// Both elsAccount and id are forced from the login user, so this self-service path calls
		// the same changePassword as the admin endpoint but can only target the caller's own
		// account.
		paramVO.setElsAccount(getElsAccount());
		paramVO.setId(SrmUtil.getLoginUser().getId());
		elsSubAccountService.changePassword(paramVO);
		return Result.ok();
	}

	/**
	 * 该角色已分配的用户列表
	 *
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/userRoleList", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "role#Role:list"}, logical = Logical.OR)
	public Result<?> userRoleList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// Lists accounts holding the given role. Only the roleId and subAccount parameters are
		// read, because QueryGenerator is not used here.
		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
		IPage<ElsSubAccount> pageList = null;
		String roleId = req.getParameter("roleId");
		List<UserRole> userRoleList = userRoleService.list(
				new LambdaQueryWrapper<UserRole>().eq(UserRole::getRoleId, roleId));
		List<String> userIdList = userRoleList.stream().map(UserRole::getUserId).toList();
		// A role with no users returns an empty page of the requested size without querying
		// accounts.
		if (userIdList.isEmpty()) {
			pageList = new Page<ElsSubAccount>(pageNo, pageSize);
		} else {
			QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
			queryWrapper.lambda().in(ParentEntity::getId, userIdList);
			queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
			String subAccount = req.getParameter("subAccount");
			if (StrUtil.isNotBlank(subAccount)) {
                // The keyword matches subAccount or realname. Wrapping the OR in and() keeps it
                // grouped, so it cannot bypass the id and tenant conditions.
                queryWrapper.and(q -> q.lambda().like(ElsSubAccount::getSubAccount, subAccount).or()
                        .like(ElsSubAccount::getRealname, subAccount));
            }
			pageList = elsSubAccountService.page(page, queryWrapper);
		}
		return Result.ok(pageList);
	}

	/**
	 * 该角色未分配的用户列表
	 *
	 * @param account
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/userNotRoleList", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "role#Role:list"}, logical = Logical.OR)
	@PermissionDataView(businessType = "account")
	public Result<?> userNotRoleList(ElsSubAccount account,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// The inverse of userRoleList: tenant accounts not holding the role, with the generic
		// request filters also applied.
		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
		IPage<ElsSubAccount> pageList = null;
		String roleId = req.getParameter("roleId");
		List<UserRole> userRoleList = userRoleService.list(
				new LambdaQueryWrapper<UserRole>().eq(UserRole::getRoleId, roleId));
		List<String> userIdList = userRoleList.stream().map(UserRole::getUserId).toList();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(account, req.getParameterMap());
		// The NOT IN is added only when the role has users. A role with no users therefore lists
		// every account in the tenant.
		queryWrapper.lambda().notIn(!userIdList.isEmpty(), ParentEntity::getId, userIdList);
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		String subAccount = req.getParameter("subAccount");
		if (StrUtil.isNotBlank(subAccount)) {
            // Same grouped subAccount-or-realname keyword match as userRoleList.
            queryWrapper.and(q -> q.lambda().like(ElsSubAccount::getSubAccount, subAccount).or()
                    .like(ElsSubAccount::getRealname, subAccount));
        }
		pageList = elsSubAccountService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

    @GetMapping(value = "/getLoginUser")
    @RequiresPermissions("elsSubAccount#elsSubAccount:get")
    public Result<?> getLoginUser() {
        // Returns the login DTO exactly as SysUtil provides it, without reading the database.
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        return Result.ok(sysUser);
    }

	/**
	 * 查询当前租户子账号列表
	 *
	 * @param user
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/getSubAccounts", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<IPage<ElsSubAccount>> getSubAccounts(ElsSubAccount user,
								  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								  HttpServletRequest req) {
		// Full-column page of the tenant's accounts after the generic request filters.
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
		queryWrapper.eq("els_account", TenantContext.getTenant());

		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 按参与对象查询子账号列表
	 *
	 * @param user
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/getByElsAccount", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<?> getByElsAccount(ElsSubAccount user, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// Chooses which account's users to list from the participants parameter.
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);

		Map<String, String[]> parameters = req.getParameterMap();
		Set<String> keys = parameters.keySet();
		String toElsAccount = null;
		String participants = null;
		// Only the first value of participants and of toElsAccount is used.
		for (String string : keys) {
			if ("participants".equals(string)) {
				if (parameters.get(string) != null) {
					participants = parameters.get(string)[0];
				}
			}
			if ("toElsAccount".equals(string)) {
				if (parameters.get(string) != null) {
					toElsAccount = parameters.get(string)[0];
				}
			}
		}
		if (StrUtil.isBlank(participants)) {
            // A blank participants value is rejected with a translated error before any query
            // runs.
            return Result.error(I18nUtil.translate("i18n_alert_VWiFWsUIdW_4b27149e", "先选择【参与对象】"));
        }
		// "purchase" pins the query to the current tenant. Any other value uses toElsAccount. For
		// example, participants=sale&toElsAccount=X filters els_account = X.
		if ("purchase".equals(participants)) {
			queryWrapper.eq("els_account", TenantContext.getTenant());
		} else {
			queryWrapper.eq("els_account", toElsAccount);
		}

		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 根据角色获取所有子账号
	 */
	@GetMapping("/getCustomerUser")
	@RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<Object> getCustomerUser() {
		// Delegates fully to the role service and wraps whatever it returns.
		return Result.ok(userRoleService.getCustomerRoleUser());
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 */
	@PostMapping(value = "/exportXls")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Export is handled by the base class, with AccountExportServiceImpl shaping the rows.
		return super.exportXls(request, object, AccountExportServiceImpl.class);
	}

	@PostMapping(value = "/exportXlsOtherList")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:exportOtherList")
	@PermissionDataView(businessType = "supplierAccount")
	public ModelAndView exportOtherList(HttpServletRequest request, @RequestBody Map<String, Object> object) {
	    // 仅采购方账号可导出
	    if (!TenantContext.getTenant().equals(SysUtil.getPurchaseAccount())) {
            // The tenant check runs before any export work, so a non-purchase tenant gets only the
            // translated error.
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWCQryV_d23d634", "当前账号没有权限访问该接口"));
        }
		// Same base export path as exportXls, but rows come from
		// AccountOtherListExportServiceImpl.
		return super.exportXls(request, object, AccountOtherListExportServiceImpl.class);
	}

	/**
	 * 获取ERP数据
	 *
	 * @return
	 */
	@Operation(summary="获取ERP数据", description="获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:getDataByErp")
	public Result<?> getDataByErp(){
		// Starts the service's ERP pull; the response reports only that the call returned.
		elsSubAccountService.getDataByErp();
		return Result.ok();
	}

	/**
	 * srm推送到erp数据
	 *
	 * @return
	 */
	@Operation(summary="SRM推送到ERP", description="SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String ids){
		// The ids string is passed to the service exactly as sent.
		elsSubAccountService.pushDataToErp(ids);
		return Result.ok();
	}

	/**
	 * 查询子账号列表-不区分参与方
	 *
	 * @param user
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/subAccountlist", method = RequestMethod.GET)
	public Result<?> querySubAccountByElsAccountPageList(ElsSubAccount user,
														 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
														 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
														 HttpServletRequest req) {
		// No els_account condition is added here. The wrapper and page numbers go to the service
		// just as QueryGenerator built them.
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		IPage<ElsSubAccount> elsSubAccountIPage = elsSubAccountService.selectWithoutElsAccountToSelectSubAccount(queryWrapper, pageNo, pageSize);
		return Result.ok(elsSubAccountIPage);
	}

	/**
	 * 获取子账户的采购组织
	 *
	 * @return
	 */
	@Operation(summary = "获取用户的采购组织", description = "获取用户的采购组织")
	@GetMapping("/getSubaccountOrg")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:list")
	public Result<?> getSubaccountOrg(){
		// Reads the login user's org rows and keeps only those whose category code is
		// "purchaseOrganization".
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainId(loginUser.getId());
		List<SubaccountOrg> collect = new ArrayList<>();
		if(CollUtil.isNotEmpty(subaccountOrgList) && subaccountOrgList.size() > 0){
			// Without matching rows, the reply is an empty list, not an error.
			collect = subaccountOrgList.stream().filter(o -> "purchaseOrganization".equals(o.getOrgCategoryCode())).collect(Collectors.toList());
		}
		return Result.ok(collect);
	}


	@Operation(summary = "发送验证码", description = "发送验证码")
	@PostMapping(value = "/sendAuthCode")
	public Result<?> sendAuthCode(@RequestBody SendAuthCodeVO sendAuthCodeVO) {
		// Calls the inherited service and reports success once sendAuthCode returns.
		service.sendAuthCode(sendAuthCodeVO);
		return Result.ok();
	}


	@Operation(summary = "绑定解绑", description = "绑定解绑")
	@PostMapping(value = "/bindOpt")
	public Result<?> bindOpt(@RequestBody BindOptVO bindOptVO) {
		// Binding and unbinding are decided entirely inside bindOpt on the inherited service.
		service.bindOpt(bindOptVO);
		return Result.ok();
	}
}
