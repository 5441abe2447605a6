/*
 * Holds the conclusion values of a purchase trial-production order. These are the sampled,
 * qualified and defective quantities, a qualified rate, dictionary-coded result fields, a
 * free-text description, a work order number and start and end times. Lombok supplies getters,
 * setters, an empty and an all-args constructor, and a toString that includes BaseDTO's fields.
 * Jackson writes and reads both dates as yyyy-MM-dd HH:mm:ss at GMT+8. Spring uses the same
 * pattern when it binds them from request parameters.
 */
package com.selbelor.modules.trial.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 采购试制单试制结论记录
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTrialProductionHeadRecordVO extends BaseDTO{

    /**
     * Of the four quantity fields, only this one gives SrmLength a scope title and i18n key; the
     * others set only max = 12.
     */
    @Schema(description = "采样数量")
    @SrmLength(max = 12,scopeTitle = "采样数量",scopeI18key = "i18n_field_sampleQuantity")
    private java.math.BigDecimal sampleQuantity;

    /**
     * Held on its own; nothing in this class checks that qualified plus defective equals
     * sampleQuantity.
     */
    @Schema(description = "合格数量")
    @SrmLength(max = 12)
    private java.math.BigDecimal qualifiedQuantity;

    @Schema(description = "不良数量")
    @SrmLength(max = 12)
    private java.math.BigDecimal defectiveQuantity;

    /**
     * Stored as set by the caller; no accessor here computes it from qualifiedQuantity and
     * sampleQuantity.
     */
    @Schema(description = "合格率")
    @SrmLength(max = 12)
    private java.math.BigDecimal qualifiedRate;

    /**
     * 检测结果
     */
    @Schema(description = "检测结果")
    @Dict("sampleDeduce")
    @SrmLength(max = 100)
    private String qualified;

    /**
     * 试制决策结论
     */
    @Schema(description = "试制决策结论")
    @Dict("sampleCheckResult")
    @SrmLength(max = 100)
    private String trialResult;

    /**
     * 结果审批策略
     */
    @Schema(description = "结果审批策略")
    @SrmLength(max = 50)
    @Dict("yn")
    private String resultAudit;

    /**
     * 试制结果描述
     */
    @Schema(description = "试制结果描述")
    @SrmLength(max = 1000)
    private String trialResultDesc;

    /**
     * 试制工单
     */
    @Schema(description = "试制工单")
    @SrmLength(max = 100,scopeTitle = "试制工单",scopeI18key = "i18n_field_KRRt_40d0b6d1")
    private String trialResultNumber;



    /**
     * 试制开始日期
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "试制开始日期")
    private java.util.Date trialStartDate;

    /**
     * 试制结束日期
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "试制结束日期")
    private java.util.Date trialEndDate;


}
