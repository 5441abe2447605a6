/*
 * Lets a uflo process designer pick a single sub-account as task assignee. queryEntities pages
 * sub-accounts, restricted to the logged-in user's ELS account when known, and offers each with a
 * composite id elsAccount_subAccount_realname and its real name as label. Because that id is
 * already the assignee string, getUsers returns the chosen id alone.
 */
package com.selbelor.modules.uflo.provider.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.bstek.uflo.env.Context;
import com.bstek.uflo.model.ProcessInstance;
import com.bstek.uflo.process.assign.AssigneeProvider;
import com.bstek.uflo.process.assign.Entity;
import com.bstek.uflo.process.assign.PageQuery;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserAssigneeProviderImpl implements AssigneeProvider {

    @Autowired
    private ElsSubAccountService sysUserService;


    @Override
    public boolean isTree() {
        return false;
    }

    @Override
    public String getName() {
        return "指定审批人";
    }

    @Override
    public void queryEntities(PageQuery<Entity> pageQuery, String param) {
        List<Entity> result = new ArrayList<>();
        Page<ElsSubAccount> page=new Page<>(pageQuery.getPageIndex(),pageQuery.getPageSize());
        QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        // Without a principal or with a blank account every sub-account is paged.
        if(sysUser!=null && StringUtils.isNotBlank(sysUser.getElsAccount())){
            // Raw column name, unlike the lambda form used for roles; it must match the table
            // column.
            queryWrapper.eq("els_account",sysUser.getElsAccount());
        }
        IPage<ElsSubAccount> pageList = sysUserService.page(page,queryWrapper);
        for (ElsSubAccount vo : pageList.getRecords()) {
            // Account 100, sub-account 01, real name Li gives id "100_01_Li" shown as "Li".
            Entity entity = new Entity(vo.getElsAccount()+"_"+vo.getSubAccount()+"_"+vo.getRealname(), vo.getRealname());
            result.add(entity);
        }
        // The long total is narrowed to int for the engine's record count.
        pageQuery.setRecordCount((int) pageList.getTotal());
        pageQuery.setResult(result);
    }

    @Override
    public Collection<String> getUsers(String userId, Context context, ProcessInstance processInstance) {
        List<String> users = new ArrayList<>();
        // No lookup: the id picked at design time is the assignee, and a null id is passed through
        // as a one-element list.
        users.add(userId);
        return users;
    }

    @Override
    public boolean disable() {
        return false;
    }

}
