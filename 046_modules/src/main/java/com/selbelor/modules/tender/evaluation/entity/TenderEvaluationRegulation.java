/*
 * Maps one row of the tender_evaluation_regulation table to a MyBatis-Plus entity that extends
 * BaseHeadEntity; every column declared here is held as a String, including the code-valued type,
 * objective flag, status and score range. Each field's @TableField value gives its column name, so
 * a Java name need not match its column: objective maps to is_objective. Fields carrying @Dict
 * name the dictionary code their value belongs to, and @SrmLength gives each field a maximum
 * length. The shown comments give the codes: "0" or "1" for type and status, and for the objective
 * flag.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@TableName("tender_evaluation_regulation")
@Tag(name = "tender_evaluation_regulation对象", description = "招标评标条例")
@EqualsAndHashCode(callSuper = false)
public class TenderEvaluationRegulation extends BaseHeadEntity {

    /**
     * The version is fixed at 1L, so Java serialization treats instances written before and after
     * a field change as the same class version. If this number is changed, instances serialized
     * earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 条例编号
     */
    @Schema(description = "条例编号")
    @TableField(value = "regulation_number")
    @SrmLength(max = 100)
    private java.lang.String regulationNumber;
    /**
     * 条例名称
     */
    @Schema(description = "条例名称")
    @TableField(value = "regulation_name")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String regulationName;
    /**
     * 条例描述
     */
    @Schema(description = "条例描述")
    @TableField(value = "regulation_desc")
    @KeyWord
    @SrmLength(max = 1000)
    private java.lang.String regulationDesc;
    /**
     * 条例类型 0-符合类 1-打分类
     */
    @Schema(description = "条例类型:0-符合类,1-打分类")
    @TableField(value = "regulation_type")
    @Dict("tenderRegulationType")
    @SrmLength(max = 100)
    private java.lang.String regulationType;
    /**
     * 分值范围
     */
    @Schema(description = "分值范围")
    @TableField(value = "score_range")
    @SrmLength(max = 100)
    private java.lang.String scoreRange;
    /**
     * 是否客观项：0-否、1-是
     */
    @Schema(description = "是否客观项：0-否、1-是")
    @TableField(value = "is_objective")
    @Dict("yn")
    @SrmLength(max = 100)
    private java.lang.String objective;
    /**
     * 模板名称
     */
    @Schema(description = "模板名称")
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private java.lang.String templateName;
    /**
     * 模板账号
     */
    @Schema(description = "模板账号")
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private java.lang.String templateAccount;
    /**
     * 模板版本
     */
    @Schema(description = "模板版本")
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private java.lang.String templateVersion;
    /**
     * 模板编码
     */
    @Schema(description = "模板编码")
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private java.lang.String templateNumber;
    /**
     * 状态 0-新建 1-已发布
     */
    @TableField(value = "status")
    @Schema(description = "状态:0-新建,1-已发布")
    @Dict("tenderStatus")
    @SrmLength(max = 100)
    private java.lang.String status;
    /**
     * 备用字段1
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * 备用字段2
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * 备用字段3
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * 备用字段4
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * 备用字段5
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * 备用字段6
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**
     * 备用字段7
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**
     * 备用字段8
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * 备用字段9
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**
     * 备用字段10
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;

}
