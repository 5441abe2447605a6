/*
 * Ranks the quote lines of an e-bidding event by its direction. Each constant carries a string
 * code and its own sort, and getEnumByValue maps a stored code to the constant whose sort the
 * caller then runs on the lines. Both sorts take unit price or total amount as the key, chosen by
 * the bidding way, and break ties by earlier quote time.
 */
package com.selbelor.modules.logisticspurchase.ebidding.enumerate;

import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

@Getter
public enum LpEbiddingTypeEnum {

    /**
     * Highest key first. Example with the single way: quotes of 10 at 09:00, 12 at 09:05 and 12 at
     * 09:01 come out as 12@09:01, 12@09:05, 10@09:00, because reversed applies only to the key and
     * the earlier quote still wins a tie.
     */
    FORWARD_BID("0", "正向竞价") {
        @Override
        public List<PurchaseEbiddingItemLp> sort(String ebiddingWay, List<PurchaseEbiddingItemLp> needSortList) {
            List<PurchaseEbiddingItemLp> sortList;
            // Only the single way ranks by unit price; any other value, null included, ranks by
            // total amount. Lines that lack the chosen key or a quote time are dropped from the
            // returned list rather than ranked.
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                sortList = needSortList.stream()
                        .filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemLp::getPrice).reversed()
                                .thenComparing(PurchaseEbiddingItemLp::getQuoteTime))
                        .collect(Collectors.toList());
            } else {
                sortList = needSortList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemLp::getTotalAmount).reversed()
                                .thenComparing(PurchaseEbiddingItemLp::getQuoteTime))
                        .collect(Collectors.toList());
            }
            return sortList;
        }
    },
    /**
     * Lowest key first, with the same filtering and tie-break as FORWARD_BID.
     */
    REVERSE_BID("1", "反向竞价") {
        @Override
        public List<PurchaseEbiddingItemLp> sort(String ebiddingWay, List<PurchaseEbiddingItemLp> needSortList) {
            List<PurchaseEbiddingItemLp> sortList;
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                sortList = needSortList.stream()
                        .filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemLp::getPrice)
                                .thenComparing(PurchaseEbiddingItemLp::getQuoteTime))
                        .collect(Collectors.toList());
            } else {
                sortList = needSortList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemLp::getTotalAmount)
                                .thenComparing(PurchaseEbiddingItemLp::getQuoteTime))
                        .collect(Collectors.toList());
            }
            return sortList;
        }
    };
    private final String value;
    private final String desc;

    public abstract List<PurchaseEbiddingItemLp> sort(String ebiddingWay, List<PurchaseEbiddingItemLp> needSortList);

    LpEbiddingTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static LpEbiddingTypeEnum getEnumByValue(String value) {
        LpEbiddingTypeEnum[] values = LpEbiddingTypeEnum.values();
        for (LpEbiddingTypeEnum type : values) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        // An unknown or null code falls back to the first declared constant, FORWARD_BID, instead
        // of returning null.
        return values[0];
    }
}
