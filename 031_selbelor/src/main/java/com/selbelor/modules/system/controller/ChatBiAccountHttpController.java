/*
 * Exposes one POST endpoint that reads a method code from the path, reads that call's arguments
 * from the JSON body, and forwards them to account, permission, menu or organisation lookups,
 * wrapping each answer in Result. Before most lookups it checks that the queried company account
 * equals the tenant in TenantContext, either directly or by loading the sub-account by id and
 * taking its company account. A mismatch throws ELSBootException instead of returning a result.
 * Unknown codes get an error result.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.text.CharSequenceUtil;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "用户管理")
@RestController
@RequestMapping("/account/chatBi")
public class ChatBiAccountHttpController extends BaseController<ElsSubAccount, ElsSubAccountService> {
	private static final Logger log = LoggerFactory.getLogger(ChatBiAccountHttpController.class);
    /**
     * Injection is optional, so with no matching bean the field stays null and every branch that
     * calls through it fails with a NullPointerException.
     */
    @Autowired(required = false)
    private AccountRpcService accountBeanService;
    @Autowired(required = false)
	private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;
    @Autowired(required = false)
    private SubAccountOrgRpcService subAccountOrgBeanService;

	/**
	 * Branches are tried in order by exact, case-sensitive string match on methodCode, and the
	 * first match returns.
	 */
	@RequestMapping(value = "/invoke/{methodCode}",method = RequestMethod.POST)
	public Result<?> invoke(@RequestBody JSONObject object, @PathVariable(value = "methodCode") String methodCode) {
		if ("chatBiListAccount".equals(methodCode)) {
			// The whole body is mapped onto LoginUserDTO and handed to the service; this branch
			// runs no tenant check.
			LoginUserDTO user = object.toJavaObject(LoginUserDTO.class);
			return Result.ok(service.chatBiListAccount(user));
		} else if ("getPermissionSensitiveFieldList".equals(methodCode)) {
			String userId = object.getString("userId");
			// Runs before the lookup, so a user of another tenant, or an id with no record, throws
			// before any permission data is read.
			checkUserInTenant(userId);
			String businessType = object.getString("businessType");
			return Result.ok(accountBeanService.getPermissionSensitiveFieldList(userId,businessType));
		} else if ("getPermissionByAccount".equals(methodCode)) {
			String elsAccount = object.getString("elsAccount");
			checkAccountInTenant(elsAccount);
			String subAccount = object.getString("subAccount");
            return Result.ok(accountBeanService.getPermissionByAccount(elsAccount,subAccount));
        } else if ("getUserOrg".equals(methodCode)) {
			String userId = object.getString("userId");
			checkUserInTenant(userId);
            return Result.ok(subAccountOrgBeanService.getUserOrg(userId));
        } else if ("getPermissionDataList".equals(methodCode)) {
			String userId = object.getString("userId");
			checkUserInTenant(userId);
			String businessType = object.getString("businessType");
            return Result.ok(accountBeanService.getPermissionDataList(userId,businessType));
        } else if ("getSubAccountOrgList".equals(methodCode)) {
			String userId = object.getString("userId");
			checkUserInTenant(userId);
			return Result.ok(subAccountOrgBeanService.getSubAccountOrgList(userId));
        } else if ("queryAllSubAccount".equals(methodCode)) {
			// Each listed account is checked before the query, so a single foreign entry aborts
			// the whole call; a missing elsAccount key leaves getJSONArray null and this line
			// throws.
			List<String> elsAccountList = object.getJSONArray("elsAccount").toJavaList(String.class);
			elsAccountList.forEach(this::checkAccountInTenant);
			return Result.ok(accountBeanService.queryAllSubAccount(elsAccountList));
        } else if ("getAccountListByLeader".equals(methodCode)) {
			String elsAccount = object.getString("elsAccount");
			checkAccountInTenant(elsAccount);
			String subAccount = object.getString("subAccount");
			return Result.ok(accountBeanService.getAccountListByLeader(elsAccount,subAccount));
        } else if ("getMenuJsonArray".equals(methodCode)) {
			String elsAccount = object.getString("elsAccount");
			checkAccountInTenant(elsAccount);
			String subAccount = object.getString("subAccount");
			// getInteger yields null when the key is absent, and that null is passed through
			// unchanged.
			Integer mobile = object.getInteger("mobile");
			return Result.ok(accountBeanService.getMenuJsonArray(elsAccount,subAccount,mobile));
        } else if ("getAccountList".equals(methodCode)) {
			String elsAccount = object.getString("elsAccount");
			checkAccountInTenant(elsAccount);
			// Only elsAccount is checked against the tenant; the subAccounts list is passed as
			// given.
			List<String> subAccount = object.getJSONArray("subAccounts").toJavaList(String.class);
            return Result.ok(accountBeanService.getAccountList(elsAccount,subAccount));
        } else if ("getAllOptPermission".equals(methodCode)) {
			// Takes no arguments from the body and runs no tenant check.
			return Result.ok(accountBeanService.getAllOptPermission());
		} else if ("getUserPermissionsSet".equals(methodCode)) {
			String elsAccount = object.getString("elsAccount");
			checkAccountInTenant(elsAccount);
			String subAccount = object.getString("subAccount");
			return Result.ok(accountBeanService.getUserPermissionsSet(elsAccount,subAccount));
		} else if ("getUserRolesSet".equals(methodCode)) {
			String elsAccount = object.getString("elsAccount");
			checkAccountInTenant(elsAccount);
			String subAccount = object.getString("subAccount");
			return Result.ok(accountBeanService.getUserRolesSet(elsAccount,subAccount));
		} else if ("getLoginUser".equals(methodCode)) {
			String account = object.getString("account");
			// The tenant check uses the text before the first underscore, so "100000_1001" is
			// checked as "100000"; with no underscore the whole string is checked.
			checkAccountInTenant(CharSequenceUtil.subBefore(account, "_", false));
			return Result.ok(accountBeanService.getLoginUser(account));
		} else if ("getAccount".equals(methodCode)) {
			String elsAccount = object.getString("elsAccount");
			checkAccountInTenant(elsAccount);
			String subAccount = object.getString("subAccount");
			return Result.ok(accountBeanService.getAccount(elsAccount, subAccount));
		}else {
			// Reached for any code not matched above, returning an error result rather than
			// throwing.
			return Result.error("不存在的接口方法");
		}
	}

	/**
	 * 所查用户须属于当前租户
	 */
	private void checkUserInTenant(String userId) {
		// A null result is mapped to a null account, which then fails the tenant check below, so
		// unknown ids are rejected the same way as foreign ones.
		ElsSubAccount user = service.getById(userId);
		checkAccountInTenant(user == null ? null : user.getElsAccount());
	}

	/**
	 * 所查账号须为当前租户
	 */
	private void checkAccountInTenant(String elsAccount) {
		// The tenant value is the receiver of equals, so a null elsAccount never matches and
		// always throws.
		if (!TenantContext.getTenant().equals(elsAccount)) {
			throw new ELSBootException("账号不匹配");
		}
	}
}
