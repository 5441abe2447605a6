/*
 * Answers user-role questions. It builds a map of user id to role name, checks whether a user
 * holds admin-type or customer roles, and picks a random user holding "qqtCustomerRole" under
 * account "100000", falling back to that account's "admin" sub-account. It also returns the login
 * user's role list, cached in Redis. The role checks share the mapper's getRoleByUserName query.
 * The random pick switches the TenantContext tenant to "100000" for its role lookup and then
 * restores the caller's tenant.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.UserRoleMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.UserRoleAspectVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：用户角色业务逻辑实现层
 */
@Service
public class UserRoleServiceImpl extends ServiceImpl<UserRoleMapper, UserRole> implements UserRoleService {

    /**
     * Sub-account service that serves as the user table for lookups here.
     */
    @Autowired
    private ElsSubAccountService userService;

    @Autowired
    private RoleService roleService;

    @Autowired
    private UserRoleMapper userRoleMapper;
    
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 功能：获取系统所有用户(key)和对应的角色(value)
     */
    @Override
    public Map<String, String> queryUserRole() {
        // Loads every user-role link, user and role without filtering, then matches links to users
        // in a nested loop. When a user has several links, the role name of the last link
        // processed overwrites the earlier ones. A role id with no matching role puts a null
        // value.
        List<UserRole> uRoleList = this.list();
        List<ElsSubAccount> userList = userService.list();
        List<Role> roleList = roleService.list();
        // Keys are compared by equals, so the same user id always maps to a single entry.
        Map<String, String> map = new HashMap<>();
        String userId = "";
        String roleId = "";
        String roleName = "";
        if(uRoleList != null && uRoleList.size() > 0) {
            for(UserRole uRole : uRoleList) {
                roleId = uRole.getRoleId();
                for(ElsSubAccount user : userList) {
                    userId = user.getId();
                    if(uRole.getUserId().equals(userId)) {
                        roleName = searchByRoleId(roleList, roleId);
                        map.put(userId, roleName);
                    }
                }
            }
            return map;
        } else {
            return map;
        }
    }

    /**
     * Linear scan that returns the first matching role's name, or null when none matches. roleId
     * must not be null because equals is called on it.
     */
    private String searchByRoleId(List<Role> roleList, String roleId) {
        for(Role role : roleList) {
            if(roleId.equals(role.getId())) {
                return role.getRoleName();
            }
        }
        return null;
    }

    @Override
    public String getAdminFlag(String elsAccount,String subAccount) {
        
        // Holding either "admin" or "companyAdmin" yields "1". Any other set of codes, including
        // an empty one, yields "0".
        List<String> roleCodes = baseMapper.getRoleByUserName(elsAccount, subAccount);
        // 判断是否存在 admin 或 companyAdmin 角色，存在则返回1，否则返回0
        if(!roleCodes.isEmpty()){
            if(roleCodes.contains("admin")){
                return "1";
            }else if(roleCodes.contains("companyAdmin")){
                return "1";
            }
        }
        return "0";
    }

    @Override
    public Boolean getCustomerRoleFlag(String elsAccount, String subAccount) {
        List<String> roleCodes = baseMapper.getRoleByUserName(elsAccount, subAccount);
        // True only when the codes include exactly "qqtCustomerRole".
        return roleCodes.contains("qqtCustomerRole");
    }

    //随机获取一个客户经理角色的用户，需要在100000这个账号下，如果没有指定的客户经理，则用admin这个账号兜底
    @Override
    public ElsSubAccount getCustomerRoleUser() {
        // The caller's tenant is saved so the role query can run under tenant "100000". It is
        // restored before the user-role and sub-account queries.
        String currentAccount = TenantContext.getTenant();
        TenantContext.setTenant("100000");
        LambdaQueryWrapper<Role> wrapper = Wrappers.lambdaQuery();
        wrapper.select(Role::getId);
        // " limit 1" is appended so getOne receives at most one row even if several roles match.
        wrapper.eq(Role::getRoleCode, "qqtCustomerRole").eq(Role::getElsAccount, "100000").last(" limit 1");
        Role one = roleService.getOne(wrapper);
        TenantContext.setTenant(currentAccount);
        if(null == one){
            return getAdmin();
        }
        // Fetches only the user ids linked to that role. No links falls back to the admin account.
        LambdaQueryWrapper<UserRole> ur = Wrappers.lambdaQuery();
        ur.select(UserRole::getUserId);
        ur.eq(UserRole::getRoleId,one.getId());
        List<UserRole> userRoles = userRoleMapper.selectList(ur);
        if(CollUtil.isEmpty(userRoles)){
            return getAdmin();
        }
        LambdaQueryWrapper<ElsSubAccount> u = Wrappers.lambdaQuery();
        u.select(BaseEntity::getId, BaseEntity::getElsAccount, ElsSubAccount::getSubAccount, ElsSubAccount::getAvatar, ElsSubAccount::getWorkNo, ElsSubAccount::getRealname);
        // Only linked users whose account is "100000" qualify. One is chosen at random with a new
        // Random, and an empty result falls back to the admin account.
        u.in(BaseEntity::getId,userRoles.stream().map(UserRole::getUserId).collect(Collectors.toList())).eq(BaseEntity::getElsAccount,"100000");
        List<ElsSubAccount> list = userService.list(u);
        Random rand = new Random();
        return CollUtil.isEmpty(list) ? getAdmin() : list.get(rand.nextInt(list.size()));
    }

    /**
     * Selects the "admin" sub-account under account "100000" with the same columns as the random
     * pick. The result can be null if no such row exists.
     */
    private ElsSubAccount getAdmin() {
        LambdaQueryWrapper<ElsSubAccount> q = Wrappers.lambdaQuery();
        q.select(BaseEntity::getId, BaseEntity::getElsAccount, ElsSubAccount::getSubAccount, ElsSubAccount::getAvatar, ElsSubAccount::getWorkNo, ElsSubAccount::getRealname);
        q.eq(BaseEntity::getElsAccount,"100000").eq(ElsSubAccount::getSubAccount,"admin");
        return userService.getOne(q);
    }

    @Override
    public List<UserRoleAspectVO> getUserRoleByELSAccountAndSubAccount(LoginUser sysUser) {
        List<UserRoleAspectVO> userRoleList = null;
        // The key joins "ELSACCOUNT_SUBACCOUNT", the account and the sub-account with no
        // separator. On a miss, the query result is stored with no timeout argument, so this
        // method keeps returning that cached list until the key is removed.
        if(redisUtil.hasKey( "ELSACCOUNT_SUBACCOUNT" + sysUser.getElsAccount() + sysUser.getSubAccount()) ){
            userRoleList = (List<UserRoleAspectVO>) redisUtil.get("ELSACCOUNT_SUBACCOUNT" + sysUser.getElsAccount() + sysUser.getSubAccount());
        }else{
            userRoleList = userRoleMapper.getUserRoleByELSAccountAndSubAccount(sysUser.getElsAccount() , sysUser.getSubAccount());
            redisUtil.set("ELSACCOUNT_SUBACCOUNT" + sysUser.getElsAccount() + sysUser.getSubAccount(), userRoleList);
        }
        return userRoleList;
    }
}
