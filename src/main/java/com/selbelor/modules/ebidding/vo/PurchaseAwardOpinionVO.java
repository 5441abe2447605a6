/*
 * Response object that adds a minimum-price award flag and a list of e-bidding supplier quotes to
 * the award-opinion fields it inherits from PurchaseAwardOpinion.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.modules.inquiry.entity.PurchaseAwardOpinion;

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
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseAwardOpinionVO extends PurchaseAwardOpinion {
    private static final long serialVersionUID=1L;
    @Schema(description  = "是否默认最低价中标：0:否;1:是")
    private String acceptMinPrice = "0";
    /**
     * Starts as an empty list rather than null when the no-argument constructor builds the object.
     */
    @Schema(description = "采购竞价供应商出参列表")
    private List<PurchaseEbiddingSupplierVO> purchaseEbiddingSupplierQuoteList = new ArrayList<>();
}
