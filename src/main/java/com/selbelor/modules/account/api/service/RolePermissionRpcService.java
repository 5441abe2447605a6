package com.selbelor.modules.account.api.service;

import com.selbelor.modules.account.api.dto.RolePermissionDTO;
import java.util.List;

/**
 * RolePermissionRpcService
 */
public interface RolePermissionRpcService {

    List<RolePermissionDTO> getRolePermissionByRoleCode(String elsAccount, String roleCode);
}
