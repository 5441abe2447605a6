/*
 * Maps one row of the purchase_performance_template_grad table through MyBatis-Plus, each field
 * bound to its column by an explicit TableField name, so renaming a Java field leaves the mapping
 * unchanged. A row is one grading band of a performance template, tied to its template head by
 * headId. Its startInterval and endInterval bound a band whose scope titles read start >= and end
 * <, so the start is inclusive and the end exclusive. gradingScore is tagged with the
 * performanceLevel dictionary code, and every field carries an SrmLength maximum length with a
 * title and i18n key. Lombok's Data generates the getters, setters, equals, hashCode and toString,
 * and BaseEntity supplies the inherited fields.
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
 * @Description: purchase_performance_template_grad对象
 */
@Data
@TableName("purchase_performance_template_grad")
@Tag(name = "purchase_performance_template_grad对象", description = "绩效模板评分细则")
public class PurchasePerformanceTemplateGrad extends BaseEntity {
    /**
     * Java serialization compares this value when reading an object back. Keeping it at 1L while
     * fields are added or removed lets older serialized forms still load, with missing fields left
     * at their defaults. Changing it makes those older forms fail with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField("head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50, scopeTitle = "头表id", scopeI18key = "")
    private  String headId;
    /**
     * 开始区间%
     */
    @TableField("start_interval")
    @Schema(description = "开始区间%")
    @SrmLength(max = 12, scopeTitle = "开始区间(>=)", scopeI18key = "i18n_title_startInterval")
    private  BigDecimal startInterval;
    /**
     * 结束区间%
     */
    @TableField("end_interval")
    @Schema(description = "结束区间%")
    @SrmLength(max = 12, scopeTitle = "结束区间(<)", scopeI18key = "i18n_title_endInterval")
    private  BigDecimal endInterval;
    /**
     * 评分描述
     */
    @TableField("grading_desc")
    @Schema(description = "评分描述")
    @SrmLength(max = 1000, scopeTitle = "评分描述", scopeI18key = "i18n_title_scoringDesc")
    private  String gradingDesc;
    /**
     * 评分等级
     */
    @TableField("grading_score")
    @Schema(description = "评分等级")
    @Dict("performanceLevel")
    @SrmLength(max = 100, scopeTitle = "绩效等级", scopeI18key = "i18n_field_performanceRate")
    private  String gradingScore;
    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_title_remark")
    private  String remark;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private  String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private  String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private  String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private  String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private  String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
    private  String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
    private  String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
    private  String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
    private  String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
    private  String fbk10;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000, scopeTitle = "扩展字段", scopeI18key = "")
    private  String extendField;
}
