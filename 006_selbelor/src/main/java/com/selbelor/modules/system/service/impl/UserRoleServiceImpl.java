/*
 * Answers questions about which roles sub-accounts hold, reading user-role links through
 * UserRoleMapper and resolving roles and sub-accounts through RoleMapper and ElsSubAccountMapper.
 * It maps users to role names, derives admin flags from role codes, caches a role list per account
 * pair in Redis, and lists the user ids that hold a role. getCustomerRoleUser picks a random user
 * holding role "qqtCustomerRole" in account "100000" and falls back to that account's "admin"
 * sub-account through getAdmin. Shared state is the static RANDOM, the Redis cache and the tenant
 * in TenantContext, which getCustomerRoleUser changes for one query and then sets back.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.RoleMapper;
import com.selbelor.modules.system.mapper.UserRoleMapper;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.UserRoleAspectVO;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 用户角色关联表
 */
@Slf4j
@Service
public class UserRoleServiceImpl extends ServiceImpl<UserRoleMapper, UserRole> implements UserRoleService {
    /**
     * One shared generator, used only to pick a random user in getCustomerRoleUser.
     */
    private static final Random RANDOM = new Random();

    @Autowired
    private ElsSubAccountMapper elsSubAccountMapper;

    @Autowired
    private RoleMapper roleMapper;

    @Autowired
    private UserRoleMapper userRoleMapper;

    @Autowired
    private RedisUtil redisUtil;

    @Override
    public Map<String,String> queryUserRole() {
        // All three tables are loaded in full with no filter, and matching is done in memory with
        // nested loops, so the work grows with user-role rows times sub-accounts.
        List<UserRole> uRoleList = this.list();
        List<ElsSubAccount> userList = elsSubAccountMapper.selectList(Wrappers.emptyWrapper());
        List<Role> roleList = roleMapper.selectList(Wrappers.emptyWrapper());
        // Keys are compared by value, so each user id has one entry. For a user with several
        // roles, the last role name put wins.
        Map<String, String> map = new HashMap<String, String>();
        String userId = "";
        String roleId = "";
        String roleName = "";
        // Users that appear in no user-role row get no entry, and a null or empty link list gives
        // an empty map.
        if (uRoleList != null && uRoleList.size() > 0) {
            for (UserRole uRole : uRoleList) {
                roleId = uRole.getRoleId();
                for (ElsSubAccount user : userList) {
                    userId = user.getId();
                    if (uRole.getUserId().equals(userId)) {
                        // The role name is null when no loaded role has this id, and that null is
                        // stored as the value.
                        roleName = searchByRoleId(roleList, roleId);
                        map.put(userId, roleName);
                    }
                }
            }
            return map;
        }
        return map;
    }

    /**
     * Scans in list order and returns the name of the first role whose id equals roleId, or null
     * when none does.
     */
    private String searchByRoleId(List<Role> roleList, String roleId) {
        for (Role role : roleList) {
            if (roleId.equals(role.getId())) {
                return role.getRoleName();
            }
        }
        return null;
    }

    /**
     * 根据用户名和账号判断是否是管理员
     * @param elsAccount
     * @param subAccount
     * @return 1: 是管理员, 0: 不是管理员
     */
    @Override
    public String getAdminFlag(String elsAccount, String subAccount) {
        // A code list holding "admin" or "companyAdmin" gives "1"; for example
        // ["buyer","companyAdmin"] gives "1", while ["buyer"] or an empty list gives "0".
        List<String> roleCodes = baseMapper.getRoleByUserName(elsAccount, subAccount);
        if (!roleCodes.isEmpty()) {
            if (roleCodes.contains("admin")) {
                return "1";
            } else if (roleCodes.contains("companyAdmin")) {
                return "1";
            }
        }
        return "0";
    }

    @Override
    public List<UserRoleAspectVO> getUserRoleByELSAccountAndSubAccount(LoginUserDTO sysUser) {
        List<UserRoleAspectVO> userRoleList = null;
        // The key is "ELSACCOUNT_SUBACCOUNT" followed directly by both values with no separator,
        // so account "A1" and sub-account "b" give "ELSACCOUNT_SUBACCOUNTA1b"; because hasKey is
        // checked, a cached empty list is still served from the cache.
        if (redisUtil.hasKey("ELSACCOUNT_SUBACCOUNT" + sysUser.getElsAccount() + sysUser.getSubAccount())){
            userRoleList = (List<UserRoleAspectVO>)redisUtil.get("ELSACCOUNT_SUBACCOUNT" + sysUser.getElsAccount() + sysUser.getSubAccount());
        } else {
            userRoleList = userRoleMapper.getUserRoleByELSAccountAndSubAccount(sysUser.getElsAccount(), sysUser.getSubAccount());
            // The query result is stored whatever it holds, including an empty list.
            redisUtil.set("ELSACCOUNT_SUBACCOUNT" + sysUser.getElsAccount() + sysUser.getSubAccount(), userRoleList);
        }
        return userRoleList;
    }

