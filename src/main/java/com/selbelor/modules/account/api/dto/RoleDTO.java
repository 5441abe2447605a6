package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 角色
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class RoleDTO extends BaseDTO {

    /**
     * Equality uses only roleName and roleCode, not inherited BaseDTO fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 角色编码
     */
    private String roleCode;
}
