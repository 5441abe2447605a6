/*
 * Maps one row of table purchase_performance_report_item_formula, a formula line that belongs to a
 * performance report line and points back to its report head, template and report item through
 * three string IDs. Each row records where a metric's base value comes from: a source table or
 * view and field, a base SQL text, and string flags saying whether supplier, account group,
 * factory, purchase group and date conditions apply, plus ten spare fbk columns and an untyped
 * extendFields value. Lombok generates accessors, with setters returning this so they chain, and
 * equals, hashCode and toString; each field's maximum length is declared in its SrmLength
 * annotation.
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

/**
 * @Description: 指标公式
 */
@Data
@TableName("purchase_performance_report_item_formula")
@ApiModel(value = "PurchasePerformanceReportItemFormula对象", description = "绩效报表行指标公式")
@ReadConfig(ReadConfigType.ITEM)
@Accessors(chain = true)
public class PurchasePerformanceReportItemFormula extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 绩效报表头ID
     */
    @TableField("head_id")
    @ApiModelProperty(value = "绩效报表头ID", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 绩效报表绩效模板ID
     */
    @TableField("performance_template_id")
    @ApiModelProperty(value = "绩效报表绩效模板ID", position = 2)
    @SrmLength(max = 50)
    private String performanceTemplateId;

    /**
     * 绩效报表行ID
     */
    @TableField("performance_report_item_id")
    @ApiModelProperty(value = "绩效报表行ID", position = 2)
    @SrmLength(max = 50)
    private String performanceReportItemId;

    /**
     * 指标公式行号
     */
    @TableField("item_number")
    @ApiModelProperty(value = "指标公式行号", position = 3)
    @SrmLength(max = 100)
    private String itemNumber;

    /**
     * 关联id(指标字段id)
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id(指标字段id)", position = 4)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 指标编码
     */
    @TableField("norm_number")
    @ApiModelProperty(value = "指标编码", position = 5)
    @SrmLength(max = 100)
    private String normNumber;

    /**
     * 指标基数
     */
    @TableField("norm_base")
    @ApiModelProperty(value = "指标基数", position = 6)
    @SrmLength(max = 100)
    private String normBase;

    /**
     * 基数SQL
     */
    @TableField("norm_sql")
    @ApiModelProperty(value = "基数SQL", position = 7)
    @SrmLength(max = 100)
    private String normSql;

    /**
     * 来源表/视图
     */
    @TableField("source_table")
    @ApiModelProperty(value = "来源表/视图", position = 8)
    @SrmLength(max = 100)
    private String sourceTable;

    /**
     * 来源字段
     */
    @TableField("source_field")
    @ApiModelProperty(value = "来源字段", position = 9)
    @SrmLength(max = 100)
    private String sourceField;

    /**
     * 考核范围字段
     */
    @ApiModelProperty(value = "考核范围字段", position = 5)
    @TableField("assessment_cycle_field")
    @SrmLength(max = 100)
    private String assessmentCycleField;

    /**
     * 是否供应商条件
     */
    @TableField("is_supplier_condition")
    @ApiModelProperty(value = "是否供应商条件", position = 10)
    @SrmLength(max = 100)
    private String supplierCondition;

    /**
     * 是否账户组条件
     */
    @TableField("is_account_group_condition")
    @ApiModelProperty(value = "是否账户组条件", position = 11)
    @SrmLength(max = 50)
    private String accountGroupCondition;

    /**
     * 是否工厂条件
     */
    @TableField("is_factory_condition")
    @ApiModelProperty(value = "是否工厂条件", position = 12)
    @SrmLength(max = 100)
    private String factoryCondition;

    /**
     * 是否采购组条件
     */
    @TableField("is_purchase_group_condition")
    @ApiModelProperty(value = "是否采购组条件", position = 13)
    @SrmLength(max = 100)
    private String purchaseGroupCondition;

    /**
     * 是否日期条件
     */
    @TableField("is_date_condition")
    @ApiModelProperty(value = "是否日期条件", position = 14)
    @SrmLength(max = 100)
    private String dateCondition;

    /**
     * 备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 15)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 16)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 17)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 18)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 19)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 20)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 21)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 22)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 23)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 24)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 25)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 26)
    private Object extendFields;

}
