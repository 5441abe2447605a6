/*
 * Holds one grading band of the scoring rules attached to a performance report and maps it to the
 * purchase_performance_report_grad table, linked to the report head through headId. Each band
 * pairs an interval, whose labels read start (>=) and end (<), with a grading description, a grade
 * code marked with the performanceLevel dictionary, a remark, ten spare fbk columns and an
 * extension field. Under those labels the bounds form a half-open range: a band from 80 to 90
 * covers 80 and 89.99 but not 90, which belongs to the next band starting at 90. Lombok generates
 * the accessors, and chained setters return the same object, so calls like
 * setHeadId(h).setRemark(r) can be strung together. Equality and hash codes compare only the
 * fields declared here, ignoring those inherited from BaseEntity. Each field carries an SrmLength
 * cap, such as 12 for the interval bounds and 1000 for text fields.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 绩效评估-绩效报表-选中模板评分细则
 */
@Data
@TableName("purchase_performance_report_grad")
@ApiModel(value = "PurchasePerformanceReportGrad对象", description = "绩效报表选中模板评分细则")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchasePerformanceReportGrad extends BaseEntity {
/**
 * Fixed version id read by Java serialization; changing it makes instances serialized under the
 * old value fail to deserialize.
 */
private static final long serialVersionUID = 1L;

    /** 绩效报表头ID */
    @TableField("head_id")
@ApiModelProperty(value = "绩效报表头ID", position = 2)
@SrmLength(max= 50, scopeTitle = "绩效报表头ID", scopeI18key = "")
    private String headId;

    /** 开始区间% */
    @TableField("start_interval")
@ApiModelProperty(value = "开始区间%", position = 3)
@SrmLength(max= 12, scopeTitle = "开始区间(>=)", scopeI18key = "i18n_title_startInterval")
    private BigDecimal startInterval;

    /** 结束区间% */
    @TableField("end_interval")
@ApiModelProperty(value = "结束区间%", position = 4)
@SrmLength(max= 12, scopeTitle = "结束区间(<)", scopeI18key = "i18n_title_endInterval")
    private BigDecimal endInterval;

    /** 评分描述 */
    @TableField("grading_desc")
@ApiModelProperty(value = "评分描述", position = 5)
@SrmLength(max= 1000, scopeTitle = "评分描述", scopeI18key = "i18n_title_scoringDesc")
    private String gradingDesc;

    /** 评分等级 */
    @TableField("grading_score")
@ApiModelProperty(value = "评分等级", position = 6)
@Dict(dicCode = "performanceLevel")
@SrmLength(max= 100, scopeTitle = "评分等级", scopeI18key = "i18n_title_scoringLevel")
    private String gradingScore;

    /** 备注 */
    @TableField("remark")
@ApiModelProperty(value = "备注", position = 7)
@SrmLength(max= 1000, scopeTitle = "备注", scopeI18key = "i18n_title_remark")
    private String remark;

    /** fbk1 */
    @TableField("fbk1")
@ApiModelProperty(value = "fbk1", position = 8)
@SrmLength(max= 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;

    /** fbk2 */
    @TableField("fbk2")
@ApiModelProperty(value = "fbk2", position = 9)
@SrmLength(max= 100, scopeTitle = "fbk2", scopeI18key = "")
    private String fbk2;

    /** fbk3 */
    @TableField("fbk3")
@ApiModelProperty(value = "fbk3", position = 10)
@SrmLength(max= 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;

    /** fbk4 */
    @TableField("fbk4")
@ApiModelProperty(value = "fbk4", position = 11)
@SrmLength(max= 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;

    /** fbk5 */
    @TableField("fbk5")
@ApiModelProperty(value = "fbk5", position = 12)
@SrmLength(max= 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;

    /** fbk6 */
    @TableField("fbk6")
@ApiModelProperty(value = "fbk6", position = 13)
@SrmLength(max= 100, scopeTitle = "fbk6", scopeI18key = "")
    private String fbk6;

    /** fbk7 */
    @TableField("fbk7")
@ApiModelProperty(value = "fbk7", position = 14)
@SrmLength(max= 100, scopeTitle = "fbk7", scopeI18key = "")
    private String fbk7;

    /** fbk8 */
    @TableField("fbk8")
@ApiModelProperty(value = "fbk8", position = 15)
@SrmLength(max= 100, scopeTitle = "fbk8", scopeI18key = "")
    private String fbk8;

    /** fbk9 */
    @TableField("fbk9")
@ApiModelProperty(value = "fbk9", position = 16)
@SrmLength(max= 100, scopeTitle = "fbk9", scopeI18key = "")
    private String fbk9;

    /** fbk10 */
    @TableField("fbk10")
@ApiModelProperty(value = "fbk10", position = 17)
@SrmLength(max= 100, scopeTitle = "fbk10", scopeI18key = "")
    private String fbk10;

    /** 扩展字段 */
    @TableField("extend_field")
@ApiModelProperty(value = "扩展字段", position = 18)
@SrmLength(max= 1000, scopeTitle = "扩展字段", scopeI18key = "")
    private String extendField;

}
