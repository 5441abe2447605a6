package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: tender_evaluation_template_regulation_info对象
 */
@Data
@TableName("tender_evaluation_template_regulation_info")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "tender_evaluation_template_regulation_info对象", description = "评标模板-节点详细信息")
public class TenderEvaluationTemplateRegulationInfo extends BaseEntity {
    /**
     * 版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 条例模板头Id
     */
    @TableField(value = "head_id")
    @Schema(description = "条例模板头Id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 条例分组Id
     */
    @Excel(name = "条例分组Id", width = 15)
    @TableField(value = "group_id")
    @Schema(description = "条例分组Id")
    @SrmLength(max = 50)
    private String groupId;

    /**
     * 评标模板编号
     */
    @Excel(name = "评标模板编号", width = 15)
    @TableField(value = "evaluation_number")
    @Schema(description = "评标模板编号")
    @SrmLength(max = 100)
    private String evaluationNumber;

    /**
     * 条例编号
     */
    @Excel(name = "条例编号", width = 15)
    @TableField(value = "regulation_number")
    @Schema(description = "条例编号")
    @SrmLength(max = 100)
    private String regulationNumber;

    /**
     * 条例名称
     */
    @Excel(name = "条例名称", width = 15)
    @TableField(value = "regulation_name")
    @Schema(description = "条例名称")
    @SrmLength(max = 100)
    private String regulationName;

    /**
     * 条例描述
     */
    @Excel(name = "条例描述", width = 15)
    @TableField(value = "regulation_desc")
    @Schema(description = "条例描述")
    @SrmLength(max = 1000)
    private String regulationDesc;

    /**
     * 条例类型:0-符合类,1-打分类
     */
    @Excel(name = "条例类型:0-符合类,1-打分类", width = 15)
    @TableField(value = "regulation_type")
    @Schema(description = "条例类型:0-符合类,1-打分类")
    @SrmLength(max = 100)
    @Dict("tenderRegulationType")
    private String regulationType;

    /**
     * 分值范围
     */
    @Excel(name = "分值范围", width = 15)
    @TableField(value = "score_range")
    @Schema(description = "分值范围")
    @SrmLength(max = 100)
    private String scoreRange;

    /**
     * 是否客观项：0-是，1-否
     */
    @Excel(name = "是否客观项：0-是，1-否", width = 15)
    @TableField(value = "is_objective")
    @Schema(description = "是否客观项：0-是，1-否")
    @Dict("yn")
    private String objective;

    /**
     * 模板名称
     */
    @Excel(name = "模板名称", width = 15)
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板账号
     */
    @Excel(name = "模板账号", width = 15)
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 模板版本
     */
    @Excel(name = "模板版本", width = 15)
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板编码
     */
    @Excel(name = "模板编码", width = 15)
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100)
    private String fbk10;

}
