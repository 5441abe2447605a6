package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.system.entity.UserPermissionGroup;
import com.selbelor.modules.system.mapper.UserPermissionGroupMapper;
import com.selbelor.modules.system.service.UserPermissionGroupService;

import org.springframework.stereotype.Service;

/**
 * @Description: 用户与数据权限组关系
 */
@Service
public class UserPermissionGroupServiceImpl extends ServiceImpl<UserPermissionGroupMapper, UserPermissionGroup> implements UserPermissionGroupService {

    @Override
    public void add(UserPermissionGroup group) {
        // Adding a user and group pair that already exists does nothing. Duplicates are judged by
        // user id and group id only.
        long count = this.count(Wrappers.<UserPermissionGroup>lambdaQuery()
                .eq(UserPermissionGroup::getUserId, group.getUserId())
                .eq(UserPermissionGroup::getGroupId, group.getGroupId()));
        if (count > 0) {
            return;
        }
        this.save(group);
    }

    @Override
    public void remove(UserPermissionGroup group) {
        // Removes every row for the pair, duplicates included.
        this.remove(Wrappers.<UserPermissionGroup>lambdaQuery()
                .eq(UserPermissionGroup::getUserId, group.getUserId())
                .eq(UserPermissionGroup::getGroupId, group.getGroupId()));
    }
}
