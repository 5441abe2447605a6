/*
 * Maps rows of purchase_clarification_evaluation_price_regulation_info, reusing the fields of the
 * inherited price regulation entity and attaching each row to a clarification record through its
 * id.
 */
package com.selbelor.modules.tender.clarification.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评标办法-组价格条例信息
 */
@Data
@TableName("purchase_clarification_evaluation_price_regulation_info")
@Tag(name = "purchase_clarification_evaluation_price_regulation_info对象", description = "招标大厅-澄清答疑-评标办法-组价格条例信息")
@EqualsAndHashCode(callSuper = false)
public class PurchaseClarificationEvaluationPriceRegulationInfo  extends PurchaseTenderEvaluationPriceRegulationInfo {


    /**
     * clarificationId, at most 50 characters, is the only instance field declared here; callSuper
     * = false makes Lombok equality and hash codes depend on it alone, not on inherited fields.
     */
    private static final long serialVersionUID = 1L;
    /** 澄清答疑Id */
    @TableField(value = "clarification_id")
    @Schema(description = "澄清答疑Id")
    @SrmLength(max = 50)
    private java.lang.String clarificationId;
}
