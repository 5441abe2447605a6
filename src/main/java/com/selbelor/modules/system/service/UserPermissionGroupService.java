package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.UserPermissionGroup;

/**
 * @Description: 用户与数据权限组关系
 */
public interface UserPermissionGroupService extends IService<UserPermissionGroup> {

    /**
     * 授权用户到权限组，已授权时不重复添加
     *
     * @param group 用户ID与权限组ID
     */
    void add(UserPermissionGroup group);

    /**
     * 移除用户的权限组授权
     *
     * @param group 用户ID与权限组ID
     */
    void remove(UserPermissionGroup group);
}
