package com.selbelor.modules.extend.api.account.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * A role held by a sub-account, as ElsSubAccountExtendService hands it out (id is the role id).
 */
@Data
public class UserRoleAspectDTO implements Serializable {

    /**
     * The id is the role id, not the sub-account id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 角色ID
     */
    private String id;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色编码
     */
    private String roleCode;
}
