/*
 * Extends the bidding supplier entity with the supplier's quoted items, evaluation results and
 * summary figures: rank, total score, tax-inclusive and tax-exclusive totals, and weighted
 * business and technical scores. Lombok generates accessors and both constructors, and toString
 * includes the parent's fields.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingEvaResult;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * <p>
 * 投标报价供应商管理
 * </p>
 *
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BiddingSupplierVO extends BiddingSupplier {
    private static final long serialVersionUID = 1L;
    @Valid
    List<PurchaseBiddingItem> purchaseBiddingItemList = new ArrayList<>();
    /**
     * The same validation cascade and empty default apply to the evaluation results.
     */
    @Valid
    List<PurchaseBiddingEvaResult> purchaseBiddingEvaResultList = new ArrayList<>();
    @Schema(description = "综合排名")
    private String synthesisRank;
    @Schema(description = "总分")
    private BigDecimal totalScoreNew;
    @Schema(description = "含税总报价")
    private BigDecimal totalAmount;
    @Schema(description = "未含税总报价")
    private BigDecimal noTaxTotalAmount;
    @Schema(description = "综合排名")
    private String evaSynthesisRank;
    @Schema(description = "商务权重分")
    private BigDecimal busScoreByWeights;
    @Schema(description = "技术权重分")
    private BigDecimal tecScoreByWeights;
    private String openFlg;
}
