package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.RolePermission;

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
    
}
