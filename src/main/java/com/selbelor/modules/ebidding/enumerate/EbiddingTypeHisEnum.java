/*
 * Ranks bid history records for the two bidding directions. Each constant implements sort, which
 * first drops records missing the compared amount or the quote time and then returns a new sorted
 * list. For the single way it compares unit price, otherwise total amount. getEnumByValue maps a
 * stored code to a constant.
 */
package com.selbelor.modules.ebidding.enumerate;

import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description: 竞价历史的竞价类型
 */
public enum EbiddingTypeHisEnum {

    /**
     * Forward bidding puts the highest amount first; only the amount comparator is reversed, so on
     * ties the earlier quote time still comes first, e.g. 120@10:01, 120@10:05, 100@10:00.
     */
    FORWARD_BID("0", "正向竞价") {
        @Override
        public List<PurchaseEbiddingItemHis> sort(String ebiddingWay, List<PurchaseEbiddingItemHis> needSortList) {
            List<PurchaseEbiddingItemHis> sortList;
            //按报价降序，报价相同时按报价时间升序
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)){
                // The null filter keeps the comparators from ever seeing null keys, so the result
                // can be shorter than the input.
                sortList = needSortList.stream()
                        .filter(e -> e.getPrice() != null && e.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHis::getPrice).reversed()
                                .thenComparing(PurchaseEbiddingItemHis::getQuoteTime))
                        .collect(Collectors.toList());
            }else {
                // Any way other than the single value, including null, ranks by total amount
                // instead of unit price.
                sortList = needSortList.stream()
                        .filter(e -> e.getTotalAmount() != null && e.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHis::getTotalAmount).reversed()
                                .thenComparing(PurchaseEbiddingItemHis::getQuoteTime))
                        .collect(Collectors.toList());
            }
            return sortList;
        }

    },
    /**
     * Reverse bidding puts the lowest amount first, again breaking ties by earliest quote time,
     * e.g. 90@10:02, 100@10:00, 100@10:03.
     */
    REVERSE_BID("1", "反向竞价") {
        @Override
        public List<PurchaseEbiddingItemHis> sort(String ebiddingWay, List<PurchaseEbiddingItemHis> needSortList) {
            List<PurchaseEbiddingItemHis> sortList;
            //按报价升序，报价相同时按报价时间升序
            if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)){
                sortList = needSortList.stream()
                        .filter(e -> e.getPrice() != null && e.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHis::getPrice)
                                .thenComparing(PurchaseEbiddingItemHis::getQuoteTime))
                        .collect(Collectors.toList());
            }else {
                sortList = needSortList.stream()
                        .filter(e -> e.getTotalAmount() != null && e.getQuoteTime() != null)
                        .sorted(Comparator.comparing(PurchaseEbiddingItemHis::getTotalAmount)
                                .thenComparing(PurchaseEbiddingItemHis::getQuoteTime))
                        .collect(Collectors.toList());
            }
            return sortList;
        }
    };
    /**
     * Each constant supplies its own ranking; the input list is streamed, not modified.
     */
    public abstract List<PurchaseEbiddingItemHis> sort(String ebiddingWay, List<PurchaseEbiddingItemHis> needSortList);

    /**
     * 数据值
     */
    private final String value;

    /**
     * 描述
     */
    private final String desc;


    EbiddingTypeHisEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Unknown or null codes do not fail but fall back to the first constant, FORWARD_BID; for
     * example "1" gives REVERSE_BID, while "7" gives FORWARD_BID.
     */
    public static EbiddingTypeHisEnum getEnumByValue(String value) {
        for (EbiddingTypeHisEnum e :values()){
            if (e.getValue().equals(value)) {
                return e;
            }
        }
        return values()[0];
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
