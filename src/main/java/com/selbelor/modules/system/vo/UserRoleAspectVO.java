package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 子账号拥有的角色（id 为角色ID）
 */
@Data
public class UserRoleAspectVO implements Serializable {

    /**
     * id is the role's id, not the sub-account's.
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
