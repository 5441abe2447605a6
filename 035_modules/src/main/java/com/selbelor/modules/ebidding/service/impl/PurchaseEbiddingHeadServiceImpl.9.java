package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.exception.ELSAgainException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeHisEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.inquiry.enumerate.QuotaWayEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购寻源-ebidding头表
 */
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    /**
     * 提交时校验中标数据
     *
     * @param dbHead         数据库数据
     * @param itemList       行数据
     * @param acceptMinPrice 是否默认最优报价中标（"1" 为是）
     */
    private void checkSubmitPrice(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList, String acceptMinPrice) {
        Map<String, List<PurchaseEbiddingItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
        // Folds every row of one item number into a single status: if any supplier row is BID_WIN
        // the item counts as awarded, otherwise the first status seen is kept. Duplicate item
        // numbers are expected here, so the merge function is what stops toMap from throwing on
        // them.
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getItemNumber, PurchaseEbiddingItem::getItemStatus, (oldVal, newVal) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal) ? newVal : oldVal));

        List<String> checkList = new ArrayList<>();
        for (String itemNumber : itemMap.keySet()) {
            // 根据采购策略直接填充中标状态
            String itemStatus = itemStatusMap.get(itemNumber);
            // Auto-award runs only when acceptMinPrice is exactly "1" and no row of this item is
            // already awarded. A manual award on any row always takes precedence over the
            // best-price default.
            if ("1".equals(acceptMinPrice) && !EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                // 设置最优报价中标
                List<PurchaseEbiddingItem> list = itemMap.get(itemNumber);
                EbiddingTypeEnum ebiddingTypeEnum = EbiddingTypeEnum.getEnumByValue(dbHead.getEbiddingType());
                // The head's bidding type picks the ordering and the bidding way is passed to it,
                // so the first element of the result is the row that gets awarded.
                List<PurchaseEbiddingItem> sortList = ebiddingTypeEnum.sort(dbHead.getEbiddingWay(), list);
                if (CollectionUtil.isNotEmpty(sortList)) {
                    PurchaseEbiddingItem appropriate = sortList.get(0);
                    for (PurchaseEbiddingItem item : list) {
                        // Matching is by id, so only the single best row is set to BID_WIN; the
                        // other rows of the same item keep their current status.
                        if (item.getId().equals(appropriate.getId())) {
                            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
                            // With SCALE quota the sole winner takes 100 (percent); otherwise it
                            // takes the full required quantity. Either value passes the sum check
                            // further down for a single winner.
                            BigDecimal quota = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay()) ? BigDecimal.valueOf(100) : appropriate.getRequireQuantity();
                            item.setQuota(quota);
                        }
                    }
                } else {
                    // No ranked row came back, so every row of the item is marked not won and its
                    // quota is cleared. The item is then left out of the prompt check.
                    list.forEach(item -> {
                        item.setItemStatus(EbiddingItemStatusEnum.UN_BID_WIN.getValue());
                        item.setQuota(null);
                    });
                    // Skips the prompt check for this item, so an unrankable item never blocks
                    // submission.
                    continue;
                }
            } else if (!EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                List<PurchaseEbiddingItem> list;
                // SINGLE and DISPOSABLE bids are judged by unit price; every other way is judged
                // by total amount. A null or zero value counts as no quote.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ||
                        EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())
                ) {
                    // 单价版
                    list = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                } else {
                    // 总额版
                    list = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getTotalAmount() != null && item.getTotalAmount().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                }
                // An item is reported only if it has no winner and at least one real quote. Items
                // nobody quoted on pass without a prompt.
                if (!list.isEmpty()) {
                    checkList.add(itemNumber);
                }
            }
        }
        // Any unawarded, quoted item aborts the whole submit before the award rules below are
        // checked. The exception carries a question for the user rather than a hard error.
        if (!checkList.isEmpty()) {
            // Names in the prompt are material descriptions, de-duplicated, for the flagged items
            // only. They are shown only in the SINGLE-way message.
            List<String> materialList = itemList.stream().filter(item -> checkList.contains(item.getItemNumber()))
                    .map(PurchaseEbiddingItem::getMaterialDesc).distinct().collect(Collectors.toList());
            String message;
            // Forward bidding asks whether to award the highest price; every other type asks about
            // the lowest price.
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ?
                        I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLexusBW_39c42088", "${0} 未授标，是否默认最高价中标？", new String[]{String.join("，", materialList)}) :
                        I18nUtil.translate("i18n_alert_KQCLexusBW_86c45c09", "是否默认最高价中标？");
            } else {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ?
                        I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLenusBW_1148a9fe", "${0} 未授标，是否默认最低价中标？", new String[]{String.join("，", materialList)}) :
                        I18nUtil.translate("i18n_alert_KQCLenusBW_5e48e57f", "是否默认最低价中标？");
            }
            // Nothing has been persisted by this method, but rows in itemList may already have
            // been changed by the auto-award branch above.
            throw new ELSAgainException(message);
        } else {
            // 中标供应商必须填写报价，拆分比例/拆分数量必须大于0
            List<PurchaseEbiddingItem> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(acceptList)) {
                acceptList.forEach(item -> {
                    // A winner needs a unit price or a total amount. Unlike the prompt check, a
                    // zero value is accepted here.
                    Assert.isTrue(item.getPrice() != null || item.getTotalAmount() != null, I18nUtil.translate("i18n_alert_LsujRdXxqsB_92e6b4a1", "未报价的供应商不可中标"));
                    if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                        Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzlvlTfUW_88b8f618", "中标的数据，拆分比例必须大于0"));
                    } else {
                        Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzWRlTfUW_8d48d2f0", "中标的数据，拆分数量必须大于0"));
                    }
                });
                // Rows are regrouped by item number so that split quotas are summed per item.
                Map<String, List<PurchaseEbiddingItem>> acceptMap = acceptList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
                for (String itemNumber : acceptMap.keySet()) {
                    List<PurchaseEbiddingItem> list = acceptMap.get(itemNumber);
                    // The quotas are known to be non-null at this point, because the asserts above
                    // throw first.
                    BigDecimal quotaTotal = list.stream().map(PurchaseEbiddingItem::getQuota).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // 拆分之和须等于100或需求数量
                    if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                        BigDecimal quota = BigDecimal.valueOf(100);
                        // compareTo ignores scale, so 100.00 and 100 both pass. For example, a
                        // split of 60 and 40 passes, while 60 and 30 fails.
                        Assert.isTrue(quotaTotal.compareTo(quota) == 0, I18nUtil.translate("i18n_alert_vzlvRnlTEUWWWW_ffbb0603", "拆分比例之和必须等于100！"));
                    } else {
                        // The first winning row's required quantity is used as the target, which
                        // relies on every row of one item carrying the same quantity. For example,
                        // a quantity of 500 split 300/200 passes.
                        BigDecimal quota = list.get(0).getRequireQuantity();
                        Assert.isTrue(quotaTotal.compareTo(quota) == 0, I18nUtil.translate("i18n_alert_vzWRRnlTEUTVWRW_11dd4a65", "拆分数量之和必须等于需求数量！"));
                    }
                }
            }
        }
    }

    /**
     * Applies the same submit checks as checkSubmitPrice to history rows. The ordering comes from
     * EbiddingTypeHisEnum, and only SINGLE is judged by unit price here.
     */
    private void checkSubmitPriceByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> itemList, String acceptMinPrice) {
        Map<String, List<PurchaseEbiddingItemHis>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getItemNumber));
        // If any history row of an item is BID_WIN, the whole item counts as awarded.
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEbiddingItemHis::getItemNumber, PurchaseEbiddingItemHis::getItemStatus, (oldVal, newVal) -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal) ? newVal : oldVal));
        List<String> checkList = new ArrayList<>();
        for (String itemNumber : itemMap.keySet()) {
            // 根据采购策略直接填充中标状态
            String itemStatus = itemStatusMap.get(itemNumber);
            if ("1".equals(acceptMinPrice) && !EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                List<PurchaseEbiddingItemHis> list = itemMap.get(itemNumber);
                EbiddingTypeHisEnum ebiddingTypeEnum = EbiddingTypeHisEnum.getEnumByValue(dbHead.getEbiddingType());
                // The first element of the sorted list is the row that receives the default award.
                List<PurchaseEbiddingItemHis> sortList = ebiddingTypeEnum.sort(dbHead.getEbiddingWay(), list);
                if (CollectionUtil.isNotEmpty(sortList)) {
                    PurchaseEbiddingItemHis appropriate = sortList.get(0);
                    for (PurchaseEbiddingItemHis item : list) {
                        if (item.getId().equals(appropriate.getId())) {
                            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
                            BigDecimal quota = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay()) ? BigDecimal.valueOf(100) : appropriate.getRequireQuantity();
                            item.setQuota(quota);
                        }
                    }
                } else {
                    list.forEach(item -> {
                        item.setItemStatus(EbiddingItemStatusEnum.UN_BID_WIN.getValue());
                        item.setQuota(null);
                    });

                    // Items that could not be ranked are marked not won and are skipped by the
                    // prompt check.
                    continue;
                }
            } else if (!EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                List<PurchaseEbiddingItemHis> list;
                // Only SINGLE uses unit price in this method; every other way, including
                // DISPOSABLE, is checked by total amount.
                if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                    // 单价版
                    list = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                } else {
                    // 总额版
                    list = itemMap.get(itemNumber).stream()
                            .filter(item -> item.getTotalAmount() != null && item.getTotalAmount().compareTo(BigDecimal.ZERO) != 0)
                            .collect(Collectors.toList());
                }
                if (!list.isEmpty()) {
                    checkList.add(itemNumber);
                }
            }
        }
        // Any quoted item without a winner stops the submit with a prompt to award by best price.
        if (!checkList.isEmpty()) {
            List<String> materialList = itemList.stream().filter(item -> checkList.contains(item.getItemNumber()))
                    .map(PurchaseEbiddingItemHis::getMaterialDesc).distinct().collect(Collectors.toList());
            String message;
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ?
                        I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLexusBW_39c42088", "${0} 未授标，是否默认最高价中标？", new String[]{String.join("，", materialList)}) :
                        I18nUtil.translate("i18n_alert_KQCLexusBW_86c45c09", "是否默认最高价中标？");
            } else {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ?
                        I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLenusBW_1148a9fe", "${0} 未授标，是否默认最低价中标？", new String[]{String.join("，", materialList)}) :
                        I18nUtil.translate("i18n_alert_KQCLenusBW_5e48e57f", "是否默认最低价中标？");
            }
            // The throw happens after any auto-award changes have already been made to the rows in
            // itemList.
            throw new ELSAgainException(message);
        } else {
            // 中标供应商必须填写报价，拆分比例/拆分数量必须大于0
            List<PurchaseEbiddingItemHis> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
            if (CollectionUtil.isNotEmpty(acceptList)) {
                acceptList.forEach(item -> {
                    Assert.isTrue(item.getPrice() != null || item.getTotalAmount() != null, I18nUtil.translate("i18n_alert_LsujRdXxqsB_92e6b4a1", "未报价的供应商不可中标"));

                    if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                        Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzlvlTfUW_88b8f618", "中标的数据，拆分比例必须大于0"));
                    } else {
                        Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzWRlTfUW_8d48d2f0", "中标的数据，拆分数量必须大于0"));
                    }
                });
                // Quotas of the winning rows are summed per item number.
                Map<String, List<PurchaseEbiddingItemHis>> acceptMap = acceptList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getItemNumber));
                for (String itemNumber : acceptMap.keySet()) {
                    List<PurchaseEbiddingItemHis> list = acceptMap.get(itemNumber);
                    BigDecimal quotaTotal = list.stream().map(PurchaseEbiddingItemHis::getQuota).reduce(BigDecimal.ZERO, BigDecimal::add);
                    // 拆分之和须等于100或需求数量
                    if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                        BigDecimal quota = BigDecimal.valueOf(100);
                        // For SCALE quota, the shares of each item must add up to exactly 100.
                        Assert.isTrue(quotaTotal.compareTo(quota) == 0, I18nUtil.translate("i18n_alert_vzlvRnlTEUWWWW_ffbb0603", "拆分比例之和必须等于100！"));
                    } else {
                        // The target is taken from the first winning row's required quantity.
                        BigDecimal quota = list.get(0).getRequireQuantity();
                        Assert.isTrue(quotaTotal.compareTo(quota) == 0, I18nUtil.translate("i18n_alert_vzWRRnlTEUTVWRW_11dd4a65", "拆分数量之和必须等于需求数量！"));
                    }
                }
            }
        }
    }

}
