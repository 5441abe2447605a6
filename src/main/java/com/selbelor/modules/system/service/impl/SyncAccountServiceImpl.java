/*
 * Applies a batch of user records pushed from an identity system to local sub-accounts, together
 * with their role links, organisation links, default data permission, personal settings and IM
 * friend groups. sync() splits the batch by id into records already stored and new ones. Existing
 * accounts are overwritten and their role and organisation links rebuilt; new accounts are created
 * with everything attached. Role and organisation entries carry a type flag: "1" adds the link,
 * "0" removes it, and entries with any other flag are ignored.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.modules.extend.api.dto.AccountModel;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.RoleMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.system.service.SyncAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.jetbrains.annotations.NotNull;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 同步用户信息
 */
@Service
@RequiredArgsConstructor
@Slf4j
public class SyncAccountServiceImpl implements SyncAccountService {

    private final ElsSubAccountService elsSubAccountService;

    private final RoleMapper roleMapper;

    private final UserRoleService userRoleService;

    private final PermissionDataService permissionDataService;

    private final ImGroupInvokeRpcService baseImGroupService;

    private final PersonalSettingService personalSettingService;

    private final SubaccountOrgService subaccountOrgService;

    /**
     * Company account given to every created sub-account and used as the prefix of the password
     * hash input.
     */
    @Value("${els.config.purchaseAccount}")
    private String purchaseAccount;

    /**
     * Category codes stored on SubaccountOrg rows for purchasing organisations, departments and
     * companies; they also form part of the key that matches rows for deletion.
     */
    private static final String PURCHASE_ORG = "purchaseOrg";

    private static final String DEPT = "dept";

    private static final String COMPANY = "company";