    @Override
    public Boolean getCustomerRoleFlag(String elsAccount, String subAccount) {

        List<String> roleCodes = baseMapper.getRoleByUserName(elsAccount, subAccount);
        log.info("roleCodes:{},flag:{}", roleCodes, roleCodes.contains("qqtCustomerRole"));
        // Only a role code equal to "qqtCustomerRole" makes the result true.
        return roleCodes.contains("qqtCustomerRole");
    }

    @Override
    public ElsSubAccount getCustomerRoleUser() {
        String currentAccount = TenantContext.getTenant();
        // The caller's tenant is saved, the role query runs with the tenant set to "100000", and
        // the saved tenant is put back before the later queries, so those run under the caller's
        // tenant.
        TenantContext.setTenant("100000");
        LambdaQueryWrapper<Role> wrapper = Wrappers.lambdaQuery();
        wrapper.select(Role::getId).eq(Role::getRoleCode, "qqtCustomerRole").eq(Role::getElsAccount, "100000");
        Role one = roleMapper.selectOne(wrapper);
        TenantContext.setTenant(currentAccount);
        // Three cases fall back to getAdmin: no such role, no user linked to it, or no linked user
        // who is a sub-account of "100000".
        if (null == one) {
            return this.getAdmin();
        }
        LambdaQueryWrapper<UserRole> ur = Wrappers.lambdaQuery();
        ur.select(UserRole::getUserId);
        ur.eq(UserRole::getRoleId, one.getId());
        List<UserRole> userRoles = userRoleMapper.selectList(ur);
        if (CollUtil.isEmpty(userRoles)) {
            return this.getAdmin();
        }
        LambdaQueryWrapper<ElsSubAccount> u = Wrappers.lambdaQuery();
        u.select(ElsSubAccount::getId, ElsSubAccount::getElsAccount, ElsSubAccount::getSubAccount, ElsSubAccount::getAvatar, ElsSubAccount::getWorkNo, ElsSubAccount::getRealname);
        // Keeps only users linked to the role who belong to account "100000", and fills just the
        // selected columns.
        u.in(ElsSubAccount::getId, userRoles.stream().map(UserRole::getUserId).collect(Collectors.toList())).eq(ElsSubAccount::getElsAccount, "100000");
        List<ElsSubAccount> list = elsSubAccountMapper.selectList(u);
        // nextInt(size) picks each index from 0 to size-1 with equal chance; with three matches,
        // index 0, 1 or 2.
        return CollUtil.isEmpty(list) ? this.getAdmin() : list.get(RANDOM.nextInt(list.size()));
    }

    @Override
    public Map<String, String> loadUserRole(List<String> userIds) {
        // A null or empty id list returns an empty map without querying.
        if (CollUtil.isEmpty(userIds)) {
            return Maps.newHashMap();
        }
        List<Role> roleList = roleMapper.loadUserRole(userIds);
        // Role names are grouped by user id and joined with commas in list order; rows (u1,Buyer),
        // (u1,Auditor), (u2,Viewer) give {u1="Buyer,Auditor", u2="Viewer"}, and a null user id
        // makes groupingBy throw.
        Map<String, String> stringListMap = roleList.stream().collect(Collectors.groupingBy(Role::getUserId, Collectors.mapping(Role::getRoleName, Collectors.joining(","))));
        return stringListMap;
    }

    /**
     * Returns the "admin" sub-account of account "100000" with only the selected columns filled,
     * or null if none matches, so getCustomerRoleUser can also return null.
     */
    private ElsSubAccount getAdmin() {
        LambdaQueryWrapper<ElsSubAccount> q = Wrappers.lambdaQuery();
        q.select(ElsSubAccount::getId, ElsSubAccount::getElsAccount, ElsSubAccount::getSubAccount, ElsSubAccount::getAvatar, ElsSubAccount::getWorkNo, ElsSubAccount::getRealname);
        q.eq(ElsSubAccount::getElsAccount, "100000").eq(ElsSubAccount::getSubAccount, "admin");
        return elsSubAccountMapper.selectOne(q);
    }

    @Override
    public String getAdminFlagByAccountId(String accountId) {
        List<String> roleCodeList = baseMapper.getRoleCodeListByAccountId(accountId);
        // Uses the same rule as getAdminFlag, but the codes are looked up by account id instead of
        // the account pair.
        if (roleCodeList.contains("admin")) {
            return "1";
        }
        else if (roleCodeList.contains("companyAdmin")) {
            return "1";
        }
        return "0";
    }

    @Override
    public List<String> getAccountIdByRoleCode(String elsAccount, String roleCode) {
        // RoleService is fetched from the Spring context at call time instead of being injected.
        RoleService roleService = SpringContextUtils.getBean(RoleService.class);
        Role role = roleService.getOne(
                new LambdaQueryWrapper<Role>()
                        .eq(Role::getElsAccount, elsAccount)
                        .eq(Role::getRoleCode, roleCode)
        );
        // A missing role gives an empty list, not null.
        if (role == null) {
            return new ArrayList<>();
        }
        List<UserRole> userRoleList = this.list(
                new LambdaQueryWrapper<UserRole>()
                        .eq(UserRole::getRoleId, role.getId())
        );
        // Each user-role row gives one id, in query order; Stream.toList returns an unmodifiable
        // list, unlike the ArrayList returned when the role is missing.
        return userRoleList.stream().map(UserRole::getUserId).toList();
    }

}
