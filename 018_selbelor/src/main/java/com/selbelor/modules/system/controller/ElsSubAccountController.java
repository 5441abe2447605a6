/*
 * Serves the REST endpoints under /account/elsSubAccount that list, look up, create, edit, delete
 * and freeze sub-accounts, manage their role links, and run phone and email verification codes.
 * Most read endpoints follow one path: QueryGenerator.initQueryWrapper builds a wrapper from the
 * bound entity and the request parameters, a tenant condition on els_account is added, the column
 * list may be narrowed, and ElsSubAccountService pages or lists the rows. Writes are mostly handed
 * straight to the service. Role links go through UserRoleService and organisation links through
 * SubaccountOrgService. Verification codes and daily send counters live in Redis through
 * RedisUtil: sendEmailCode stores a code that bindSubAccount later reads and deletes, and
 * phoneVerification and passwordChange read codes kept under the bare phone number.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.EmailUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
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
import com.selbelor.modules.system.vo.ChangePasswordParamVO;
import com.selbelor.modules.system.vo.FrozenParamVO;
import com.selbelor.modules.system.vo.UserRoleVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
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
 * 用户账户管理
 */
@Tag(name = "用户管理")
@RestController
@RequestMapping("/account/elsSubAccount")
@Slf4j
public class ElsSubAccountController extends BaseController<ElsSubAccount, ElsSubAccountService> {
	/**
	 * Also the service type given to BaseController; every account query and write in this
	 * controller goes through it.
	 */
	@Autowired
	private ElsSubAccountService elsSubAccountService;
	@Autowired
	private UserRoleService userRoleService;
	@Autowired
	private UserPermissionGroupService userPermissionGroupService;
	/**
	 * Holds verification codes keyed by the bare phone number, the bare email address or a
	 * "sys:sms:captcha:" prefixed phone, plus the daily email send counters.
	 */
	@Autowired
	private RedisUtil redisUtil;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Supplies the SubaccountOrg rows that /page, getUserInfo and getSubaccountOrg attach to or
	 * return for accounts.
	 */
	@Autowired
	private SubaccountOrgService subaccountOrgService;

