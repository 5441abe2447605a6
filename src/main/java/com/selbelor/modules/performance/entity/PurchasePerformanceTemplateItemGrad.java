/*
 * Maps one row of the purchase_performance_template_item_grad table, a scoring rule attached to
 * one item line of a performance template. The rule is tied to its template header and its item
 * line by string IDs. It holds a start and end interval, marked as percentages, with the score and
 * description that go with them. Lombok's @Data generates the accessors, equals, hashCode and
 * toString. MyBatis-Plus binds each field to the column named in its @TableField, and SrmLength
 * puts a maximum length on each field.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 绩效模板行指标评分细则
 */
@Data
@Tag(name = "PurchasePerformanceTemplateItemGrad对象", description = "绩效模板行指标评分细则")
@TableName("purchase_performance_template_item_grad")
public class PurchasePerformanceTemplateItemGrad extends BaseEntity {

	/**
	 * Java serialization compares this value when reading an object back, so changing it makes
	 * previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**绩效模板头ID*/
	@Schema(description = "绩效模板头ID")
	@SrmLength(max = 50)
    @TableField("performance_template_id")
	private String performanceTemplateId;

	/**绩效模板行ID*/
	@Schema(description = "绩效模板行ID")
	@SrmLength(max = 50)
    @TableField("performance_template_item_id")
	private String performanceTemplateItemId;

	/**开始区间%*/
	@Schema(description = "开始区间%")
	@SrmLength(max = 12)
	@TableField("start_interval")
	private java.math.BigDecimal startInterval;

	/**结束区间%*/
	@Schema(description = "结束区间%")
	@SrmLength(max = 12)
	@TableField("end_interval")
	private java.math.BigDecimal endInterval;

	/**评分描述*/
	@Schema(description = "评分描述")
	@SrmLength(max = 1000)
	@TableField("grading_desc")
	private String gradingDesc;

	/**评分分数*/
	@Schema(description = "评分分数")
	@SrmLength(max = 12)
	@TableField("grading_score")
	private java.math.BigDecimal gradingScore;

	/**备注*/
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	@TableField("remark")
	private String remark;

	/**
	 * fbk1 through fbk10 are ten free string columns, each mapped to the column of the same name
	 * and limited to 100 characters. Nothing here gives them any further meaning.
	 */
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
    @TableField("fbk1")
	private String fbk1;
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
    @TableField("fbk2")
	private String fbk2;
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
    @TableField("fbk3")
	private String fbk3;
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
    @TableField("fbk4")
	private String fbk4;
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
    @TableField("fbk5")
	private String fbk5;
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
    @TableField("fbk6")
	private String fbk6;
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
    @TableField("fbk7")
	private String fbk7;
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
    @TableField("fbk8")
	private String fbk8;
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
    @TableField("fbk9")
	private String fbk9;
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
    @TableField("fbk10")
	private String fbk10;

	/**扩展字段*/
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
	@TableField("extend_field")
	private String extendField;


}
