/*
 * Maps one row of sale_new_performance_report_item_grad through MyBatis-Plus, with Lombok @Data
 * generating the accessors, equals, hashCode and toString. A row refers by string id to a head
 * record, a performance template and a performance report item. It holds a BigDecimal score
 * interval from startInterval to endInterval, plus a text description and a BigDecimal score for
 * that interval. Every field carries an @SrmLength maximum with no title or i18n key, and no field
 * has a Swagger @Schema.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: sale_new_performance_report_item_grad
 */
@Data
@TableName("sale_new_performance_report_item_grad")
@Tag(name = "SaleNewPerformanceReportItemGrad", description = "供应商绩效报告行指标评分细则")
public class SaleNewPerformanceReportItemGrad extends BaseEntity {
	/**
	 * Fixed serialization version. Changing it makes instances serialized earlier fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**headId*/
    @TableField("head_id")
		@SrmLength(max = 50)
	private String headId;
	/**绩效模板id*/
    @TableField("performance_template_id")
		@SrmLength(max = 50)
	private String performanceTemplateId;
	/**绩效报告行id*/
    @TableField("performance_report_item_id")
		@SrmLength(max = 50)
	private String performanceReportItemId;
	/**分值区间（起始值）*/
    @TableField("start_interval")
		@SrmLength(max = 12)
	private BigDecimal startInterval;
	/**分值区间（终止值）*/
    @TableField("end_interval")
	    @SrmLength(max = 12)
	private BigDecimal endInterval;
	/**评分细则文字描述*/
    @TableField("grading_desc")
		@SrmLength(max = 1000)
	private String gradingDesc;
	/**评分细则分数值*/
    @TableField("grading_score")
		@SrmLength(max = 12)
	private BigDecimal gradingScore;
	/**备注*/
    @TableField("remark")
		@SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
    @TableField("fbk1")
		@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
    @TableField("fbk2")
		@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
    @TableField("fbk3")
		@SrmLength(max = 100)
	private String fbk3;
}
