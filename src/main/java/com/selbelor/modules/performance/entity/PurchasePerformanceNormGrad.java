/*
 * Holds one scoring band of a performance indicator as a row of table
 * purchase_performance_norm_grad, tied to its parent record through headId. startInterval and
 * endInterval bound a percentage range: their validation titles mark the start as inclusive (>=)
 * and the end as exclusive (<), so bands of 0–90 and 90–100 place 90 in the second band only.
 * gradingScore is the score for that band and gradingDesc explains it. The SrmLength limits cap
 * each field: 50 for headId, 12 for the numbers, 1000 for text, and 100 for each fbk column.
 * Lombok generates the accessors the mapper and validator use.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: 绩效指标评分细则
 */
@Data
@TableName("purchase_performance_norm_grad")
@Tag(name = "purchase_performance_norm_grad对象", description = "绩效指标评分细则")
public class PurchasePerformanceNormGrad extends BaseEntity {

    /**
     * The version id is fixed at 1 so that adding or removing fields does not change the
     * serialized class version. A serialized copy made before such a change can still be read
     * back, and any field missing from it stays null. Changing this value makes every earlier
     * serialized copy fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max =  50)
    private String headId;

    /**
     * 开始区间%
     */
    @TableField(value = "start_interval")
    @Schema(description = "开始区间%")
    @SrmLength(max =  12, scopeTitle = "开始区间(>=)", scopeI18key = "i18n_title_startInterval")
    private BigDecimal startInterval;

    /**
     * 结束区间%
     */
    @TableField(value = "end_interval")
    @Schema(description = "结束区间%")
    @SrmLength(max =  12, scopeTitle = "结束区间(<)", scopeI18key = "i18n_title_endInterval")
    private BigDecimal endInterval;

    /**
     * 评分描述
     */
    @TableField(value = "grading_desc")
    @Schema(description = "评分描述")
    @SrmLength(max =  1000, scopeTitle = "评分描述", scopeI18key = "i18n_title_scoringDesc")
    private String gradingDesc;

    /**
     * 评分分值
     */
    @TableField(value = "grading_score")
    @Schema(description = "评分分值")
    @SrmLength(max =  12, scopeTitle = "评分分值", scopeI18key = "i18n_title_scoringNowValue")
    private BigDecimal gradingScore;


    /**
     * 备注
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max =  1000, scopeTitle = "备注", scopeI18key = "i18n_title_remark")
    private String remark;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000, scopeTitle = "扩展字段", scopeI18key = "")
    private String extendField;


}
