/*
 * A contract that returns per-module to-do count summaries for one user in one tenant, given that
 * user's permissions.
 */
package com.selbelor.modules.sample.api.service;

import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.sample.api.dto.TodoCountInfoDTO;

import java.util.List;

public interface ExtendTodoListRpcService {
    List<TodoCountInfoDTO> getExtendTodoCountList(List<PermissionDTO> permissionDTOList, String tenantId, String userId);
}
