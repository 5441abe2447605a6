/*
 * Holds one row of the performance-indicator field table for MyBatis-Plus, with each string field
 * bound to its column through TableField. Lombok generates the accessors, and Accessors(chain =
 * true) makes each setter return this, so calls can be chained, for example new
 * PurchaseNormField().setSourceTable(t).setSourceField(f). EqualsAndHashCode(callSuper = false)
 * means equals and hashCode compare only the fields declared here, so two objects that differ only
 * in fields inherited from BaseHeadEntity compare as equal. SrmLength caps each value at 100
 * characters, except remark and extendField, which allow 1000. The ApiModelProperty positions set
 * the order in which the fields appear in the Swagger model.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 绩效指标字段表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_norm_field")
@Accessors(chain = true)
@ApiModel(value = "purchase_norm_field对象", description = "绩效指标字段")
public class PurchaseNormField extends BaseHeadEntity {
	/**
	 * Java serialization compares this value with the one stored in a serialized instance when
	 * reading it back. Keeping it at 1 lets objects written earlier still be read after fields
	 * change. Changing it makes those objects fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**指标基数*/
    @ApiModelProperty(value = "指标基数", position = 2)
    @TableField(value = "norm_base")
    @SrmLength(max = 100)
	private java.lang.String normBase;
	/**基数SQL*/
    @ApiModelProperty(value = "基数SQL", position = 3)
    @TableField(value = "norm_sql")
    @SrmLength(max = 100)
	private java.lang.String normSql;
	/**来源表/视图*/
    @ApiModelProperty(value = "来源表/视图", position = 4)
    @TableField(value = "source_table")
    @SrmLength(max = 100)
	private java.lang.String sourceTable;
	/**来源字段*/
    @ApiModelProperty(value = "来源字段", position = 5)
    @TableField(value = "source_field")
    @SrmLength(max = 100)
	private java.lang.String sourceField;
	/**考核范围字段*/
    @ApiModelProperty(value = "考核范围字段", position = 5)
    @TableField(value = "assessment_cycle_field")
    @SrmLength(max = 100)
	private java.lang.String assessmentCycleField;
	/**备注*/
    @ApiModelProperty(value = "备注", position = 6)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
	private java.lang.String remark;
	/**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 7)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 8)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 9)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 10)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 11)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 12)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 13)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 14)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 15)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 16)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
	private java.lang.String fbk10;
	/**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 17)
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
	private java.lang.String extendField;
}
