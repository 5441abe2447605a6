/*
 * Declares role-permission operations on top of the MyBatis-Plus IService for RolePermission. The
 * default methods build QueryWrapper conditions on the role_id, permission_id and els_account
 * columns and hand them to the inherited remove and saveBatch calls. Callers that reassign
 * permissions run removeIfExist on a list before insertBatch on the same list, so no role ends up
 * holding the same permission twice.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.RolePermission;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * @Description: 角色权限
 */
public interface RolePermissionService extends IService<RolePermission> {

    /**
     * 保存角色的权限
     * @param roleId
     * @param permissionIds
     */
    void saveRolePermission(String roleId, String permissionIds);

    /**
     * 保存角色的敏感字段
     * @param roleId
     * @param permissionIds
     * @param lastPermissionIds
     */
    void saveRolePermission(String roleId, String permissionIds, String lastPermissionIds);

    /**
     * 批量保存角色权限
     * @param rolePermissionList
     */
    default void insertBatch(List<RolePermission> rolePermissionList) {
        this.saveBatch(rolePermissionList);
    }

    /**
     * 删除与给定记录角色、权限相同的已有角色权限（重新分配前去重）
     * @param rolePermissionList
     */
    default void removeIfExist(List<RolePermission> rolePermissionList) {
        // Each record issues its own delete, so a list of 5 records runs 5 delete statements.
        for (RolePermission rolePermission : rolePermissionList) {
            this.remove(new QueryWrapper<RolePermission>().eq("role_id", rolePermission.getRoleId())
                    .eq("permission_id", rolePermission.getPermissionId()));
        }
    }

    /**
     * 按企业账号删除其角色的某些菜单权限
     * @param deleteList 每项为 elsAccount（企业账号）、permissionIds（菜单ID集合）
     */
    default void batchRemoveByMap(List<Map<String, Object>> deleteList) {
        for (Map<String, Object> map : deleteList) {
            // The value under "permissionIds" must be a Collection, or this cast throws
            // ClassCastException.
            Collection<?> permissionIds = (Collection<?>) map.get("permissionIds");
            // A null or empty ID set is skipped, so no delete runs for that account.
            if (permissionIds == null || permissionIds.isEmpty()) {
                continue;
            }
            // Removes every row of that account whose permission_id is in the set, across all of
            // the account's roles.
            this.remove(new QueryWrapper<RolePermission>().eq("els_account", map.get("elsAccount"))
                    .in("permission_id", permissionIds));
        }
    }
}
