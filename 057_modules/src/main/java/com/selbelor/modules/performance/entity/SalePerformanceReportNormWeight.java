/*
 * Maps one row of the sale_performance_report_normweight table through MyBatis-Plus. Each row ties
 * a head record (headId) and a related record (relationId) to a norm (normId) and carries the
 * norm's type, weight in percent, sort order and a remark. The type value is tagged with the
 * normAssessmentCategory dictionary code for lookup by the @Dict aspect. @SrmLength caps how long
 * each stored value may be. Ten generic fbk1 to fbk10 columns and an untyped extendFields hold
 * extra data. All persistence columns are declared on fields here, on top of those inherited from
 * BaseEntity.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode. With chain = true each
 * setter returns this, so calls can be chained, as in new
 * SalePerformanceReportNormWeight().setNormId(a).setNormWeight(w). Because callSuper = false,
 * equals and hashCode compare only the fields declared in this class. Two rows that differ only in
 * fields inherited from BaseEntity are therefore equal, which matters when instances are put in
 * sets or maps.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_performance_report_normweight")
@ApiModel(value = "sale_performance_report_normweight对象", description = "销售绩效报表指标类型权重")
@ReadConfig(ReadConfigType.ITEM)
public class SalePerformanceReportNormWeight extends BaseEntity {
	/**
	 * A fixed serialVersionUID keeps the serialized form compatible across recompiles. Changing it
	 * makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

    /**头表ID*/
	@ApiModelProperty(value = "头表ID", position = 2)
	@TableField(value = "head_id")
    @SrmLength(max= 50)
	private String headId;
    /**关联ID*/
	@ApiModelProperty(value = "关联ID", position = 3)
	@TableField(value = "relation_id")
    @SrmLength(max= 50)
	private String relationId;
    /**行号*/
    @ApiModelProperty(value = "行号", position = 3)
    @TableField(value = "item_number")
    @SrmLength(max= 100)
    private String itemNumber;
    /**指标id*/
	@ApiModelProperty(value = "指标id", position = 4)
	@TableField(value = "norm_id")
    @SrmLength(max= 50)
	private String normId;
    /**指标类型*/
	@ApiModelProperty(value = "指标类型", position = 5)
	@TableField(value = "norm_type")
	@Dict(dicCode = "normAssessmentCategory")
    @SrmLength(max= 100)
	private String normType;
    /**指标权重%*/
	@ApiModelProperty(value = "指标权重%", position = 6)
	@TableField(value = "norm_weight")
    @SrmLength(max= 12)
	private BigDecimal normWeight;
    /**指标排序*/
	@ApiModelProperty(value = "指标排序", position = 7)
	@TableField(value = "norm_sort")
    @SrmLength(max= 12)
	private BigDecimal normSort;
    /**备注*/
	@ApiModelProperty(value = "备注", position = 8)
	@TableField(value = "remark")
    @SrmLength(max= 1000)
	private String remark;
    /**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 9)
	@TableField(value = "extend_fields")
	private Object extendFields;
    /**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 10)
	@TableField(value = "fbk1")
    @SrmLength(max= 100)
	private String fbk1;
    /**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 11)
	@TableField(value = "fbk2")
    @SrmLength(max= 100)
	private String fbk2;
    /**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 12)
	@TableField(value = "fbk3")
    @SrmLength(max= 100)
	private String fbk3;
    /**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 13)
	@TableField(value = "fbk4")
    @SrmLength(max= 100)
	private String fbk4;
    /**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 14)
	@TableField(value = "fbk5")
    @SrmLength(max= 100)
	private String fbk5;
    /**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 15)
	@TableField(value = "fbk6")
    @SrmLength(max= 100)
	private String fbk6;
    /**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 16)
	@TableField(value = "fbk7")
    @SrmLength(max= 100)
	private String fbk7;
    /**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 17)
	@TableField(value = "fbk8")
    @SrmLength(max= 100)
	private String fbk8;
    /**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 18)
	@TableField(value = "fbk9")
    @SrmLength(max= 100)
	private String fbk9;
    /**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 19)
	@TableField(value = "fbk10")
    @SrmLength(max= 100)
	private String fbk10;
}
