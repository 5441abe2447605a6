package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.mapper.RolePermissionMapper;
import com.selbelor.modules.system.service.RolePermissionService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 角色权限：权限id以逗号分隔传入
 */
@Service
public class RolePermissionServiceImpl extends ServiceImpl<RolePermissionMapper, RolePermission> implements RolePermissionService {

    /**
     * 角色的权限改为 permissionIds：先删除角色现有的全部权限，再逐个写入
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveRolePermission(String roleId, String permissionIds) {
        // Blank permissionIds leaves the role with no permissions.
        this.remove(Wrappers.<RolePermission>lambdaQuery().eq(RolePermission::getRoleId, roleId));
        List<RolePermission> rows = toRows(roleId, split(permissionIds));
        if (!rows.isEmpty()) {
            this.saveBatch(rows);
        }
    }

    /**
     * 按本次与上次的权限差异保存：新增 permissionIds 中有而 lastPermissionIds 中没有的，
     * 删除 lastPermissionIds 中有而 permissionIds 中没有的
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveRolePermission(String roleId, String permissionIds, String lastPermissionIds) {
        // Only ids named in the two strings are touched, and rows outside both are left as they
        // are. Example: last "a,b" and current "b,c" delete a, insert c and keep b.
        Set<String> current = split(permissionIds);
        Set<String> last = split(lastPermissionIds);
        List<String> removed = last.stream().filter(id -> !current.contains(id)).collect(Collectors.toList());
        if (!removed.isEmpty()) {
            this.remove(Wrappers.<RolePermission>lambdaQuery()
                    .eq(RolePermission::getRoleId, roleId)
                    .in(RolePermission::getPermissionId, removed));
        }
        Set<String> added = current.stream().filter(id -> !last.contains(id))
                .collect(Collectors.toCollection(LinkedHashSet::new));
        List<RolePermission> rows = toRows(roleId, added);
        if (!rows.isEmpty()) {
            this.saveBatch(rows);
        }
    }

    private static List<RolePermission> toRows(String roleId, Set<String> permissionIds) {
        // Every row takes the current tenant as its account, whatever getTenant returns.
        String elsAccount = TenantContext.getTenant();
        List<RolePermission> rows = new ArrayList<>();
        for (String permissionId : permissionIds) {
            rows.add(new RolePermission(elsAccount, roleId, permissionId));
        }
        return rows;
    }

    /**
     * Splits on commas, trims, and drops empty pieces and repeats, keeping first-seen order: " a,
     * b,,a" gives [a, b].
     */
    private static Set<String> split(String ids) {
        if (StringUtils.isBlank(ids)) {
            return new LinkedHashSet<>();
        }
        return Arrays.stream(ids.split(",")).map(String::trim).filter(StringUtils::isNotEmpty)
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
