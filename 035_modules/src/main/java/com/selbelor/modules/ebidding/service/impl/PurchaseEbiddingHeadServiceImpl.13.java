package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService, PurchaseExecuteReviewService {

    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

    /**
     * Returns the rows with ranks set; in package mode the input list itself is reordered,
     * otherwise a new list replaces it.
     */
    private List<PurchaseEbiddingItem> rankEbiddingItemData(List<PurchaseEbiddingItem> dbItemList, String ebiddingWay, String ebiddingType) {
        // 按照物料 或者key 排序
        if (!EbiddingWayEnum.PACKAGE.getValue().equals(ebiddingWay)) {
            List<PurchaseEbiddingItem> sortItemList = new ArrayList<>();
            // Rows are grouped by material description, so each material is ranked only against
            // its own rows; map order is not kept, which is why the result is sorted again below.
            Map<String, List<PurchaseEbiddingItem>> itemNumberMap = dbItemList.stream().collect(Collectors.groupingBy(o -> o.getMaterialDesc()));
            for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : itemNumberMap.entrySet()) {
                List<PurchaseEbiddingItem> itemList = entry.getValue();
                if (itemList != null && itemList.size() > 0) {
                    rank(itemList, ebiddingWay, ebiddingType);
                    sortItemList.addAll(itemList);
                }
            }
            // The rank is used as a secondary sort key only when every row has one; a single
            // missing rank falls back to description order alone.
            Boolean flag = true;
            for (PurchaseEbiddingItem purchaseEbiddingItem : sortItemList) {
                // 排名没有的话就按物料描述排序展示
                if (org.springframework.util.ObjectUtils.isEmpty(purchaseEbiddingItem.getQuoteRank())) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // 按照物料描述升序并且排名从上到下排序
                sortItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getMaterialDesc, Comparator.nullsLast(String::compareTo)).thenComparing(PurchaseEbiddingItem::getQuoteRank));
            } else {
                // 按照物料描述升序
                sortItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getMaterialDesc, Comparator.nullsLast(String::compareTo)));
            }
            dbItemList = sortItemList;
        } else {
            // 按照行号为1的物料排名，同供应商同工厂的行取相同排名
            String itemNumber = "1";
            List<PurchaseEbiddingItem> items = dbItemList.stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
            // Requires at least one row with item number "1"; only rows sharing its material
            // description are ranked.
            List<PurchaseEbiddingItem> filterList = dbItemList.stream().filter(item -> item.getMaterialDesc().equals(items.get(0).getMaterialDesc())).collect(Collectors.toList());
            rank(filterList, ebiddingWay, ebiddingType);
            // Supplier plus factory is the key that spreads one ranked row's rank to every row of
            // that supplier and factory.
            Map<String, List<PurchaseEbiddingItem>> filterSortMap = filterList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getFactory()));
            Map<String, List<PurchaseEbiddingItem>> deItemMap = dbItemList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getFactory()));
            for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : deItemMap.entrySet()) {
                List<PurchaseEbiddingItem> filterMapItemList = filterSortMap.get(entry.getKey());
                if (filterMapItemList != null && filterMapItemList.size() > 0) {
                    for (PurchaseEbiddingItem dbMapItem : entry.getValue()) {
                        // Each row takes the rank of the first ranked row under the same key;
                        // groups with no ranked row keep their old rank.
                        dbMapItem.setQuoteRank(filterMapItemList.get(0).getQuoteRank());
                    }
                }
            }
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItem> sortList = filterSortMap.get(deItem.getToElsAccount() + "-" + deItem.getItemNumber());
                if (sortList != null && sortList.size() > 0) {
                    PurchaseEbiddingItem sortItem = sortList.get(0);
                    deItem.setQuoteRank(sortItem.getQuoteRank());
                }
            }
            // Package mode lists rows by rank, nulls last, then by item number as text.
            dbItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)).thenComparing(PurchaseEbiddingItem::getItemNumber));
        }
        return dbItemList;
    }

    /**
     * Ranks the given rows in place, using the order the bidding type produces for this bidding
     * way.
     */
    private void rank(List<PurchaseEbiddingItem> itemList, String ebiddingWay, String ebiddingType) {
        // 获取竞价排序
        List<PurchaseEbiddingItem> sortList = EbiddingTypeEnum.getEnumByValue(ebiddingType).sort(ebiddingWay, itemList);
        // 分别设置排名
        for (int i = 0; i < sortList.size(); i++) {
            for (PurchaseEbiddingItem item : itemList) {
                // Items are matched by id, so the list must not carry two entries with one id; a
                // match stops the inner search, and an item absent from the sorted list keeps its
                // old rank.
                if (item.getId().equals(sortList.get(i).getId())) {
                    // Ranks are 1-based: the third entry of the sorted list gets rank 3.
                    int rank = i + 1;
                    // 排名 = 索引+1
                    item.setQuoteRank(rank);
                    break;
                }
            }
        }
        // 同一个 供应商和物料描述 设置排名相同
        // 按 供应商和物料描述 分组
        Map<String, List<PurchaseEbiddingItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getMaterialDesc()));
        for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : itemMap.entrySet()) {
            List<PurchaseEbiddingItem> itemSortList = entry.getValue();
            if (itemSortList == null || itemSortList.size() <= 1) {
                continue;
            }
            // 按照排名排序
            itemSortList.sort(Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
            // A tie carries forward, so three equal rows ranked 2, 3, 4 all end up with rank 2.
            for (int i = 1; i < itemSortList.size(); i++) {
                PurchaseEbiddingItem firstItem = itemSortList.get(i - 1);
                PurchaseEbiddingItem secondItem = itemSortList.get(i);
                // Single-item bidding compares unit price; every other way compares total amount.
                // A null amount on either side never ties, and the quote time must also match
                // exactly.
                if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                    // 逐项比较：使用单价 + 报价时间 判断排名是否相同
                    if (firstItem.getPrice() != null &&
                            secondItem.getPrice() != null &&
                            firstItem.getPrice().compareTo(secondItem.getPrice()) == 0 &&
                            firstItem.getQuoteTime().equals(secondItem.getQuoteTime())) {
                        // 单价 报价时间相同 排名相同
                        secondItem.setQuoteRank(firstItem.getQuoteRank());
                    }
                } else {
                    // 其他方式：使用总价 + 报价时间 判断排名是否相同
                    if (firstItem.getTotalAmount() != null &&
                            secondItem.getTotalAmount() != null &&
                            firstItem.getTotalAmount().compareTo(secondItem.getTotalAmount()) == 0 &&
                            firstItem.getQuoteTime().equals(secondItem.getQuoteTime())) {
                        // 总价 报价时间相同 排名相同
                        secondItem.setQuoteRank(firstItem.getQuoteRank());
                    }
                }
            }
        }
        // Leaves the caller's list ordered by the final rank, with unranked rows last.
        itemList.sort(Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
    }

    private void checkMaterialNumber(List<PurchaseEbiddingItem> itemList) {
        // Only non-empty material numbers are looked up; with none, no check runs.
        List<String> materialNumbers = itemList.stream().map(PurchaseEbiddingItem::getMaterialNumber).filter(StringUtils::isNotEmpty).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            // 获取物料编码-行 映射
            Map<String, String> materialItemNumberMap = itemList.stream()
                    .filter(item -> StringUtils.isNotBlank(item.getMaterialNumber()))
                    .collect(Collectors.toMap(PurchaseEbiddingItem::getMaterialNumber, PurchaseEbiddingItem::getItemNumber, (v1, v2) -> v1));
            // 查询物料
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);
            // Materials whose group-delete flag is "1" count as deleted.
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream().filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            // Fails with one message listing every deleted material and its row, such as
            // "M01【2】行".
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("", "物料编码:" + blocDelMaterial.stream().map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber()) + "】行").collect(Collectors.joining(",")) + "物料已被删除"));
        }
    }
}
