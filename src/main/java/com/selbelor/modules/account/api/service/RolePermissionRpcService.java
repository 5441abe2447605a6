package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import java.util.List;

/**
 * 角色权限：按角色编码取权限
 */
public interface RolePermissionRpcService {

    /**
     * Permission rows of the role with this code, within the given ELS account.
     */
    List<RolePermissionDTO> getRolePermissionByRoleCode(String elsAccount, String roleCode);
}
