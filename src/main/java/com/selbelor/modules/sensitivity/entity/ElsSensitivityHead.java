/*
 * Maps one row of table els_sensitivity_head: field code, field name, field group, hide type,
 * remark and ten spare text columns fbk1 to fbk10. Each field carries three bindings: @TableField
 * names its database column, @Excel gives its spreadsheet header at width 15, and
 * @ApiModelProperty documents it in the order given by positions 2 to 16. Fields shared with other
 * entities come from BaseEntity.
 */
package com.selbelor.modules.sensitivity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok generates getters, setters and toString; equals and hashCode compare only the fields
 * declared in this class, so two objects differing only in BaseEntity fields are equal. Setters
 * return this, allowing new ElsSensitivityHead().setFieldCode("a").setFieldName("b").
 */
@Data
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
@TableName("els_sensitivity_head")
@ApiModel(value="els_sensitivity_head对象", description="敏感字段组")
public class ElsSensitivityHead extends BaseEntity{

    /**
     * Keeping this value fixed lets previously serialized objects still deserialize after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**字段编码*/
    @Excel(name = "字段编码", width = 15)
    @ApiModelProperty(value = "字段编码", position = 2)
    @TableField("field_code")
    private String fieldCode;
    /**字段名称*/
    @Excel(name = "字段名称", width = 15)
    @ApiModelProperty(value = "字段名称", position = 3)
    @TableField("field_name")
    private String fieldName;
    /**字段分组*/
    @Excel(name = "字段分组", width = 15)
    @ApiModelProperty(value = "字段分组", position = 4)
    @TableField("field_group")
    private String fieldGroup;
    /**脱敏类型*/
    @Excel(name = "脱敏类型", width = 15)
    @ApiModelProperty(value = "脱敏类型", position = 5)
    @TableField("hide_type")
    private String hideType;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 6)
    @TableField("remark")
    private String remark;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @ApiModelProperty(value = "fbk1", position = 7)
    @TableField("fbk1")
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @ApiModelProperty(value = "fbk2", position = 8)
    @TableField("fbk2")
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @ApiModelProperty(value = "fbk3", position = 9)
    @TableField("fbk3")
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @ApiModelProperty(value = "fbk4", position = 10)
    @TableField("fbk4")
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @ApiModelProperty(value = "fbk5", position = 11)
    @TableField("fbk5")
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @ApiModelProperty(value = "fbk6", position = 12)
    @TableField("fbk6")
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @ApiModelProperty(value = "fbk7", position = 13)
    @TableField("fbk7")
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @ApiModelProperty(value = "fbk8", position = 14)
    @TableField("fbk8")
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @ApiModelProperty(value = "fbk9", position = 15)
    @TableField("fbk9")
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @ApiModelProperty(value = "fbk10", position = 16)
    @TableField("fbk10")
    private String fbk10;

}
