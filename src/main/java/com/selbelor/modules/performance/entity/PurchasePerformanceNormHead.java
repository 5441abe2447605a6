/*
 * Holds one purchase performance indicator row of table purchase_performance_norm_head, together
 * with its template name, code, version and account, scoring method, full score, grading rules,
 * formula, scorer and ten spare fbk columns, all mapped column by column through MyBatis-Plus.
 * Lombok generates the accessors, and equals and hashCode compare only the fields declared here
 * and ignore the inherited base fields, so two rows with different inherited fields can still be
 * equal. participateQuantity is marked exist = false, so it is never read from or written to the
 * table. The schema text lists normStatus 0 as valid and 1 as void, and useStatus 0 as unused and
 * 1 as used.
 */
package com.selbelor.modules.performance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Description: purchase_performance_norm_head对象
 */
@Data
@TableName("purchase_performance_norm_head")
@Tag(name = "purchase_performance_norm_head对象", description = "采购绩效指标")
@ReadConfig(ReadConfigType.HEAD)
@EqualsAndHashCode(callSuper = false)
@ToString
public class PurchasePerformanceNormHead extends BaseHeadEntity {

    /**
     * Java serialization compares this fixed value when reading a stored instance back. Keeping it
     * at 1 lets data written before a field was added or removed still load. Changing the number
     * makes any earlier serialized copy fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**模板编码*/
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板版本*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**指标编码*/
    @TableField(value = "norm_number")
    @Schema(description = "指标编码")
    @KeyWord
    @SrmLength(max = 100)
    private String normNumber;

    /**指标状态*/
    @TableField(value = "norm_status")
    @Schema(description = "指标状态:0:有效;1:作废")
    @SrmLength(max = 100)
    private String normStatus;

    /**使用*/
    @TableField(value = "use_status")
    @Schema(description = "使用:0:未;1:被使用")
    @Dict("useStatus")
    @SrmLength(max = 100)
    private String useStatus;

    /**
     * 参与数量
     */
    @TableField(exist = false)
    @Schema(description = "参与数量")
    private Integer participateQuantity;

    /**指标名称*/
    @TableField(value = "norm_name")
    @Schema(description = "指标名称")
    @KeyWord
    @SrmLength(max = 100)
    private String normName;

    /**指标类型*/
    @TableField(value = "norm_type")
    @Schema(description = "指标类型")
    @SrmLength(max = 100)
    private String normType;

    /**指标明细*/
    @TableField(value = "norm_detail")
    @Schema(description = "指标明细")
    @SrmLength(max = 100)
    private String normDetail;

    /**评分方式*/
    @TableField(value = "scoring_method")
    @Schema(description = "评分方式")
    @Dict("srmNormScoringMethod")
    @SrmLength(max = 100)
    private String scoringMethod;

    /**满分*/
    @TableField(value = "full_score")
    @Schema(description = "满分")
    @SrmLength(max = 12)
    private BigDecimal fullScore;

    /**评分细则*/
    @TableField(value = "grading_rules")
    @Schema(description = "评分细则")
    @SrmLength(max = 1000)
    private String gradingRules;

    /**系统计算公式*/
    @TableField(value = "formula")
    @Schema(description = "系统计算公式")
    @SrmLength(max = 1000)
    private String formula;

    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @KeyWord
    @SrmLength(max = 1000)
    private String remark;

    /**评分人*/
    @TableField(value = "scorer")
    @Schema(description = "评分人")
    @SrmLength(max = 100)
    private String scorer;

    /**是否附加指标*/
    @TableField(value = "is_attach_norm")
    @Schema(description = "是否附加指标")
    @Dict("yn")
    @SrmLength(max = 100)
    private String attachNorm;

    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**扩展字段*/
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields;

}
