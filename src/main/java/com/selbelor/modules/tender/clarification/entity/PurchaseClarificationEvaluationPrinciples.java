/*
 * Maps rows of purchase_clarification_evaluation_principles, inheriting the evaluation principles
 * fields and adding the clarification id that links each row to its clarification record.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评标原则-基础信息
 */
@Data
@TableName("purchase_clarification_evaluation_principles")
@Tag(name = "purchase_clarification_evaluation_principles对象", description = "招标大厅-澄清答疑-评标原则-基础信息")
@EqualsAndHashCode(callSuper = false)
public class PurchaseClarificationEvaluationPrinciples extends PurchaseTenderEvaluationPrinciples {


    /**
     * The single added field, clarificationId, is limited to 50 characters; with callSuper =
     * false, equals and hashCode ignore inherited fields and compare only this one.
     */
    private static final long serialVersionUID = 1L;
    /** 澄清答疑Id */
    @TableField(value = "clarification_id")
    @Schema(description = "澄清答疑Id")
    @SrmLength(max = 50)
    private java.lang.String clarificationId;
}