    /**
     * @param jsonObject 接口返回的json
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void sync(JSONObject jsonObject) {
        // The payload must hold a headList array; each element maps to an AccountModel.
        JSONArray headList = jsonObject.getJSONArray("headList");
        List<AccountModel> elsSubAccountList = headList.toJavaList(AccountModel.class);
        // 查询用户信息
        List<String> ids = elsSubAccountList.stream().map(AccountModel::getId).collect(Collectors.toList());
        // When none of the ids is found, every record is created; otherwise
        // updateElsSubAccountList updates the found ones and creates the rest, so a batch with no
        // stored ids ends the same way through either branch.
        List<ElsSubAccount> existElsSubAccounts = elsSubAccountService.listByIds(ids);
        if (CollectionUtils.isEmpty(existElsSubAccounts)) {
            addElsSubAccountList(elsSubAccountList);
        } else {
            updateElsSubAccountList(elsSubAccountList, existElsSubAccounts);
        }
    }

    // 添加用户角色权限组
    private void addRole(List<AccountModel> accountModels) {
        // Gathers every role code across the batch so the roles can be loaded in one query; if no
        // codes are given, nothing is changed.
        List<String> roleCodes = new ArrayList<>();
        accountModels.forEach(account -> {
            List<AccountModel.Common> roleCode = account.getRoleCode();
            List<String> roleCodeList = roleCode.stream().map(AccountModel.Common::getCode).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(roleCodeList)) {
                roleCodes.addAll(roleCodeList);
            }
        });
        if (CollectionUtils.isEmpty(roleCodes)) {
            return;
        }
        List<Role> elsRole = roleMapper.selectList(Wrappers.<Role>lambdaQuery().in(Role::getRoleCode, roleCodes));
        // toMap throws IllegalStateException if two stored roles share a role code.
        Map<String, Role> roleMap = elsRole.stream().collect(Collectors.toMap(Role::getRoleCode, Function.identity()));
        List<UserRole> userRoleList = accountModels.stream().filter(accountModel -> !CollectionUtils.isEmpty(accountModel.getRoleCode())).map(accountModel -> {
            List<AccountModel.Common> roleCode = accountModel.getRoleCode();
            // Codes with no stored role map to null and are dropped by the nonNull filter, so
            // unknown codes are skipped without error.
            return roleCode.stream().map(code -> {
                Role role = roleMap.get(code.getCode());
                if (role == null) {
                    return null;
                }
                UserRole userRole = new UserRole(accountModel.getId(), role.getId());
                userRole.setType(code.getType());
                return userRole;
            }).collect(Collectors.toList());
        }).flatMap(Collection::stream).filter(Objects::nonNull).collect(Collectors.toList());
        // Type "1" links are inserted and type "0" links removed; links with any other type are
        // neither.
        List<UserRole> insertUserRoleList = userRoleList.stream().filter(role -> "1".equals(role.getType())).collect(Collectors.toList());
        List<UserRole> delUserRoleList = userRoleList.stream().filter(role -> "0".equals(role.getType())).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(delUserRoleList)) {
            List<String> userIds = delUserRoleList.stream().map(UserRole::getUserId).collect(Collectors.toList());
            List<String> roleIds = delUserRoleList.stream().map(UserRole::getRoleId).collect(Collectors.toList());
            // The query matches any user in userIds with any role in roleIds, so it can return
            // pairs never asked for; the concatenated userId+roleId keys keep only the requested
            // pairs. Example: removals (u1,r1) and (u2,r2) also fetch a stored (u1,r2), whose key
            // u1r2 is not in the map, so it stays.
            List<UserRole> userRoles = userRoleService.list(Wrappers.<UserRole>lambdaQuery().in(UserRole::getUserId, userIds).in(UserRole::getRoleId, roleIds));
            Map<String, List<UserRole>> userRoleMap = delUserRoleList.stream().collect(Collectors.groupingBy(userRole -> userRole.getUserId() + userRole.getRoleId()));
            List<UserRole> delUserRoles = userRoles.stream().map(userRole -> {
                if (userRoleMap.containsKey(userRole.getUserId() + userRole.getRoleId())) {
                    return userRole;
                }
                return null;
            }).filter(Objects::nonNull).collect(Collectors.toList());
            userRoleService.removeByIds(delUserRoles);
        }
        // Insertion follows removal, so a pair listed with both type "0" and type "1" ends up
        // stored.
        userRoleService.saveBatch(insertUserRoleList);

    }

    // 添加默认数据权限
    private void addDefaultPermissionData(List<ElsSubAccount> subAccounts) {
        List<PermissionData> permissionDataList = new ArrayList<>();
        // One row per account: businessType all, field createBy, value the account's own
        // sub-account name.
        for (ElsSubAccount subAccount : subAccounts) {
            PermissionData permissionDataOne = new PermissionData();
            permissionDataOne.setElsAccount(subAccount.getElsAccount());
            permissionDataOne.setSubAccount(subAccount.getSubAccount());
            permissionDataOne.setUserId(subAccount.getId());
            permissionDataOne.setBusinessType("all");
            permissionDataOne.setPermissionField("createBy");
            permissionDataOne.setPermissionValue(subAccount.getSubAccount());
            permissionDataOne.setDeleted(CommonConstant.DEL_FLAG_0);
            permissionDataOne.setOperation("1");
            permissionDataList.add(permissionDataOne);
        }
        if (!CollectionUtils.isEmpty(permissionDataList)) {
            // Saved in batches of 2000 rows.
            permissionDataService.saveBatch(permissionDataList, 2000);
        }

    }

    /**
     * 新增用户信息
     *
     * @param accountModels 用户信息
     */
    private void addElsSubAccountList(List<AccountModel> accountModels) {
        // Accounts are saved first, then role links, organisation links, IM friend groups, default
        // data permission and personal settings, all keyed by the account ids taken from the
        // payload.
        List<ElsSubAccount> elsSubAccountList = newElsSubAccounts(accountModels);
        elsSubAccountService.saveBatch(elsSubAccountList);
        addRole(accountModels);
        addSbuAccountOrg(accountModels);
        List<String> userIdList = accountModels.stream().map(AccountModel::getId).collect(Collectors.toList());
        try {
            // 初始化好友分组
            baseImGroupService.initGroupBatch(userIdList);
        } catch (Exception e) {
            // A friend-group failure is logged with its message only and not rethrown, so account
            // creation continues.
            log.error(":::添加好友分组异常:{}", e.getMessage());
        }
        // 添加默认的数据权限
        addDefaultPermissionData(elsSubAccountList);
        // 插入个人设置
        insertPersonalSetting(elsSubAccountList);
    }

