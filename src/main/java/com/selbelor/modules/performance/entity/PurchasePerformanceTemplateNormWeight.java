/*
 * Maps one row of the purchase_performance_template_normweight table through MyBatis-Plus. Each
 * field is bound to its column by @TableField, and Lombok @Data generates the accessors, equals,
 * hashCode and toString. A row links a head record, through headId, to a norm, through normId, and
 * stores that norm's type, a BigDecimal weight in percent and a BigDecimal sort value. The
 * normType value is tied to the normAssessmentCategory dictionary code, and Swagger @Schema texts
 * describe every field in the API docs. Every field except the untyped extendFields carries an
 * @SrmLength maximum with a display title, and fbk1 to fbk10 are plain string columns with a limit
 * of 100 each.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_performance_template_normweight
 */
@Data
@TableName("purchase_performance_template_normweight")
@Tag(name = "purchase_performance_template_normweight对象", description = "采购绩效模板指标类型权重")
public class PurchasePerformanceTemplateNormWeight extends BaseEntity {
	/**
	 * Fixes the serialization version for this entity together with the state it inherits from
	 * BaseEntity. Keeping it at 1 lets previously serialized instances still deserialize after
	 * compatible field additions. Changing it makes those older serialized forms fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**头表ID*/
	@Schema(description = "头表ID")
    @TableField("head_id")
		@SrmLength(max = 50, scopeTitle = "头表ID", scopeI18key = "")
	private String headId;
	/**行号*/
	@Schema(description = "行号")
    @TableField("item_number")
		@SrmLength(max = 100, scopeTitle = "行号", scopeI18key = "")
	private String itemNumber;
	/**指标id*/
	@Schema(description = "指标id")
    @TableField("norm_id")
		@SrmLength(max = 50, scopeTitle = "指标id", scopeI18key = "")
	private String normId;
	/**指标类型*/
	@Schema(description = "指标类型")
    @TableField("norm_type")
	@Dict(value= "normAssessmentCategory")
	@SrmLength(max = 100, scopeTitle = "指标类型", scopeI18key = "i18n_field_normType")
	private String normType;
	/**指标权重%*/
	@Schema(description = "指标权重%")
    @TableField("norm_weight")
		@SrmLength(max = 12, scopeTitle = "指标类型权重%", scopeI18key = "i18n_field_RBAcbsW_2b0d02b")
	private BigDecimal normWeight;
	/**指标排序*/
	@Schema(description = "指标排序")
    @TableField("norm_sort")
		@SrmLength(max = 12, scopeTitle = "指标类型排序", scopeI18key = "i18n_field_RBAcAT_ef91718d")
	private BigDecimal normSort;
	/**备注*/
	@Schema(description = "备注")
    @TableField("remark")
		@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_title_remark")
	private String remark;
	/**扩展字段*/
	@Schema(description = "扩展字段")
    @TableField("extend_fields")
	private Object extendFields;
	/**fbk1*/
	@Schema(description = "fbk1")
    @TableField("fbk1")
		@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
	private String fbk1;
	/**fbk2*/
	@Schema(description = "fbk2")
    @TableField("fbk2")
		@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
	private String fbk2;
	/**fbk3*/
	@Schema(description = "fbk3")
    @TableField("fbk3")
		@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
	private String fbk3;
	/**fbk4*/
	@Schema(description = "fbk4")
    @TableField("fbk4")
		@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
	private String fbk4;
	/**fbk5*/
	@Schema(description = "fbk5")
    @TableField("fbk5")
		@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
	private String fbk5;
	/**fbk6*/
	@Schema(description = "fbk6")
    @TableField("fbk6")
		@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
	private String fbk6;
	/**fbk7*/
	@Schema(description = "fbk7")
    @TableField("fbk7")
		@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
	private String fbk7;
	/**fbk8*/
	@Schema(description = "fbk8")
    @TableField("fbk8")
		@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
	private String fbk8;
	/**fbk9*/
	@Schema(description = "fbk9")
    @TableField("fbk9")
		@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
	private String fbk9;
	/**fbk10*/
	@Schema(description = "fbk10")
    @TableField("fbk10")
		@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
	private String fbk10;
}
