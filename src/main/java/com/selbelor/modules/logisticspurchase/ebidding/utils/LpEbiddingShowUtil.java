package com.selbelor.modules.logisticspurchase.ebidding.utils;

import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.EbiddingLpStatusEnum;

import java.util.List;

/**
 * What the purchaser sees of the quotes while a logistics e-bidding runs (head.purchaseShow: rank,
 * price, supplier name). In the bidding hall the rule always holds; elsewhere only while the
 * e-bidding is in bidding. What is not to be shown is blanked on the given lines.
 */
public final class LpEbiddingShowUtil {

    private static final String HIDDEN_NAME = "***";

    private LpEbiddingShowUtil() {
    }

    public static void purchaseShow(List<PurchaseEbiddingItemLp> items, PurchaseEbiddingHeadLp head, boolean hall) {
        // With no items or head, or outside the hall when the e-bidding is not in bidding, the
        // lines are left untouched with every value visible.
        if (items == null || head == null || !(hall || EbiddingLpStatusEnum.BIDDING.getValue().equals(head.getEbiddingStatus()))) {
            return;
        }
        // A null rule counts as empty, so rank, price and name are all hidden. Each check is a
        // substring match on the rule text.
        String show = head.getPurchaseShow() == null ? "" : head.getPurchaseShow();
        for (PurchaseEbiddingItemLp item : items) {
            if (!show.contains(EbiddingShowEnum.RANK.getValue())) {
                item.setQuoteRank(null);
            }
            if (!show.contains(EbiddingShowEnum.PRICE.getValue())) {
                // All six price and amount fields are cleared together, so no total is left
                // showing.
                item.setPrice(null);
                item.setNetPrice(null);
                item.setTaxAmount(null);
                item.setNetAmount(null);
                item.setTotalAmount(null);
                item.setNetTotalAmount(null);
            }
            // A null supplier name stays null instead of turning into the mask.
            if (!show.contains(EbiddingShowEnum.NAME.getValue()) && item.getSupplierName() != null) {
                item.setSupplierName(HIDDEN_NAME);
            }
        }
    }
}
