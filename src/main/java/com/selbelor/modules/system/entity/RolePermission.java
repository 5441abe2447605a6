/*
 * Maps one row of els_role_permission that links a role to a permission, and can also keep data
 * rule ids in one string of up to 1000 characters.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PUBLIC)
@NoArgsConstructor(access = AccessLevel.PUBLIC)
@Data
@TableName("els_role_permission")
public class RolePermission implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates the id on insert when it is null, so the
     * three-argument constructor does not need to set it.
     */
    @TableId(type = IdType.ASSIGN_ID)
    @SrmLength(max = 50)
    private String id;

    /**
     * Marked for fill on insert, so the configured MyBatis-Plus fill handler may supply this
     * value.
     */
    @TableField(value = "els_account", fill = FieldFill.INSERT)
    @SrmLength(max = 50)
    private String elsAccount;

    @SrmLength(max = 50)
    private String roleId;

    @SrmLength(max = 50)
    private String permissionId;

    @SrmLength(max = 1000)
    private String dataRuleIds;

    /**
     * Leaves id and dataRuleIds null, which suits a link that has no data rules.
     */
    public RolePermission(String elsAccount, String roleId, String permissionId) {
        this.elsAccount = elsAccount;
        this.roleId = roleId;
        this.permissionId = permissionId;
    }
}
