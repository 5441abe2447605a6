/*
 * Serves the account module's user-role RPC calls from this module's role, user-role and
 * sub-account services. It finds the sub-accounts that hold any of a comma-separated set of role
 * ids, saves a new role copied from a DTO, and returns one page of roles for a given account.
 * Entities are converted to DTOs on the way out. The class keeps no state besides its three
 * injected services.
 */
package com.selbelor.modules.system.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.account.api.service.UserRoleRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class UserRoleBeanServiceImpl implements UserRoleRpcService {

    @Resource
    private UserRoleService userRoleService;
    @Resource
    private ElsSubAccountService elsSubAccountService;
    @Resource
    private RoleService roleService;

    @Override
    public List<ElsSubAccountDTO> getAccountListByRoles(String roles) {
        // The string is split on commas without trimming, so "r1, r2" searches for " r2" with its
        // leading space.
        String[] roleArray = roles.split(",");

        QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("role_id", (Object[]) roleArray);
        List<UserRole> roleList = userRoleService.list(queryWrapper);
        // A user can hold several of the requested roles. For example, roles "r1,r2" match two
        // rows for user u1, and distinct keeps u1 once.
        List<String> idList = roleList.stream().map(UserRole::getUserId).distinct().collect(Collectors.toList());
        // When no user holds any of the roles, this returns an empty list without querying
        // accounts.
        if (idList.isEmpty()) {
            return new ArrayList<>();
        }

        List<ElsSubAccount> accountList = elsSubAccountService.listByIds(idList);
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
        // The page number goes to MyBatis-Plus as the current page, which is 1-based.
        Page<Role> page = new Page<>(pageIndex, pageSize);
        LambdaQueryWrapper<Role> queryWrapper = new LambdaQueryWrapper<Role>();
        queryWrapper.eq(Role::getElsAccount, elsAccount);
        IPage<Role> pageList = roleService.page(page, queryWrapper);
        List<RoleDTO> recordList = SysUtil.copyProperties(pageList.getRecords(), RoleDTO.class);
        // The total counts every role of this account, not just the records on this page.
        return new SrmPageDTO<>(pageList.getTotal(), recordList);
    }
}
