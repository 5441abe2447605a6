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
 * @Description: purchase_performance_report_normweight
 */
@TableName("purchase_performance_report_normweight")
@ApiModel(value = "purchase_performance_report_normweight对象", description = "采购绩效报表指标类型权重")
@ReadConfig(ReadConfigType.ITEM)
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchasePerformanceReportNormWeight extends BaseEntity {

    /**
     * Java serialization checks this value against the one stored with a serialized object, so it
     * stays fixed at 1L; changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException, while adding or removing fields here without changing it keeps them
     * readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表ID
     */
    @ApiModelProperty(value = "头表ID", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50, scopeTitle = "头表ID", scopeI18key = "")
    private String headId;

    /**
     * 行号
     */
    @ApiModelProperty(value = "行号", position = 3)
    @TableField(value = "item_number")
    @SrmLength(max = 100, scopeTitle = "行号", scopeI18key = "")
    private String itemNumber;

    /**
     * 指标id
     */
    @ApiModelProperty(value = "指标id", position = 4)
    @TableField(value = "norm_id")
    @SrmLength(max = 50, scopeTitle = "指标id", scopeI18key = "")
    private String normId;

    /**
     * 指标类型
     */
    @ApiModelProperty(value = "指标类型", position = 5)
    @TableField(value = "norm_type")
    @Dict(dicCode = "normAssessmentCategory")
    @SrmLength(max = 100, scopeTitle = "指标类型", scopeI18key = "i18n_field_normType")
    private String normType;

    /**
     * 指标权重%
     */
    @ApiModelProperty(value = "指标权重%", position = 6)
    @TableField(value = "norm_weight")
    @SrmLength(max = 12, scopeTitle = "指标类型权重%", scopeI18key = "i18n_field_RBAcbsW_2b0d02b")
    private BigDecimal normWeight;

    /**
     * 指标排序
     */
    @ApiModelProperty(value = "指标排序", position = 7)
    @TableField(value = "norm_sort")
    @SrmLength(max = 12, scopeTitle = "指标类型排序", scopeI18key = "i18n_field_RBAcAT_ef91718d")
    private BigDecimal normSort;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 8)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_title_remark")
    private String remark;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 9)
    @TableField(value = "extend_fields")
    private Object extendFields;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 10)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 11)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 12)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 13)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 14)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 15)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 16)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 17)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 18)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 19)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
    private String fbk10;

}
