/*
 * Maps one row of els_permission_sensitive_field, which records the field of a business type that
 * is masked for a data permission group, and how it is masked. Lombok generates the accessors.
 * MyBatis-Plus binds each field to the column named in its TableField. The Excel annotations give
 * the export headers and widths, and the Dict annotations link businessType and replaceType to
 * dictionary codes. Per its schema text, replaceType holds 1 to replace the whole value with *, 2
 * to keep the first 3 characters, or 3 to keep the first 3 and last 4 characters.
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
 * @Description: 敏感字段配置
 */
@Data
@TableName("els_permission_sensitive_field")
@Tag(name = "els_permission_sensitive_field对象", description = "敏感字段配置")
public class PermissionSensitiveField extends BaseEntity {


    private static final long serialVersionUID = 1L;

    /**
     * 数据权限组id
     */
    @TableField(value = "group_id")
    @Schema(description = "数据权限组ID")
    private String groupId;

    /**
     * 业务类型
     */
    @Excel(name = "业务类型", width = 15)
    @TableField(value = "business_type")
    @Schema(description = "业务类型")
    @Dict("permissionScope")
    private String businessType;
    /**
     * 字段编码
     */
    @Excel(name = "字段编码", width = 15)
    @TableField(value = "field_code")
    @Schema(description = "字段编码")
    private String fieldCode;
    /**
     * 字段名称
     */
    @Excel(name = "字段名称", width = 15)
    @TableField(value = "field_name")
    @Schema(description = "字段名称")
    private String fieldName;
    /**
     * 脱敏类型
     */
    @Excel(name = "脱敏类型：1:整个值替换成*,2:保留前3位其余为*,3:保留前3后4位其余为*", width = 15)
    @TableField(value = "replace_type")
    @Schema(description = "脱敏类型：1:整个值替换成*,2:保留前3位其余为*,3:保留前3后4位其余为*")
    @Dict("sensitiveReplaceTypep")
    private String replaceType;
    /**
     * 备注
     */
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @Schema(description = "备注")
    private String remark;
    /**
     * fbk1 to fbk5 are plain string columns with no meaning given here. Each one is exported and
     * documented under its own column name as its label, so renaming one changes the column
     * mapping, the export header and the schema text together.
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    private String fbk1;
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    private String fbk2;
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    private String fbk3;
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    private String fbk4;
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    private String fbk5;
}
