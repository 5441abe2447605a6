/*
 * Exposes role and sub-account operations as an RPC service, translating between DTOs and the
 * Role, UserRole and ElsSubAccount entities. UserRole rows link user ids to role ids, so account
 * lookups chain IN queries: role code to role id, role id to user-role rows, then distinct user
 * ids to sub-accounts with status 1. Role pages are scoped by elsAccount. createUserIfNotExist
 * temporarily switches the shared TenantContext to the account's own tenant and restores the
 * caller's tenant afterwards.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.service.UserRoleRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;

@RpcService
public class UserRoleBeanServiceImpl implements UserRoleRpcService {

    @Resource
    private UserRoleService userRoleService;

    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Resource
    private RoleService roleService;

    @Override
    public List<ElsSubAccountDTO> getAccountListByRoles(String roles) {
        // Ids are split on commas without trimming, so "1,2" gives role ids 1 and 2 but "1, 2"
        // looks for " 2"; a null argument throws a NullPointerException.
        String[] roleArray = roles.split(",");

        QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("role_id", (Object[]) roleArray);

        List<UserRole> roleList = userRoleService.list(queryWrapper);
        if (roleList.isEmpty()) {
            return new ArrayList<>();
        }

        // A user holding several of the requested roles has one UserRole row per role, so distinct
        // keeps each user id once before the account query.
        List<String> idList = roleList.stream().map(UserRole::getUserId).distinct().collect(Collectors.toList());

        LambdaQueryWrapper<ElsSubAccount> userWrapper = new LambdaQueryWrapper<>();
        // Only sub-accounts with status 1 are returned, so a user linked to the roles but with
        // another status is dropped.
        userWrapper.eq(ElsSubAccount::getStatus, 1);
        userWrapper.in(ElsSubAccount::getId, idList);

        List<ElsSubAccount> accountList = elsSubAccountService.list(userWrapper);

        return SysUtil.copyProperties(accountList, ElsSubAccountDTO.class);
    }

    @Override
    public List<ElsSubAccountDTO> getAccountListByRolesCode(String roles) {
        String[] roleArray = roles.split(",");

        // Codes are matched exactly and, like the ids in getAccountListByRoles, are not trimmed
        // after splitting.
        List<Role> list = roleService.lambdaQuery().in(Role::getRoleCode, (Object[]) roleArray).list();

        // Like getAccountListByRoles, codes that match no role return an empty list here.
        List<String> collect = list.parallelStream().map(Role::getId).collect(Collectors.toList());
        if (collect.isEmpty()) {
            return new ArrayList<>();
        }

        List<UserRole> roleList = userRoleService.lambdaQuery()
                .in(UserRole::getRoleId, collect).list();
        if (roleList.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> idList = roleList.stream().map(UserRole::getUserId).distinct().collect(Collectors.toList());

        LambdaQueryWrapper<ElsSubAccount> userWrapper = new LambdaQueryWrapper<>();
        userWrapper.eq(ElsSubAccount::getStatus, 1);
        userWrapper.in(ElsSubAccount::getId, idList);

        List<ElsSubAccount> accountList = elsSubAccountService.list(userWrapper);

        return SysUtil.copyProperties(accountList, ElsSubAccountDTO.class);
    }

    @Override
    public void insertRole(RoleDTO roleDTO) {
        Role role = new Role();
        BeanUtils.copyProperties(roleDTO, role);
        roleService.save(role);
    }

    @Override
    public SrmPageDTO<RoleDTO> getRolePage(int pageIndex, int pageSize, String elsAccount) {
        // 创建分页对象
        Page<Role> page = new Page<>(pageIndex, pageSize);

        // 创建查询条件
        LambdaQueryWrapper<Role> queryWrapper = new LambdaQueryWrapper<>();
        // Only roles whose elsAccount equals the argument are counted and returned; the total in
        // the result is that account's row count, not the page length.
        queryWrapper.eq(Role::getElsAccount, elsAccount);

        // 执行分页查询
        IPage<Role> pageList = roleService.page(page, queryWrapper);

        // 将查询结果转换为RoleDTO对象列表
        List<RoleDTO> recordList = SysUtil.copyProperties(pageList.getRecords(), RoleDTO.class);

        // 构造并返回分页结果
        return new SrmPageDTO<>(pageList.getTotal(), recordList);

    }

    /**
     * Unlike getRolePage, the page size comes before the current page in the parameters, so
     * callers must pass them in this order; the result also carries the page count.
     */
    @Override
    public SrmPageDTO<RoleDTO> getRolePageByName(int pageSize, int currentPage, String elsAccount, String roleName) {
        // 创建分页对象
        Page<Role> page = new Page<>(currentPage, pageSize);

        LambdaQueryWrapper<Role> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(Role::getElsAccount, elsAccount);
        // A blank name adds no name filter, so every role of the account is paged; otherwise like
        // matches the text anywhere within roleName.
        if (StrUtil.isNotBlank(roleName)) {
            wrapper.like(Role::getRoleName, roleName);
        }
        IPage<Role> rolePage = roleService.page(page, wrapper);
        // 将查询结果转换为RoleDTO对象列表
        List<RoleDTO> recordList = SysUtil.copyProperties(rolePage.getRecords(), RoleDTO.class);
        // 构造并返回分页结果
        return new SrmPageDTO<>(rolePage.getTotal(), rolePage.getPages(), recordList);
    }

    @Override
    public RoleDTO getRoleByElsAccountAndSysCode(String elsAccount, String sysCode) {
        return SysUtil.copyProperties(roleService.getRoleByElsAccountAndSysCode(elsAccount, sysCode), RoleDTO.class);
    }

    @Override
    public Boolean createUserIfNotExist(ElsSubAccountDTO account) {
        // 获取当前租户ID
        String tenant = TenantContext.getTenant();
        try {
            // The tenant is switched to the account's own so that tenant-scoped queries and the
            // save run in that tenant, not the caller's; the previous value was captured above for
            // restoring.
            TenantContext.setTenant(account.getElsAccount());
            // 查询指定租户下是否存在对应账号的用户
            LambdaQueryWrapper<ElsSubAccount> wrapper = new LambdaQueryWrapper<>();
            wrapper.select(ElsSubAccount::getId);
            wrapper.eq(ElsSubAccount::getElsAccount, account.getElsAccount());
            wrapper.eq(ElsSubAccount::getSubAccount, account.getSubAccount());
            ElsSubAccount elsSubAccount = elsSubAccountService.getOne(wrapper);

            // 如果用户已存在于指定租户下，则不进行注册操作
            if (null != elsSubAccount) {
                // An existing account's id is written back into the caller's DTO, and true means
                // no insert happened; false below means a new row was saved.
                account.setId(elsSubAccount.getId());
                return true;
            }

            // 否则，进行用户注册操作
            elsSubAccountService.save(SysUtil.copyProperties(account, ElsSubAccount.class));
        } finally {
            // 如果租户名有效，则切换回原租户；否则清除租户上下文
            if (StrUtil.isNotBlank(tenant)) {
                TenantContext.setTenant(tenant);
            } else {
                // Clearing instead of setting a blank tenant leaves the context empty as it was
                // before the call; this also runs when the query or save throws.
                TenantContext.clear();
            }
        }
        return false;
    }

    @Override
    public void saveUserRole(String accountId, String roleId) {
        userRoleService.save(new UserRole(accountId, roleId));
    }

    @Override
    public List<String> getAccountIdByRoleIdList(List<String> roleIds) {
        // A null or empty list returns a new mutable list without querying; otherwise
        // Stream.toList below returns an unmodifiable list of distinct user ids.
        if(CollectionUtil.isEmpty(roleIds)){
            return new ArrayList<>();
        }
        return userRoleService.lambdaQuery().in(UserRole::getRoleId, roleIds)
                .list().stream().map(UserRole::getUserId).distinct().toList();
    }

    @Override
    public List<RoleDTO> getRoleIdByAccountId(String accountId) {
        // The account's UserRole links are read first, then the Role rows for their role ids, and
        // full RoleDTOs are returned rather than bare ids.
        List<UserRole> roleAccountList = userRoleService.lambdaQuery()
                .eq(UserRole::getUserId, accountId)
                .list();
        if (CollectionUtil.isEmpty(roleAccountList)) {
            return new ArrayList<>();
        }
        // 提取角色 ID 列表
        List<String> roleId = roleAccountList.stream().map(UserRole::getRoleId).collect(Collectors.toList());
        // 按角色 ID 查询角色
        List<Role> list = roleService.lambdaQuery().in(Role::getId, roleId).list();
        return SrmUtil.copyProperties(list, RoleDTO.class);
    }

    @Override
    public RoleDTO getRoleByRoleCode(String roleCode) {
        // All roles with the code are read and the first row in the order the database returns is
        // used; no match gives null.
        List<Role> roles = roleService.lambdaQuery()
                .eq(Role::getRoleCode, roleCode)
                .list();
        if (CollectionUtil.isEmpty(roles)) {
            return null;
        }
        return SrmUtil.copyProperties(roles.get(0), RoleDTO.class);
    }
}
