/*
 * Ranks the historical quote rows of an e-bidding event the same way LpEbiddingTypeEnum ranks
 * current lines, but typed on PurchaseEbiddingItemHisLp. getEnumByValue maps the stored direction
 * code to a constant. That constant's sort then orders the rows by unit price or total amount,
 * chosen by the bidding way, and earlier quote time breaks ties.
 */
package com.selbelor.modules.logisticspurchase.ebidding.enumerate;

import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

@Getter
public enum LpEbiddingTypeHisEnum {

    /**
     * Forward direction: highest key first. Example with total-amount ranking: rows of 500 at
     * 10:02, 800 at 10:05 and 500 at 10:01 give 800, 500@10:01, 500@10:02.
     */
    FORWARD_BID("0", "正向竞价") {
        @Override
        public List<PurchaseEbiddingItemHisLp> sort(String ebiddingWay, List<PurchaseEbiddingItemHisLp> needSortList) {
            List<PurchaseEbiddingItemHisLp> sortList;
            // Unit price is used only when the way equals the single-way code; every other value,
            // null included, uses total amount. Rows that lack that key or a quote time are left
            // out of the result.
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                sortList = needSortList.stream()
                        .filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHisLp::getPrice).reversed()
                                .thenComparing(PurchaseEbiddingItemHisLp::getQuoteTime))
                        .collect(Collectors.toList());
            } else {
                sortList = needSortList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHisLp::getTotalAmount).reversed()
                                .thenComparing(PurchaseEbiddingItemHisLp::getQuoteTime))
                        .collect(Collectors.toList());
            }
            return sortList;
        }
    },
    /**
     * Reverse direction: lowest key first, so the same rows come out as 500@10:01, 500@10:02, 800.
     */
    REVERSE_BID("1", "反向竞价") {
        @Override
        public List<PurchaseEbiddingItemHisLp> sort(String ebiddingWay, List<PurchaseEbiddingItemHisLp> needSortList) {
            List<PurchaseEbiddingItemHisLp> sortList;
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                sortList = needSortList.stream()
                        .filter(item -> item.getPrice() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHisLp::getPrice)
                                .thenComparing(PurchaseEbiddingItemHisLp::getQuoteTime))
                        .collect(Collectors.toList());
            } else {
                sortList = needSortList.stream()
                        .filter(item -> item.getTotalAmount() != null && item.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHisLp::getTotalAmount)
                                .thenComparing(PurchaseEbiddingItemHisLp::getQuoteTime))
                        .collect(Collectors.toList());
            }
            return sortList;
        }
    };
    private final String value;
    private final String desc;

    /**
     * Each constant supplies its own ordering; callers pass the bidding way and the rows and get
     * back a filtered, sorted list built by the stream.
     */
    public abstract List<PurchaseEbiddingItemHisLp> sort(String ebiddingWay, List<PurchaseEbiddingItemHisLp> needSortList);

    LpEbiddingTypeHisEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Unrecognised or null codes do not fail: the loop finds no match and returns the first
     * declared constant, FORWARD_BID.
     */
    public static LpEbiddingTypeHisEnum getEnumByValue(String value) {
        LpEbiddingTypeHisEnum[] values = LpEbiddingTypeHisEnum.values();
        for (LpEbiddingTypeHisEnum type : values) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return values[0];
    }
}
