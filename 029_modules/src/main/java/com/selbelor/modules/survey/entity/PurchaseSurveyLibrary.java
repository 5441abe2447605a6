/*
 * Maps one row of the purchase_survey_library table to a survey question entity through
 * MyBatis-Plus, and Lombok's @Data generates its accessors, equals, hashCode and toString. The
 * question's score, sort order and must-answer flag are all held as strings. Only libraryContent
 * is typed Object and carries no length check. purchaseSurveyOptionList is marked exist = false,
 * so mapper reads and writes through this entity neither load nor store it.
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

import java.util.List;

/**
 * @Description: purchase_survey_library
 */
@Data
@TableName("purchase_survey_library")
@ApiModel(value="purchase_survey_library对象", description="调查问卷题")
public class PurchaseSurveyLibrary extends BaseEntity {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField("head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 100)
    private String headId;
    /**
     * 题目名称
     */
    @TableField("item_name")
    @ApiModelProperty(value = "题目名称",position = 3)
    @SrmLength(max = 100)
    private String itemName;
    /**
     * 题目类型
     */
    @TableField("item_type")
    @ApiModelProperty(value = "题目类型",position = 4)
    @Dict("surveyItemType")
    @SrmLength(max = 100)
    private String itemType;
    /**
     * 题目分数
     */
    @TableField("item_scope")
    @ApiModelProperty(value = "题目分数",position = 5)
    @SrmLength(max = 100)
    private String itemScope;
    /**
     * 题目排序
     */
    @TableField("item_sort")
    @ApiModelProperty(value = "题目排序",position = 6)
    @SrmLength(max = 100)
    private String itemSort;
    /**
     * 题目json
     */
    @TableField("library_content")
    @ApiModelProperty(value = "题目json",position = 7)
    private Object libraryContent;
    /**
     * 是否必答
     */
    @TableField("is_must_answer")
    @ApiModelProperty(value = "是否必答",position = 7)
    @SrmLength(max = 100)
    private String mustAnswer;
    /**
     * fbk1 through fbk10 each bind to the column of the same name and are capped by SrmLength at
     * 100. Their Swagger positions run from 8 to 17 in field order, so a new field inserted among
     * them should shift the later positions to keep the documented order.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 8)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 9)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 10)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 11)
    @SrmLength(max = 100)
    private String fbk4;
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 12)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 13)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 14)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 15)
    @SrmLength(max = 100)
    private String fbk8;
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 16)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * Last of the numbered fields at position 17, which leaves position 18 for extendField below.
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 17)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * Binds the extend_field column as a plain string with the same 100 limit as the fields above
     * it, unlike libraryContent, which accepts any object without a length check.
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段",position = 18)
    @SrmLength(max = 100)
    private String extendField;
    /**
     * 题目对应选项
     */
    @TableField(exist = false)
    private List<PurchaseSurveyOption> purchaseSurveyOptionList;

}
