/*
 * Holds one data-permission record as nullable strings: a sub-account and parent user id tied to a
 * business type, field list and value, permission code, operation and relation mode.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 权限作用数据表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
public class PermissionDataDTO extends BaseDTO {
    /**
     * Java serialization checks this id on read, so changing it breaks previously serialized
     * copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */
    private String subAccount;
    /**
     * 父账号userid
     */
    private String userId;
    /**
     * 业务类型（字典：pur_cooperational_channel）
     */
    private String businessType;
    /**
     * 字段列表
     */
    private String permissionField;
    /**
     * 字段值
     */
    private String permissionValue;
    /**
     * 权限编号
     */
    private String groupCode;
    /**
     * 操作方式
     */
    private String operation;
    /**
     * 关联方式
     */
    private String autoRelation;

}
