/*
 * Declares lookups over users, roles and data permission groups; every method returns a String,
 * and the role and group lists are paged by a search key, page number and page size.
 */
package com.selbelor.modules.base.ai.rpc.service;

import java.util.List;

/**
 * 权限管理 RPC 服务接口。
 */
public interface PermissionRpcService {

    String queryUserPermission(String userId);

    String queryPermissionScopeText(String topOrgCode);

    String queryRolePageList(String searchKey,
                             Integer pageNo,
                             Integer pageSize);

    String queryRolePermission(List<String> roleIds);

    String queryDataPermGroupPageList(String searchKey, Integer pageNo, Integer pageSize);

    /**
     * Unlike the role permission lookup, this one also takes an authorization value along with the
     * group IDs.
     */
    String queryDataPermGroupPermission(List<String> groupIds, String authorization);

    String queryRoleUser(String roleId, Integer pageNo, Integer pageSize);

    String queryPermissionGroupUser(String groupId,
                                    Integer pageNo,
                                    Integer pageSize);
}
