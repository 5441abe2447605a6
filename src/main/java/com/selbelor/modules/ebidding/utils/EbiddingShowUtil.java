package com.selbelor.modules.ebidding.utils;

import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;

import java.util.List;

/**
 * What the purchaser sees of the quotes while an e-bidding runs (head.purchaseShow: rank, price,
 * supplier name). In the bidding hall the rule always holds; elsewhere only while the e-bidding
 * is in bidding. What is not to be shown is blanked on the given lines.
 */
public final class EbiddingShowUtil {

    /**
     * Replaces a supplier name that must not be shown. A null name stays null.
     */
    private static final String HIDDEN_NAME = "***";

    private EbiddingShowUtil() {
    }

    /**
     * Blanks fields in place on the given lines. A null list or null head changes nothing.
     */
    public static void purchaseShow(List<PurchaseEbiddingItem> items, PurchaseEbiddingHead head, boolean hall) {
        if (items == null || !applies(head, hall)) {
            return;
        }
        // A null purchaseShow counts as empty, so rank, prices and name are all hidden. The check
        // is a substring match: a value holding only the RANK code keeps the rank and blanks the
        // rest.
        String show = head.getPurchaseShow() == null ? "" : head.getPurchaseShow();
        for (PurchaseEbiddingItem item : items) {
            if (!show.contains(EbiddingShowEnum.RANK.getValue())) {
                item.setQuoteRank(null);
            }
            if (!show.contains(EbiddingShowEnum.PRICE.getValue())) {
                // Hiding prices clears all six price and amount fields together, so no total can
                // reveal a price.
                item.setPrice(null);
                item.setNetPrice(null);
                item.setTaxAmount(null);
                item.setNetAmount(null);
                item.setTotalAmount(null);
                item.setNetTotalAmount(null);
            }
            if (!show.contains(EbiddingShowEnum.NAME.getValue()) && item.getSupplierName() != null) {
                item.setSupplierName(HIDDEN_NAME);
            }
        }
    }

    /**
     * Same rules for history lines; keep both methods in step.
     */
    public static void purchaseShowHis(List<PurchaseEbiddingItemHis> items, PurchaseEbiddingHead head, boolean hall) {
        if (items == null || !applies(head, hall)) {
            return;
        }
        String show = head.getPurchaseShow() == null ? "" : head.getPurchaseShow();
        for (PurchaseEbiddingItemHis item : items) {
            if (!show.contains(EbiddingShowEnum.RANK.getValue())) {
                item.setQuoteRank(null);
            }
            if (!show.contains(EbiddingShowEnum.PRICE.getValue())) {
                item.setPrice(null);
                item.setNetPrice(null);
                item.setTaxAmount(null);
                item.setNetAmount(null);
                item.setTotalAmount(null);
                item.setNetTotalAmount(null);
            }
            if (!show.contains(EbiddingShowEnum.NAME.getValue()) && item.getSupplierName() != null) {
                item.setSupplierName(HIDDEN_NAME);
            }
        }
    }

    private static boolean applies(PurchaseEbiddingHead head, boolean hall) {
        // In the hall the rule applies whatever the status. Elsewhere it applies only when the
        // status equals BIDDING. A null head never applies.
        return head != null && (hall || EbiddingStatusEnum.BIDDING.getValue().equals(head.getEbiddingStatus()));
    }
}
