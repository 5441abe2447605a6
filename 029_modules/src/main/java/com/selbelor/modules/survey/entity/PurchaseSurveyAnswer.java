/*
 * Maps one row of the purchase_survey_answer table to a MyBatis-Plus entity, with each field bound
 * to its column by @TableField. The row holds the account, sub-account and name of one survey
 * answerer, a yes/no allotment flag, ten generic fbk columns and an extend_field column, all held
 * as strings. Every field carries @SrmLength(max = 100), so values longer than 100 characters fall
 * outside its declared limit. The allot field binds to the is_allot column and uses the "yn"
 * dictionary code through @Dict. The @ApiModelProperty positions run from 2 to 17 in declaration
 * order and set the field order in the generated Swagger model.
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
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors, toString, equals and hashCode. Because callSuper is false, equals
 * and hashCode compare only the fields declared here and ignore everything inherited from
 * BaseEntity. For example, two answers with different inherited ids but the same headId, account
 * and fbk values compare as equal. This matters if instances are put in sets or used as map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_survey_answer")
@ApiModel(value = "purchase_survey_answer对象", description = "问卷调查人")
public class PurchaseSurveyAnswer extends BaseEntity {

    /**
     * Java serialization checks this value against the stream when reading an instance. Changing
     * it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "headId", position = 2)
    @SrmLength(max = 100)
    private java.lang.String headId;
    /**
     * 答卷els账号
     */
    @TableField(value = "answer_account")
    @ApiModelProperty(value = "答卷els账号", position = 3)
    @SrmLength(max = 100)
    private java.lang.String answerAccount;
    /**
     * 答卷子账号
     */
    @TableField(value = "answer_sub_account")
    @ApiModelProperty(value = "答卷子账号", position = 4)
    @SrmLength(max = 100)
    private java.lang.String answerSubAccount;
    /**
     * 答卷人名字
     */
    @TableField(value = "answer_name")
    @ApiModelProperty(value = "答卷人名字", position = 5)
    @SrmLength(max = 100)
    private java.lang.String answerName;
    /**
     * 是否分配问卷
     */
    @Dict("yn")
    @TableField(value = "is_allot")
    @ApiModelProperty(value = "是否分配问卷", position = 6)
    @SrmLength(max = 100)
    private java.lang.String allot;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 7)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 8)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 9)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 10)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 17)
    @SrmLength(max = 100)
    private java.lang.String extendField;

}
