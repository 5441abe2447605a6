/*
 * Holds one row of the els_template_group table as a plain data object with no behaviour of its
 * own. MyBatis-Plus maps each field to the column named in its @TableField, the same fields feed
 * spreadsheet import or export through @Excel, and Swagger describes them in API docs through
 * @ApiModelProperty. Lombok generates the accessors, equality and string form at compile time. The
 * headId column is persisted and documented but carries no @Excel, so it is left out of
 * spreadsheet columns, while every other declared field gets a column with a fixed width of 15.
 * The twenty fbk columns and the extend and extendField strings are free string slots with no
 * meaning set here, and sortOrder is a boxed Integer, so it may be null where no order was stored.
 */
package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@TableName("els_template_group")
@Accessors(chain = true)
@ApiModel(value="els_template_group对象", description="业务模板分组")
@EqualsAndHashCode(callSuper = false)
public class TemplateGroup extends BaseEntity {
    /**
     * Fixed serialization version number; it must stay 1L for previously serialized instances to
     * keep deserializing, because Java serialization rejects a stream whose recorded version
     * differs by throwing InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    private String headId;
    /**分组编码*/
    @Excel(name = "分组编码", width = 15)
    @TableField(value = "group_code")
    @ApiModelProperty(value = "分组编码", position = 3)
    private String groupCode;
    /**分组名*/
    @Excel(name = "分组名", width = 15)
    @TableField(value = "group_name")
    @ApiModelProperty(value = "分组名", position = 3)
    private String groupName;
    /**分组名国际化key*/
    @Excel(name = "分组名国际化key", width = 15)
    @TableField(value = "group_name_i18n_key")
    @ApiModelProperty(value = "分组名国际化key", position = 4)
    private String groupNameI18nKey;
    /**分组类型*/
    @Excel(name = "分组类型", width = 15)
    @TableField(value = "group_type")
    @ApiModelProperty(value = "分组类型", position = 3)
    private String groupType;
    /**序号*/
    @Excel(name = "序号", width = 15)
    @TableField(value = "sort_order")
    @ApiModelProperty(value = "序号", position = 5)
    private Integer sortOrder;
    /**扩展*/
    @Excel(name = "扩展", width = 15)
    @TableField(value = "extend")
    @ApiModelProperty(value = "扩展", position = 23)
    private String extend;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 6)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 7)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 8)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 9)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 10)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 11)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 12)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 13)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 14)
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 15)
    private String fbk10;
    /**fbk11*/
    @Excel(name = "fbk11", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 16)
    private String fbk11;
    /**fbk12*/
    @Excel(name = "fbk12", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 17)
    private String fbk12;
    /**fbk13*/
    @Excel(name = "fbk13", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 18)
    private String fbk13;
    /**fbk14*/
    @Excel(name = "fbk14", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 19)
    private String fbk14;
    /**fbk15*/
    @Excel(name = "fbk15", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 20)
    private String fbk15;
    /**fbk16*/
    @Excel(name = "fbk16", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 21)
    private String fbk16;
    /**fbk17*/
    @Excel(name = "fbk17", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 22)
    private String fbk17;
    /**fbk18*/
    @Excel(name = "fbk18", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 23)
    private String fbk18;
    /**fbk19*/
    @Excel(name = "fbk19", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 24)
    private String fbk19;
    /**fbk20*/
    @Excel(name = "fbk20", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 25)
    private String fbk20;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 26)
    private String extendField;

}
