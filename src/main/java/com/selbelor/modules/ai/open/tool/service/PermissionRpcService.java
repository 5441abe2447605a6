/*
 * Declares lookups over user, role and data-permission-group permissions that all return text.
 * They take a business type, role or group codes, or a keyword with page number and size, and
 * include paged user listings per role and per group.
 */
package com.selbelor.modules.ai.open.tool.service;

import java.util.List;

public interface PermissionRpcService {

    String queryUserPermission(String businessType);

    String queryPermissionScopeText(String businessType);

    String queryRolePageList(String keyword, Integer pageNo, Integer pageSize);

    String queryRolePermission(List<String> roleCode);

    String queryDataPermGroupPageList(String keyword, Integer pageNo, Integer pageSize);

    String queryDataPermGroupPermission(List<String> groupCode, String businessType);

    String queryRoleUser(String roleCode, Integer pageNo, Integer pageSize);

    String queryPermissionGroupUser(String groupCode, Integer pageNo, Integer pageSize);
}
