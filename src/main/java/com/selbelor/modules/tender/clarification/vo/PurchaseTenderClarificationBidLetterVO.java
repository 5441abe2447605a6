/*
 * Extends the tender bid letter entity with custom column model and data strings, a price-openings
 * template and a list of quote material rows, so one object holds a letter with its pricing
 * details.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationPriceOpeningsTemplate;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationTenderBidLetter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderClarificationBidLetterVO extends PurchaseClarificationTenderBidLetter {

    @Schema(description = "自定义列模型数据")
    private String customizeFieldModel;

    @Schema(description = "自定义列业务数据")
    private String customizeFieldData;

    private PurchaseClarificationPriceOpeningsTemplate priceOpenings;

    /**
     * Starts as an empty list, so callers can iterate or add without a null check, unless a setter
     * or the all-args constructor replaces it with another value.
     */
    private List<PurchaseClarificationQuoteMaterialDataVO> quoteColumnList = new ArrayList<>(0);

}
