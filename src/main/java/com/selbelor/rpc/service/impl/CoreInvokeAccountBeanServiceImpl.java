/*
 * Serves the account RPC interface from this module's local services. Some methods convert local
 * entities into the interface's DTOs: single objects are copied with BeanUtils, and whole lists
 * are copied through SysUtil.copyProperties. Others return a local service's result as is, forward
 * to a remote account or enterprise service resolved through SrmRpcUtil, or throw
 * ELSBootException. Single-object lookups return null when nothing is found. The class holds no
 * state beyond its injected services, so its methods need no particular call order.
 */
package com.selbelor.rpc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.api.CommonAPI;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.InterfaceAppDTO;
import com.selbelor.modules.account.api.dto.JustAuthConfigDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.modules.account.api.dto.PermissionSensitiveFieldDTO;
import com.selbelor.modules.account.api.dto.PersonalSettingDTO;
import com.selbelor.modules.account.api.dto.SubAccountOrgDTO;
import com.selbelor.modules.account.api.dto.ThirdAccountDTO;
import com.selbelor.modules.account.api.dto.ThirdAuthDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionSensitiveField;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionGroupService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name so it can be injected by that name. The sub-account,
 * role, permission and organisation lookups are handed to the sub-account, permission and
 * organisation services, the tenants and third-party authorisations to the account service and the
 * enterprise of an account to the enterprise service; the methods that no caller uses (menus,
 * open-interface apps, third-party login settings and accounts, personal settings, accounts of
 * organisations, all sub-accounts, the accounts of several ids) still throw.
 */
@Service("coreInvokeAccountServiceImpl")
public class CoreInvokeAccountBeanServiceImpl implements InvokeAccountRpcService {
    /**
     * Lazy injection defers creating the sub-account service until first use, which matters when
     * that service and this bean depend on each other.
     */
    @Lazy
    @Resource
    private ElsSubAccountService elsSubAccountService;
    /**
     * Used only by getAllOptPermission, which returns this service's set of operation permissions
     * unchanged.
     */
    @Resource
    private PermissionService permissionService;
    /**
     * Used only by getLoginUser to resolve the logged-in user by account name.
     */
    @Resource
    private CommonAPI sysBaseApi;
    /**
     * Backs the permission data lookup keyed by ELS account, sub-account and business type.
     */
    @Resource
    private PermissionDataService permissionDataService;
    /**
     * Backs both lookups keyed by user id: the list of organisation rows and the organisation map.
     */
    @Resource
    private SubaccountOrgService subaccountOrgService;
    /**
     * Backs the user-id-based permission data and sensitive field lookups, which resolve through
     * the user's permission groups.
     */
    @Resource
    private PermissionGroupService permissionGroupService;

    @Override
    public LoginUserDTO getLoginUser(String account) {
        LoginUser loginUser = sysBaseApi.getUserByAccount(account);
        // An unknown account yields null rather than an empty DTO, so callers must check the
        // result before using it.
        if (loginUser == null) return null;
        LoginUserDTO loginUserDTO = new LoginUserDTO();
        // Copies properties by matching name and type; fields absent from the DTO are dropped and
        // fields absent from the source stay at their defaults.
        BeanUtils.copyProperties(loginUser, loginUserDTO);
        return loginUserDTO;
    }

    @Override
    public ElsSubAccountDTO getAccount(String elsAccount, String subAccount) {
        // The sub-account of the ELS account, copied by property name; null when there is none.
        ElsSubAccount account = elsSubAccountService.getByAccountName(elsAccount, subAccount);
        // A missing sub-account is reported as null, the same contract as getLoginUser and
        // getAccountById.
        if (account == null) {
            return null;
        }
        ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
        BeanUtils.copyProperties(account, accountDTO);
        return accountDTO;
    }

    @Override
    public ElsSubAccountDTO getAccountById(String id) {
        // The sub-account of the id, copied by property name; null when there is none.
        ElsSubAccount account = elsSubAccountService.getSubAccountById(id);
        if (account == null) {
            return null;
        }
        ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
        BeanUtils.copyProperties(account, accountDTO);
        return accountDTO;
    }

