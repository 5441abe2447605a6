/*
 * Maps one row of the purchase_norm_field table for performance metrics through MyBatis-Plus,
 * binding each field to its column with TableField and describing the same fields for the OpenAPI
 * schema with Schema. A row holds a base, a SQL text, a source table or view with its field, and a
 * cycle field, plus a remark, ten generic fbk columns and an extension field. SrmLength sets a max
 * of 100 on every string, or 1000 on remark and extendField.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok's Data generates getters, setters, toString, equals and hashCode; with no callSuper
 * setting, equals and hashCode use only the fields declared here, not those inherited from
 * BaseHeadEntity.
 */
@Data
@TableName("purchase_norm_field")
@Tag(name="purchase_norm_field对象", description="绩效指标字段")
public class PurchaseNormField extends BaseHeadEntity {

	/**
	 * Java serialization checks this fixed value when reading, so adding or removing fields does
	 * not shift the expected version the way a computed default would.
	 */
	private static final long serialVersionUID = 1L;

	/**指标基数*/
	@Schema(description = "指标基数")
	@TableField(value = "norm_base")
	@SrmLength(max = 100)
	private String normBase;
	/**基数SQL*/
	@Schema(description = "基数SQL")
	@TableField(value = "norm_sql")
	@SrmLength(max = 100)
	private String normSql;
	/**来源表/视图*/
	@Schema(description = "来源表/视图")
	@TableField(value = "source_table")
	@SrmLength(max = 100)
	private String sourceTable;
	/**来源字段*/
	@Schema(description = "来源字段")
	@TableField(value = "source_field")
	@SrmLength(max = 100)
	private String sourceField;
	/**考核范围字段*/
	@Schema(description = "考核范围字段")
	@TableField(value = "assessment_cycle_field")
	@SrmLength(max = 100)
	private String assessmentCycleField;
	/**备注*/
	@Schema(description = "备注")
	@TableField(value = "remark")
	@SrmLength(max = 1000)
	private String remark;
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
	/**扩展字段*/
	@Schema(description = "扩展字段")
	@TableField(value = "extend_field")
	@SrmLength(max = 1000)
	private String extendField;

}