    // 新增公司部门信息
    private void addSbuAccountOrg(List<AccountModel> accountModels) {
        // Flattens each account's purchasing organisations, companies and departments into one
        // list of SubaccountOrg rows, each tagged with its category and the entry's type flag.
        List<SubaccountOrg> subaccountOrgList = accountModels.stream().map(accountModel -> {
            List<AccountModel.Common> companyList = accountModel.getCompany();
            List<AccountModel.Common> departmentList = accountModel.getDepartment();
            List<AccountModel.Common> orgCodeList = accountModel.getOrgCode();
            String id = accountModel.getId();
            String realname = accountModel.getRealname();
            // 采购组织
            List<SubaccountOrg> purchaseOrg = getCollect(orgCodeList, id, realname, PURCHASE_ORG);
            // 公司
            List<SubaccountOrg> companyOrg = getCollect(companyList, id, realname, COMPANY);
            //部门
            List<SubaccountOrg> deptOrg = getCollect(departmentList, id, realname, DEPT);
            // purchaseOrg is the list returned by getCollect and is reused to collect all three
            // categories of the account.
            purchaseOrg.addAll(companyOrg);
            purchaseOrg.addAll(deptOrg);
            return purchaseOrg;
        }).flatMap(Collection::stream).filter(Objects::nonNull).collect(Collectors.toList());
        //新增subaccountOrgList 有个type字段,如果等于1进行插入操作,如果为0则进行删除操作
        List<SubaccountOrg> insertSubAccountOrg = subaccountOrgList.stream().filter(org -> "1".equals(org.getType())).collect(Collectors.toList());
        List<SubaccountOrg> deleteSubAccountOrg = subaccountOrgList.stream().filter(org -> "0".equals(org.getType())).collect(Collectors.toList());
        //删除deleteSubAccountOrg 在数据库中是否存在,存在则删除.不存在则不处理
        List<String> ids = accountModels.stream().map(AccountModel::getId).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(ids)) {
            //查询出需要删除的数据
            List<SubaccountOrg> list = subaccountOrgService.list(Wrappers.<SubaccountOrg>lambdaQuery().in(SubaccountOrg::getUserId, ids));
            Map<String, List<SubaccountOrg>> subaccountOrgMap = deleteSubAccountOrg.stream().collect(Collectors.groupingBy(subaccountOrg -> subaccountOrg.getUserId() + subaccountOrg.getOrgCode() + subaccountOrg.getOrgCategoryCode()));
            List<SubaccountOrg> deleteSubAccount = list.stream().map(value -> {
                List<SubaccountOrg> subaccountOrgs = subaccountOrgMap.get(value.getUserId() + value.getOrgCode() + value.getOrgCategoryCode());
                if (!CollectionUtils.isEmpty(subaccountOrgs)) {
                    return value;
                }
                return null;
            }).filter(Objects::nonNull).collect(Collectors.toList());
            subaccountOrgService.removeByIds(deleteSubAccount);
        }
        // Type "1" rows are inserted in batches of 2000 after the removals.
        subaccountOrgService.saveBatch(insertSubAccountOrg, 2000);
    }

    // 根据orgCodeList 拼装公司部门数据

    @NotNull
    private List<SubaccountOrg> getCollect(List<AccountModel.Common> orgCodeArray, String id, String realname, String orgCategoryCode) {
        // One SubaccountOrg per entry; the category comes from the caller, and the code and type
        // flag come from the entry.
        return orgCodeArray.stream().map(code -> {
            SubaccountOrg subaccountOrg = new SubaccountOrg();
            subaccountOrg.setUserId(id);
            subaccountOrg.setOrgCategoryCode(orgCategoryCode);
            subaccountOrg.setOrgCode(code.getCode());
            subaccountOrg.setUserName(realname);
            subaccountOrg.setType(code.getType());
            return subaccountOrg;
        }).collect(Collectors.toList());
    }


    /**
     * 添加AccountModels 到 ElsSubAccountList
     *
     * @param accountModels 用户信息
     * @return List<ElsSubAccount>
     */
    private List<ElsSubAccount> newElsSubAccounts(List<AccountModel> accountModels) {
        return accountModels.stream().map(accountModel -> {
            ElsSubAccount elsSubAccount = new ElsSubAccount();
            // Every new account belongs to the configured purchaseAccount whatever the payload
            // says; telephone and phone both take the payload phone.
            elsSubAccount.setElsAccount(purchaseAccount);
            elsSubAccount.setSubAccount(accountModel.getSubAccount());
            elsSubAccount.setWorkNo(accountModel.getWorkNo());
            elsSubAccount.setRealname(accountModel.getRealname());
            elsSubAccount.setEmail(accountModel.getEmail());
            elsSubAccount.setPhone(accountModel.getPhone());
            elsSubAccount.setId(accountModel.getId());
            elsSubAccount.setTelephone(accountModel.getPhone());
            // status must be a numeric string; otherwise Integer.valueOf throws
            // NumberFormatException, which propagates out of sync.
            elsSubAccount.setStatus(Integer.valueOf(accountModel.getStatus()));
            elsSubAccount.setDeleted(CommonConstant.DEL_FLAG_0);
            // A fresh 8-character salt per account; the hash input combines
            // purchaseAccount_subAccount, the plain password from the payload and this salt.
            String salt = ConvertUtils.randomGen(8);
            elsSubAccount.setSalt(salt);
            String passwordEncode = PasswordUtil.encrypt(purchaseAccount + "_" + accountModel.getSubAccount(), accountModel.getPassword(), salt);
            elsSubAccount.setPassword(passwordEncode);
            // The source is recorded as "IAM" for accounts created here.
            elsSubAccount.setSourceSystem("IAM");
            return elsSubAccount;
        }).collect(Collectors.toList());
    }

    /**
     * @param users 给新增用户 设置默认信息配置 个人设置
     */
    private void insertPersonalSetting(List<ElsSubAccount> users) {

        // Six receive channels per user, each saved with isReceive 0, so three new users give 18
        // rows.
        List<String> list = Arrays.asList("EMAIL", "NEWS", "VOICE", "MSG", "WECHAT", "DINGTALK");
        List<PersonalSetting> personalSettings = new ArrayList<>();
        users.forEach(user -> {
            for (String receiveType : list) {
                PersonalSetting personalSetting = new PersonalSetting();
                // Each row gets its own dashless UUID as id, and all rows go in one saveBatch
                // call.
                personalSetting.setId(UUID.randomUUID().toString().replace("-", ""));
                personalSetting.setElsAccount(user.getElsAccount());
                personalSetting.setSubAccount(user.getSubAccount());
                personalSetting.setCreateBy(user.getCreateBy());
                personalSetting.setCreateTime(new Date());
                personalSetting.setUpdateBy(user.getUpdateBy());
                personalSetting.setUpdateTime(new Date());
                personalSetting.setReceiveType(receiveType);
                personalSetting.setIsReceive(0);
                personalSettings.add(personalSetting);
            }
        });
        personalSettingService.saveBatch(personalSettings);
    }

    /**
     * 更新用户信息
     *
     * @param subAccountList 用户信息
     */
    private void updateElsSubAccountList(List<AccountModel> subAccountList, List<ElsSubAccount> existElsSubAccounts) {
        // Existing accounts are updated before the missing ones are created, and both steps read
        // the same payload list.
        updateAccount(subAccountList, existElsSubAccounts);
        Set<String> existUserIds = existElsSubAccounts.stream().map(ElsSubAccount::getId).collect(Collectors.toSet());
        // Records whose id was not found are created through the same path as a fully new batch.
        List<AccountModel> inExistAccountList = subAccountList.stream().filter(ret -> !existUserIds.contains(ret.getId())).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(inExistAccountList)) {
            addElsSubAccountList(inExistAccountList);
        }
    }

    private void updateAccount(List<AccountModel> subAccountList, List<ElsSubAccount> existElsSubAccounts) {
        // If an id appears twice in the payload, the later record wins.
        Map<String, AccountModel> accountModelMap = subAccountList.stream().collect(Collectors.toMap(AccountModel::getId, Function.identity(), (value1, value2) -> value2));
        List<ElsSubAccount> updateElsSubAccounts = new ArrayList<>();
        List<AccountModel> existAccountModels = new ArrayList<>();
        existElsSubAccounts.forEach(elsSubAccount -> {
            // Only accounts found both in storage and in the payload are changed and collected in
            // existAccountModels.
            AccountModel accountModel = accountModelMap.get(elsSubAccount.getId());
            if (accountModel != null) {
                elsSubAccount.setRealname(accountModel.getRealname());
                elsSubAccount.setEmail(accountModel.getEmail());
                elsSubAccount.setPhone(accountModel.getPhone());
                elsSubAccount.setWorkNo(accountModel.getWorkNo());
                elsSubAccount.setId(accountModel.getId());
                elsSubAccount.setTelephone(accountModel.getPhone());
                elsSubAccount.setUpdateTime(new Date());
                elsSubAccount.setStatus(Integer.valueOf(accountModel.getStatus()));
                // subAccount and salt are not updated: the new password is hashed with the stored
                // sub-account name and stored salt, while the company part comes from the current
                // purchaseAccount.
                String passwordEncode = PasswordUtil.encrypt(purchaseAccount + "_" + elsSubAccount.getSubAccount(), accountModel.getPassword(), elsSubAccount.getSalt());
                elsSubAccount.setPassword(passwordEncode);
                updateElsSubAccounts.add(elsSubAccount);
                existAccountModels.add(accountModel);
            }
        });

        existAccountModels.forEach(accountModel -> {
            // deleteByMainId is called for each updated user and every UserRole of that user is
            // removed before the calls below add the payload's links back.
            subaccountOrgService.deleteByMainId(accountModel.getId());
            userRoleService.remove(Wrappers.<UserRole>lambdaQuery().eq(UserRole::getUserId, accountModel.getId()));
        });
        addSbuAccountOrg(existAccountModels);
        addRole(existAccountModels);
        // Account fields are written last, after the link rows have been rebuilt.
        elsSubAccountService.updateBatchById(updateElsSubAccounts);
    }
}
