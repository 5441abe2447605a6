/*
 * Maps rows of purchase_clarification_evaluation_regulation_info, taking the regulation detail
 * fields from the inherited entity and adding the clarification id that ties each row to a
 * clarification record.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评标办法-组条例详情
 */
@Data
@TableName("purchase_clarification_evaluation_regulation_info")
@Tag(name = "purchase_clarification_evaluation_regulation_info对象", description = "招标大厅-澄清答疑-评标办法-组条例详情")
@EqualsAndHashCode(callSuper = false)
public class PurchaseClarificationEvaluationRegulationInfo extends PurchaseTenderEvaluationRegulationInfo {

    /**
     * clarificationId holds at most 50 characters; since callSuper = false, Lombok's equals and
     * hashCode look only at this field and not at anything inherited.
     */
    private static final long serialVersionUID = 1L;
    /** 澄清答疑Id */
    @TableField(value = "clarification_id")
    @Schema(description = "澄清答疑Id")
    @SrmLength(max = 50)
    private java.lang.String clarificationId;
}
