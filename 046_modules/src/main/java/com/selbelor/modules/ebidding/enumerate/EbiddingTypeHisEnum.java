package com.selbelor.modules.ebidding.enumerate;

import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

/**
 * History counterpart of EbiddingTypeEnum, sorting PurchaseEbiddingItemHis the same way.
 */
@Getter
public enum EbiddingTypeHisEnum {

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
        public List<PurchaseEbiddingItemHis> sort(String ebiddingWay, List<PurchaseEbiddingItemHis> needSortList) {
            List<PurchaseEbiddingItemHis> sortList;
            // Unlike EbiddingTypeEnum, only SINGLE ranks by price here; DISPOSABLE and all other
            // ways rank by totalAmount.
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                // Items missing price or quote time are excluded; highest price first, earliest
                // quote breaks ties.
                sortList = needSortList.stream()
                        .filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHis::getPrice).reversed()
                                .thenComparing(PurchaseEbiddingItemHis::getQuoteTime))
                        .collect(Collectors.toList());
            } else {
                sortList = needSortList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHis::getTotalAmount).reversed()
                                .thenComparing(PurchaseEbiddingItemHis::getQuoteTime))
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
        public List<PurchaseEbiddingItemHis> sort(String ebiddingWay, List<PurchaseEbiddingItemHis> needSortList) {
            List<PurchaseEbiddingItemHis> sortList;
            // Only SINGLE uses unit price; everything else, DISPOSABLE included, sorts ascending
            // by totalAmount.
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                sortList = needSortList.stream()
                        .filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHis::getPrice)
                                .thenComparing(PurchaseEbiddingItemHis::getQuoteTime))
                        .collect(Collectors.toList());
            } else {
                sortList = needSortList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHis::getTotalAmount)
                                .thenComparing(PurchaseEbiddingItemHis::getQuoteTime))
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
    public abstract List<PurchaseEbiddingItemHis> sort(String ebiddingWay, List<PurchaseEbiddingItemHis> needSortList);

    EbiddingTypeHisEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private final String value;

    private final String desc;

    /**
     * Unmatched or null values default to FORWARD_BID.
     */
    public static EbiddingTypeHisEnum getEnumByValue(String value) {
        for (EbiddingTypeHisEnum type : EbiddingTypeHisEnum.values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return FORWARD_BID;
    }

}
