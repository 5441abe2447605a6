/*
 * Maps rows of purchase_clarification_evaluation_group, a copy of the evaluation group entity's
 * fields tied to one clarification record through an added clarification id.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评标办法-组信息
 */
@Data
@TableName("purchase_clarification_evaluation_group")
@Tag(name = "purchase_clarification_evaluation_group对象", description = "招标大厅-澄清答疑-评标办法-组信息")
@EqualsAndHashCode(callSuper = false)
public class PurchaseClarificationEvaluationGroup  extends PurchaseTenderEvaluationGroup {


    /**
     * The added clarificationId is capped at 50 characters; because callSuper = false, two objects
     * with equal clarificationId are equal even if their inherited fields differ.
     */
    private static final long serialVersionUID = 1L;
    /** 澄清答疑Id */
    @TableField(value = "clarification_id")
    @Schema(description = "澄清答疑Id")
    @SrmLength(max = 50)
    private java.lang.String clarificationId;
}
