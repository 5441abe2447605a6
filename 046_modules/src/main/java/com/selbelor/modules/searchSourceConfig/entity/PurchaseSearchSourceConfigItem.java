/*
 * Maps one line of a sourcing strategy configuration onto the purchase_search_source_config_item
 * table through MyBatis-Plus, with each field bound to its named column. A line refers to its
 * header row by headId and sets, for a material category, an amount threshold, the amount
 * statistic dimension and the sourcing method; the last two are codes from the @Dict dictionaries.
 * amountThreshold stays a string that must be an unsigned or plus-signed decimal: "+1500.50" and
 * "20" pass, while "-3", "1,000" and ".5" fail. @NotBlank rejects null, which @Pattern lets
 * through. Lombok @Data's equals and hashCode compare only fields declared here, not BaseEntity's.
 */
package com.selbelor.modules.searchSourceConfig.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import lombok.Data;

/**
 * @Description: purchase_search_source_config_item
 */
@Data
@TableName("purchase_search_source_config_item")
@Tag(name = "purchase_search_source_config_item对象", description = "寻源策略配置表行")
public class PurchaseSearchSourceConfigItem extends BaseEntity {

	/**
	 * A fixed value keeps the serialized form stable; changing it makes Java serialization reject
	 * instances written under the old value with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 关联id
	 */
	@Schema(description = "关联id", hidden = true)
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;

	/**
	 * 头表id
	 */
	@Schema(description = "头表id", hidden = true)
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;

	/**
	 * 物料分类编码
	 */
	@Schema(description = "物料分类编码")
	@TableField(value = "cate_code")
	@SrmLength(max = 100)
	private String cateCode;

	/**
	 * 物料分类名称
	 */
	@Schema(description = "物料分类名称")
	@TableField(value = "cate_name")
	@SrmLength(max = 100)
	private String cateName;

	/**
	 * 采购金额阈值
	 */
	@Schema(description = "采购金额阈值")
	@TableField(value = "amount_threshold")
	@SrmLength(max = 100)
	@NotBlank(message = "com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum::AMOUNT_THRESHOLD_NOT_NULL")
	@Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$",message = "com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum::AMOUNT_THRESHOLD_NUM_TYPE")
	private String amountThreshold;

	/**
	 * 金额统计维度
	 */
	@Schema(description = "金额统计维度")
	@TableField(value = "statistical_type")
	@Dict("pur_sear_sour_statistical_type")
	@SrmLength(max = 100)
	@NotBlank(message = "com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum::STATISTICAL_TYPE_NOT_NULL")
	private String statisticalType;

	/**
	 * 指定的寻源方式
	 */
	@Schema(description = "指定的寻源方式")
	@TableField(value = "search_source_type")
	@Dict("pur_sear_sour_search_source_type")
	@SrmLength(max = 100)
	@NotBlank(message = "com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum::SEARCH_SOURCE_TYPE_NOT_NULL")
	private String searchSourceType;

	/**
	 * 备注
	 */
	@SrmLength(max = 1000, scopeI18key = "i18n_field_remark",scopeTitle = "备注")
	@TableField(value = "remark")
	private String remark;

	@Schema(description = "fbk1", hidden = true)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	@Schema(description = "fbk2", hidden = true)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	@Schema(description = "fbk3", hidden = true)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	@Schema(description = "fbk4", hidden = true)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	@Schema(description = "fbk5", hidden = true)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	@Schema(description = "fbk6", hidden = true)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	@Schema(description = "fbk7", hidden = true)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	@Schema(description = "fbk8", hidden = true)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	@Schema(description = "fbk9", hidden = true)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	@Schema(description = "fbk10", hidden = true)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	@Schema(description = "fbk11", hidden = true)
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	@Schema(description = "fbk12", hidden = true)
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	@Schema(description = "fbk13", hidden = true)
	@TableField(value = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	@Schema(description = "fbk14", hidden = true)
	@TableField(value = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	@Schema(description = "fbk15", hidden = true)
	@TableField(value = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	@Schema(description = "fbk16", hidden = true)
	@TableField(value = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	@Schema(description = "fbk17", hidden = true)
	@TableField(value = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	@Schema(description = "fbk18", hidden = true)
	@TableField(value = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	@Schema(description = "fbk19", hidden = true)
	@TableField(value = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	@Schema(description = "fbk20", hidden = true)
	@TableField(value = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**
	 * 扩展字段
	 */
	@Schema(description = "扩展字段", hidden = true)
	@TableField(value = "extend_field")
	@SrmLength(max = 100)
	private String extendField;

}
