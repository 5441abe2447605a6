/*
 * Declares the data-permission rule operations: reading rules for a login within a tenant, saving
 * or updating them in batches, fetching one rule by account, field and value, and deleting by a
 * DTO.
 */
package com.selbelor.modules.extend.api.service.permission;

import com.selbelor.modules.extend.api.dto.permission.PermissionDataExtendDTO;

import java.util.List;

/**
 * @description: 数据权限规则扩展接口
 */
public interface PermissionDataExtendService {

    /**
     * 根据登录账号查询数据权限规则
     * @param tenantId         平台租户id
     * @param username     登录id
     */
    List<PermissionDataExtendDTO> queryPermissionDataBySubAccount(String tenantId,String username);

    void savePermissionDataBatch(List<PermissionDataExtendDTO> permissionDataExtendDTOList);

    /**
     * Returns a single DTO rather than a list, matched on account plus field name and value.
     */
    PermissionDataExtendDTO getPermissionDataByPermissionField(String elsAccount, String permissionField, String fieldValue);

    void deleteFailurePermissionData(PermissionDataExtendDTO dto);

    void updatePermissionDataBatch(List<PermissionDataExtendDTO> permissionDataExtendDTOList);
}
