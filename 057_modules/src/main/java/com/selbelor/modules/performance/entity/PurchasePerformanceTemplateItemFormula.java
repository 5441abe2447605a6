/*
 * Maps one row of the purchase_performance_template_item_formula table to a data object through
 * MyBatis-Plus, with every column held as a String except the extension column. Each row points to
 * its template and template line through the performanceTemplateId and performanceTemplateItemId
 * strings, so the formulas of one line are found by filtering on performance_template_item_id. The
 * other columns hold a base value, a SQL text, a source table or view and field, a range field,
 * and condition flags stored as text. Lombok supplies the accessors, and the Swagger annotations
 * shape only the API documentation, not persistence.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("purchase_performance_template_item_formula")
@ApiModel(value="purchasePerformanceTemplateItemFormula对象", description="绩效模板行指标公式")
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePerformanceTemplateItemFormula extends BaseEntity {

	/**
	 * Fixed version id used by Java serialization when the class is serializable through its base
	 * type; keeping it at 1L lets forms serialized before an added field still be read, while
	 * changing it makes those older forms incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**绩效模板ID*/
	@TableField(value = "performance_template_id")
	@ApiModelProperty(value = "绩效模板ID", position = 2)
	@SrmLength(max = 50)
	private java.lang.String performanceTemplateId;
	/**绩效模板行ID*/
	@TableField(value = "performance_template_item_id")
	@ApiModelProperty(value = "绩效模板行ID", position = 2)
	@SrmLength(max = 50)
	private java.lang.String performanceTemplateItemId;
	/**指标公式行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "指标公式行号", position = 3)
	@SrmLength(max = 100)
	private java.lang.String itemNumber;
	/**关联id(指标字段id)*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id(指标字段id)", position = 4)
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**指标编码*/
	@TableField(value = "norm_number")
	@ApiModelProperty(value = "指标编码", position = 5)
	@SrmLength(max = 100)
	private java.lang.String normNumber;
	/**指标基数*/
	@TableField(value = "norm_base")
	@ApiModelProperty(value = "指标基数", position = 6)
	@SrmLength(max = 100)
	private java.lang.String normBase;
	/**基数SQL*/
	@TableField(value = "norm_sql")
	@ApiModelProperty(value = "基数SQL", position = 7)
	@SrmLength(max = 100)
	private java.lang.String normSql;
	/**来源表/视图*/
	@TableField(value = "source_table")
	@ApiModelProperty(value = "来源表/视图", position = 8)
	@SrmLength(max = 100)
	private java.lang.String sourceTable;
	/**来源字段*/
	@TableField(value = "source_field")
	@ApiModelProperty(value = "来源字段", position = 9)
	@SrmLength(max = 100)
	private java.lang.String sourceField;
	/**考核范围字段*/
	@ApiModelProperty(value = "考核范围字段", position = 5)
	@TableField(value = "assessment_cycle_field")
	@SrmLength(max = 100)
	private java.lang.String assessmentCycleField;
	/**是否供应商条件*/
	@TableField(value = "is_supplier_condition")
	@ApiModelProperty(value = "是否供应商条件", position = 10)
	@SrmLength(max = 100)
	private java.lang.String supplierCondition;
	/**是否账户组条件*/
	@TableField(value = "is_account_group_condition")
	@ApiModelProperty(value = "是否账户组条件", position = 11)
	@SrmLength(max = 50)
	private java.lang.String accountGroupCondition;
	/**是否工厂条件*/
	@TableField(value = "is_factory_condition")
	@ApiModelProperty(value = "是否工厂条件", position = 12)
	@SrmLength(max = 100)
	private java.lang.String factoryCondition;
	/**是否采购组条件*/
	@TableField(value = "is_purchase_group_condition")
	@ApiModelProperty(value = "是否采购组条件", position = 13)
	@SrmLength(max = 100)
	private java.lang.String purchaseGroupCondition;
	/**是否日期条件*/
	@TableField(value = "is_date_condition")
	@ApiModelProperty(value = "是否日期条件", position = 14)
	@SrmLength(max = 100)
	private java.lang.String dateCondition;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 15)
	@SrmLength(max = 1000)
	private java.lang.String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 16)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 17)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 18)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 19)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 20)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 21)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 22)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 23)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 24)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 25)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 26)
	private Object extendFields;

}
