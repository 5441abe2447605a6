/*
 * Maps one row of the purchase_search_source_config_item table through MyBatis-Plus, pairing a
 * material category with a purchase amount threshold, the dimension the amount is counted by and
 * the required search source type, and linking it to its header record through headId. Bean
 * Validation rejects a blank threshold, statistical type or search source type. The threshold is
 * kept as text, and its pattern allows only an optional plus sign, digits and an optional
 * fraction, so "1000" and "+12.5" pass while "-5", ".5", "1." and "1e3" fail. Lombok setters
 * return this for chaining, and equals and hashCode ignore fields inherited from BaseEntity.
 */
package com.selbelor.modules.searchSourceConfig.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 寻源策略配置表行
 *
 */
@TableName("purchase_search_source_config_item")
@ApiModel(value = "purchase_search_source_config_item对象", description = "寻源策略配置表行")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseSearchSourceConfigItem extends BaseEntity {
    /**
     * Fixed serialization version of this class; if the value changes, instances serialized under
     * the old value are rejected on deserialization with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @ApiModelProperty(value = "关联id", hidden = true)
    @TableField("relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**头表id*/
    @ApiModelProperty(value = "头表id", hidden = true)
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId;

    /**物料分类编码*/
    @ApiModelProperty(value = "物料分类编码", position = 4)
    @TableField("cate_code")
    @SrmLength(max = 100)
    private String cateCode;

    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称", position = 4)
    @TableField("cate_name")
    @SrmLength(max = 100)
    private String cateName;

    /**采购金额阈值*/
    @ApiModelProperty(value = "采购金额阈值", position = 5)
    @NotBlank(message = "com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum::AMOUNT_THRESHOLD_NOT_NULL")
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum::AMOUNT_THRESHOLD_NUM_TYPE")
    @TableField("amount_threshold")
    @SrmLength(max = 100)
    private String amountThreshold;

    /**金额统计维度*/
    @ApiModelProperty(value = "金额统计维度", position = 6)
    @NotBlank(message = "com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum::STATISTICAL_TYPE_NOT_NULL")
    @TableField("statistical_type")
    @Dict(dicCode = "pur_sear_sour_statistical_type")
    @SrmLength(max = 100)
    private String statisticalType;

    /**寻源方式*/
    @ApiModelProperty(value = "指定的寻源方式", position = 7)
    @NotBlank(message = "com.selbelor.modules.searchSourceConfig.enums.I18nSearSourEnum::SEARCH_SOURCE_TYPE_NOT_NULL")
    @TableField("search_source_type")
    @Dict(dicCode = "pur_sear_sour_search_source_type")
    @SrmLength(max = 100)
    private String searchSourceType;

    /**备注*/
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    @TableField("remark")
    private String remark;

    /** fbk1 */
    @ApiModelProperty(value = "fbk1", hidden = true)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @ApiModelProperty(value = "fbk2", hidden = true)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @ApiModelProperty(value = "fbk3", hidden = true)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @ApiModelProperty(value = "fbk4", hidden = true)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @ApiModelProperty(value = "fbk5", hidden = true)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @ApiModelProperty(value = "fbk6", hidden = true)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @ApiModelProperty(value = "fbk7", hidden = true)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @ApiModelProperty(value = "fbk8", hidden = true)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @ApiModelProperty(value = "fbk9", hidden = true)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @ApiModelProperty(value = "fbk10", hidden = true)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /** fbk11 */
    @ApiModelProperty(value = "fbk11", hidden = true)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    /** fbk12 */
    @ApiModelProperty(value = "fbk12", hidden = true)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    /** fbk13 */
    @ApiModelProperty(value = "fbk13", hidden = true)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    /** fbk14 */
    @ApiModelProperty(value = "fbk14", hidden = true)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    /** fbk15 */
    @ApiModelProperty(value = "fbk15", hidden = true)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    /** fbk16 */
    @ApiModelProperty(value = "fbk16", hidden = true)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    /** fbk17 */
    @ApiModelProperty(value = "fbk17", hidden = true)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    /** fbk18 */
    @ApiModelProperty(value = "fbk18", hidden = true)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    /** fbk19 */
    @ApiModelProperty(value = "fbk19", hidden = true)
    @TableField("fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    /** fbk20 */
    @ApiModelProperty(value = "fbk20", hidden = true)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /** 扩展字段 */
    @ApiModelProperty(value = "扩展字段", hidden = true)
    @TableField("extend_field")
    @SrmLength(max = 100)
    private String extendField;
}
