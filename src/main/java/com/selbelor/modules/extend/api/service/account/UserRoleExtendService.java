/*
 * Declares a lookup that returns sub-account DTOs for the role codes passed in as one string.
 */
package com.selbelor.modules.extend.api.service.account;

import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.List;

public interface UserRoleExtendService {
    List<ElsSubAccountDTO> getAccountListByRolesCode(String rolesCode);
}
