package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.SupplierGroupPermission;

/**
 * @Description: 供应商权限组的菜单权限
 */
public interface SupplierGroupPermissionService extends IService<SupplierGroupPermission> {

    /**
     * 保存权限组的授权：本次勾选而上次没有的菜单新增，上次有而本次没有的删除
     *
     * @param groupId 权限组ID
     * @param permissionIds 本次勾选的菜单ID，逗号分隔
     * @param lastPermissionIds 上次勾选的菜单ID，逗号分隔
     */
    void saveGroupPermission(String groupId, String permissionIds, String lastPermissionIds);
}
