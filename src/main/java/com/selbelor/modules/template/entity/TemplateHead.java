/*
 * Maps one row of the els_template_head table, a business template configuration header, to a Java
 * object that MyBatis-Plus reads and writes column by column through each @TableField name. Lombok
 * generates the accessors and object methods at compile time, and Swagger reads the ApiModel
 * annotations to describe the type in generated API docs. The business type, template status and
 * default flag carry @Dict codes naming dictionaries, while template number and name are marked
 * @KeyWord. The twenty fbk columns, extendField and extend are plain strings with no constraint in
 * this class, and sortOrder carries no API description.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@TableName("els_template_head")
@Accessors(chain = true)
@ApiModel(value="els_template_head对象", description="业务模板配置头")
public class TemplateHead extends BaseEntity {
    /**
     * Kept at 1 so instances serialized before a field was added still deserialize; changing it
     * makes existing serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**业务类型*/
    @TableField(value = "business_type")
    @ApiModelProperty(value = "业务类型", position = 2)
    @Dict(dicCode = "srmBusinessType")
    private String businessType;

    /**模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 3)
    @KeyWord
    private String templateNumber;

    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 4)
    @KeyWord
    private String templateName;

    /**版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "版本", position = 5)
    private Integer templateVersion;

    /**模板状态*/
    @TableField(value = "template_status")
    @ApiModelProperty(value = "模板状态", position = 4)
    @Dict(dicCode = "srmBusTemplateStatus")
    private String templateStatus;

    /**是否默认*/
    @TableField(value = "is_default_type")
    @ApiModelProperty(value = "是否默认", position = 4)
    @Dict(dicCode = "is_default_type")
    private String defaultType;

    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 6)
    private String fbk1;

    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 7)
    private String fbk2;

    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 8)
    private String fbk3;

    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 9)
    private String fbk4;

    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 10)
    private String fbk5;

    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 11)
    private String fbk6;

    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 12)
    private String fbk7;

    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 13)
    private String fbk8;

    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 14)
    private String fbk9;

    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 15)
    private String fbk10;

    /**fbk11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 16)
    private String fbk11;

    /**fbk12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 17)
    private String fbk12;

    /**fbk13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 18)
    private String fbk13;

    /**fbk14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 19)
    private String fbk14;

    /**fbk15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 20)
    private String fbk15;

    /**fbk16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 21)
    private String fbk16;

    /**fbk17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 22)
    private String fbk17;

    /**fbk18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 23)
    private String fbk18;

    /**fbk19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 24)
    private String fbk19;

    /**fbk20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 25)
    private String fbk20;

    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 26)
    private String extendField;

    /**
     * 序号
     */
    @TableField(value = "sort_order")
    private Integer sortOrder;

    /**拓展字段*/
    @TableField(value = "extend")
    @ApiModelProperty(value = "拓展字段", position = 27)
    private String extend;
}
