package com.selbelor.modules.ebidding.enumerate;

import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

/**
 * Each constant supplies its own ranking rule for quoted items.
 */
@Getter
public enum EbiddingTypeEnum {

    FORWARD_BID("0", "正向竞价") {
        /**
         * Sort out the order of bidders.
         * In the forward bidding, the price is from high to low. The high price in the price will be sorted to the front, including single-item bidding and full bidding.
         * But the order of the quotation time sorting is the opposite, the early quotation time is in front.
         *
         * 对竞标人进项排序
         * 正向竞价中价格由高到低，价格中高者排在前面，单品竞价和整体竞价均包括在内。
         * 但是对于报价时间排序是反的，早的报价时间在前面。
         *
         * @param needSortList item need sort.
         */
        @Override
        public List<PurchaseEbiddingItem> sort(String ebiddingWay, List<PurchaseEbiddingItem> needSortList) {
            List<PurchaseEbiddingItem> sortList;
            // Single and disposable ways rank by unit price; any other way, including null, ranks
            // by totalAmount.
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay) || EbiddingWayEnum.DISPOSABLE.getValue().equals(ebiddingWay)) {
                // Items without a price or quote time are dropped, not ranked last, so the result
                // may be shorter than the input; reversed() applies only to price, so earlier
                // quotes still win ties.
                sortList = needSortList.stream()
                        .filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItem::getPrice).reversed()
                                .thenComparing(PurchaseEbiddingItem::getQuoteTime))
                        .collect(Collectors.toList());
            } else {
                sortList = needSortList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount).reversed()
                                .thenComparing(PurchaseEbiddingItem::getQuoteTime))
                        .collect(Collectors.toList());
            }
            return sortList;
        }
    }, REVERSE_BID("1", "反向竞价") {

        /**
         * Sort out the order of bidders.
         * In the reverse bidding, the price is from low to high. The low price in the price will be sorted to the front, including single-item bidding and full bidding.
         * And the order of the quotation time sorting is also forward, the early quotation time is in front.
         *
         * 对竞标人进项排序
         * 反向竞价中价格由低到高，价格中低者排在前面，单品竞价和整体竞价均包括在内。
         * 而且对于报价时间排序也是正的，早的报价时间在前面。
         *
         * @param needSortList item need sort.
         */
        @Override
        public List<PurchaseEbiddingItem> sort(String ebiddingWay, List<PurchaseEbiddingItem> needSortList) {
            List<PurchaseEbiddingItem> sortList;
            // Same split as forward bidding, but ascending, so the lowest price ranks first and
            // ties go to the earlier quote.
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay) || EbiddingWayEnum.DISPOSABLE.getValue().equals(ebiddingWay)) {
                sortList = needSortList.stream()
                        .filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItem::getPrice)
                                .thenComparing(PurchaseEbiddingItem::getQuoteTime))
                        .collect(Collectors.toList());
            } else {
                sortList = needSortList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItem::getTotalAmount)
                                .thenComparing(PurchaseEbiddingItem::getQuoteTime))
                        .collect(Collectors.toList());
            }
            return sortList;
        }
    };

    /**
     * Sort out the order of bidders.
     *
     * @param needSortList item need sort.
     */
    public abstract List<PurchaseEbiddingItem> sort(String ebiddingWay, List<PurchaseEbiddingItem> needSortList);

    EbiddingTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private final String value;

    private final String desc;

    /**
     * Unknown or null values fall back to FORWARD_BID rather than failing, so a bad code silently
     * ranks descending.
     */
    public static EbiddingTypeEnum getEnumByValue(String value) {
        for (EbiddingTypeEnum type : EbiddingTypeEnum.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return FORWARD_BID;
    }

}