	/**
	 * Hook that BaseController uses to build its common page query. The equality on the login
	 * user's els account is ANDed onto whatever conditions initQueryWrapper built from the
	 * parameters, so results always stay inside the caller's own account, whatever elsAccount
	 * value is sent.
	 */
	@Override
	public QueryWrapper<ElsSubAccount> buildCommonPageQueryWrapper(Map<String, String[]> parameterMap, ElsSubAccount entity) {
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(entity, parameterMap);
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, SrmUtil.getLoginUser().getElsAccount());
		return queryWrapper;
	}

	/**
	 * 分页列表查询
	 *
	 * @param account
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:list")
	@PermissionDataView(businessType = "account")
	public Result<?> queryPageList(ElsSubAccount account, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
															 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
															 HttpServletRequest req) {
		// pageNo and pageSize default to 1 and 10 when absent, so a bare request returns the first
		// ten rows.
		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
		// 分页查询
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, this.buildCommonPageQueryWrapper(req.getParameterMap(), account));
		// 去除部分数据
		List<ElsSubAccount> accountInfoList = pageList.getRecords();
		// Blanks password, salt and secret on every record in place before the page is serialised,
		// the same work clearSensitive does for other endpoints.
		for (ElsSubAccount info : accountInfoList) {
			info.setPassword(null);
			info.setSalt(null);
			info.setSecret(null);
		}
		return Result.ok(pageList);
	}

	/**
	 * Lightweight picker list. It filters on getTenantId() and selects only id, subAccount and
	 * realname, so every other field is null in the returned records.
	 */
	@GetMapping("/selectList")
	public Result<?> selectPageList(ElsSubAccount accountInfo, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
															 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
															 HttpServletRequest req) {
		// The page object is built from the defaulted pageNo and pageSize before the wrapper is
		// assembled.
		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(accountInfo, req.getParameterMap());
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, getTenantId());
		queryWrapper.lambda().select(ElsSubAccount::getId, ElsSubAccount::getSubAccount, ElsSubAccount::getRealname);
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * Same path as /list2 when deptIds or adminUserIds are present. That branch returns a plain
	 * unpaged list, and pageNo and pageSize are ignored.
	 */
	@RequestMapping(value = "/page", method = RequestMethod.GET)
	public Result<?> queryPageList2(ElsSubAccount user, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
	                                      @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
	                                      HttpServletRequest req) {
		if (req.getParameterMap().containsKey("deptIds") || req.getParameterMap().containsKey("adminUserIds")) {
			return queryPageList2(user, req);
		}
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		List<String> elsAccountList = new ArrayList<>();
		// els_account takes precedence over elsAccount, and every value of a repeated parameter
		// goes into the IN list. For example, ?elsAccount=A&elsAccount=B gives els_account IN
		// ('A','B'). With neither parameter the list holds only the current TenantContext tenant.
		if (req.getParameterMap().containsKey("els_account")) {
			elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("els_account")));
		}else if (req.getParameterMap().containsKey("elsAccount")) {
			elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("elsAccount")));
		} else {
			elsAccountList.add(TenantContext.getTenant());
		}
		queryWrapper.in("els_account", elsAccountList);
		// Limits the selected columns to id, account, name, els account, email and phone;
		// subaccountOrgList is filled in afterwards rather than read from the table.
		queryWrapper.lambda().select(ElsSubAccount::getId, ElsSubAccount::getSubAccount, ElsSubAccount::getRealname, ParentEntity::getElsAccount, ElsSubAccount::getEmail, ElsSubAccount::getPhone);
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		// Fetches the organisations for all ids on the page in one call, then groups them by
		// userId so each record is matched by map lookup. Records with no organisation are not
		// touched, so their subaccountOrgList is left as the entity had it.
		if(ObjectUtil.isNotEmpty(pageList) && CollUtil.isNotEmpty(pageList.getRecords())) {
			List<String> userIds = pageList.getRecords().stream().map(x -> x.getId()).collect(Collectors.toList());
			List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainIds(userIds);
			Map<String, List<SubaccountOrg>> userOrgMap = subaccountOrgList.stream().collect(Collectors.groupingBy(x -> x.getUserId()));
			for (ElsSubAccount record : pageList.getRecords()) {
				if (userOrgMap.containsKey(record.getId())) {
					record.setSubaccountOrgList(userOrgMap.get(record.getId()));
				}
			}
		}
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 分页查询用户（选择人）
	 * @param user
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/pageList", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "purchaseOrganizationInfo#purchaseOrganizationInfo:list"}, logical = Logical.OR)
	public Result<?> pageList(ElsSubAccount user, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
														@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
														HttpServletRequest req) {
		// Same els_account resolution as /page, with a wider column set (full name, telephone,
		// work number, status) and no organisation lookup.
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		List<String> elsAccountList = new ArrayList<>();
		if (req.getParameterMap().containsKey("els_account")) {
			elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("els_account")));
		}else if (req.getParameterMap().containsKey("elsAccount")) {
			elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("elsAccount")));
		} else {
			elsAccountList.add(TenantContext.getTenant());
		}
		queryWrapper.in("els_account", elsAccountList);
		queryWrapper.lambda().select(ElsSubAccount::getId, ElsSubAccount::getSubAccount, ElsSubAccount::getRealname, ElsSubAccount::getFullName, ParentEntity::getElsAccount, ElsSubAccount::getEmail, ElsSubAccount::getTelephone,
				ElsSubAccount::getWorkNo, ElsSubAccount::getPhone, ElsSubAccount::getStatus);
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 按部门或指定用户查询用户列表
	 *
	 * @param user
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/list2", method = RequestMethod.GET)
	@PermissionDataView(businessType = "account")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:list")
	public Result<?> queryPageList2(ElsSubAccount user,
																						HttpServletRequest req) {
		// deptIds is passed as a single raw string and adminUserIds is a comma-separated id list.
		// The result is the accounts matching the department condition, with any listed admin ids
		// that the condition did not already return put at the front.
		String deptIds = req.getParameter("deptIds");
		String adminUserIds = req.getParameter("adminUserIds");
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		// Only id, realname and subAccount are selected for the first query.
		queryWrapper.lambda().select(ElsSubAccount::getId, ElsSubAccount::getRealname, ElsSubAccount::getSubAccount);
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		if (CharSequenceUtil.isNotEmpty(deptIds)) {
			// The deptIds string is bound as parameter {0} of the SQL fragment given to apply
			// rather than concatenated into it.
			queryWrapper.apply("INTE_ARRAY(org_code,{0}) > 0", deptIds);
		}
		List<ElsSubAccount> pageList = elsSubAccountService.list(queryWrapper);
		if (CharSequenceUtil.isNotEmpty(adminUserIds)) {
			// Worked trace: the department query returns [u1,u2,u3] and adminUserIds is "u2,u9".
			// removeAll leaves [u9]; the second query fetches u9 within the tenant; the result
			// becomes [u9,u1,u2,u3]. An admin id already present, like u2, keeps its original
			// position.
			List<String> userIds = Arrays.stream(adminUserIds.split(",")).collect(Collectors.toList());
			List<String> userDeptIds = pageList.stream().map(ParentEntity::getId).collect(Collectors.toList());
			userIds.removeAll(userDeptIds);
			if (CollUtil.isNotEmpty(userIds)) {
				// The wrapper is reused, so clear drops the earlier department and parameter
				// conditions before only the tenant and id filters are set for the second query.
				queryWrapper.clear();
				queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
				queryWrapper.lambda().in(ParentEntity::getId, userIds);
			}
			// When every admin id was already in the first result, no second query runs and
			// nothing is prepended.
			List<ElsSubAccount> list = CollUtil.isNotEmpty(userIds) ? elsSubAccountService.list(queryWrapper) : new ArrayList<>();
			pageList = pageList.stream().filter(x -> !userIds.contains(x.getId())).collect(Collectors.toList());
			if (CollUtil.isNotEmpty(list)) {
				// Prepends the extra accounts at index 0 so they come before the department
				// accounts.
				pageList.addAll(0, list);
			}
		}
		return Result.ok(pageList);
	}

	/**
	 * 添加用户
	 *
	 * @return
	 */
	@AutoLog(value = "用户账户-添加", operateType = 2)
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:add")
	public Result<?> add(@RequestBody JSONObject jsonObject) {
		// All parsing and persisting of the JSON body happens in saveMain; its return value is
		// sent back as the result payload.
		return Result.ok(elsSubAccountService.saveMain(jsonObject));
	}

	/**
	 * 编辑用户
	 *
	 * @param jsonObject
	 * @return
	 */
	@AutoLog(value = "用户账户-编辑", operateType = 3)
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:edit")
	public Result<?> edit(@RequestBody JSONObject jsonObject) {
		// The whole JSON body is passed to updateMain and a plain success is returned; any failure
		// surfaces as an exception from the service.
		elsSubAccountService.updateMain(jsonObject);
		return Result.ok();
	}

	/**
	 * 个人设置-编辑用户
	 *
	 * @param jsonObject
	 * @return
	 */
	@AutoLog(value = "用户账户-个人设置编辑", operateType = 3)
	@RequestMapping(value = "/editByPersonalSettings", method = RequestMethod.POST)
	public Result<?> editByPersonalSettings(@RequestBody JSONObject jsonObject) {
		// Needs no permission annotation, unlike /edit; the body goes to updateBySettins.
		elsSubAccountService.updateBySettins(jsonObject);
		return Result.ok();
	}

	/**
	 * 根据账户和子账号查询用户信息
	 *
	 * @param elsAccount
	 * @param subAccount
	 * @return
	 */
	@RequestMapping(value = "/querySubAccount", method = RequestMethod.GET)
	@RequiresPermissions("supplierAccount#ElsSubAccount:list")
	public Result<?> querySubAccount(@RequestParam(name = "elsAccount") String elsAccount,
																	 @RequestParam(name = "subAccount") String subAccount) {
		// The caller names both elsAccount and subAccount, so this lookup is not limited to the
		// current tenant. It requires the supplierAccount list permission rather than the
		// elsSubAccount one.
		ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
		return Result.ok(elsSubAccount);
	}

	/**
	 * 用户账户-删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "用户账户-删除", operateType = 4)
	@RequestMapping(value = "/delete", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion, including any related cleanup, is done by deleteUser.
		elsSubAccountService.deleteUser(id);
		return Result.ok();
	}

	/**
	 * 用户账户-批量删除
	 */
	@AutoLog(value = "用户账户-批量删除", operateType = 4)
	@RequestMapping(value = "/deleteBatch", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids string is handed to the service unsplit. The success message is translated by
		// key, with the Chinese text as the fallback.
		elsSubAccountService.deleteBatchUsers(ids);
		return Result.ok(I18nUtil.translate("i18n_alert_zRQGjDLR_1c589118","批量删除用户成功"));
	}

	/**
	 * 根据用户ID，查询用户信息
	 *
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryById", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#elsSubAccount:get", "account#personalSetting:set"}, logical = Logical.OR)
	public Result<Object> queryById(@RequestParam(name = "id") String id) {
		// Shares getUserInfo with queryCurrentUser; either of the two permissions is enough.
		return getUserInfo(id);
	}

	/**
	 * 查询当前用户的用户信息
	 *
	 * @return
	 */
	@RequestMapping(value = "/queryCurrentUser", method = RequestMethod.GET)
	public Result<Object> queryCurrentUser() {
		// Uses the session user's id, so no id parameter is read.
		return getUserInfo(SysUtil.getLoginUser().getId());
	}

	/**
	 * 查询用户信息
	 *
	 * @param id
	 * @return
	 */
	private Result<Object> getUserInfo(String id) {
		// The lookup is constrained to the current tenant, so an id that exists under another els
		// account produces error500 with "未找到对应实体" rather than the record. On success it fills in
		// role ids, permission-group ids and organisations, and blanks password and salt before
		// returning.
		Result<Object> result = new Result<>();
		// 查询用户信息
		ElsSubAccount sysUser = elsSubAccountService.getOne(new QueryWrapper<ElsSubAccount>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (sysUser == null) {
			result.error500("未找到对应实体");
		} else {
			// 角色
			List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, sysUser.getId()));
			// Role ids are joined with commas, for example roles r1 and r2 become "r1,r2"; with no
			// roles the result is an empty string.
			sysUser.setSelectedroles(userRole.stream().map(UserRole::getRoleId).collect(Collectors.joining(",")));
			// 权限组
			List<UserPermissionGroup> permissionGroupList = userPermissionGroupService.list(new QueryWrapper<UserPermissionGroup>().eq("user_id", sysUser.getId()));
			// Permission-group ids are joined the same way from the user_id rows of the group link
			// table.
			sysUser.setSelectedGroups(permissionGroupList.stream().map(UserPermissionGroup::getGroupId).collect(Collectors.joining(",")));
			List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainId(sysUser.getId());
			sysUser.setSubaccountOrgList(subaccountOrgList);
			sysUser.setPassword(null);
			sysUser.setSalt(null);
			result.setResult(sysUser);
			result.setSuccess(true);
		}
		return result;
	}

	/**
	 * Mutates the given entities in place; it is called on the collections returned by queryByIds,
	 * userNotRoleList, getSubAccounts and getByElsAccount right before they are serialised.
	 */
	private void clearSensitive(Collection<ElsSubAccount> accounts) {
		for (ElsSubAccount info : accounts) {
			info.setPassword(null);
			info.setSalt(null);
			info.setSecret(null);
		}
	}

	/**
	 * 获取用户的角色信息
	 *
	 * @param userid
	 * @return
	 */
	@RequestMapping(value = "/queryUserRole", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "role#Role:list"}, logical = Logical.OR)
	public Result<List<String>> queryUserRole(@RequestParam(name = "userid") String userid) {
		// The result holds only the role ids taken from the link rows.
		Result<List<String>> result = new Result<List<String>>();
		List<String> list = new ArrayList<String>();
		List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, userid));
		// A user with no roles gets error500 with a message instead of a successful empty list.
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

	/**
	 * 个人设置 - 转交业务给其他账号
	 *
	 * @return
	 */
	@RequestMapping(value = "/deliverTo", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:deliverTo")
	public Result<?> deliverTo(@RequestParam(name = "sourceAccountId") String sourceAccountId,
	                           @RequestParam(name = "targetAccountId") String targetAccountId,
	                           @RequestParam(name = "businessDeliverToType") String businessDeliverToType) {
		// The transfer, and the meaning of businessDeliverToType, are handled entirely by the
		// service.
		elsSubAccountService.deliverTo(sourceAccountId, targetAccountId, businessDeliverToType);
		return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功！"));
	}

	/**
	 * 用户账号唯一性校验
	 *
	 * @param sysUser
	 * @return
	 */
	@RequestMapping(value = "/checkOnlyUser", method = RequestMethod.GET)
	public Result<Boolean> checkOnlyUser(ElsSubAccount sysUser) {
		// The wrapper is built from the entity itself, so each non-null bound field becomes an
		// equality condition. The result value stays true on every path; the success flag and
		// message carry the answer.
		Result<Boolean> result = new Result<Boolean>();
		result.setResult(true);
		try {
			// getOne throws when more than one row matches; the catch below turns that, like any
			// other error, into success=false with the exception message.
			ElsSubAccount user = elsSubAccountService.getOne(new QueryWrapper<ElsSubAccount>(sysUser));
			if (user != null) {
				result.setSuccess(false);
				result.setMessage("用户账号已存在");
				return result;
			}
		} catch (Exception e) {
			result.setSuccess(false);
			result.setMessage(e.getMessage());
			return result;
		}

		result.setSuccess(true);
		return result;
	}

	@AutoLog(busModule = "账号管理", value = "更改密码（管理员）")
	@Operation(summary = "更改密码（管理员）", description = "更改密码（管理员）")
	@RequestMapping(value = "/changPassword", method = RequestMethod.POST)
	@RequiresPermissions("elsSubAccount#ElsSubAccount:changPassword")
	public Result<?> changPassword(@RequestBody ChangePasswordParamVO paramVO) {
		// elsAccount is overwritten from the session, so the request body cannot pick another
		// tenant; the target account comes from the body's id.
		paramVO.setElsAccount(getElsAccount());
		elsSubAccountService.changePassword(paramVO);
		return Result.ok();
	}

	@AutoLog(busModule = "账号管理", value = "冻结/解冻")
	@Operation(summary = "冻结/解冻", description = "冻结/解冻")
	@PostMapping(value = "/frozen")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:frozenBatch")
	public Result<?> frozen(@RequestBody FrozenParamVO paramVO) {
		// Same tenant override as changPassword before freeze or unfreeze, which is decided by the
		// service from the rest of paramVO.
		paramVO.setElsAccount(getElsAccount());
		elsSubAccountService.frozen(paramVO);
		return commonSuccessResult();
	}

	/**
	 * 生成用户ID(字符串)
	 *
	 * @return
	 */
	@AutoLog(value = "用户账户-生成用户ID", operateType = 1)
	@RequestMapping(value = "/generateUserId", method = RequestMethod.GET)
  @RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<String> generateUserId() {
		Result<String> result = new Result<String>();
		System.out.println("我执行了,生成用户ID==============================");
		// A random UUID with its dashes removed, giving 32 hexadecimal characters.
		String userId = UUID.randomUUID().toString().replace("-", "");
		result.setSuccess(true);
		result.setResult(userId);
		return result;
	}

	/**
	 * 查询用户角色对应关系表
	 *
	 * @return java.util.Map<java.lang.String, java.lang.String> key保存用户ID，value保存角色名称
	 */
	@RequestMapping(value = "/queryUserRoleMap", method = RequestMethod.GET)
  @RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<Map<String, String>> queryUserRole() {
		Result<Map<String, String>> result = new Result<Map<String, String>>();
		// Builds nothing itself; the map is returned as the service produces it.
		Map<String, String> map = userRoleService.queryUserRole();
		result.setResult(map);
		result.setSuccess(true);
		return result;
	}

	/**
	 * 根据多个用户ID查询用户信息
	 *
	 * @param userIds 逗号分隔的用户ID
	 * @return
	 */
	@RequestMapping(value = "/queryByIds", method = RequestMethod.GET)
  @RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<Collection<ElsSubAccount>> queryByIds(@RequestParam String userIds) {
		Result<Collection<ElsSubAccount>> result = new Result<Collection<ElsSubAccount>>();
		// The ids are split on commas with no trimming, and the IN query is limited to the current
		// tenant, so ids from other els accounts are silently left out.
		String[] userId = userIds.split(",");
		Collection<String> idList = Arrays.asList(userId);
		Collection<ElsSubAccount> userRole = elsSubAccountService.list(new LambdaQueryWrapper<ElsSubAccount>().in(ParentEntity::getId, idList).eq(ParentEntity::getElsAccount, TenantContext.getTenant()));
		clearSensitive(userRole);
		result.setSuccess(true);
		result.setResult(userRole);
		return result;
	}

	/**
	 * 更改密码（个人）
	 *
	 * @param paramVO
	 * @return
	 */
	@AutoLog(busModule = "账号管理", value = "更改密码（个人）")
	@Operation(summary = "更改密码（个人）", description = "更改密码（个人）")
	@PostMapping(value = "/updatePassword")
	public Result<?> updatePassword(@RequestBody ChangePasswordParamVO paramVO) {
		// Reuses the admin change path, but the id is forced to the login user's own id, so only
		// the caller's password can be changed here.
		paramVO.setElsAccount(getElsAccount());
		paramVO.setId(SrmUtil.getLoginUser().getId());
		elsSubAccountService.changePassword(paramVO);
		return Result.ok();
	}

	/**
	 * 角色对应用户
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/userRoleList", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "role#Role:list"}, logical = Logical.OR)
	public Result<?> userRoleList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// roleId comes straight from the request and may be null.
		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
		IPage<ElsSubAccount> pageList = null;
		String roleId = req.getParameter("roleId");
		// 根据角色关系表查询用户ID
		List<UserRole> userRoleList = userRoleService.list(new LambdaQueryWrapper<UserRole>().eq(UserRole::getRoleId, roleId));
		List<String> userIdList = userRoleList.stream().map(UserRole::getUserId).toList();
		// A role with no users returns an empty page built from the requested page numbers,
		// without querying accounts.
		if (userIdList.isEmpty()) {
			pageList = new Page<>(pageNo, pageSize);
			return Result.ok(pageList);
		}
		QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
		// Restricts accounts to the ids linked to the role.
		queryWrapper.lambda().in(ParentEntity::getId, userIdList);
		// 按账号或姓名模糊查询
		String subAccount = req.getParameter("subAccount");
		if (StrUtil.isNotBlank(subAccount)) {
			// and() wraps the two LIKE conditions in parentheses, giving id IN (...) AND
			// (sub_account LIKE '%x%' OR realname LIKE '%x%'), so the OR cannot widen the id
			// filter.
			queryWrapper.and(q -> q.lambda().like(ElsSubAccount::getSubAccount, subAccount).or().like(ElsSubAccount::getRealname, subAccount));
		}
		// 用户ID查询用户信息
		pageList = elsSubAccountService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 不属于该角色的用户
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/userNotRoleList", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "role#Role:list"}, logical = Logical.OR)
	public Result<?> userNotRoleList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
		IPage<ElsSubAccount> pageList = null;
		String roleId = req.getParameter("roleId");
		// 根据角色关系表查询用户ID
		List<UserRole> userRoleList = userRoleService.list(new LambdaQueryWrapper<UserRole>().eq(UserRole::getRoleId, roleId));
		List<String> userIdList = userRoleList.stream().map(UserRole::getUserId).toList();
		QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
		// The NOT IN condition is added only when the role has users; with none, every account of
		// the current tenant qualifies and no empty NOT IN () is generated.
		queryWrapper.lambda().notIn(!userIdList.isEmpty(), ParentEntity::getId, userIdList);
		queryWrapper.lambda().eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		// 按账号或姓名模糊查询
		String subAccount = req.getParameter("subAccount");
		if (StrUtil.isNotBlank(subAccount)) {
			// Same bracketed account-or-name filter as userRoleList.
			queryWrapper.and(q -> q.lambda().like(ElsSubAccount::getSubAccount, subAccount).or().like(ElsSubAccount::getRealname, subAccount));
		}
		// 用户ID查询用户信息
		pageList = elsSubAccountService.page(page, queryWrapper);
		clearSensitive(pageList.getRecords());
		return Result.ok(pageList);
	}

	/**
	 * 给指定角色添加用户
	 * @param sysUserRoleVO
	 * @return
	 */
	@AutoLog(value = "用户账户-给指定角色添加用户", operateType = 2)
	@RequestMapping(value = "/addSysUserRole", method = RequestMethod.POST)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "role#Role:list"}, logical = Logical.OR)
	public Result<String> addSysUserRole(@RequestBody UserRoleVO sysUserRoleVO) {
		// For each user it first looks up an existing role_id/user_id link and saves only when
		// none exists, so repeating the call adds no duplicates. If a save throws mid-loop, the
		// links already saved are not undone here, and the error message goes back with
		// success=false.
		Result<String> result = new Result<>();
		try {
			String sysRoleId = sysUserRoleVO.getRoleId();
			for (String sysUserId : sysUserRoleVO.getUserIdList()) {
				UserRole sysUserRole = new UserRole(sysUserId, sysRoleId);
				QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
				queryWrapper.eq("role_id", sysRoleId).eq("user_id", sysUserId);
				UserRole one = userRoleService.getOne(queryWrapper);
				if (one == null) {
					userRoleService.save(sysUserRole);
				}
			}
			result.setMessage("添加成功!");
			result.setSuccess(true);
			return result;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.setSuccess(false);
			result.setMessage("出错了: " + e.getMessage());
			return result;
		}
	}

	@AutoLog(value = "用户账户-删除指定角色的用户关系", operateType = 4)
	@RequestMapping(value = "/deleteUserRole", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "role#Role:list"}, logical = Logical.OR)
	public Result<UserRole> deleteUserRole(@RequestParam(name = "roleId") String roleId, @RequestParam(name = "userId") String userId) {
		// Removes every link row matching the role and user pair; removing none still reports
		// success.
		Result<UserRole> result = new Result<>();
		try {
			QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
			queryWrapper.eq("role_id", roleId).eq("user_id", userId);
			userRoleService.remove(queryWrapper);
			result.success("删除成功!");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500("删除失败！");
		}
		return result;
	}

	@AutoLog(value = "用户账户-批量删除指定角色的用户关系", operateType = 4)
	@RequestMapping(value = "/deleteUserRoleBatch", method = RequestMethod.GET)
	@RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "role#Role:list"}, logical = Logical.OR)
	public Result<UserRole> deleteUserRoleBatch(@RequestParam(name = "roleId") String roleId, @RequestParam(name = "userIds") String userIds) {
		Result<UserRole> result = new Result<>();
		try {
			QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
			// userIds is split on commas into the IN list, so "a,b" removes the links of users a
			// and b from that role.
			queryWrapper.eq("role_id", roleId).in("user_id", Arrays.asList(userIds.split(",")));
			userRoleService.remove(queryWrapper);
			result.success("删除成功!");
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			result.error500("删除失败！");
		}
		return result;
	}

	/**
	 * 通过手机号或用户名查询用户信息
	 *
	 * @param sysUser
	 * @return
	 */
	@GetMapping("/querySysUser")
	public Result<Map<String, Object>> querySysUser(ElsSubAccount sysUser) {
		// Phone is tried first; only when no phone is given, or no user has that phone, is the
		// subAccount tried. Only username and phone are put in the returned map.
		String phone = sysUser.getPhone();
		String username = sysUser.getSubAccount();
		Result<Map<String, Object>> result = new Result<>();
		Map<String, Object> map = new HashMap<>();
		if (ConvertUtils.isNotEmpty(phone)) {
			ElsSubAccount user = elsSubAccountService.getUserByPhone(phone);
			if (user != null) {
				map.put("username", user.getSubAccount());
				map.put("phone", user.getPhone());
				result.setSuccess(true);
				result.setResult(map);
				return result;
			}
		}
		if (ConvertUtils.isNotEmpty(username)) {
			ElsSubAccount user = elsSubAccountService.getUserBySubAccount(username);
			if (user != null) {
				map.put("username", user.getSubAccount());
				map.put("phone", user.getPhone());
				result.setSuccess(true);
				result.setResult(map);
				return result;
			}
		}
		result.setSuccess(false);
		result.setMessage("验证失败");
		return result;
	}

	@AutoLog(value = "用户账户-用户手机号验证", operateType = 1)
	@PostMapping("/phoneVerification")
	public Result<String> phoneVerification(@RequestBody JSONObject jsonObject) {
		// The submitted smscode is compared with the value stored under the bare phone key, and a
		// missing stored value counts as a mismatch. On a match the same code is written back
		// under that key and returned.
		Result<String> result = new Result<>();
		String phone = jsonObject.getString("phone");
		String smscode = jsonObject.getString("smscode");
		Object code = redisUtil.get(phone);
		if (!smscode.equals(code)) {
			result.setMessage("手机验证码错误");
			result.setSuccess(false);
			return result;
		}
		redisUtil.set(phone, smscode);
		result.setResult(smscode);
		result.setSuccess(true);
		return result;
	}

	@AutoLog(value = "用户账户-用户更改密码", operateType = 3)
	@GetMapping("/passwordChange")
	public Result<ElsSubAccount> passwordChange(@RequestParam(name = "username") String username,
	                                            @RequestParam(name = "password") String password,
	                                            @RequestParam(name = "smscode") String smscode,
	                                            @RequestParam(name = "phone") String phone) {
		Result<ElsSubAccount> result = new Result<>();
		// A code must be stored under the bare phone key and equal the submitted smscode before
		// anything is looked up; both failure cases return the same message.
		Object object = redisUtil.get(phone);
		if (null == object) {
			result.setMessage("更改密码失败");
			result.setSuccess(false);
			return result;
		}
		if (smscode.equals(object)) {
		} else {
			result.setMessage("更改密码失败");
			result.setSuccess(false);
			return result;
		}

		// The false argument makes getOne return the first match instead of throwing when several
		// accounts share this subAccount and phone.
		ElsSubAccount sysUser = elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getSubAccount, username).eq(ElsSubAccount::getPhone, phone), false);
		if (sysUser == null) {
			result.setMessage("未找到对应实体");
			result.setSuccess(false);
			return result;
		}
		if (!phone.equals(sysUser.getPhone())) {
			result.setMessage("更改密码失败");
			result.setSuccess(false);
			return result;
		}
		// A fresh 8-character salt is generated on every change. The stored hash is derived from
		// the subAccount, the new password and that salt together.
		String salt = ConvertUtils.randomGen(8);
		sysUser.setSalt(salt);
		String passwordEncode = PasswordUtil.encrypt(sysUser.getSubAccount(), password, salt);
		sysUser.setPassword(passwordEncode);
		this.elsSubAccountService.updateById(sysUser);
		// Deleting the phone key after a successful update stops the same code from being used
		// again.
		redisUtil.del(phone);
		result.setSuccess(true);
		result.setMessage("密码修改完成！");
		return result;
	}

	@AutoLog(value = "用户账户-绑定手机号/邮箱", operateType = 3)
	@PostMapping("/bindSubAccount")
	@RequiresPermissions("account#personalSetting:set")
	public Result<?> bindSubAccount(@RequestBody JSONObject jsonObject) {
		// Builds a partial entity carrying only the session user's id, tenant and account, so
		// updateById writes just the fields set below plus the update stamp.
		log.info("ElsSubAccountController->bindSubAccount: bindType: " + jsonObject.getString("bindType"));
		Result<JSONObject> result = new Result<>();
		String bindType = jsonObject.getString("bindType");
		String elsAccount = getTenantId();
		String subAccount = SysUtil.getLoginUser().getSubAccount();
		String id = SysUtil.getLoginUser().getId();
		ElsSubAccount user = new ElsSubAccount();
		user.setId(id);
		user.setElsAccount(elsAccount);
		user.setSubAccount(subAccount);
		if ("phoneBind".equals(bindType)) {
			String phone = jsonObject.getString("phone");
			String smsCode = jsonObject.getString("smscode");
			// Phone binding reads the code under "sys:sms:captcha:" plus the phone, not the bare
			// phone key used by phoneVerification and passwordChange.
			Object code = redisUtil.get("sys:sms:captcha:" + phone);
			if (!smsCode.equals(code)) {
				result.setMessage("手机验证码错误！");
				result.setSuccess(false);
				return result;
			}
			user.setPhone(phone);
		} else if ("emailBind".equals(bindType)) {
			String email = jsonObject.getString("email");
			// An email already held by any account is refused before its code is checked.
			ElsSubAccount emailUser = elsSubAccountService.getUserByEmail(email);
			if (emailUser != null) {
				result.setMessage("邮箱已被绑定！");
				result.setSuccess(false);
				return result;
			}
			String emailCode = jsonObject.getString("emailcode");
			Object ecode = redisUtil.get(email);
			if (!emailCode.equals(ecode)) {
				result.setMessage("邮箱验证码错误！");
				result.setSuccess(false);
				return result;
			}
			// The email code is deleted once verified so it is single use.
			redisUtil.del(email);
			user.setEmail(email);
		}
		// An unrecognised bindType changes neither phone nor email, but the update stamp is still
		// written.
		user.setUpdateBy(subAccount);
		user.setUpdateTime(new Date());
		elsSubAccountService.updateById(user);
		return Result.ok(user);
	}

	@AutoLog(value = "用户账户-发送邮箱验证码", operateType = 1)
	@PostMapping("/sendEmailCode")
	@RequiresPermissions("account#personalSetting:set")
	public Result<?> sendEmailCode(@RequestBody JSONObject jsonObject) {
		log.info("ElsSubAccountController->sendEmailCode: json: " + jsonObject);
		Result<String> result = new Result<String>();
		String receiveEmailAddress = jsonObject.getString("email");
		String subject = "邮箱验证码";
		// Six digits, zero-padded, from 0 to 999999; for example 42 becomes "000042".
		String emailCode = String.format("%06d", new SecureRandom().nextInt(1000000));
		String mailContent = "验证码为：" + emailCode + "，验证码10分钟内有效";
		// The day is part of the counter key, so each address gets a new counter every calendar
		// day.
		String redisKey = "sys:sms:captcha:" + receiveEmailAddress + DateUtils.formatDate(new Date(),"yyyyMMdd");
		long count = 0L;
		try {
			// A value still stored under the bare address means an earlier code has not yet
			// expired, so nothing is sent again.
			if (redisUtil.hasKey(receiveEmailAddress)) {
				return Result.error("验证码10分钟内有效，无需重复发送！");
			}
			// The counter is incremented before the check, so sends 1 to 5 of the day pass and the
			// sixth is refused.
			count = redisUtil.incr(redisKey, 1);
			if (count > 5) {
				return Result.error("发送邮件次数过多,请一天后重试");
			}
			// Rewrites the counter with a 24-hour lifetime so the key disappears after a day.
			redisUtil.setIncr(redisKey, count, 24 * 3600);
			EmailUtil.sendEmailToQueue(TenantContext.getTenant(), subject, mailContent, null, new String[]{receiveEmailAddress});
			// The code is stored only after the mail is queued, with a 600-second lifetime
			// matching the ten minutes in the mail text.
			redisUtil.set(receiveEmailAddress, emailCode, 1 * 10 * 60);
			result.setMessage("邮件验证码发送成功");
			result.setSuccess(true);
			return result;
		} catch (Exception e) {
			// On failure the counter is set back by one so that a failed send does not use up the
			// daily allowance.
			if (count < 6) {
				redisUtil.setIncr(redisKey, count - 1, 24 * 3600);
			}
			log.error("ElsSubAccountController->sendEmailCode error: ", e);
			result.setMessage(e.getMessage());
			result.setSuccess(false);
			return result;
		}
	}

	/**
	 * 获取当前登录的用户信息
	 * @return
	 */
	@GetMapping("/getLoginUser")
	@RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<?> getLoginUser() {
		// Returns the session's LoginUserDTO as it is, with no database lookup.
		LoginUserDTO sysUser = SysUtil.getLoginUser();
		return Result.ok(sysUser);
	}

	/**
	 * 分页列表查询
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
		// All bound filters apply, plus equality on the current tenant; sensitive fields are
		// cleared before returning.
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		clearSensitive(pageList.getRecords());
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	/**
	 * 根据账套获取对应账户分页列表
	 *
	 * @param user
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@RequestMapping(value = "/getByElsAccount", method = RequestMethod.GET)
	@RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<?> getByElsAccount(ElsSubAccount user,
																		 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
																		 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
																		 HttpServletRequest req) {
		// Only the first value of participants and toElsAccount is read.
		Result<IPage<ElsSubAccount>> result = new Result<IPage<ElsSubAccount>>();
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
		Map<String, String[]> parameters = req.getParameterMap();
		Set<String> keys = parameters.keySet();
		String toElsAccount = null;
		String participants = null;
		for (String string : keys) {
			if ("participants".equals(string) && parameters.get(string) != null) {
				participants = parameters.get(string)[0];
			}
			if ("toElsAccount".equals(string) && parameters.get(string) != null) {
				toElsAccount = parameters.get(string)[0];
			}
		}
		// 参与对象为采购方时查询当前账户，否则查询目标账户
		if (StrUtil.isBlank(participants)) {
			return Result.error(I18nUtil.translate("i18n_alert_VWiFWsUIdW_4b27149e","先选择【参与对象】"));
		}
		// "purchase" queries the current tenant; any other value queries toElsAccount, which the
		// caller supplies.
		if ("purchase".equals(participants)) {
			queryWrapper.eq("els_account", TenantContext.getTenant());
		} else {
			queryWrapper.eq("els_account", toElsAccount);
		}
		IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
		clearSensitive(pageList.getRecords());
		result.setSuccess(true);
		result.setResult(pageList);
		return result;
	}

	@GetMapping("/checkUserIsCustomerRole")
	@RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<Object> checkUserIsCustomerRole() {
		// Only an els account of "100000" can yield true. Within it, subAccount "admin" is true
		// without a lookup, and others depend on the service's role check.
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		if (null == loginUser || !"100000".equals(loginUser.getElsAccount())) {
			return Result.ok(false);
		}
		if("100000".equals(loginUser.getElsAccount()) && "admin".equals(loginUser.getSubAccount())){
			return Result.ok(true);
		}
  	Boolean customerRoleFlag = userRoleService.getCustomerRoleFlag(loginUser.getElsAccount(), loginUser.getSubAccount());
		return Result.ok(customerRoleFlag);
	}

	@GetMapping("/getCustomerUser")
	@RequiresPermissions("elsSubAccount#elsSubAccount:get")
	public Result<Object> getCustomerUser() {
		// The list of users comes entirely from the service.
		return Result.ok(userRoleService.getCustomerRoleUser());
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 */
	@PostMapping("/exportXls")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Export runs through BaseController.exportXls with AccountExportServiceImpl supplying the
		// data.
		return super.exportXls(request, object, AccountExportServiceImpl.class);
	}

	/**
	 * 导出其它信息
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@PostMapping("/exportXlsOtherList")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:exportOtherList")
  @PermissionDataView(businessType = "supplierAccount")
	public ModelAndView exportOtherList(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Only the tenant equal to SysUtil.getPurchaseAccount() may export; any other tenant gets
		// an ELSBootException with a translated message.
		if (!TenantContext.getTenant().equals(SysUtil.getPurchaseAccount())) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWCQryV_d23d634","当前账号没有权限访问该接口"));
		}
		return super.exportXls(request, object, AccountOtherListExportServiceImpl.class);
	}

	/**
	 * 获取ERP数据
	 *
	 * @return
	 */
	@Operation(summary = "获取ERP数据", description = "获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:getDataByErp")
	public Result<?> getDataByErp() {
		// Pulling from the ERP happens inside the service, and the endpoint returns plain success.
		elsSubAccountService.getDataByErp();
		return Result.ok();
	}

	/**
	 * SRM推送到ERP
	 *
	 * @param ids
	 * @return
	 */
	@Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		// The ids string is passed through unsplit for the service to push.
		elsSubAccountService.pushDataToErp(ids);
		return Result.ok();
	}

	@RequestMapping(value = "/subAccountlist", method = RequestMethod.GET)
	public Result<?> querySubAccountByElsAccountPageList(ElsSubAccount user,
											@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
											@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
											HttpServletRequest req) {
		// No tenant condition is added here; paging and any account scoping are left to
		// selectWithoutElsAccountToSelectSubAccount.
		QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
		IPage<ElsSubAccount> elsSubAccountIPage = elsSubAccountService.selectWithoutElsAccountToSelectSubAccount(queryWrapper, pageNo, pageSize);
		return Result.ok(elsSubAccountIPage);
	}

	/**
	 * 获取用户的采购组织
	 *
	 * @return
	 */
	@Operation(summary = "获取用户的采购组织", description = "获取用户的采购组织")
	@GetMapping(value = "/getSubaccountOrg")
	@RequiresPermissions("elsSubAccount#ElsSubAccount:list")
	public Result<?> getSubaccountOrg() {
		// Loads the login user's organisation links and keeps only those whose category code is
		// "purchaseOrganization"; an empty or null lookup yields an empty list.
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainId(loginUser.getId());
		List<SubaccountOrg> collect = new ArrayList<>();
		if (CollUtil.isNotEmpty(subaccountOrgList) && subaccountOrgList.size() > 0) {
			collect = subaccountOrgList.stream().filter(o -> "purchaseOrganization".equals(o.getOrgCategoryCode())).collect(Collectors.toList());
		}
		return Result.ok(collect);
	}

}
