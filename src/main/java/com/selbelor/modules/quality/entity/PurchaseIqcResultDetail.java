/*
 * Maps one row of table purchase_iqc_result_detail, a single recorded IQC inspection result,
 * through MyBatis-Plus, with Lombok generating accessors and chainable setters. headId ties the
 * result to a parent record, and per the comments merknr, zaehl and stuecknr give the
 * characteristic, its counter and the inspection unit. The measured value messwert is a
 * BigDecimal, so decimal readings keep their exact digits and scale, while originalInput keeps the
 * value as it was entered, as text. Unlike the operation entity, it holds no nested list, so every
 * instance field is mapped to a column.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: IQC检验批-结果明细
 */
@Data
@TableName("purchase_iqc_result_detail")
@ApiModel(value = "purchase_iqc_result_detail对象", description = "IQC检验批-结果明细")
@Accessors(chain = true)
public class PurchaseIqcResultDetail extends BaseEntity {
    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable,
     * and Java uses it only when the class is Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField("head_id")
    @ApiModelProperty(value = "头id", position = 2)
    private String headId;

    /**
     * 检验特性编号
     */
    @TableField("merknr")
    @ApiModelProperty(value = "检验特性编号", position = 3)
    private Integer merknr;

    /**
     * 检验特性计数器
     */
    @TableField("zaehl")
    @ApiModelProperty(value = "检验特性计数器", position = 4)
    private Integer zaehl;

    /**
     * 检验单元编号
     */
    @TableField("stuecknr")
    @ApiModelProperty(value = "检验单元编号", position = 5)
    private Integer stuecknr;

    /**
     * 检验结果评估
     */
    @TableField("mbewertg")
    @ApiModelProperty(value = "检验结果评估", position = 6)
    private String mbewertg;

    /**
     * 计量值
     */
    @TableField("messwert")
    @ApiModelProperty(value = "计量值", position = 7)
    private BigDecimal messwert;
    /**
     * 初始值
     */
    @TableField("original_input")
    @ApiModelProperty(value = "初始值", position = 8)
    private String originalInput;
    /**
     * 缺陷类别
     */
    @TableField("fehlklas")
    @ApiModelProperty(value = "缺陷类别", position = 9)
    private String fehlklas;
    /**
     * 缺陷类别文本
     */
    @TableField("kurztext")
    @ApiModelProperty(value = "缺陷类别文本", position = 10)
    private String kurztext;
    /**
     * 来源标识:1-ERP；2-SRM用户创建
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源标识:1-ERP；2-SRM用户创建", position = 11)
    private String sourceType;
    /**
     * 来源id
     */
    @TableField("source_id")
    @ApiModelProperty(value = "来源id", position = 12)
    private String sourceId;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 13)
    @TableField("remark")
    private String remark;
}
