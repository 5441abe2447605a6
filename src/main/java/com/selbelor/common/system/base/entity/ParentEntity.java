package com.selbelor.common.system.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 实体最上层公共字段：主键与租户账号
 *
 * Every table row has a string id (assigned on insert when not set) and the els account of the
 * tenant that owns it. Setters return this so calls can be chained.
 */
@Data
@Accessors(chain = true)
public class ParentEntity implements Serializable {

    /**
     * Kept at 1 so that serialized subclasses keep this level compatible while fields are added
     * here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID
     */
    @Schema(description = "ID")
    @TableId(type = IdType.ASSIGN_ID)
    private String id;

    /**
     * 租户账号; filled from the current tenant on insert when not set
     */
    @Schema(description = "租户ID", hidden = true)
    @TableField(value = "els_account", fill = FieldFill.INSERT)
    private String elsAccount;
}
