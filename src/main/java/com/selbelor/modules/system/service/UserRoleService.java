/*
 * Declares the user-role link service on IService<UserRole> and adds three default methods that
 * read roles directly. An interface cannot hold injected fields, so these defaults fetch
 * RoleMapper and RoleService from SpringContextUtils on each call. loadUserRole joins role names
 * per user. getAdminFlagByAccountId goes from user to role ids to roles. getAccountIdByRoleCode
 * goes the other way, from role code to user ids.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.RoleMapper;
import com.selbelor.modules.system.vo.UserRoleAspectVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * <p>
 * 用户角色表 服务类
 * </p>
 *
 */
public interface UserRoleService extends IService<UserRole> {

    /**
     * 查询所有的用户角色关联listMap
     *
     * @return
     */
    Map<String, String> queryUserRole();

    /**
     * 以后角色的使用格式为“id-code”(顾不用系统加入admin的情况)
     * 当id为1时是admin此时为内部账户
     * 其其他id为供应商账户
     *
     * @param elsAccount 账号
     * @param appCode    应用名称
     * @return 可选值：
     * Y 管理员
     * P 供应商
     * B 供应商（业务员）
     * C 客户
     * null 没有权限
     */
    String getAdminFlag(String elsAccount, String appCode);

    /**
     * 根据ELS账号和用户账号查询角色
     *
     * @param loginUser
     * @return
     */
    List<UserRoleAspectVO> getUserRoleByELSAccountAndSubAccount(LoginUser loginUser);

    /**
     * 判断当前用户是否有客户角色和权限
     *
     * @param JUUID
     * @param elsAccount
     * @return
     */
    Boolean getCustomerRoleFlag(String JUUID, String elsAccount);

    /**
     * 查询客户角色管理员
     *
     * @return
     */
    ElsSubAccount getCustomerRoleUser();

    /**
     * 用户的角色名称
     *
     * @param userIds 用户ID
     * @return 用户ID -> 角色名称（多个以逗号分隔），没有角色的用户不在其中
     */
    default Map<String, String> loadUserRole(List<String> userIds) {
        // Null or empty input returns an empty map without calling the mapper.
        if (userIds == null || userIds.isEmpty()) {
            return new HashMap<>();
        }
        List<Role> roleList = SpringContextUtils.getBean(RoleMapper.class).loadUserRole(userIds);
        // Joins one user's role names in the order the mapper returns them. For example, user u1
        // with Buyer and Auditor gives u1 -> "Buyer,Auditor". Users with no rows get no key.
        return roleList.stream().collect(Collectors.groupingBy(Role::getUserId,
                Collectors.mapping(Role::getRoleName, Collectors.joining(","))));
    }

    /**
     * 用户是否管理员（角色编码 admin 或 companyAdmin）
     *
     * @param accountId 用户ID
     * @return 是时为 "1"，否则为 "0"
     */
    default String getAdminFlagByAccountId(String accountId) {
        // Runs two queries: first the account's user_role links, then the roles behind those ids.
        List<String> roleIds = this.list(new LambdaQueryWrapper<UserRole>().eq(UserRole::getUserId, accountId))
                .stream().map(UserRole::getRoleId).collect(Collectors.toList());
        // With no links, the method returns "0" and skips the role query.
        if (roleIds.isEmpty()) {
            return "0";
        }
        List<Role> roles = SpringContextUtils.getBean(RoleService.class).listByIds(roleIds);
        // Codes are compared exactly and case-sensitively. One matching role among several is
        // enough to return "1".
        boolean admin = roles.stream().anyMatch(role -> "admin".equals(role.getRoleCode()) || "companyAdmin".equals(role.getRoleCode()));
        return admin ? "1" : "0";
    }

    /**
     * 企业账号下拥有某角色的用户
     *
     * @param elsAccount 企业账号
     * @param roleCode   角色编码
     * @return 用户ID，没有该角色时为空
     */
    default List<String> getAccountIdByRoleCode(String elsAccount, String roleCode) {
        // Matches on both elsAccount and roleCode; more than one role can match.
        List<Role> roles = SpringContextUtils.getBean(RoleService.class).list(new LambdaQueryWrapper<Role>()
                .eq(Role::getElsAccount, elsAccount).eq(Role::getRoleCode, roleCode));
        // When no role matches, the method returns early, so no IN query is built from an empty id
        // list.
        if (roles.isEmpty()) {
            return new ArrayList<>();
        }
        // Collects user ids across all matching roles without removing duplicates. A user linked
        // to two matching roles therefore appears twice.
        return this.list(new LambdaQueryWrapper<UserRole>().in(UserRole::getRoleId,
                        roles.stream().map(Role::getId).collect(Collectors.toList())))
                .stream().map(UserRole::getUserId).collect(Collectors.toList());
    }
}
