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
 * This service checks award decisions on bidding items before a submission is accepted,
 * auto-awarding when asked and otherwise demanding complete splits.
 */
@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {
    /**
     * 校验提交报价
     */
    private void checkSubmitPrice(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> itemList, String acceptMinPrice) {
        // Rows are grouped per item number; each group holds the competing quotes for one bidding
        // item. A null item number makes groupingBy throw.
        Map<String, List<PurchaseEbiddingItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
        // 定义竞价项是否中标的map，合并时优先取值结果为中标的
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getItemNumber, PurchaseEbiddingItem::getItemStatus, (oldVal, newVal) -> {
            // The merge keeps BID_WIN whenever either value is BID_WIN, so one winning row marks
            // the whole item number as awarded. Without a merge function, toMap would throw on
            // repeated item numbers. Like any toMap, it also throws if an item status is null.
            if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal)) {
                return newVal;
            }
            return oldVal;
        }));

        List<String> checkList = new ArrayList<>();
        // For each item number, either auto-award the best quote or record it as quoted but
        // unawarded.
        for (String itemNumber : itemMap.keySet()) {
            // 当前项是否中标
            String itemStatus = itemStatusMap.get(itemNumber);
            // 如果采纳最低报价并且当前未中标
            if ("1".equals(acceptMinPrice) && !EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                // 该竞价项下所有数据
                List<PurchaseEbiddingItem> list = itemMap.get(itemNumber);
                // 排序并筛选出采纳的数据
                List<PurchaseEbiddingItem> sortList = EbiddingTypeEnum.getEnumByValue(dbHead.getEbiddingType()).sort(dbHead.getEbiddingWay(), list);
                // 如果该竞价项下已经有人投标
                if (CollectionUtil.isNotEmpty(sortList)) {
                    // 采纳的数据
                    PurchaseEbiddingItem appropriate = sortList.get(0);
                    // 将采纳的数据的状态更新为中标
                    for (PurchaseEbiddingItem item : list) {
                        // Only the first row of the sorted result is awarded. The other rows keep
                        // whatever status they already had.
                        if (item.getId().equals(appropriate.getId())) {
                            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
                            // The quota is the full allocation for the single auto-awarded row.
                            // Under SCALE it is 100 (percent). Otherwise it is the row's required
                            // quantity, e.g. 500 if 500 units are required. Either value then
                            // passes the sum check at the end.
                            BigDecimal quota = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay()) ? BigDecimal.valueOf(100) : appropriate.getRequireQuantity();
                            item.setQuota(quota);
                        }
                    }
                } else {
                    // 状态均更新为未中标
                    list.forEach(item -> {
                        // When the sort yields nothing, every row is cleared so none of them
                        // enters the award checks below.
                        item.setItemStatus(EbiddingItemStatusEnum.UN_BID_WIN.getValue());
                        item.setQuota(null);
                    });
                }
            } else {
                // 如果该竞价项下无中标数据并且存在有效的总价或单价则将该数据校验参数
                if (!EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                    // 筛选出该批次下有效的总价或单价数据
                    List<PurchaseEbiddingItem> list = null;
                    // Under SINGLE or DISPOSABLE a quote is judged by unit price, otherwise by
                    // total amount. A zero value counts as no quote, so such items never trigger
                    // the prompt.
                    if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) || EbiddingWayEnum.DISPOSABLE.getValue().equals(dbHead.getEbiddingWay())) {
                        // 如果竞价方式为SINGLE或DISPOSABLE，筛选出有单价的行校验
                        list = itemMap.get(itemNumber).stream().filter(item -> item.getPrice() != null && BigDecimal.ZERO.compareTo(item.getPrice()) != 0).collect(Collectors.toList());
                    } else {
                        // 其他竞价方式筛选出有总价的行校验
                        list = itemMap.get(itemNumber).stream().filter(item -> item.getTotalAmount() != null && BigDecimal.ZERO.compareTo(item.getTotalAmount()) != 0).collect(Collectors.toList());
                    }
                    if (!list.isEmpty()) {
                        // 存在有效的总价或单价则将该数据校验参数
                        checkList.add(itemNumber);
                    }
                }
            }

        }
        // 如果校验参数不为空则抛出提示
        if (!checkList.isEmpty()) {
            // 获取该批次下存在报价但是未中标的物料描述
            List<String> materialList = itemList.stream().filter(item -> checkList.contains(item.getItemNumber())).map(PurchaseEbiddingItem::getMaterialDesc).distinct().collect(Collectors.toList());
            String message = "";
            // Forward bids word the prompt as highest price, all others as lowest price. Only
            // SINGLE names the affected materials.
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLexusBW_39c42088", "${0} 未授标，是否默认最高价中标？", new String[]{String.join("，", materialList)}) : I18nUtil.translate("i18n_alert_KQCLexusBW_86c45c09", "是否默认最高价中标？");
            } else {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLenusBW_1148a9fe", "${0} 未授标，是否默认最低价中标？", new String[]{String.join("，", materialList)}) : I18nUtil.translate("i18n_alert_KQCLenusBW_5e48e57f", "是否默认最低价中标？");
            }
            // This is thrown before any award validation runs, so nothing below executes. The
            // prompt asks whether to award by default. Calling again with acceptMinPrice "1"
            // auto-awards the quoted items instead of throwing.
            throw new ELSAgainException(message);
        }
        // This is collected after the auto-award loop, so rows just set to BID_WIN are validated
        // too.
        List<PurchaseEbiddingItem> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        // 如果有中标数据，校验其拆分比例或拆分数量>0
        if (CollectionUtil.isNotEmpty(acceptList)) {
            acceptList.forEach(item -> {
                // A winner must have a price or a total amount. Only null is rejected, so a zero
                // value passes.
                Assert.isTrue(item.getPrice() != null || item.getTotalAmount() != null, I18nUtil.translate("i18n_alert_LsujRdXxqsB_92e6b4a1", "未报价的供应商不可中标"));
                if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                    Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzlvlTfUW_88b8f618", "中标的数据，拆分比例必须大于0"));
                } else {
                    Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzWRlTfUW_8d48d2f0", "中标的数据，拆分数量必须大于0"));
                }
            });
            // 获取该批次下中标数据按竞价项分组
            Map<String, List<PurchaseEbiddingItem>> acceptMap = acceptList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getItemNumber));
            // Each awarded item number must have its quotas add up exactly to the target. For
            // example, 60 + 40 = 100 under SCALE, or 300 + 200 against a required quantity of 500.
            for (String itemNumber : acceptMap.keySet()) {
                List<PurchaseEbiddingItem> list = acceptMap.get(itemNumber);
                // Every quota here is already known to be non-null and positive, so the sum cannot
                // hit a null.
                BigDecimal quotaTotal = list.stream().map(PurchaseEbiddingItem::getQuota).reduce(BigDecimal.ZERO, BigDecimal::add);
                boolean isScale = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay());
                // In quantity mode the target is the required quantity of the first winner of the
                // group. This assumes all rows of one item number share the same required
                // quantity.
                BigDecimal quota = isScale ? BigDecimal.valueOf(100) : list.get(0).getRequireQuantity();
                String message = isScale ? I18nUtil.translate("i18n_alert_vzlvRnlTEUWWWW_ffbb0603", "拆分比例之和必须等于100！") : I18nUtil.translate("i18n_alert_vzWRRnlTEUTVWRW_11dd4a65", "拆分数量之和必须等于需求数量！");
                // compareTo ignores scale, so 100.00 matches 100.
                Assert.isTrue(quotaTotal.compareTo(quota) == 0, message);
            }
        }
    }

    /**
     * This follows the same rules as checkSubmitPrice on history rows and sorts with
     * EbiddingTypeHisEnum. It still tests the forward-bid type against EbiddingTypeEnum.
     */
    private void checkSubmitPriceByHis(PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItemHis> itemList, String acceptMinPrice) {
        Map<String, List<PurchaseEbiddingItemHis>> itemMap = itemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getItemNumber));
        // 定义竞价项是否中标的map，合并时优先取值结果为中标的
        Map<String, String> itemStatusMap = itemList.stream().collect(Collectors.toMap(PurchaseEbiddingItemHis::getItemNumber, PurchaseEbiddingItemHis::getItemStatus, (oldVal, newVal) -> {
            // BID_WIN wins the merge here as well, so any awarded row marks the item as awarded.
            if (EbiddingItemStatusEnum.BID_WIN.getValue().equals(newVal)) {
                return newVal;
            }
            return oldVal;
        }));

        List<String> checkList = new ArrayList<>();
        for (String itemNumber : itemMap.keySet()) {
            // 当前项是否中标
            String itemStatus = itemStatusMap.get(itemNumber);
            // 如果采纳最低报价并且当前未中标
            if ("1".equals(acceptMinPrice) && !EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                // 该竞价项下所有数据
                List<PurchaseEbiddingItemHis> list = itemMap.get(itemNumber);
                // 排序并筛选出采纳的数据
                List<PurchaseEbiddingItemHis> sortList = EbiddingTypeHisEnum.getEnumByValue(dbHead.getEbiddingType()).sort(dbHead.getEbiddingWay(), list);
                // 如果该竞价项下已经有人投标
                if (CollectionUtil.isNotEmpty(sortList)) {
                    // 采纳的数据
                    PurchaseEbiddingItemHis appropriate = sortList.get(0);
                    // 将采纳的数据的状态更新为中标
                    for (PurchaseEbiddingItemHis item : list) {
                        if (item.getId().equals(appropriate.getId())) {
                            item.setItemStatus(EbiddingItemStatusEnum.BID_WIN.getValue());
                            // SCALE assigns 100 percent, otherwise the required quantity, matching
                            // the sum check below.
                            BigDecimal quota = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay()) ? BigDecimal.valueOf(100) : appropriate.getRequireQuantity();
                            item.setQuota(quota);
                        }
                    }
                } else {
                    // 状态均更新为未中标
                    list.forEach(item -> {
                        // An empty sort result clears all rows, keeping them out of the award
                        // checks.
                        item.setItemStatus(EbiddingItemStatusEnum.UN_BID_WIN.getValue());
                        item.setQuota(null);
                    });
                }
            } else {
                // 如果该竞价项下无中标数据并且存在有效的总价或单价则将该数据校验参数
                if (!EbiddingItemStatusEnum.BID_WIN.getValue().equals(itemStatus)) {
                    // 筛选出该批次下有效的总价或单价数据
                    List<PurchaseEbiddingItemHis> list = null;
                    // Unlike the non-history check, only SINGLE uses unit price here. DISPOSABLE
                    // rows are judged by total amount.
                    if (EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                        // 如果竞价方式为SINGLE，筛选出有单价的行校验
                        list = itemMap.get(itemNumber).stream().filter(item -> item.getPrice() != null && BigDecimal.ZERO.compareTo(item.getPrice()) != 0).collect(Collectors.toList());
                    } else {
                        // 筛选出有总价的行校验
                        list = itemMap.get(itemNumber).stream().filter(item -> item.getTotalAmount() != null && BigDecimal.ZERO.compareTo(item.getTotalAmount()) != 0).collect(Collectors.toList());
                    }
                    if (!list.isEmpty()) {
                        // 存在有效的总价或单价则将该数据校验参数
                        checkList.add(itemNumber);
                    }
                }
            }

        }
        // 如果校验参数不为空则抛出提示
        if (!checkList.isEmpty()) {
            // 获取该批次下存在报价但是未中标的物料描述
            List<String> materialList = itemList.stream().filter(item -> checkList.contains(item.getItemNumber())).map(PurchaseEbiddingItemHis::getMaterialDesc).distinct().collect(Collectors.toList());
            String message = "";
            if (EbiddingTypeEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType())) {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLexusBW_39c42088", "${0} 未授标，是否默认最高价中标？", new String[]{String.join("，", materialList)}) : I18nUtil.translate("i18n_alert_KQCLexusBW_86c45c09", "是否默认最高价中标？");
            } else {
                message = EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()) ? I18nUtil.translate("i18n_alert_WWWWWLlBWKQCLenusBW_1148a9fe", "${0} 未授标，是否默认最低价中标？", new String[]{String.join("，", materialList)}) : I18nUtil.translate("i18n_alert_KQCLenusBW_5e48e57f", "是否默认最低价中标？");
            }
            // This stops before validation; a retry with acceptMinPrice "1" auto-awards.
            throw new ELSAgainException(message);
        }
        // This is gathered after auto-awarding so new winners are checked.
        List<PurchaseEbiddingItemHis> acceptList = itemList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus())).collect(Collectors.toList());
        // 如果有中标数据，校验其拆分比例或拆分数量>0
        if (CollectionUtil.isNotEmpty(acceptList)) {
            acceptList.forEach(item -> {
                Assert.isTrue(item.getPrice() != null || item.getTotalAmount() != null, I18nUtil.translate("i18n_alert_LsujRdXxqsB_92e6b4a1", "未报价的供应商不可中标"));
                if (QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay())) {
                    Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzlvlTfUW_88b8f618", "中标的数据，拆分比例必须大于0"));
                } else {
                    Assert.isTrue(item.getQuota() != null && item.getQuota().compareTo(BigDecimal.ZERO) > 0, I18nUtil.translate("i18n_alert_sBjWFWvzWRlTfUW_8d48d2f0", "中标的数据，拆分数量必须大于0"));
                }
            });
            // 获取该批次下中标数据按竞价项分组
            Map<String, List<PurchaseEbiddingItemHis>> acceptMap = acceptList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getItemNumber));
            for (String itemNumber : acceptMap.keySet()) {
                List<PurchaseEbiddingItemHis> list = acceptMap.get(itemNumber);
                BigDecimal quotaTotal = list.stream().map(PurchaseEbiddingItemHis::getQuota).reduce(BigDecimal.ZERO, BigDecimal::add);
                boolean isScale = QuotaWayEnum.SCALE.getValue().equals(dbHead.getQuotaWay());
                BigDecimal quota = isScale ? BigDecimal.valueOf(100) : list.get(0).getRequireQuantity();
                String message = isScale ? I18nUtil.translate("i18n_alert_vzlvRnlTEUWWWW_ffbb0603", "拆分比例之和必须等于100！") : I18nUtil.translate("i18n_alert_vzWRRnlTEUTVWRW_11dd4a65", "拆分数量之和必须等于需求数量！");
                // The quotas per item must equal 100 or the first winner's required quantity,
                // compared with compareTo so scale is ignored.
                Assert.isTrue(quotaTotal.compareTo(quota) == 0, message);
            }
        }
    }

}
