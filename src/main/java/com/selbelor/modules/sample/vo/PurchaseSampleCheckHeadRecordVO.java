/*
 * Holds a sample check's recorded outcome: sampled, qualified and defective quantities, the
 * qualified rate, and coded result, decision and approval-strategy values. Lombok generates
 * accessors, a no-args and an all-args constructor, and a toString that includes the base DTO's
 * fields.
 */
package com.selbelor.modules.sample.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseSampleCheckHeadRecordVO extends BaseDTO {

    /**
     * Each quantity and the rate carry a length limit of 12 with its own i18n key and title, and
     * no value here is computed from the others.
     */
    @Schema(description = "采样数量")
    @SrmLength(max = 12, scopeI18key = "i18n_field_sampleQuantity", scopeTitle = "采样数量")
    private BigDecimal sampleQuantity;

    @Schema(description = "合格数量")
    @SrmLength(max = 12, scopeI18key = "i18n_field_passQty", scopeTitle = "合格数量")
    private BigDecimal qualifiedQuantity;

    @Schema(description = "不良数量")
    @SrmLength(max = 12, scopeI18key = "i18n_field_xRWR_257157e1", scopeTitle = "不良数量")
    private BigDecimal defectiveQuantity;

    @Schema(description = "合格率")
    @SrmLength(max = 12, scopeI18key = "i18n_field_qualifiedRate", scopeTitle = "合格率")
    private BigDecimal qualifiedRate;

    @Schema(description = "检测结果")
    @Dict("sampleDeduce")
    @SrmLength(max = 100)
    private String qualified;

    @Schema(description = "样品决策结论")
    @Dict("sampleCheckResult")
    @SrmLength(max = 100)
    private String checkResult;


    @Schema(description = "结果审批策略")
    @SrmLength(max = 50)
    @Dict("yn")
    private String resultAudit;
}
