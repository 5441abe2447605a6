/*
 * MyBatis-Plus entity for the purchase_performance_norm_head table, with each field bound to its
 * column through @TableField. Lombok's @Data generates accessors, and @Accessors(chain = true)
 * makes each setter return this so calls can be chained. @EqualsAndHashCode without callSuper
 * makes equality use only the fields declared here, not those inherited from BaseHeadEntity.
 * String limits are declared through SrmLength, dictionary-backed codes through Dict, and
 * searchable fields through KeyWord.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @description: 采购绩效指标
 */
@Data
@EqualsAndHashCode
@Accessors(chain = true)
@TableName("purchase_performance_norm_head")
@ApiModel(value = "purchase_performance_norm_head对象", description = "采购绩效指标")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchasePerformanceNormHead extends BaseHeadEntity {

    /**
     * Fixing the version at 1 keeps the serialized form stable across recompiles, as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /** 业务账号 */
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 2)
    @SrmLength(max = 50)
    private String busAccount;

    /** 模板名称 */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    @SrmLength(max = 100)
    private String templateName;

    /** 模板编码 */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 4)
    @SrmLength(max = 100)
    private String templateNumber;

    /** 模板版本 */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 5)
    private Integer templateVersion;

    /** 模板账号 */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    /** 指标编码 */
    @TableField("norm_number")
    @ApiModelProperty(value = "指标编码", position = 6)
    @KeyWord
    @SrmLength(max = 100)
    private String normNumber;

    /**
     * The status is stored as a String, so the codes "0" (valid) and "1" (voided) must be compared
     * as strings, not integers. Unlike useStatus, it has no dictionary mapping.
     */
    @TableField("norm_status")
    @ApiModelProperty(value = "指标状态:0:有效;1:作废", position = 7)
    @SrmLength(max = 100)
    private String normStatus;

    /**
     * The value is resolved against the "useStatus" dictionary, where "0" means unused and "1"
     * means in use.
     */
    @TableField("use_status")
    @ApiModelProperty(value = "使用:0:未;1:被使用", position = 7)
    @Dict(dicCode = "useStatus")
    @SrmLength(max = 100)
    private String useStatus;

    /**
     * With exist = false, MyBatis-Plus leaves this field out of generated inserts, updates and
     * selects. It stays null unless code sets it directly.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    /**
     * Marked KeyWord, like normNumber and remark.
     */
    @TableField("norm_name")
    @ApiModelProperty(value = "指标名称", position = 8)
    @KeyWord
    @SrmLength(max = 100)
    private String normName;


    /**
     * Plain free-text value with no dictionary mapping, limited to 100 characters.
     */
    @TableField("norm_type")
    @ApiModelProperty(value = "指标类型", position = 9)
    @SrmLength(max = 100)
    private String normType;


    /**
     * Stored in its own column with a 100-character limit.
     */
    @TableField("norm_detail")
    @ApiModelProperty(value = "指标明细", position = 10)
    @SrmLength(max = 100)
    private String normDetail;

    /**
     * Scoring method codes are resolved against the "srmNormScoringMethod" dictionary.
     */
    @TableField("scoring_method")
    @ApiModelProperty(value = "评分方式", position = 11)
    @Dict(dicCode = "srmNormScoringMethod")
    @SrmLength(max = 100)
    private String scoringMethod;

    /**
     * BigDecimal keeps the maximum score exact, with no binary floating-point rounding.
     */
    @TableField("full_score")
    @ApiModelProperty(value = "满分", position = 12)
    @SrmLength(max = 12)
    private BigDecimal fullScore;

    /**
     * Scoring rules allow up to 1000 characters, ten times the limit on most fields here.
     */
    @TableField("grading_rules")
    @ApiModelProperty(value = "评分细则", position = 13)
    @SrmLength(max = 1000)
    private String gradingRules;

    /**
     * Stored as text of up to 1000 characters; the entity does not parse or evaluate it.
     */
    @TableField("formula")
    @ApiModelProperty(value = "系统计算公式", position = 14)
    @SrmLength(max = 1000)
    private String formula;

    /**
     * Along with normNumber and normName, this is one of the three fields marked KeyWord.
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 15)
    @KeyWord
    @SrmLength(max = 1000)
    private String remark;

    /**
     * Plain text of up to 100 characters, with no dictionary mapping.
     */
    @TableField("scorer")
    @ApiModelProperty(value = "评分人", position = 41)
    @SrmLength(max = 100)
    private String scorer;

    @TableField("is_attach_norm")
    @ApiModelProperty(value = "是否附加指标", position = 15)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String attachNorm;

    /** fbk1 */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 16)
    @SrmLength(max = 100)
    private String fbk1;

    /** fbk2 */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 17)
    @SrmLength(max = 100)
    private String fbk2;

    /** fbk3 */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 18)
    @SrmLength(max = 100)
    private String fbk3;

    /** fbk4 */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 19)
    @SrmLength(max = 100)
    private String fbk4;

    /** fbk5 */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 20)
    @SrmLength(max = 100)
    private String fbk5;

    /** fbk6 */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 21)
    @SrmLength(max = 100)
    private String fbk6;

    /** fbk7 */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 22)
    @SrmLength(max = 100)
    private String fbk7;

    /** fbk8 */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 23)
    @SrmLength(max = 100)
    private String fbk8;

    /** fbk9 */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 24)
    @SrmLength(max = 100)
    private String fbk9;

    /** fbk10 */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 25)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Typed as Object with no length constraint, unlike the fbk1 to fbk10 string columns above.
     */
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 26)
    private Object extendFields;
}
