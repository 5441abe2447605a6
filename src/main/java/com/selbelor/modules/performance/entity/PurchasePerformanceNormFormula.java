/*
 * A MyBatis-Plus entity maps one row of table purchase_performance_norm_formula, with @TableField
 * binding each field to its column and @SrmLength capping its length. The schema text calls it a
 * performance indicator formula row. Lombok @Data generates the accessors, and callSuper=false
 * makes equals and hashCode ignore any fields inherited from BaseEntity.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_performance_norm_formula
 */
@Data
@TableName("purchase_performance_norm_formula")
@Tag(name = "purchase_performance_norm_formula对象", description = "绩效指标公式")
@EqualsAndHashCode(callSuper=false)
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePerformanceNormFormula extends BaseEntity {

	/**
	 * A fixed serial version keeps previously serialized instances readable; changing it makes
	 * their deserialization fail.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Per its schema text, this is the ID of the header row that owns this line, at most 50
	 * characters.
	 */
	@TableField(value = "head_id")
	@Schema(description = "头表ID")
	@SrmLength(max = 50)
	private String headId;

	
	@TableField(value = "item_number")
	@Schema(description = "指标公式行号")
	@SrmLength(max = 100)
	private String itemNumber;

	
	@TableField(value = "relation_id")
	@Schema(description = "关联id(指标字段id)")
	@SrmLength(max = 50)
	private String relationId;

	
	@TableField(value = "norm_number")
	@Schema(description = "指标编码")
	@SrmLength(max = 100)
	private String normNumber;

	
	@TableField(value = "norm_base")
	@Schema(description = "指标基数")
	@SrmLength(max = 100)
	private String normBase;
	
	/**
	 * The schema calls this the base SQL, but it shares the 100-character cap of its neighbours,
	 * so any stored statement must fit in that length.
	 */
	@TableField(value = "norm_sql")
	@Schema(description = "基数SQL")
	@SrmLength(max = 100)
	private String normSql;

	
	@TableField(value = "source_table")
	@Schema(description = "来源表/视图")
	@SrmLength(max = 100)
	private String sourceTable;

	
	@TableField(value = "source_field")
	@Schema(description = "来源字段")
	@SrmLength(max = 100)
	private String sourceField;

	
	/**
	 * Annotation order here differs from the other fields, which has no effect on mapping or
	 * validation.
	 */
	@Schema(description = "考核范围字段")
	@TableField(value = "assessment_cycle_field")
	@SrmLength(max = 100)
	private String assessmentCycleField;

	
	@TableField(value = "is_supplier_condition")
	@Schema(description = "是否供应商条件")
	@SrmLength(max = 100)
	private String supplierCondition;

	
	/**
	 * This flag is capped at 50 characters, not the 100 of its sibling flags.
	 */
	@TableField(value = "is_account_group_condition")
	@Schema(description = "是否账户组条件")
	@SrmLength(max = 50)
	private String accountGroupCondition;

	
	@TableField(value = "is_factory_condition")
	@Schema(description = "是否工厂条件")
	@SrmLength(max = 100)
	private String factoryCondition;

	
	@TableField(value = "is_purchase_group_condition")
	@Schema(description = "是否采购组条件")
	@SrmLength(max = 100)
	private String purchaseGroupCondition;

	
	@TableField(value = "is_date_condition")
	@Schema(description = "是否日期条件")
	@SrmLength(max = 100)
	private String dateCondition;

	
	/**
	 * Remark allows 1000 characters, the widest limit in this entity.
	 */
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;

	
	/**
	 * Ten spare columns, fbk1 to fbk10, follow, each a string of at most 100 characters with no
	 * meaning set in this class.
	 */
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	@TableField(value = "extend_fields")
	@Schema(description = "扩展字段")
	private Object extendFields;

}
