package com.selbelor.modules.extend.api.dto;

/**
 * 扩展接口中的菜单权限，字段同 PermissionDTO
 */
public class Permission2DTO extends com.selbelor.modules.account.api.dto.PermissionDTO {
    /**
     * Adds no fields to PermissionDTO; version pinned at 1 for stable serialization.
     */
    private static final long serialVersionUID = 1L;
}
