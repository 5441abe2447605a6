/*
 * Holds one row of the purchase_performance_template_item_his table: an evaluation template line
 * with its indicator ID, code, name, type, detail, scoring method, reference answer, full score,
 * grading rules, formula, scorer, remark and spare text columns. It carries no logic of its own;
 * MyBatis-Plus maps each field to the column named in its @TableField, and Swagger orders the
 * documented properties by their position values. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString. @Accessors(chain = true) makes each setter return this, so calls
 * such as setNormId(a).setFullScore(b) can be chained. The normType and scoringMethod values are
 * tied to the dictionary codes given in their @Dict annotations.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 评价模板行 历史表
 */
@Data
@TableName("purchase_performance_template_item_his")
@ApiModel(value = "purchase_performance_template_item_his对象", description = "评价模板历史行表")
@ReadConfig(ReadConfigType.ITEM)
@Accessors(chain = true)
public class PurchasePerformanceTemplateItemHis extends BaseEntity {

    /**
     * Java serialization compares this fixed value when it reads an instance back. Changing it
     * makes copies written before the change fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 绩效报表ID
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "绩效报表ID", position = 2)
    private java.lang.String headId;

    /**
     * 模板行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "模板行号", position = 3)
    private java.lang.String itemNumber;

    /**
     * 指标ID
     */
    @TableField(value = "norm_id")
    @ApiModelProperty(value = "指标id", position = 4)
    private java.lang.String normId;

    /**
     * 指标编码
     */
    @TableField(value = "norm_number")
    @ApiModelProperty(value = "指标编码", position = 5)
    private java.lang.String normNumber;

    /**
     * 指标名称
     */
    @TableField(value = "norm_name")
    @ApiModelProperty(value = "指标名称", position = 6)
    private java.lang.String normName;

    /**
     * 指标类型
     */
    @TableField(value = "norm_type")
    @ApiModelProperty(value = "指标类型", position = 7)
    @Dict(dicCode = "normAssessmentCategory")
    private java.lang.String normType;

    /**
     * 指标明细
     */
    @TableField(value = "norm_detail")
    @ApiModelProperty(value = "指标明细", position = 8)
    private java.lang.String normDetail;

    /**
     * 评分方式：系统计算、手工评分
     */
    @TableField(value = "scoring_method")
    @ApiModelProperty(value = "评分方式：系统计算、手工评分", position = 9)
    @Dict(dicCode = "srmNormScoringMethod")
    private java.lang.String scoringMethod;

    /**
     * 手输型参考答案
     */
    @TableField(value = "answer_by_hand")
    @ApiModelProperty(value = "手输型参考答案", position = 10)
    private java.lang.String answerByHand;

    /**
     * 分值
     */
    @TableField(value = "full_score")
    @ApiModelProperty(value = "分值", position = 11)
    private BigDecimal fullScore;

    /**
     * 评分细则
     */
    @TableField(value = "grading_rules")
    @ApiModelProperty(value = "评分细则", position = 12)
    private java.lang.String gradingRules;

    /**
     * 系统计算公式
     */
    @TableField(value = "formula")
    @ApiModelProperty(value = "系统计算公式", position = 13)
    private java.lang.String formula;

    /**
     * 评分人
     */
    @TableField(value = "scorer")
    @ApiModelProperty(value = "评分人", position = 13)
    private java.lang.String scorer;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 13)
    private java.lang.String remark;

    /**
     * 指标描述说明
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "指标描述说明", position = 14)
    private java.lang.String fbk1;

    /**
     * 预留字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 15)
    private java.lang.String fbk2;

    /**
     * 预留字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 16)
    private java.lang.String fbk3;

    /**
     * 预留字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 17)
    private java.lang.String fbk4;

    /**
     * 预留字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 18)
    private java.lang.String fbk5;

    /**
     * 预留字段
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 19)
    private java.lang.String fbk6;

    /**
     * 预留字段
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 20)
    private java.lang.String fbk7;

    /**
     * 预留字段
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 21)
    private java.lang.String fbk8;

    /**
     * 预留字段
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 22)
    private java.lang.String fbk9;

    /**
     * 预留字段
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 23)
    private java.lang.String fbk10;

    /**
     * Unlike the other columns, this field is declared as Object. Callers must therefore check or
     * cast its runtime type before using it. The generated equals and hashCode compare it only
     * through that object's own equals and hashCode.
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 24)
    private Object extendFields;

}
