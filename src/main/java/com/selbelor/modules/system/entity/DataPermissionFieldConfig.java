/*
 * Maps one row of the els_data_permission_field_config table to a Java object through
 * MyBatis-Plus, with each field bound to its column by @TableField and described for OpenAPI docs
 * by @Schema. Lombok @Data generates accessors, equals, hashCode and toString from these fields.
 * Only permissionCode and menuName carry @KeyWord, and the five fbk columns are plain strings with
 * no fixed meaning in this class.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_data_permission_field_config
 */
@Data
@TableName("els_data_permission_field_config")
@Tag(name = "els_data_permission_field_config对象", description = "数据权限字段配置")
public class DataPermissionFieldConfig extends BaseEntity {

    /**
     * Kept constant so that adding or removing fields does not change the version id and break
     * deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**权限编码*/
    @TableField("permission_code")
	@Schema(description = "权限编码")
	@KeyWord
    private String permissionCode;

    /**菜单名称*/
    @TableField("menu_name")
	@Schema(description = "菜单名称")
	@KeyWord
    private String menuName;
    /**菜单ID*/
    @TableField("menu_id")
	@Schema(description = "菜单ID")
    private String menuId;

    /**备注*/
    @TableField("remark")
	@Schema(description = "备注")
    private String remark;

    /**fbk1*/
    @TableField("fbk1")
	@Schema(description = "备用字段")
    private String fbk1;

    /**fbk2*/
    @TableField("fbk2")
	@Schema(description = "备用字段")
    private String fbk2;

    /**fbk3*/
    @TableField("fbk3")
	@Schema(description = "备用字段")
    private String fbk3;

    /**fbk4*/
    @TableField("fbk4")
	@Schema(description = "备用字段")
    private String fbk4;

    /**fbk5*/
    @TableField("fbk5")
	@Schema(description = "备用字段")
    private String fbk5;

}
