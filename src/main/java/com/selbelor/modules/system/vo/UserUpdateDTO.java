package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsSubAccount;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 子账号新增/编辑的提交参数：子账号信息，连同所选角色（selectedroles）、
 * 权限组（selectedGroups）与所属组织（subaccountOrgList）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class UserUpdateDTO extends ElsSubAccount {

    /**
     * Adds no fields of its own. equals, hashCode and toString include those of ElsSubAccount.
     */
    private static final long serialVersionUID = 1L;
}
