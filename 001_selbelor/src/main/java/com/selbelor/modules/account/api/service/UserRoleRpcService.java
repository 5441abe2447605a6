/*
 * Declares role operations: listing the sub-accounts that hold a given role, inserting a role, and
 * paging a tenant's roles by page number and size.
 */
package com.selbelor.modules.account.api.service;

import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.RoleDTO;

import java.util.List;

public interface UserRoleRpcService {
    List<ElsSubAccountDTO> getAccountListByRoles(String roleId);

    void insertRole(RoleDTO role);

    SrmPageDTO<RoleDTO> getRolePage(int pageNo, int pageSize, String elsAccount);

}
