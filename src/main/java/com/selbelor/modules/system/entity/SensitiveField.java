/*
 * Describes one masking rule stored in table els_sensitive_field: a field code and display name, a
 * group, a replacement type saying how the value is masked, a remark, and spare columns fbk1 to
 * fbk5. The group and replacement type are stored as codes and bound through @Dict to dictionary
 * codes sensitiveFieldGroup and sensitiveReplaceTypep, so the dictionary entries must use exactly
 * those codes. Every column is named explicitly with @TableField. Lombok generates chaining
 * setters and equals/hashCode without BaseEntity fields, so two rules with the same own fields
 * compare equal even when their ids differ.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 敏感字段配置
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_sensitive_field")
@ApiModel(value = "els_sensitive_field对象", description = "敏感字段配置")
public class SensitiveField extends BaseEntity {

    /**
     * Fixes the serialization version so serialized rules remain readable after compatible changes
     * to this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字段编码
     */
    @ApiModelProperty(value = "字段编码", position = 2)
    @TableField("field_code")
    private String fieldCode;

    /**
     * 字段名称
     */
    @ApiModelProperty(value = "字段名称", position = 3)
    @TableField("field_name")
    private String fieldName;
    /**
     * 字段分组
     */
    @ApiModelProperty(value = "字段分组", position = 4)
    @TableField("field_group")
    @Dict(dicCode = "sensitiveFieldGroup")
    private String fieldGroup;
    /**
     * 脱敏类型
     */
    @ApiModelProperty(value = "脱敏类型", position = 4)
    @TableField("replace_type")
    @Dict(dicCode = "sensitiveReplaceTypep")
    private String replaceType;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 5)
    @TableField("remark")
    private String remark;
    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 6)
    @TableField("fbk1")
    private String fbk1;
    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 7)
    @TableField("fbk2")
    private String fbk2;
    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 8)
    @TableField("fbk3")
    private String fbk3;
    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 9)
    @TableField("fbk4")
    private String fbk4;
    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 10)
    @TableField("fbk5")
    private String fbk5;

}
