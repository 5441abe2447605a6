/*
 * Maps one row of the purchase_performance_norm_formula table through MyBatis-Plus, with each
 * field bound to its column by @TableField, and holds one indicator formula line that headId links
 * to a header row. Lombok generates getters, and setters that return this so calls can be chained.
 * It also builds equals and hashCode only from the fields declared here, so two instances that
 * differ only in inherited BaseEntity fields compare equal. The condition flags are Strings, not
 * booleans. Every String field has an @SrmLength cap of 50, 100 or 1000 characters, while
 * extendFields is an Object with no cap.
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
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_performance_norm_formula
 */
@Data
@TableName("purchase_performance_norm_formula")
@ApiModel(value = "purchase_performance_norm_formula对象", description = "绩效指标公式")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePerformanceNormFormula extends BaseEntity {
    /**
     * Fixes the serialization version at 1, so Java serialization uses this value instead of one
     * computed from the class's shape. This matters only when an instance is actually serialized.
     * If fields are added or removed and this value stays the same, older streams still
     * deserialize, and fields they lack are left null. If the number is changed, any stream
     * written under the old value fails with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

	/**头表ID*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表ID", position = 2)
	@SrmLength(max = 50)
	private String headId;
	/**指标公式行号*/
	@TableField(value = "item_number")
	@ApiModelProperty(value = "指标公式行号", position = 3)
    @SrmLength(max = 100)
	private String itemNumber;
	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id(指标字段id)", position = 4)
    @SrmLength(max = 50)
	private String relationId;
	/**指标编码*/
	@TableField(value = "norm_number")
	@ApiModelProperty(value = "指标编码", position = 5)
    @SrmLength(max = 100)
	private String normNumber;
	/**指标基数*/
	@TableField(value = "norm_base")
	@ApiModelProperty(value = "指标基数", position = 6)
    @SrmLength(max = 100)
	private String normBase;
	/**基数SQL*/
	@TableField(value = "norm_sql")
	@ApiModelProperty(value = "基数SQL", position = 7)
    @SrmLength(max = 100)
	private String normSql;
	/**来源表/视图*/
	@TableField(value = "source_table")
	@ApiModelProperty(value = "来源表/视图", position = 8)
    @SrmLength(max = 100)
	private String sourceTable;
	/**来源字段*/
	@TableField(value = "source_field")
	@ApiModelProperty(value = "来源字段", position = 9)
    @SrmLength(max = 100)
	private String sourceField;
	/**考核范围字段*/
    @ApiModelProperty(value = "考核范围字段", position = 5)
	@TableField(value = "assessment_cycle_field")
    @SrmLength(max = 100)
	private String assessmentCycleField;
    /**是否供应商条件*/
    @TableField(value = "is_supplier_condition")
    @ApiModelProperty(value = "是否供应商条件", position = 10)
    @SrmLength(max = 100)
    private String supplierCondition;
    /**是否账户组条件*/
    @TableField(value = "is_account_group_condition")
    @ApiModelProperty(value = "是否账户组条件", position = 11)
    @SrmLength(max = 50)
    private String accountGroupCondition;
    /**是否工厂条件*/
    @TableField(value = "is_factory_condition")
    @ApiModelProperty(value = "是否工厂条件", position = 12)
    @SrmLength(max = 100)
    private String factoryCondition;
    /**是否采购组条件*/
    @TableField(value = "is_purchase_group_condition")
    @ApiModelProperty(value = "是否采购组条件", position = 13)
    @SrmLength(max = 100)
    private String purchaseGroupCondition;
    /**是否日期条件*/
    @TableField(value = "is_date_condition")
    @ApiModelProperty(value = "是否日期条件", position = 14)
    @SrmLength(max = 100)
    private String dateCondition;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 15)
    @SrmLength(max = 1000)
	private String remark;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 16)
    @SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 17)
    @SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 18)
    @SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 19)
    @SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 20)
    @SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 21)
    @SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 22)
    @SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 23)
    @SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 24)
    @SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 25)
    @SrmLength(max = 100)
	private String fbk10;
	/**扩展字段*/
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 26)
	private Object extendFields;
}
