/*
 * Lets a uflo process designer pick a role as task assignee and turns that role into concrete
 * users at runtime. queryEntities lists one page of roles, limited to the logged-in user's ELS
 * account when that account is known, and reports each role by id and name. When a task is
 * reached, getUsers receives the chosen role id and expands it to every sub-account in the role,
 * encoded as elsAccount_subAccount_realname, the same id format UserAssigneeProviderImpl hands out
 * for single users.
 */
package com.selbelor.modules.uflo.provider.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.bstek.uflo.env.Context;
import com.bstek.uflo.model.ProcessInstance;
import com.bstek.uflo.process.assign.AssigneeProvider;
import com.bstek.uflo.process.assign.Entity;
import com.bstek.uflo.process.assign.PageQuery;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RoleAssigneeProviderImpl implements AssigneeProvider {

    @Autowired
    private RoleService sysRoleService;

    @Autowired
    private ElsSubAccountService sysUserService;

    @Override
    public boolean isTree() {
        return false;
    }

    @Override
    public String getName() {
        return "指定审批角色";
    }

    @Override
    public void queryEntities(PageQuery<Entity> pageQuery, String param) {
        List<Entity> result = new ArrayList<>();
        LambdaQueryWrapper<Role> queryWrapper = new LambdaQueryWrapper<>();
        Page<Role> page = new Page<>(pageQuery.getPageIndex(), pageQuery.getPageSize());
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // Without a principal or with a blank account no filter is added, so roles of all accounts
        // are paged.
        if(sysUser!=null && StringUtils.isNotBlank(sysUser.getElsAccount())){
            queryWrapper.eq(Role::getElsAccount, sysUser.getElsAccount());
        }
        IPage<Role> pageList = sysRoleService.page(page, queryWrapper);
        for (Role role:pageList.getRecords()){
            Entity entity = new Entity(role.getId(), role.getRoleName());
            result.add(entity);
        }
        // The long total is narrowed to int for the engine's record count.
        pageQuery.setRecordCount((int) pageList.getTotal());
        pageQuery.setResult(result);
    }

    @Override
    public Collection<String> getUsers(String roleId, Context context, ProcessInstance processInstance) {
        List<String> roles = new ArrayList<>();
        // A null or empty role id yields an empty list instead of a query.
        if(StringUtils.isEmpty(roleId)){
            return roles;
        }
        // Page size Integer.MAX_VALUE fetches the whole role membership in one call.
        Page<ElsSubAccount> page = new Page<>(0, Integer.MAX_VALUE);
        IPage<ElsSubAccount> pageList = sysUserService.getUserByRoleId(page, roleId, "");
        List<ElsSubAccount> list = pageList.getRecords();
        // An ordered parallel stream still collects in encounter order; account 100, sub-account
        // 01, real name Li gives "100_01_Li".
        roles = list.parallelStream().distinct()
                .map(vo -> vo.getElsAccount() + "_" + vo.getSubAccount() + "_" + vo.getRealname())
                .collect(Collectors.toList());
        return roles;
    }


    @Override
    public boolean disable() {
        return false;
    }

}
