/*
 * Maps one row of table sale_performance_report_normweight, which holds an indicator type and its
 * weight, given as a percentage, for a sales performance report. Each row is tied to a report
 * header through headId and may also carry a relation ID, a line number and an indicator ID. The
 * normType value is annotated with the dictionary code normAssessmentCategory. Lombok's @Data
 * generates the accessors, equals, hashCode and toString for the fields declared here. The class
 * inherits whatever common columns BaseEntity supplies. The fbk1 to fbk10 columns and the
 * extendFields object carry extra data without a fixed meaning in this class.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: sale_performance_report_normweight
 */
@Data
@TableName("sale_performance_report_normweight")
@Tag(name = "sale_performance_report_normweight对象", description = "销售绩效报表指标类型权重")
@ReadConfig(ReadConfigType.ITEM)
public class SalePerformanceReportNormWeight extends BaseEntity {

	/**
	 * If instances are serialized, this fixed value is what lets data written earlier still be
	 * read after the class changes, as long as the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**头表ID*/
	@Schema(description = "头表ID")
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;
	/**关联ID*/
	@Schema(description = "关联ID")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;
	/**行号*/
	@Schema(description = "行号")
	@TableField(value = "item_number")
	@SrmLength(max = 100)
	private String itemNumber;

	/*指标ID*/
	@Schema(description = "指标id")
	@TableField(value = "norm_id")
	@SrmLength(max = 50)
	private String normId;
	/*指标类型*/
	@Schema(description = "指标类型")
	@TableField(value = "norm_type")
	@Dict("normAssessmentCategory")
	@SrmLength(max = 100)
	private String normType;
	/*指标权重*/
	@Schema(description = "指标权重%")
	@TableField(value = "norm_weight")
	@SrmLength(max = 12)
	private BigDecimal normWeight;
	/**
	 * The indicator's display order, stored in column norm_sort as a BigDecimal rather than an
	 * integer, so it can hold fractional positions. Ordering by it compares numeric values, not
	 * text.
	 */
	@Schema(description = "指标排序")
	@TableField(value = "norm_sort")
	@SrmLength(max = 12)
	private BigDecimal normSort;
	/**备注*/
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	private String remark;
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_fields")
	private Object extendFields;
	/**fbk1*/
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
}
