/*
 * Links a tenant account, a role id and a permission id, with optional data-rule ids held as one
 * string.
 */
package com.selbelor.modules.account.api.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class RolePermissionDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Declared explicitly because adding the three-argument constructor removes the implicit
     * no-argument one.
     */
    public RolePermissionDTO() {
    }

    /**
     * Leaves id and dataRuleIds null, so they must be set separately when needed.
     */
    public RolePermissionDTO(String elsAccount, String roleId, String permissionId) {
        this.elsAccount = elsAccount;
        this.roleId = roleId;
        this.permissionId = permissionId;
    }
    /** 主键 */
    private String id;

    /** 租户id */
    private String elsAccount;

    /** 角色id */
    private String roleId;

    /** 权限id */
    private String permissionId;

    /** 数据权限ids */
    private String dataRuleIds;
}
