/*
 * Maps one row of the sale_performance_report_item table to a MyBatis-Plus entity holding a single
 * indicator's data within a report: its value, full score, score, weights, sort keys and scorer
 * details, tied to the report record through headId. Lombok generates the accessors, and because
 * of @Accessors(chain = true) each setter returns the entity itself, so calls can be chained as in
 * item.setScore(a).setWeightScore(b). @EqualsAndHashCode is used without callSuper, so equality
 * and hashing compare only the fields declared here and ignore anything inherited from BaseEntity.
 * Most string and number fields carry an @SrmLength max, and attachNorm is tagged with the "yn"
 * dictionary code. scoreTime is bound from requests as yyyy-MM-dd HH:mm:ss and written to JSON in
 * that pattern in the GMT+8 zone.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @description: 销售绩效报表行表
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
@TableName(value = "sale_performance_report_item")
@ApiModel(value="sale_performance_report_item对象", description="销售绩效报表行表")
@ReadConfig(ReadConfigType.ITEM)
public class SalePerformanceReportItem extends BaseEntity {

    /**
     * A fixed serialization version means Java serialization does not compute one from the class
     * structure. With it, serialized instances of this entity still resolve to the same version
     * after fields are added or removed, as long as the value is left at 1L. Changing the number
     * makes previously serialized instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
	/**
	 * 头表ID
	 */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID",position=2)
	@SrmLength(max = 50)
    private String headId;
	/**
	 * 关联ID
	 */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联ID",position=3)
	@SrmLength(max = 50)
    private String relationId;
	/**
	 * 行号
	 */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position=4)
	@SrmLength(max = 100)
    private String itemNumber;
	/**
	 * 指标id
	 */
    @TableField(value = "norm_id")
    @ApiModelProperty(value = "指标id",position=5)
	@SrmLength(max = 50)
    private String normId;
	/**
	 * 指标编码
	 */
    @TableField(value = "norm_number")
    @ApiModelProperty(value = "指标编码",position=6)
	@SrmLength(max = 100)
    private String normNumber;
	/**
	 * 指标类型
	 */
    @TableField(value = "norm_type")
    @ApiModelProperty(value = "指标类型",position=7)
	@SrmLength(max = 100)
    private String normType;
	/**
	 * 指标名称
	 */
    @TableField(value = "norm_name")
    @ApiModelProperty(value = "指标名称",position=8)
	@SrmLength(max = 100)
    private String normName;
	/**
	 * 指标值
	 */
    @TableField(value = "norm_value")
    @ApiModelProperty(value = "指标值",position=9)
	@SrmLength(max = 12)
    private BigDecimal normValue;
	/**
	 * 满分
	 */
    @TableField(value = "full_score")
    @ApiModelProperty(value = "满分",position=10)
	@SrmLength(max = 12)
    private BigDecimal fullScore;
	/**
	 * 得分
	 */
    @TableField(value = "score")
    @ApiModelProperty(value = "得分",position=11)
	@SrmLength(max = 12)
    private BigDecimal score;
	/**
	 * 评分方式：0:系统计算、1:手工评分
	 */
    @TableField(value = "scoring_method")
    @ApiModelProperty(value = "评分方式：0:系统计算、1:手工评分",position=11)
	@SrmLength(max = 100)
    private String scoringMethod;
	/**
	 * 评分人子账号
	 */
    @ApiModelProperty(value = "评分人子账号",position=15)
    @TableField(value = "sub_account")
	@SrmLength(max = 50)
    private String subAccount;
    /**
     * 评分时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "评分时间",position=16)
    @TableField(value = "score_time")
    private Date scoreTime;
	/**
	 * 说明
	 */
    @TableField(value = "description")
    @ApiModelProperty(value = "说明",position=12)
	@SrmLength(max = 1000)
    private String description;
	/**
	 * 是否附加指标：是/否
	 */
    @TableField(value = "is_attach_norm")
    @ApiModelProperty(value = "是否附加指标",position=15)
    @Dict(dicCode = "yn")
	@SrmLength(max = 100)
    private String attachNorm;
	/**
	 * 指标权重%
	 */
    @TableField(value = "norm_weight")
    @ApiModelProperty(value = "指标权重%",position=16)
	@SrmLength(max = 12)
    private BigDecimal normWeight;
	/**
	 * 指标排序
	 */
    @TableField(value = "norm_sort")
    @ApiModelProperty(value = "指标排序",position=17)
	@SrmLength(max = 12)
    private BigDecimal normSort;
	/**
	 * 指标类型权重%
	 */
    @TableField(value = "norm_type_weight")
    @ApiModelProperty(value = "指标类型权重%",position=18)
	@SrmLength(max = 12)
    private BigDecimal normTypeWeight;
	/**
	 * 指标类型排序
	 */
    @TableField(value = "norm_type_sort")
    @ApiModelProperty(value = "指标类型排序",position=18)
	@SrmLength(max = 12)
    private BigDecimal normTypeSort;
	/**
	 * 权重分数
	 */
    @TableField(value = "weight_score")
    @ApiModelProperty(value = "权重分数",position=21)
	@SrmLength(max = 12)
    private BigDecimal weightScore;
	/**
	 * fbk1
	 */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position=13)
	@SrmLength(max = 100)
    private String fbk1;
	/**
	 * fbk2
	 */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position=14)
	@SrmLength(max = 100)
    private String fbk2;
	/**
	 * fbk3
	 */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position=15)
	@SrmLength(max = 100)
    private String fbk3;
	/**
	 * fbk4
	 */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position=16)
	@SrmLength(max = 100)
    private String fbk4;
	/**
	 * fbk5
	 */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position=17)
	@SrmLength(max = 100)
    private String fbk5;
	/**
	 * fbk6
	 */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position=18)
	@SrmLength(max = 100)
    private String fbk6;
	/**
	 * fbk7
	 */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position=19)
	@SrmLength(max = 100)
    private String fbk7;
	/**
	 * fbk8
	 */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position=20)
	@SrmLength(max = 100)
    private String fbk8;
	/**
	 * fbk9
	 */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position=21)
	@SrmLength(max = 100)
    private String fbk9;
	/**
	 * fbk10
	 */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position=22)
	@SrmLength(max = 100)
    private String fbk10;
	/**
	* 扩展字段
	*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段",position=23)
	private Object extendFields;

}
