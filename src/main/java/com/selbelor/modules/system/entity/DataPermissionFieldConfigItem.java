/*
 * Maps one row of els_data_permission_field_config_item to a Java object through MyBatis-Plus,
 * with each field bound to its column by @TableField and documented for OpenAPI by @Schema. Each
 * row records a field's code, name, type and remark, plus five spare string columns and a head_id
 * string, though nothing in this class declares which record that id refers to. Every field except
 * headId has an @Excel annotation with width 15, so headId is left out of that mapping. Only
 * fieldType is tied through @Dict to the permissionFieldType dictionary.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_data_permission_field_config_item
 */
@Data
@TableName("els_data_permission_field_config_item")
@Tag(name = "els_data_permission_field_config_item对象", description = "数据权限字段配置")
public class DataPermissionFieldConfigItem extends BaseEntity {

    /**
     * Held at 1L, as in the header entity, so field changes do not alter the version id and break
     * deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = 1L;

    /**headId*/
    @TableField("head_id")
	@Schema(description = "headId")
    private String headId;

    /**字段编码*/
    @Excel(name = "字段编码", width = 15)
    @TableField("field_code")
	@Schema(description = "字段编码")
    private String fieldCode;

    /**字段名称*/
    @Excel(name = "字段名称", width = 15)
    @TableField("field_name")
	@Schema(description = "字段名称")
    private String fieldName;

    /**字段类型*/
    @Excel(name = "字段类型", width = 15)
    @TableField("field_type")
	@Schema(description = "字段类型")
    @Dict(value="permissionFieldType")
    private String fieldType;

    /**备注*/
    @Excel(name = "备注", width = 15)
    @TableField("remark")
	@Schema(description = "备注")
    private String remark;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
	@Schema(description = "fbk1")
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
	@Schema(description = "fbk2")
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
	@Schema(description = "fbk3")
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
	@Schema(description = "fbk4")
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
	@Schema(description = "fbk5")
    private String fbk5;

}
