/*
 * Builds string keys for suppliers, tender items and supplier-item pairs by joining an optional
 * company prefix with account and item numbers, then uses those keys to score, sort and rank quote
 * lines. setScoreAndSort computes composite scores from a technology-score map and the
 * lowest-priced quote per item. It then sorts by price or score and numbers each item's quotes
 * from 1. getPrePrice copies the previous round's prices onto quotes that match by supplier-item
 * key.
 */
package com.selbelor.modules.newbidding.utils;

import cn.hutool.core.util.StrUtil;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.ebidding.entity.BusinessNegotiationRoundsSupplier;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationItem;
import com.selbelor.modules.ebidding.entity.SaleBusinessNegotiationItem;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;
import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.newbidding.enumerate.BiddingConfirmBidWayEnum;
import com.selbelor.modules.newbidding.vo.QuoteItemVO;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class BiddingUtil {

    /**
     * The key is fbk1 + upload account + file type, with fbk1 left out when empty; for example
     * fbk1 "C1", account "1001" and type "T" give "C11001T".
     */
    public static String getTenderSupplierFileType(PurchaseAttachmentDTO purchaseAttachment) {
        if (StrUtil.isEmpty(purchaseAttachment.getFbk1())) {
            return purchaseAttachment.getUploadElsAccount() + purchaseAttachment.getFileType() ;
        }

        return purchaseAttachment.getFbk1() + purchaseAttachment.getUploadElsAccount() + purchaseAttachment.getFileType();
    }


    /**
     * Both attachment overloads read fbk1 as the company and map an empty or null value to "", so
     * callers can compare results without null checks.
     */
    public static String getCompany(PurchaseAttachmentDemandDTO purchaseAttachmentDemandDTO) {
        if (StrUtil.isEmpty(purchaseAttachmentDemandDTO.getFbk1())) {
            return "";
        }

        return purchaseAttachmentDemandDTO.getFbk1();
    }

    public static String getCompany(PurchaseAttachmentDTO purchaseAttachmentDemandDTO) {
        if (StrUtil.isEmpty(purchaseAttachmentDemandDTO.getFbk1())) {
            return "";
        }

        return purchaseAttachmentDemandDTO.getFbk1();
    }

    /**
     * Unlike getTenderSupplierFileType, this puts the upload account before fbk1; the + "" makes
     * the no-fbk1 branch return the account alone as a String.
     */
    public static String getCompany2(PurchaseAttachmentDTO purchaseAttachmentDemandDTO) {
        if (StrUtil.isEmpty(purchaseAttachmentDemandDTO.getFbk1())) {
            return purchaseAttachmentDemandDTO.getUploadElsAccount() + "";
        }

        return purchaseAttachmentDemandDTO.getUploadElsAccount() + purchaseAttachmentDemandDTO.getFbk1();
    }
    
    /**
     * Returning "" for an empty company lets the comparators below call compareTo on the result
     * without a null check.
     */
    public static String getCompany(TenderSupplier tenderSupplier) {
        if (StrUtil.isEmpty(tenderSupplier.getCompany())) {
            return "";
        }

        return tenderSupplier.getCompany();
    }

    public static String getCompany(PurchaseTenderItem tenderItem) {
        if (StrUtil.isEmpty(tenderItem.getCompany())) {
            return "";
        }

        return tenderItem.getCompany();
    }

    /**
     * The supplier key is company + toElsAccount, or the account alone when the company is empty;
     * "C1" and "1001" give "C11001". setScoreAndSort looks up technology scores with this
     * company-then-account shape.
     */
    public static String getTenderSupplier(PurchaseTenderItem tenderItem) {
        if (StrUtil.isEmpty(tenderItem.getCompany())) {
            return  tenderItem.getToElsAccount();
        }

        return tenderItem.getCompany() + tenderItem.getToElsAccount();
    }

    /**
     * Uses elsAccount rather than toElsAccount as the account part.
     */
    public static String getTenderSupplier(SaleBusinessNegotiationItem tenderItem) {
        if (StrUtil.isEmpty(tenderItem.getCompany())) {
            return tenderItem.getElsAccount();
        }

        return tenderItem.getCompany() + tenderItem.getElsAccount();
    }

    public static String getTenderSupplier(BusinessNegotiationRoundsSupplier businessNegotiationRoundsSupplier) {
        if (StrUtil.isEmpty(businessNegotiationRoundsSupplier.getCompany())) {
            return businessNegotiationRoundsSupplier.getToElsAccount();
        }

        return businessNegotiationRoundsSupplier.getCompany() + businessNegotiationRoundsSupplier.getToElsAccount();
    }

    /**
     * The supplier-item key is company + item number + account, and getPrePrice matches quotes
     * across rounds with it.
     */
    public static String getTenderItemSupplier(PurchaseTenderItem tenderItem) {
        if (StrUtil.isEmpty(tenderItem.getCompany())) {
            return tenderItem.getItemNumber() + tenderItem.getToElsAccount();
        }

        return tenderItem.getCompany() + tenderItem.getItemNumber() + tenderItem.getToElsAccount();
    }

    public static String getTenderItemSupplier(PurchaseBusinessNegotiationItem tenderItem) {
        if (StrUtil.isEmpty(tenderItem.getCompany())) {
            return tenderItem.getItemNumber() + tenderItem.getToElsAccount();
        }

        return tenderItem.getCompany() + tenderItem.getItemNumber() + tenderItem.getToElsAccount();
    }

    public static String getTenderSupplier(TenderSupplier tenderSupplier) {
        if (StrUtil.isEmpty(tenderSupplier.getCompany())) {
            return tenderSupplier.getToElsAccount();
        }

        return tenderSupplier.getCompany() + tenderSupplier.getToElsAccount();
    }

    /**
     * The item key (company + item number) groups quotes for the lowest-price lookup and for
     * ranking.
     */
    public static String getTenderItem(PurchaseTenderItem tenderItem) {
        if (StrUtil.isEmpty(tenderItem.getCompany())) {
            return tenderItem.getItemNumber();
        }

        return tenderItem.getCompany() + tenderItem.getItemNumber();
    }

    /**
     * Sorts in place by company, then item number, then ascending net price, so each item's
     * cheapest quote comes first within its block.
     */
    public static void sortByPrice(List<QuoteItemVO> biddingQuoteItemSortList) {
        Collections.sort(biddingQuoteItemSortList, (QuoteItemVO o1, QuoteItemVO o2) -> {
            String tender1 = getCompany(o1);
            String tender2 = getCompany(o2);

            if (!StrUtil.equals(tender1, tender2)) {
                return tender1.compareTo(tender2);
            }

            String itemNumber1 = o1.getItemNumber();
            String itemNumber2 = o2.getItemNumber();

            if (!StrUtil.equals(itemNumber1, itemNumber2)) {
                return itemNumber1.compareTo(itemNumber2);
            }

            // A null net price sorts after any priced quote within the same item; two null prices
            // compare as equal.
            if (o1.getNetPrice() == null) {
                return o2.getNetPrice() == null ? 0 : 1;
            }

            if (o2.getNetPrice() == null) {
                return -1;
            }

            BigDecimal netPrice1 = o1.getNetPrice() == null ? BigDecimal.ZERO : o1.getNetPrice();
            BigDecimal netPrice2 = o2.getNetPrice() == null ? BigDecimal.ZERO : o2.getNetPrice();

            return netPrice1.compareTo(netPrice2);
        });
    }

    /**
     * Uses the same company and item grouping as sortByPrice, but within an item it orders by
     * descending composite score.
     */
    public static void sortByCompositeScore(List<QuoteItemVO> biddingQuoteItemSortList) {
        Collections.sort(biddingQuoteItemSortList, (QuoteItemVO o1, QuoteItemVO o2) -> {
            String tender1 = getCompany(o1);
            String tender2 = getCompany(o2);

            if (!StrUtil.equals(tender1, tender2)) {
                return tender1.compareTo(tender2);
            }

            String itemNumber1 = o1.getItemNumber();
            String itemNumber2 = o2.getItemNumber();

            if (!StrUtil.equals(itemNumber1, itemNumber2)) {
                return itemNumber1.compareTo(itemNumber2);
            }

            // A missing composite score sorts after any scored quote within the same item; two
            // missing scores compare as equal.
            if (o1.getCompositeScore() == null) {
                return o2.getCompositeScore() == null ? 0 : 1;
            }

            if (o2.getCompositeScore() == null) {
                return -1;
            }

            BigDecimal compositeScore1 = o1.getCompositeScore() == null ? BigDecimal.ZERO : o1.getCompositeScore();
            BigDecimal compositeScore2 = o2.getCompositeScore() == null ? BigDecimal.ZERO : o2.getCompositeScore();

            // higher composite score first
            return compositeScore2.compareTo(compositeScore1);
        });
    }

    /**
     * Sets technology and composite scores on each quote, then sorts and ranks the whole list.
     * supplierScoreMap holds technology scores by supplier key. latestBiddingQuoteItemListMap must
     * hold, under each quote's item key, the quotes searched for the lowest price.
     */
    public static void setScoreAndSort(String confirmBidWay, BigDecimal technologyRatio, BigDecimal businessRatio, List<QuoteItemVO> quoteItemList, Map<String, BigDecimal> supplierScoreMap, Map<String, List<QuoteItemVO>> latestBiddingQuoteItemListMap) {
        for (QuoteItemVO quoteItem : quoteItemList) {
            // With price-based confirmation, a missing ratio or a missing quote price, no score is
            // set here and the quote keeps any composite score it already had.
            if (BiddingConfirmBidWayEnum.PRICE.getValue().equals(confirmBidWay)
                    || Objects.isNull(technologyRatio) || Objects.isNull(businessRatio)
                    || Objects.isNull(quoteItem.getPrice())) {
                continue;
            }
            String supplierKsy = getTenderSupplier(quoteItem);
            // Suppliers absent from the score map get no scores; a present key with a null value
            // still sets a null technology score, but it counts as zero below.
            if (! supplierScoreMap.containsKey(supplierKsy)) {
                continue;
            }

            BigDecimal technologyScore = supplierScoreMap.get(supplierKsy);
            quoteItem.setTechnologyScore(technologyScore);

            if (Objects.isNull(technologyScore)) {
                technologyScore = BigDecimal.ZERO;
            }

            String itemKey = getTenderItem(quoteItem);
            List<QuoteItemVO> itemList = latestBiddingQuoteItemListMap.get(itemKey);
            // Takes the lowest-priced quote among the item's quotes that have a price, which gives
            // the numerator of the business part.
            QuoteItemVO minItem = itemList.stream().filter(x->Objects.nonNull(x.getPrice())).min(Comparator.comparing(x-> x.getPrice())).get();

            if (Objects.isNull(minItem)) {
                continue;
            }
            // composite score = technology score weighted by ratio + (lowest price / own price) weighted by ratio
            BigDecimal minItemPrice = minItem.getPrice();
            // Example: technology score 80, technologyRatio 60, lowest price 90, own price 110 and
            // businessRatio 40 give technology 80×60/100 = 48.00. Business is 90/110 = 0.82
            // (rounded half-up to two places before multiplying) × 40 = 32.80, so the composite is
            // 80.80. A technology score of 100 yields exactly technologyRatio, and quoting the
            // lowest price yields exactly businessRatio.
            BigDecimal technology = technologyScore.multiply(technologyRatio).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
            BigDecimal business = minItemPrice.divide(quoteItem.getPrice(), 2, BigDecimal.ROUND_HALF_UP).multiply(businessRatio);
            BigDecimal compositeScore = technology.add(business);
            quoteItem.setCompositeScore(compositeScore);
        }

        // Price mode sorts by net price, while scoring used price; the sort runs over every quote,
        // including those skipped above.
        if (BiddingConfirmBidWayEnum.PRICE.getValue().equals(confirmBidWay)) {
            sortByPrice(quoteItemList);
        } else {
            sortByCompositeScore(quoteItemList);
        }

        // groupingBy keeps encounter order within each group, so numbering the sorted quotes from
        // 1 gives each item's rank, best first.
        Map<String, List<QuoteItemVO>> listMap = quoteItemList.stream().collect(Collectors.groupingBy(x-> getTenderItem(x)));
        listMap.forEach((k,v) -> {
            int sort = 1;
            for (QuoteItemVO quoteItemVO : v) {
                quoteItemVO.setSort(sort);
                sort++;
            }
        });
    }

    /**
     * Copies price and net price from round preRounds onto quotes in the current round that share
     * a supplier-item key. If preRounds is not in the map nothing changes, and quotes with no
     * match keep their previous-price fields.
     */
    public static void getPrePrice(String preRounds, Map<String, List<QuoteItemVO>> roundItemListMap, List<QuoteItemVO> roundsQuoteItemList) {
        if (roundItemListMap.containsKey(preRounds)) {
            List<QuoteItemVO> preRoundsItemList = roundItemListMap.get(preRounds);
            // Collectors.toMap throws IllegalStateException when two previous-round quotes share a
            // supplier-item key, so each key must be unique within a round.
            Map<String, QuoteItemVO> preRoundsItemMap = preRoundsItemList.stream().collect(Collectors.toMap(x-> getTenderItemSupplier(x), x->x));
            roundsQuoteItemList.forEach(x->{
                if (!preRoundsItemMap.containsKey(getTenderItemSupplier(x))) {
                    return;
                }
                QuoteItemVO pre = preRoundsItemMap.get(getTenderItemSupplier(x));
                x.setPrePrice(pre.getPrice());
                x.setPreNetPrice(pre.getNetPrice());
            });
        }
    }
}
