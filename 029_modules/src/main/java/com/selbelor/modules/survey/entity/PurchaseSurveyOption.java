/*
 * Maps one row of the purchase_survey_option table through MyBatis-Plus, with Lombok's @Data
 * generating the getters, setters, equals, hashCode and toString. Each field names its column
 * explicitly through @TableField, and the @ApiModelProperty positions order the fields in the
 * Swagger model after those inherited from BaseEntity.
 */
package com.selbelor.modules.survey.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 采购商-采购调查模块-选项
 */
@Data
@TableName("purchase_survey_option")
@ApiModel(value = "purchase_survey_option对象", description = "选项")
public class PurchaseSurveyOption extends BaseEntity {
    /**
     * Fixed serial version, which Java serialization checks when reading a serialized instance
     * back.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "headId", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 100)
    private String headId;
    @ApiModelProperty(value = "选项名称", position = 3)
    @TableField(value = "option_name")
    @SrmLength(max = 100)
    private String optionName;
    @ApiModelProperty(value = "选项内容", position = 4)
    @TableField(value = "option_comment")
    private String optionComment;
    @ApiModelProperty(value = "选项类型", position = 5)
    @TableField(value = "option_type")
    @Dict("surveyItemType")
    @SrmLength(max = 100)
    private String optionType;
    /**
     * Both itemScope and itemSort are typed Object, so any value can be assigned, and readers must
     * cast what they get back.
     */
    @ApiModelProperty(value = "选项分数", position = 6)
    @TableField(value = "item_scope")
    private Object itemScope;
    @ApiModelProperty(value = "选项排序", position = 7)
    @TableField(value = "item_sort")
    private Object itemSort;
    @ApiModelProperty(value = "fbk1", position = 8)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "fbk2", position = 9)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "fbk3", position = 10)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4", position = 11)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 12)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "fbk6", position = 13)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "fbk7", position = 14)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @ApiModelProperty(value = "fbk8", position = 15)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9", position = 16)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    @ApiModelProperty(value = "fbk10", position = 17)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * Written to extend_field, with the same 100 limit as the fbk fields.
     */
    @ApiModelProperty(value = "扩展字段", position = 18)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
}
