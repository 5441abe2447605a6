/*
 * Maps one row of the purchase_performance_template_item_formula table, which holds a formula line
 * of a performance template item, to a MyBatis-Plus entity. Each row points to its template and
 * template item through string ids and carries the indicator code, base value, base SQL, source
 * table or view and source field. It also holds string flags for whether supplier, account group,
 * factory, purchase group and date conditions apply, plus a remark, ten spare fbk columns and an
 * untyped extendFields value. Lombok generates the accessors and the equality, hashing and string
 * methods. Every column except extendFields carries an @SrmLength maximum.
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
import lombok.ToString;

@Data
@TableName("purchase_performance_template_item_formula")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchasePerformanceTemplateItemFormula对象", description = "绩效模板行指标公式")
@ToString
@ReadConfig(ReadConfigType.ITEM)
public class PurchasePerformanceTemplateItemFormula extends BaseEntity {

    /**
     * Fixes the Java serialization version instead of letting it be computed from the class shape,
     * so adding or removing fields does not by itself break deserialization of earlier instances.
     * Changing this number makes previously serialized objects fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 绩效模板ID
     */
    @TableField(value = "performance_template_id")
    @Schema(description = "绩效模板ID")
    @SrmLength(max = 50)
    private String performanceTemplateId;
    /**
     * 绩效模板行ID
     */
    @TableField(value = "performance_template_item_id")
    @Schema(description = "绩效模板行ID")
    @SrmLength(max = 50)
    private String performanceTemplateItemId;
    /**
     * 指标公式行号
     */
    @TableField(value = "item_number")
    @Schema(description = "指标公式行号")
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * 关联id(指标字段id)
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id(指标字段id)")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 指标编码
     */
    @TableField(value = "norm_number")
    @Schema(description = "指标编码")
    @SrmLength(max = 100)
    private String normNumber;
    /**
     * 指标基数
     */
    @TableField(value = "norm_base")
    @Schema(description = "指标基数")
    @SrmLength(max = 100)
    private String normBase;
    /**
     * 基数SQL
     */
    @TableField(value = "norm_sql")
    @Schema(description = "基数SQL")
    @SrmLength(max = 100)
    private String normSql;
    /**
     * 来源表/视图
     */
    @TableField(value = "source_table")
    @Schema(description = "来源表/视图")
    @SrmLength(max = 100)
    private String sourceTable;
    /**
     * 来源字段
     */
    @TableField(value = "source_field")
    @Schema(description = "来源字段")
    @SrmLength(max = 100)
    private String sourceField;

    /**
     * 考核范围字段
     */
    @Schema(description = "考核范围字段")
    @TableField(value = "assessment_cycle_field")
    @SrmLength(max = 100)
    private String assessmentCycleField;
    /**
     * 是否供应商条件
     */
    @TableField(value = "is_supplier_condition")
    @Schema(description = "是否供应商条件")
    @SrmLength(max = 100)
    private String supplierCondition;

    /**
     * 是否账户组条件
     */
    @TableField(value = "is_account_group_condition")
    @Schema(description = "是否账户组条件")
    @SrmLength(max = 50)
    private String accountGroupCondition;

    /**
     * 是否工厂条件
     */
    @TableField(value = "is_factory_condition")
    @Schema(description = "是否工厂条件")
    @SrmLength(max = 100)
    private String factoryCondition;

    /**
     * 是否采购组条件
     */
    @TableField(value = "is_purchase_group_condition")
    @Schema(description = "是否采购组条件")
    @SrmLength(max = 100)
    private String purchaseGroupCondition;
    /**
     * 是否日期条件
     */
    @TableField(value = "is_date_condition")
    @Schema(description = "是否日期条件")
    @SrmLength(max = 100)
    private String dateCondition;
    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

}
