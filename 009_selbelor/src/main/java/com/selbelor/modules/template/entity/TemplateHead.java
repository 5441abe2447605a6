/*
 * Serves as a persistence and transfer object for a business template header, with no logic of its
 * own. MyBatis-Plus maps it to the els_template_head table and each field to the column named in
 * its @TableField. @Excel gives each field an export header and width 15, and @ApiModelProperty
 * orders it in Swagger by position. Lombok @Data generates accessors, equals, hashCode and
 * toString, and @Accessors(chain = true) makes each setter return the object, so new
 * TemplateHead().setTemplateName("A").setTemplateVersion(1) builds an instance in one expression.
 * Field names mostly match columns, but defaultType maps to is_default_type.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 业务模板配置信息entity
 */
@TableName("els_template_head")
@ApiModel(value="els_template_head对象", description="业务模板配置头")
@Data
@Accessors(chain = true)
public class TemplateHead extends BaseEntity {
    /**
     * Declared explicitly so Java serialization uses this fixed value instead of one computed from
     * the class shape, so adding or removing fields does not change it by itself.
     */
    private static final long serialVersionUID = 1L;

    /** 业务类型 */
    @Excel(name = "业务类型", width = 15)
    @TableField(value = "business_type")
    @ApiModelProperty(value = "业务类型", position = 2)
    @Dict(dicCode = "srmBusinessType")
    private String businessType;

    /** 模板编号 */
    @Excel(name = "模板编号", width = 15)
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 3)
    private String templateNumber;

    /** 模板名称 */
    @Excel(name = "模板名称", width = 15)
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 4)
    private String templateName;

    /** 版本 */
    @Excel(name = "版本", width = 15)
    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 5)
    private Integer templateVersion;

    /** 状态 */
    @Excel(name = "模板状态", width = 15)
    @TableField(value = "template_status")
    @ApiModelProperty(value = "模板状态", position = 4)
    @Dict(dicCode = "srmBusTemplateStatus")
    private String templateStatus;

    /** 是否默认 */
    @Excel(name = "是否默认", width = 15)
    @TableField(value = "is_default_type")
    @ApiModelProperty(value = "是否默认", position = 4)
    @Dict(dicCode = "is_default_type")
    private String defaultType;

    /** 备份字段 */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 6)
    private String fbk1;

    /**
     * From fbk2 through fbk20 each field follows one pattern: the column, Excel header and Swagger
     * value all equal the field name, and the Swagger position is the field's number plus five, so
     * fbk2 sits at 7 and fbk20 at 25.
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 7)
    private String fbk2;

    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 8)
    private String fbk3;

    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 9)
    private String fbk4;

    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 10)
    private String fbk5;

    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 11)
    private String fbk6;

    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 12)
    private String fbk7;

    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 13)
    private String fbk8;

    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 14)
    private String fbk9;

    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 15)
    private String fbk10;

    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 16)
    private String fbk11;

    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 17)
    private String fbk12;

    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 18)
    private String fbk13;

    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 19)
    private String fbk14;

    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 20)
    private String fbk15;

    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 21)
    private String fbk16;

    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 22)
    private String fbk17;

    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 23)
    private String fbk18;

    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 24)
    private String fbk19;

    /**
     * fbk20 closes the numbered series at position 25, and extendField already holds the next
     * position, 26.
     */
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 25)
    private String fbk20;

    /**
     * extendField breaks the naming pattern, since its column is extend_field and its Excel and
     * Swagger labels are a Chinese caption rather than the field name.
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 26)
    private String extendField;
}
