/*
 * Handles roles of the current tenant, taken from TenantContext, together with their links to
 * permissions and users. copy and deleteRole work on a role along with its RolePermission rows,
 * and deleteRole does both deletes in one transaction. addRoleUser and removeRoleUser first call
 * checkRole, which throws when the role id is absent in the current tenant, and only then touch
 * UserRole rows. The list and lookup methods pass their queries to RoleMapper.
 * getRoleByElsAccountAndSysCode filters by the account it is given instead of TenantContext.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.RoleMapper;
import com.selbelor.modules.system.mapper.UserRoleMapper;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 角色表
 */
@Service
public class RoleServiceImpl extends ServiceImpl<RoleMapper, Role> implements RoleService {

    private static final String I18N_KYXMK_D29FC6BD = "i18n_alert_KyxMK_d29fc6bd";

    private static final String I18N_RJDIJJRKY_6088FD43 = "i18n_alert_rjDIjjrKy_6088fd43";

    @Autowired
    private RolePermissionService rolePermissionService;

    @Autowired
    private UserRoleMapper userRoleMapper;

    @Override
    public void copy(Role role) {
        // The source role's permission links are read first, by its id within the current tenant.
        // The source role row itself is never modified.
        String sourceId = role.getId();
        List<RolePermission> rolePermissionList = rolePermissionService
                .list(new QueryWrapper<RolePermission>()
                        .eq("els_account", TenantContext.getTenant())
                        .eq("role_id", sourceId)
                );
        Role newRole = new Role();
        BeanUtil.copyProperties(role, newRole);
        // Clearing the copied id makes save insert a new row with a generated id. newRole.getId()
        // then supplies that id to each copied permission link.
        newRole.setId(null);
        this.save(newRole);
        List<RolePermission> permissionList = new ArrayList<>();
        for (RolePermission permission : rolePermissionList) {
            RolePermission rolePermissionNew = new RolePermission();
            // Each link is rebuilt with the current tenant, the new role id and a fresh IdWorker
            // id, so only the permission id is taken from the source row.
            rolePermissionNew.setElsAccount(TenantContext.getTenant());
            rolePermissionNew.setRoleId(newRole.getId());
            rolePermissionNew.setPermissionId(permission.getPermissionId());
            rolePermissionNew.setId(IdWorker.getIdStr());
            permissionList.add(rolePermissionNew);
        }
        // A role with no permissions skips the batch insert entirely.
        if (!permissionList.isEmpty()) {
            rolePermissionService.insertBatch(permissionList);
        }
    }

    /**
     * @param accountList
     * @return java.util.List<com.selbelor.modules.account.api.dto.RoleDTO>
     * @description 获取全角色(系统角色+自定义角色)
     */
    @Override
    public List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> accountList) {
        List<Role> roleList = this.baseMapper.selectWithoutElsAccountOfAllRole(accountList);
        // An empty mapper result yields an immutable empty list; otherwise each Role is copied
        // into a RoleDTO.
        if (!roleList.isEmpty() && roleList.size() > 0) {
            return SysUtil.copyProperties(roleList, RoleDTO.class);
        }
        return Collections.emptyList();
    }

    /*
     * @description 获取全角色(系统角色+自定义角色)中的admin角色id
     * @param    toElsAccountList
     * @return map
     */
    @Override
    public Map<String, String> loadAdminRole(List<String> toElsAccountList) {
        List<Role> roleList = this.baseMapper.selectWithoutElsAccountOfAllAdminRole(toElsAccountList);
        // Maps each returned role's elsAccount to its id. Collectors.toMap throws
        // IllegalStateException if two returned roles share the same elsAccount.
        return roleList.stream().collect(Collectors.toMap(ParentEntity::getElsAccount, ParentEntity::getId));
    }

    @Override
    public List<String> loadUserIdByElsAccountAndRoleCode(String elsAccount, List<String> roleCodes) {
        return this.baseMapper.loadUserIdByElsAccountAndRoleCode(elsAccount, roleCodes);
    }

    /**
     * Runs in one transaction that rolls back on any exception, so a failure while deleting the
     * role also restores the permission links removed just before.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteRole(String id) {
        //先删除角色和权限的绑定
        LambdaUpdateWrapper<RolePermission> wrapperRolePermission = Wrappers.lambdaUpdate();
        // The links are deleted before the role itself. Both deletes are limited to the current
        // tenant, so an id belonging to another tenant removes nothing.
        wrapperRolePermission.eq(RolePermission::getElsAccount, TenantContext.getTenant())
                .eq(RolePermission::getRoleId, id);
        rolePermissionService.remove(wrapperRolePermission);
        //再删除角色
        LambdaQueryWrapper<Role> wrapperRole = Wrappers.lambdaQuery();
        wrapperRole.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .eq(ParentEntity::getId, id);
        this.baseMapper.delete(wrapperRole);
    }

    /**
     * Counts roles with this id in the current tenant. A count of zero throws ELSBootException
     * with the translated message, falling back to "角色不存在".
     */
    private void checkRole(String roleId) {
        LambdaQueryWrapper<Role> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                .eq(ParentEntity::getId, roleId);
        long count = this.baseMapper.selectCount(wrapper);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate(I18N_KYXMK_D29FC6BD, "角色不存在"));
        }
    }

    @Override
    public void addRoleUser(String userId, String roleId) {
        this.checkRole(roleId);
        // The duplicate check matches on role id and user id only. Granting the same role to the
        // same user a second time throws instead of inserting a second row.
        LambdaQueryWrapper<UserRole> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(UserRole::getRoleId, roleId)
                .eq(UserRole::getUserId, userId);
        long count = userRoleMapper.selectCount(wrapper);
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate(I18N_RJDIJJRKY_6088FD43, "该用户已拥有该角色"));
        }
        UserRole userRole = new UserRole();
        userRole.setRoleId(roleId);
        userRole.setUserId(userId);
        userRoleMapper.insert(userRole);
    }

    @Override
    public void removeRoleUser(String userId, String roleId) {
        this.checkRole(roleId);
        // Removing a link that does not exist deletes zero rows and raises no error. Only a
        // missing role throws, and that comes from checkRole.
        LambdaUpdateWrapper<UserRole> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(UserRole::getRoleId, roleId)
                .eq(UserRole::getUserId, userId);
        userRoleMapper.delete(wrapper);
    }
    
    @Override
    public Role getRoleByElsAccountAndSysCode(String elsAccount,String code) {
        // Returns null when no role matches both the given account and the role code.
        LambdaQueryWrapper<Role> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ParentEntity::getElsAccount, elsAccount)
                .eq(Role::getRoleCode,code);
        Role role=this.baseMapper.selectOne(wrapper);
        return role;
    }
}
