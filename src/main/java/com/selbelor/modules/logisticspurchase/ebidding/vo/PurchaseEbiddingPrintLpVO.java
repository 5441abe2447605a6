/*
 * Bundles one e-bidding head with its line items, suppliers, attachment demands, attachments,
 * award opinions and confirmation items, plus a qualification review and a few text and count
 * fields, so that one object can be passed around whole. It inherits the head's own fields. Lombok
 * generates the accessors and both constructors, and toString also prints the inherited head
 * fields.
 */
package com.selbelor.modules.logisticspurchase.ebidding.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.inquiry.qualification.entity.PurchaseQualificationReview;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.inquiry.entity.PurchaseAwardOpinionLp;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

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
public class PurchaseEbiddingPrintLpVO extends PurchaseEbiddingHeadLp {

    private static final long serialVersionUID = 1L;
    /**
     * Each list starts empty, not null, after the no-argument constructor, so callers can add to
     * it straight away. The all-arguments constructor covers only this class's fields and assigns
     * whatever is passed, including null.
     */
    @Schema(description = "采购竞价行列表")
    private List<PurchaseEbiddingItemLp> purchaseEbiddingItemList = new ArrayList<>();
    @Schema(description = "采购竞价供应商入参列表")
    private List<PurchaseEbiddingSupplierLp> purchaseEbiddingSupplierList = new ArrayList<>();
    @Schema(description = "采购竞价附件需求列表")
    private List<PurchaseAttachmentDemandDTO> purchaseAttachmentDemandList = new ArrayList<>();
    @Schema(description = "采购竞价附件列表")
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();
    @Schema(description = "授标意见列表")
    private List<PurchaseAwardOpinionLp> purchaseAwardOpinionList = new ArrayList<>();
    @Schema(description = "采购竞价确认项列表")
    private List<PurchaseEbiddingConfirmLpVO> purchaseEbiddingConfirmList = new ArrayList<>();

    private PurchaseQualificationReview purchaseQualificationReview;

    private String pricingInstructions;

    private String resultOpinion;

    private String resultOpinionPeople;

    /**
     * A primitive int, so it reads 0 until set and is never null.
     */
    private int supplierCounts;

}