    @Override
    public List<ElsSubAccountDTO> getAccountById(List<String> ids) {
        // Every call fails with ELSBootException, so callers needing several accounts must call
        // the single-id overload for each id.
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<ElsSubAccountDTO> getAccountByRoles(String elsAccount, List<String> roles) {
        // The service's entity list is converted to DTOs in one call, and the role filter applies
        // within the given ELS account only.
        return SysUtil.copyProperties(elsSubAccountService.getAccountByRoles(elsAccount, roles), ElsSubAccountDTO.class);
    }

    @Override
    public List<ElsSubAccountDTO> getAccountByGroups(String elsAccount, List<String> orgs, String orgCategoryCode) {
        // Every call fails with ELSBootException; no organisation-based lookup is done here.
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<ElsSubAccountDTO> getAccountList(String elsAccount, List<String> subAccounts) {
        // Looks up the named sub-accounts within one ELS account, with the same list conversion as
        // getAccountByRoles.
        return SysUtil.copyProperties(elsSubAccountService.getAccountList(elsAccount, subAccounts), ElsSubAccountDTO.class);
    }

    @Override
    public ElsEnterpriseInfoDTO getByElsAccount(String elsAccount) {
        // The enterprise service implementation is resolved on each call, and its DTO is returned
        // unchanged, since no local entity is involved.
        return SrmRpcUtil.getExecuteServiceImpl(ElsEnterpriseInfoRpcService.class).getByElsAccount(elsAccount);
    }

    @Override
    public ThirdAuthDTO getThirdAuthByType(String elsAccount, String appType) {
        // Resolved remotely like the enterprise lookup; the third-party authorisation DTO is
        // returned unchanged.
        return SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getThirdAuthByType(elsAccount, appType);
    }

    @Override
    public JSONArray getMenuJsonArray(String elsAccount, String subAccount, Integer mobile) {
        // Every call fails with ELSBootException, so menus cannot be read through this bean.
        throw new ELSBootException("无需实现");
    }

    @Override
    public JustAuthConfigDTO getOneConfig(String elsAccount, String authType) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<ElsTenantDTO> getTenantList(List<String> elsAccounts) {
        // Tenants for the given ELS accounts come from the remote account service, already as
        // DTOs.
        return SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getTenantList(elsAccounts);
    }

    @Override
    public List<String> queryAllSubAccount(List<String> elsAccount) {
        // Every call fails with ELSBootException.
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<SubAccountOrgDTO> getSubAccountOrgList(String userId) {
        // The user id is passed as the main id of the organisation rows, and each row is converted
        // to a SubAccountOrgDTO.
        return SysUtil.copyProperties(subaccountOrgService.selectByMainId(userId), SubAccountOrgDTO.class);
    }

    @Override
    public InterfaceAppDTO getApp(String appKey, String appSecret) {
        // Every call fails with ELSBootException, and so does checkAppPermission below.
        throw new ELSBootException("无需实现");
    }

    @Override
    public Boolean checkAppPermission(String elsAccount, String appId, String interfaceCode) {
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<PermissionDTO> getPermissionByAccount(String elsAccount, String subAccount) {
        // Every call fails with ELSBootException; role and permission sets come from
        // getUserRolesSet and getUserPermissionsSet instead.
        throw new ELSBootException("无需实现");
    }

    @Override
    public Set<String> getUserRolesSet(String elsAccount, String subAccount) {
        // This method returns the service's set directly without making a copy, so any change a
        // caller makes acts on that same set.
        return elsSubAccountService.getUserRolesSet(elsAccount, subAccount);
    }

    @Override
    public Set<String> getUserPermissionsSet(String elsAccount, String subAccount) {
        return elsSubAccountService.getUserPermissionsSet(elsAccount, subAccount);
    }

    @Override
    public Set<String> getAllOptPermission() {
        return permissionService.getAllOptPermission();
    }

    @Override
    public List<PermissionDataDTO> getPermissionDataList(String elsAccount, String subAccount, String businessType) {
        // This overload reads by ELS account and sub-account, while the user-id overload below
        // reads through permission groups.
        List<PermissionData> dataList = permissionDataService.getPermissionDataList(elsAccount, subAccount, businessType);
        List<PermissionDataDTO> resultList = new ArrayList<>();
        // Converts each entity one by one, keeping the order of the service result; an empty
        // source list gives an empty result list.
        for (PermissionData data : dataList) {
            PermissionDataDTO dataDTO = new PermissionDataDTO();
            BeanUtils.copyProperties(data, dataDTO);
            resultList.add(dataDTO);
        }
        return resultList;
    }

    @Override
    public List<String> getAccountListByLeader(String elsAccount, String subAccount) {
        // Returns the account list built by the sub-account service for the given leader,
        // unchanged.
        return elsSubAccountService.getAccountListByLeader(elsAccount, subAccount);
    }

    @Override
    public List<PermissionDataDTO> getPermissionDataList(String userId, String businessType) {
        // The user-id overload resolves permission data through the user's permission groups and
        // converts the list in one call rather than looping.
        List<PermissionData> dataList = permissionGroupService.getPermissionDatasByUserIdAndBusinessType(userId, businessType);
        return SysUtil.copyProperties(dataList, PermissionDataDTO.class);
    }

    @Override
    public Map<String, String> getUserOrg(String userId) {
        // The map is returned exactly as the organisation service builds it, with no conversion.
        return subaccountOrgService.getUserOrg(userId);
    }

    @Override
    public List<PermissionSensitiveFieldDTO> getPermissionSensitiveFieldList(String userId, String businessType) {
        // Sensitive fields are resolved per user and business type through permission groups, then
        // converted to DTOs as a list.
        List<PermissionSensitiveField> fieldList = permissionGroupService.getSensitiveFieldByUserIdAndBusinessType(userId, businessType);
        return SysUtil.copyProperties(fieldList, PermissionSensitiveFieldDTO.class);
    }

    @Override
    public List<ThirdAccountDTO> getThirdAccount(String accountId, String thirdType) {
        // Every call fails with ELSBootException.
        throw new ELSBootException("无需实现");
    }

    @Override
    public List<PersonalSettingDTO> getPersonalSetting(String elsAccount, String subAccount) {
        // Every call fails with ELSBootException, so personal settings cannot be read through this
        // bean.
        throw new ELSBootException("无需实现");
    }
}
