/*
 * Maps one row of the sale_performance_report_grad table through MyBatis-Plus, holding one scoring
 * rule of the template chosen for a performance report. Each rule links to a report head by headId
 * and to another record by relationId. It pairs a start and end interval, marked in the schema as
 * percentages, with a grading level tagged with the performanceLevel dictionary code, plus a
 * description and remark. It also carries ten spare string columns, fbk1 to fbk10, and a free
 * extend field. Lombok generates the accessors; because callSuper is false, equals and hashCode
 * compare only the fields declared here and ignore those inherited from BaseEntity. SrmLength sets
 * each field's length limit, and Schema describes each field in the OpenAPI docs.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 绩效报表选中模板评分细则
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_performance_report_grad")
@Tag(name = "SalePerformanceReportGrad对象", description = "绩效报表选中模板评分细则")
public class SalePerformanceReportGrad extends BaseEntity {

	/**
	 * Fixed Java serialization version. Changing it makes instances serialized under the old value
	 * fail to deserialize, even if the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;

    /** 绩效报表头ID */
	@Schema(description = "绩效报表头ID")
	@SrmLength(max = 50)
	@TableField(value = "head_id")
	private java.lang.String headId;

    /** 关联ID */
	@Schema(description = "关联ID")
	@SrmLength(max = 50)
	@TableField(value = "relation_id")
	private java.lang.String relationId;

    /** 开始区间 */
	@Schema(description = "开始区间%")
	@SrmLength(max = 12)
	@TableField(value = "start_interval")
	private java.math.BigDecimal startInterval;

    /** 结束区间 */
	@Schema(description = "结束区间%")
	@SrmLength(max = 12)
	@TableField(value = "end_interval")
	private java.math.BigDecimal endInterval;

    /** 评分描述 */
	@Schema(description = "评分描述")
	@SrmLength(max = 1000)
	@TableField(value = "grading_desc")
	private java.lang.String gradingDesc;

    /** 评分等级 */
	@Schema(description = "评分等级")
	@Dict("performanceLevel")
	@SrmLength(max = 100)
	@TableField(value = "grading_score")
	private java.lang.String gradingScore;

    /** 备注 */
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	@TableField(value = "remark")
	private java.lang.String remark;

    /** fbk1 */
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	@TableField(value = "fbk1")
	private java.lang.String fbk1;

    /** fbk2 */
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	@TableField(value = "fbk2")
	private java.lang.String fbk2;

    /** fbk3 */
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	@TableField(value = "fbk3")
	private java.lang.String fbk3;

    /** fbk4 */
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	@TableField(value = "fbk4")
	private java.lang.String fbk4;

    /** fbk5 */
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	@TableField(value = "fbk5")
	private java.lang.String fbk5;

    /** fbk6 */
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	@TableField(value = "fbk6")
	private java.lang.String fbk6;

    /** fbk7 */
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	@TableField(value = "fbk7")
	private java.lang.String fbk7;

    /** fbk8 */
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	@TableField(value = "fbk8")
	private java.lang.String fbk8;

    /** fbk9 */
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	@TableField(value = "fbk9")
	private java.lang.String fbk9;

    /** fbk10 */
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	@TableField(value = "fbk10")
	private java.lang.String fbk10;

    /** 扩展字段 */
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
	@TableField(value = "extend_field")
	private java.lang.String extendField;

}
