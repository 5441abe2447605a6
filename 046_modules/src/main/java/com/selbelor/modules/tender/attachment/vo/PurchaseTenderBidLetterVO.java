/*
 * Extends the bid letter entity with data for display or editing. It adds custom column model and
 * data as raw strings, the linked price opening template, and the quote columns with their
 * material rows. Lombok generates accessors, constructors over these added fields, and a toString
 * that includes the superclass fields.
 */
package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderPriceOpeningsTemplate;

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
public class PurchaseTenderBidLetterVO extends PurchaseTenderBidLetter {


    /**
     * Kept as an unparsed string; the code here does not read or check its format.
     */
    @Schema(description = "自定义列模型数据")
    private String customizeFieldModel;

    @Schema(description = "自定义列业务数据")
    private String customizeFieldData;

    private PurchaseTenderPriceOpeningsTemplate priceOpenings;

    /**
     * Starts as an empty list, so it is non-null after no-arg construction, but the all-args
     * constructor or a setter can replace it with null.
     */
    private List<PurchaseQuoteMaterialDataVO> quoteColumnList = new ArrayList<>(0);
}
