/*
 * Declares the role service on top of the MyBatis-Plus generic service for Role, adding a copy
 * operation and a role lookup that returns RoleDTOs.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.system.entity.Role;

import java.util.List;

/**
 * <p>
 * 角色表 服务类
 * </p>
 *
 */
public interface RoleService extends IService<Role> {

    void copy(Role role);

    /**获取所有角色除开当前登录的供应商的名称
     * @param roleIds
     * @return
     */
    List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> roleIds);
}
