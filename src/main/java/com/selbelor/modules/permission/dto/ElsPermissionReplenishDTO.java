/*
 * Plain data carrier for a supplementary permission configuration: its business type is tagged for
 * lookup in the "permissionScope" dictionary, and it carries module, dimension, permission object
 * and entity fields, ten spare string slots and an extension field.
 */
package com.selbelor.modules.permission.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors, toString, equals and hashCode. Equality ignores fields inherited
 * from BaseDTO, so two instances differing only there compare equal. Setters return this, which
 * allows chained calls.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ElsPermissionReplenishDTO extends BaseDTO {
    /**
     * Changing this value stops instances serialized under the old value from deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 权限配置业务类型
     */
    @Dict(dicCode = "permissionScope")
    private String businessType;
    /**
     * 业务模块
     */
    private String businessModuleField;
    /**
     * 权限配置维度名称
     */
    private String businessModuleContent;
    /**
     * 权限对象
     */
    private String permissionObject;
    /**
     * 权限实体
     */
    private String permissionEntity;
    /**
     * 权限配置CODE
     */
    private String permissionEntityId;
    /**
     * 备注
     */
    private String remark;
    /**
     * 备用参数1
     */
    private String fbk1;
    /**
     * 备用参数2
     */
    private String fbk2;
    /**
     * 备用参数3
     */
    private String fbk3;
    /**
     * 备用参数4
     */
    private String fbk4;
    /**
     * 备用参数5
     */
    private String fbk5;
    /**
     * 备用参数6
     */
    private String fbk6;
    /**
     * 备用参数7
     */
    private String fbk7;
    /**
     * 备用参数8
     */
    private String fbk8;
    /**
     * 备用参数9
     */
    private String fbk9;
    /**
     * 备用参数10
     */
    private String fbk10;
    /**
     * 扩展字段
     */
    private String extendField;
}
